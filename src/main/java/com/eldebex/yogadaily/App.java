/*
 * Loads two asset fonts into AppConfig's static typeface fields, then initializes the mobile ads
 * SDK with the app id string. It also sets AppConfig.adEnabledFlag from whether the named package
 * is installed, all once when the process starts.
 */
package com.eldebex.yogadaily;

import android.app.Application;
import android.graphics.Typeface;

import com.google.android.gms.ads.MobileAds;

public class App extends Application{

    @Override
    public void onCreate() {
        super.onCreate();

        AppConfig.normalTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/Khula-Regular.ttf");
        AppConfig.boldTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/Brandon_blk.otf");

        MobileAds.initialize(this,getApplicationContext().getString(R.string.admob_app_id));
        try{
            AppConfig.adEnabledFlag = AppConfig.isPackageInstalled(getApplicationContext(),"com.whatsapp");
        }
        catch (Exception ex){
            // A failed package check leaves the flag unchanged
        }
    }
}
