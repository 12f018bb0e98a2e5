// Stand-in for the ad service's AdListener (not served by any registry here, and not rebuilt):
// the callbacks that the app overrides, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdClosed()
    {
    }

    public void onAdLoaded()
    {
    }
}
