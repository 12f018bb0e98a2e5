// Stand-in for the ad service's AdRequest (not served by any registry here, and not rebuilt):
// a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
