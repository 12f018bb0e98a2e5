package com.eldebex.yogadaily;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest
{
    Application app;
    CategoryActivity activity;
    DrawerLayout drawer;

    @Before
    public void startScreen() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        Start.setupProviders(app);
        activity = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /**
     * Runs a second of frames; the drawer slides in its computeScroll, which a frame's draw calls.
     */
    void idle()
    {
        for (int i = 0; i < 60; i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Opens the drawer with the toolbar's toggle and taps the row at the position.
     */
    void tapRow(int position)
    {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++)
        {
            if (toolbar.getChildAt(i) instanceof ImageButton)
            {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(1f, ((DrawerArrowDrawable) toolbar.getNavigationIcon()).getProgress(), 0f);
        ListView rows = activity.findViewById(R.id.left_drawer);
        shadowOf(rows).performItemClick(position);
        idle();
    }

    Intent started()
    {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Lets the view intent for the URL resolve while activity checks are on, as an installed
     * browser would.
     */
    void installHandler(String url)
    {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    void installFacebook(int versionCode)
    {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Job 6: the toggle opens the drawer's six rows, each with its icon and label in the normal
     * font, and a tap closes the drawer.
     */
    @Test
    public void drawerShowsSixRowsAndClosesOnTap()
    {
        tapRow(0);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        ListView rows = activity.findViewById(R.id.left_drawer);
        assertEquals(6, rows.getChildCount());
        int[] icons = {R.drawable.rad_rate, R.drawable.rad_share, R.drawable.rad_more_apps,
                R.drawable.rad_like, R.drawable.rad_feedback, R.drawable.rad_privacy_policy};
        int[] labels = {R.string.drawer_title_ratting, R.string.drawer_title_share_friend,
                R.string.drawer_title_more_apps, R.string.drawer_title_like,
                R.string.drawer_title_feedback, R.string.drawer_title_privacy};
        for (int i = 0; i < 6; i++)
        {
            View row = rows.getChildAt(i);
            TextView name = row.findViewById(R.id.textViewName);
            assertEquals(app.getString(labels[i]), name.getText().toString());
            assertEquals(AppConfig.normalTypeface, name.getTypeface());
            ImageView icon = row.findViewById(R.id.imageViewIcon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Job 7: row 0 opens the store page.
     */
    @Test
    public void rateOpensStorePage()
    {
        tapRow(0);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(CategoryActivity.playStoreUrl, intent.getDataString());
    }

    /**
     * Job 8: row 1 writes the share icon as cache/images/appicon.jpg and shares its FileProvider
     * URI with subject and text through a chooser.
     */
    @Test
    public void shareSendsIconThroughFileProvider() throws Exception
    {
        // FileProvider keeps each authority's roots in a static cache for the process; every test
        // here has a new data folder, so an earlier test's roots are dropped.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        tapRow(1);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(app.getString(R.string.share_app_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.share_app_text), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.eldebex.yogadaily.fileprovider/images/appicon.jpg", uri.toString());

        byte[] jpeg = Files.readAllBytes(new File(app.getCacheDir(), "images/appicon.jpg").toPath());
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
    }

    /**
     * Job 9: row 2, the more-apps image and the help menu item each open the market search.
     */
    @Test
    public void moreAppsOpensMarketSearch()
    {
        tapRow(2);
        assertEquals(CategoryActivity.marketSearchUrl, started().getDataString());
        activity.findViewById(R.id.moreApps).performClick();
        assertEquals(CategoryActivity.marketSearchUrl, started().getDataString());
        shadowOf(activity).clickMenuItem(R.id.action_help);
        assertEquals(CategoryActivity.marketSearchUrl, started().getDataString());
    }

    /**
     * Job 9's fallback: without a store app the developer's web page opens instead.
     */
    @Test
    public void moreAppsFallsBackToWebWithoutStore()
    {
        shadowOf(app).checkActivities(true);
        installHandler(CategoryActivity.developerPageUrl);
        tapRow(2);
        assertEquals(CategoryActivity.developerPageUrl, started().getDataString());
    }

    /**
     * Job 10: row 3 opens the Facebook page's web URL when no Facebook app is installed.
     */
    @Test
    public void likeOpensFacebookPage()
    {
        tapRow(3);
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(CategoryActivity.facebookUrl, intent.getDataString());
    }

    /**
     * The three Facebook URL forms: web without the app, a page link for old versions, a
     * facewebmodal link from version 3002850 on.
     */
    @Test
    public void facebookUrlFollowsInstalledVersion()
    {
        Context context = activity;
        assertEquals(CategoryActivity.facebookUrl, activity.getFacebookUrl(context));
        installFacebook(3002849);
        assertEquals("fb://page/" + CategoryActivity.facebookPageId, activity.getFacebookUrl(context));
        installFacebook(3002850);
        assertEquals("fb://facewebmodal/f?href=" + CategoryActivity.facebookUrl, activity.getFacebookUrl(context));
    }

    /**
     * Job 10's error path: a toast where nothing can open the link.
     */
    @Test
    public void likeShowsToastWhenNothingOpensIt()
    {
        shadowOf(app).checkActivities(true);
        tapRow(3);
        assertEquals("No app found to run Facebook!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Job 11: row 4 offers a chooser for an email to the feedback address with the app's name,
     * version and device facts.
     */
    @Test
    public void feedbackComposesEmail()
    {
        tapRow(4);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{CategoryActivity.feedbackEmail}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback for " + app.getString(R.string.app_name) + " Android App",
                email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("App Version: 1.0"));
        assertTrue(body.contains("Device Model: "));
    }

    /**
     * Job 12: row 5 shows the policy; agreeing stores IS_FIRST_TIME_LAUNCH false, declining
     * closes the screen.
     */
    @Test
    public void privacyPolicyAgreeStoresAndDeclineCloses()
    {
        tapRow(5);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(app.getSharedPreferences(app.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .getBoolean("IS_FIRST_TIME_LAUNCH", true));
        assertFalse(activity.isFinishing());

        tapRow(5);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Job 13: the back key on the task root asks before quitting; its buttons rate, quit or stay.
     */
    @Test
    public void backAsksBeforeQuitting()
    {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(CategoryActivity.playStoreUrl, started().getDataString());
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
