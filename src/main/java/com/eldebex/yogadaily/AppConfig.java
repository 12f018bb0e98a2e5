/*
 * Keeps process-wide settings in public static fields that other classes read directly, such as
 * the typefaces that the binding adapters and the drawer rows apply. It also checks whether
 * another package is installed, and it saves the first-launch flag in the app's private
 * preferences file.
 */
package com.eldebex.yogadaily;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

/**
 * Stores app configuration such as fonts and the more-apps image URL.
 */
public class AppConfig
{
    public static Typeface normalTypeface, boldTypeface;

    public static String moreAppsImageUrl = "http://www.moreapps.example/images/more_app.jpg";

    public static boolean firstLaunchFlag;

    public static int launchCount;
    public static boolean adEnabledFlag;

    /**
     * Check if some package is installed
     */
    public static boolean isPackageInstalled(Context ctx, String packageName)
    {
        PackageManager packageManager = ctx.getPackageManager();
        try
        {
            // This call succeeds only for an installed package; otherwise it throws
            // NameNotFoundException, which the catch turns into false.
            packageManager.getPackageInfo(packageName,
                            PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public static void setFirstTimeLaunch(boolean isFirstTime, Context ctx)
    {
        SharedPreferences pref = ctx.getSharedPreferences(
                        ctx.getString(R.string.preference_file_key),
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean("IS_FIRST_TIME_LAUNCH", isFirstTime);
        // commit writes to disk synchronously on the calling thread.
        edit.commit();
    }

}
