// Stand-in for the ad service's InterstitialAd (not served by any registry here, and not rebuilt):
// loadAd marks it loaded and reports onAdLoaded, isLoaded says whether it is, and show reports
// onAdClosed at once, as if the user closed the ad straight away.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdListener(AdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd(AdRequest request)
    {
        loaded = true;
        if (listener != null)
        {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        loaded = false;
        if (listener != null)
        {
            listener.onAdClosed();
        }
    }
}
