/*
 * Follows the app's launch path as a device would: the Application subclass, the content
 * providers, the launcher intent and the splash screen. It then checks the delay and the handoff
 * to CategoryActivity. Start's helpers create the providers, start activities from explicit
 * intents and poll the main looper.
 */
package com.eldebex.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    /**
     * Job 1: the launcher starts App and the splash, which shows its layout for about 3 s, then
     * starts CategoryActivity and finishes.
     */
    @Test
    public void launcherShowsSplashThenCategories() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        // Both typefaces are already set before any activity has started.
        assertNotNull(AppConfig.normalTypeface);
        assertNotNull(AppConfig.boldTypeface);

        // The providers must exist before the splash starts, matching the order a device follows.
        Start.setupProviders(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long started = System.currentTimeMillis();
        Activity splash = Start.startActivity(launch);
        assertTrue(splash instanceof SplashActivity);
        View content = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.color.colorPrimary, shadowOf(content.getBackground()).getCreatedFromResId());
        // Right after setup nothing has been started and the splash is still running, so the
        // handoff has to come later.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // This polls for up to 10000 ms and returns null on timeout, which would make
        // next.getComponent() throw.
        Intent next = Start.awaitNextStarted(splash, 10000);
        // A floor of 2900 ms leaves 100 ms of slack, measured from just before the splash started.
        assertTrue(System.currentTimeMillis() - started >= 2900);
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(Start.startActivity(next) instanceof CategoryActivity);
    }
}
