package com.eldebex.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
    @Before
    public void resetCount()
    {
        AppConfig.launchCount = 0;
    }

    static HomeActivity open(int categoryId)
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("id", categoryId);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    static void pressBack(HomeActivity activity)
    {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Job 5: each back key closes the screen and counts; after five counted closes the sixth
     * shows the loaded interstitial, resets the count, and the ad's close ends the screen and
     * counts once more.
     */
    @Test
    public void backClosesAndShowsInterstitialAfterFive()
    {
        for (int i = 1; i <= 5; i++)
        {
            HomeActivity activity = open(1);
            pressBack(activity);
            assertTrue(activity.isFinishing());
            assertEquals(i, AppConfig.launchCount);
        }
        HomeActivity activity = open(1);
        pressBack(activity);
        assertTrue(activity.isFinishing());
        assertEquals(1, AppConfig.launchCount);
    }

    /**
     * Job 5: the back key that shows the interstitial leaves the screen open under the ad until
     * the ad closes.
     */
    @Test
    public void backKeepsTheScreenOpenWhileTheInterstitialShows()
    {
        AppConfig.launchCount = 5;
        HomeActivity activity = open(1);
        InterstitialAd interstitialAd = ReflectionHelpers.getField(activity, "interstitialAd");
        interstitialAd.setAdListener(new AdListener()
        {
        });
        pressBack(activity);
        assertEquals(0, AppConfig.launchCount);
        assertFalse(activity.isFinishing());
    }

    /**
     * Job 5 through the toolbar's Up arrow: below the threshold it closes and counts; past it the
     * interstitial shows and its close ends the screen.
     */
    @Test
    public void upArrowFollowsTheSameRule()
    {
        HomeActivity activity = open(3);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(1, AppConfig.launchCount);

        AppConfig.launchCount = 5;
        activity = open(3);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(1, AppConfig.launchCount);
    }
}
