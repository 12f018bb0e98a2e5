/*
 * Lists yoga categories from YogaDatabaseHelper in a RecyclerView, with a search box that
 * re-queries the database and rebuilds the list on every text change. Tapping a category starts
 * HomeActivity with the category id in the "id" extra. A navigation drawer stores the clicked
 * position in selectedItem, and handleSelectedItem turns it into rating, sharing, more apps,
 * Facebook, feedback email or the privacy dialog. handleSelectedItem also runs when the
 * interstitial ad closes, acting on whatever selectedItem last held. onCreate must create the
 * toolbar, drawer toggle and dataHelper before onPostCreate, menu clicks, searches or onResume use
 * them.
 */
package com.eldebex.yogadaily;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public class CategoryActivity extends AppCompatActivity {

    /**
     * Link targets for the drawer, menu and dialog actions below; they are public static and not
     * final, so any class can replace them before they are read.
     */
    public static String facebookUrl = "https://www.facebook.com/ExamplePublisher";
    public static String facebookPageId = "YOUR_FACEBOOK_PAGE_ID";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.eldebex.yogadaily";
    public static String marketSearchUrl = "market://search?q=pub:ExamplePublisher";
    public static String developerPageUrl = "https://play.google.com/store/apps/developer?id=ExamplePublisher";
    public static String feedbackEmail = "feedback@publisher.example";
    Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    List<Category> categories;
    YogaDatabaseHelper dataHelper;
    /**
     * Captured when the instance is constructed; dialogs, toasts and getFacebookUrl use it as
     * their context.
     */
    Context activityContext = this;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private CharSequence title;
    private AdView adView;
    private EditText searchBox;
    private InterstitialAd interstitialAd;
    private RecyclerView recyclerView;

    /**
     * Last drawer position. handleSelectedItem reads this field rather than a parameter, both
     * right after a drawer click and again after an interstitial closes.
     */
    int selectedItem = 0;
    /**
     * Set by each list tap just before openHomeActivity, which sends it as the "id" extra.
     */
    int selectedCategoryId = 0;

    /**
     * Builds a new adapter over the current categories list on every call, so each search
     * keystroke or onResume reload replaces the adapter instead of updating the old one.
     */
    private void setupCategoryList(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        CategoryAdapter adapter = new CategoryAdapter(categories);
        adapter.setOnItemClickListener(new CategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onItemClick(int position, Category item) {
                // A tap records the id and navigates only when categories is non-null and
                // non-empty; otherwise it does nothing.
                if(categories != null) {
                    if (categories.size() > 0){
                         selectedCategoryId = item.id;
                         // The click arrives on the main thread, where runOnUiThread runs the
                         // Runnable at once, so navigation happens within the click.
                         CategoryActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                openHomeActivity();
                            }
                        });
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads selectedCategoryId rather than taking an argument, so callers must set that field
     * first; HomeActivity reads it back with getInt("id").
     */
    private void openHomeActivity(){
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("id",selectedCategoryId);
        startActivity(intent);
        // Called right after startActivity so the custom enter and exit animations replace the
        // default transition.
        this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Passes the row position through unchanged; it equals the DrawerItem array index built in
     * onCreate and becomes the selectedItem value.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            selectDrawerItem(position);
        }
    }

    /**
     * Shows the HTML statement in a WebView inside a dialog that forces a choice. The negative
     * button finishes this activity, and the positive one calls
     * AppConfig.setFirstTimeLaunch(false, ...).
     */
    private void showPrivacyDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activityContext);
        WebView viewInfo = new WebView(activityContext);
        // The whole statement is an inline HTML string, rendered as text/html in utf-8.
        viewInfo.loadData("<p><strong>Example Publisher Mobile App Privacy Statement: </strong></p>\n" +
                "<p>Example Publisher published this app as a Free app and the SERVICE is provided by Example Publisher at no cost and is intended for use as is.</p>\n" +
                "<p>This page is used to inform visitors regarding our policies with the collection, use, and disclosure of Personal Information if anyone decided to use our Service.</p>\n" +
                "<p>If you choose to use our Service, then you agree to the collection and use of information in relation to this policy. The Personal Information that we collect is used for providing and improving the Service. We will not use or share your information with anyone except as described in this Privacy Policy.</p>\n" +
                "<p>The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which is accessible at Inspiring Success Stories in life unless otherwise defined in this Privacy Policy.</p>\n" +
                "<p><strong>Information Collection and Use</strong></p>\n" +
                "<p>For a better experience, while using our Service, we may require you to provide us with certain personally identifiable information. The information that we request will be retained by us and used as described in this privacy policy.</p>\n" +
                "<p>The app does use third party services that may collect information used to identify you.</p>\n" +
                "<p>Link to privacy policy of third party service providers used by the app</p>\n" +
                "<ul>\n" +
                "<li><a class=\"dhtgD\" href=\"https://www.google.com/policies/privacy/\" target=\"_blank\"><strong>Google Play Services</strong></a></li>\n" +
                "<li><a class=\"dhtgD\" href=\"https://support.google.com/admob/answer/6128543?hl=en\" target=\"_blank\"><strong>AdMob</strong></a></li>\n" +
                "</ul>\n" +
                "<p><strong><u>CHILDREN</u></strong></p>\n" +
                "<p>We protect the privacy of kids under 13 and don&rsquo;t collect more information than we need.</p>\n" +
                "<p>We collect personal contact info only with parental consent, except as authorized by law, and collect certain info automatically.</p>\n" +
                "<p>Parents can ask us to update or delete their children&rsquo;s information. Apps may contain advertising, but interest-based advertising isn&rsquo;t allowed on sites or apps directed primarily to kids.</p>\n" +
                "<p>We do not use the Application to knowingly solicit data from or market to children under the age of 13. If a parent or guardian becomes aware that his or her child has provided us with information without their consent, he or she should contact us at feedback[@]publisher.example. We will delete such information from our files within a reasonable time.</p>\n" +
                "<p><strong><u>CONTACT DETAILS.</u></strong></p>\n" +
                "<p>You may need to submit personal contact info (name, address, phone, e-mail, etc.) to register, participate in a promotion, get updates, or make a purchase.</p>\n" +
                "<p>We respect your choices about receiving promotional messages from us.</p>\n" +
                "<p>We don&rsquo;t access your contact list, photos or video files absent consent.</p>\n" +
                "<p><strong><u>LOCATION INFO.</u></strong></p>\n" +
                "<p>We collect general location info (e.g., zip code), but not specific address absent consent.</p>\n" +
                "<p><strong><u>COOKIES AND TECHNOLOGY.</u></strong></p>\n" +
                "<p>We, agents, 3rd party service providers, app providers, analytics companies and ad networks collect some info automatically using technology.</p>\n" +
                "<p>We collect device and network info, like unique identifiers (UDID, mobile or IP address), type of device, browser settings, operating system, referring domain, language preferences, mode of connecting to the Internet, and other information.</p>\n" +
                "<p>Cookies and web beacons may be used with web-delivered content and at app-accessible websites.</p>\n" +
                "<p>Third parties collect device identifiers, like mobile UDID or IP address, and info on your activities to analyze usage, or to deliver targeted ads to those 13+.</p>\n" +
                "<p>Tools are available to help you control some technologies.</p>\n" +
                "<p><strong><u>USE</u></strong><u>.</u></p>\n" +
                "<p>Info collected is used to provide and improve products and services, fulfill requests, understand consumers, optimize functionality, and manage content and advertising.</p>\n" +
                "<p><strong><u>SECURITY</u></strong><u>.</u></p>\n" +
                "<p>We are concerned about safeguarding the confidentiality of your information. We provide physical, electronic, and procedural safeguards to protect information we process and maintain. For example, we limit access to this information to authorized employees and contractors who need to know that information in order to operate, develop or improve our Application. Please be aware that, although we endeavor provide reasonable security for information we process and maintain, no security system can prevent all potential security breaches.</p>\n" +
                "<p><strong><u>LINKS.</u></strong></p>\n" +
                "<p>Apps may link to or use content from the Internet, including content offered by third parties that we do not control and whose privacy and data collection practices may differ from ours, including social media or networking sites.</p>\n" +
                "<p><strong><u>APP CONTROLS.</u></strong></p>\n" +
                "<p>Your device may allow you to block or manage push notifications, location information, in-app purchases, geo-tagging of photos or videos, or ability to access the web.</p>\n" +
                "<p><strong><u>APPS</u></strong></p>\n" +
                "<p>When downloading an App (or using an App that relies on online features made available through your mobile platform), the app store will collect certain device and app-related information. Example Publisher does not control the data collection or privacy practices of those stores. You should review the privacy policy and terms of use of any mobile application store before downloading or using any app and review and use available controls and settings on your device to reflect your preferences.</p>\n" +
                "<p><strong><u>LOCATION INFORMATION</u></strong></p>\n" +
                "<p>For some Services, we or our third party service and content providers and analytics companies may collect location information, including location information provided either by a mobile device interacting with one of our Apps or associated with your IP address or Wi-Fi network. These features might enable you to engage in activities like find a nearby store or play certain games, for example. You can generally limit or prohibit the collection of location information by using the built-in settings on your mobile device. You will typically be notified if the App or service collects location information and given a chance to agree. We do not permit collection of precise location information (actual address) in mobile Apps without your consent. Child-directed Apps do not collect precise location information.</p>\n", "text/html", "utf-8");
        dialogBuilder.setView(viewInfo);
        dialogBuilder.setTitle(getResources().getString(R.string.drawer_title_privacy));
        // With cancelable off, neither back nor an outside touch can dismiss the dialog; only the
        // two buttons close it.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        dialogBuilder.setPositiveButton("सहमत हूँ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AppConfig.setFirstTimeLaunch(false,activityContext);
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * Opens the store listing with ACTION_VIEW. There is no catch here, unlike openMoreApps, so an
     * ActivityNotFoundException reaches the caller.
     */
    private void openPlayStore() {
        Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
        startActivity(browseIntent);
    }

    /**
     * Writes the fs_share_icon drawable as a quality-100 JPEG to cache/images/appicon.jpg and
     * exposes it through the FileProvider. It then offers it with subject and text in a chooser.
     * Any failure while writing or sharing is logged, and no chooser appears.
     */
    private void shareApp() {
        // The drawable is looked up by name at runtime; getIdentifier returns 0 when no drawable
        // has that name.
        int iconResId = getResources().getIdentifier("fs_share_icon","drawable",getPackageName());
        Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), iconResId);
        File file = getCachedImageFile(getCacheDir(), "appicon.jpg");

        OutputStream output;
        try {
            // FileOutputStream creates the file or truncates an earlier copy, so each share
            // overwrites the same cached image.
            output = new FileOutputStream(file);
            myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
            output.close();
            // The authority must match a provider declared for the app with a path that covers the
            // images folder; otherwise getUriForFile throws into the catch below.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.eldebex.yogadaily.fileprovider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_app_subject));
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_text));
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/jpeg");
            share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // This grant lets the receiving app read the content URI without file access of its
            // own.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getResources().getString(R.string.send_to)));

        } catch (Exception e) {
            Log.e(CategoryActivity.class.getSimpleName(), "Error writing bitmap", e);
        }
    }

    /**
     * Positions 0 to 5 follow the drawer order built in onCreate: rate, share, more apps, like,
     * feedback, privacy. Position 6 shares the more-apps branch, and 7 opens HomeActivity with the
     * current selectedCategoryId.
     */
    private void handleSelectedItem(){
        switch (selectedItem) {
            case 0:
                openPlayStore();
                break;
            case 1:
                shareApp();
                break;
            case 2:
            case 6:
                try {
                    // Tries the market: scheme first. If no store app can handle it, the catch
                    // opens the web developer page instead.
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketSearchUrl));
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException anfe) {
                    Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(developerPageUrl));
                    startActivity(browseIntent);
                }
                break;
            case 3:
                try {
                    Intent browseIntent = new Intent(Intent.ACTION_VIEW);
                    // getFacebookUrl chooses the URI form for the installed app. Any exception
                    // from parsing or starting the activity shows a toast instead.
                    browseIntent.setData(Uri.parse(getFacebookUrl(activityContext)));
                    startActivity(browseIntent);
                }
                catch (Exception ex){
                    Toast.makeText(activityContext, "No app found to run Facebook!", Toast.LENGTH_LONG).show();
                }
                break;
            case 4:
                // Builds a mail to feedbackEmail whose body has a divider followed by OS release,
                // app version, brand, model and manufacturer. The message/rfc822 type steers the
                // chooser toward mail clients.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackEmail});
                emailIntent.putExtra(Intent.EXTRA_CC, "");
                try {
                    // Reads this app's own versionName; an exception skips the whole mail and is
                    // only logged.
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    String versionName = pInfo.versionName;

                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + getResources().getString(R.string.app_name) + " Android App");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n----------------------------------"
                            + "\n Device OS: Android "
                            + "\n Device OS version: " + Build.VERSION.RELEASE
                            + "\n App Version: " + versionName
                            + "\n Device Brand: " + Build.BRAND
                            + "\n Device Model: " + Build.MODEL
                            + "\n Device Manufacturer: " + Build.MANUFACTURER);
                    emailIntent.setType("message/rfc822");
                    startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));

                } catch (Exception e) {
                    Log.d("OpenFeedback", e.getMessage());
                }
                break;
            case 5:
                showPrivacyDialog();
                break;
            case 7:
                openHomeActivity();
                break;
        }
    }

    /**
     * Does the same as drawer positions 2 and 6 without touching selectedItem; the moreApps image
     * and the help menu item call it.
     */
    private void openMoreApps() {
        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketSearchUrl));
            startActivity(viewIntent);
        } catch (ActivityNotFoundException anfe) {
            Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(developerPageUrl));
            startActivity(browseIntent);
        }
    }

    /**
     * Returns cacheDir/images/filename and creates the images folder if it is missing; the file
     * itself is not created here. Example: getCacheDir() with "appicon.jpg" gives
     * <cache>/images/appicon.jpg.
     */
    private File getCachedImageFile(File cacheDir, String filename) {
        File cachedImageFile = new File(cacheDir, "images");
        if (!cachedImageFile.exists()) {
            cachedImageFile.mkdirs();
        }
        cachedImageFile = new File(cachedImageFile, filename);
        return cachedImageFile;
    }

    /**
     * The position is stored before handleSelectedItem runs because that method reads the field;
     * the drawer closes only after the action has been started.
     */
    private void selectDrawerItem(int position) {
        supportInvalidateOptionsMenu();
        selectedItem = position;
        handleSelectedItem();
        drawerLayout.closeDrawers();
    }

    /**
     * The banner and the interstitial share one AdRequest. When the interstitial closes,
     * handleSelectedItem acts on the current selectedItem and a fresh interstitial is requested,
     * since a shown one cannot be shown again.
     */
    private void setupAds(){
        adView = findViewById(R.id.adView);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {

            public void onAdClosed() {
                super.onAdClosed();
                handleSelectedItem();
                interstitialAd.loadAd(adRequest);
            }

            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        adView.loadAd(adRequest);

    }

    public String getFacebookUrl(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + facebookUrl;
            } else { //older versions of fb app
                return "fb://page/" + facebookPageId;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl; //normal web url
        }
    }

    /**
     * Needs toolbar and drawerLayout already assigned, so onCreate calls it after setupToolbar.
     * The app_name string serves as both the open and close description.
     */
    void setupDrawerToggle(){
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();
    }

    /**
     * getSupportActionBar is non-null only after setSupportActionBar, and both this method and
     * setTitle depend on that order.
     */
    void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_launcher);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    /**
     * When this activity is the root of its task, back asks for confirmation in a dialog that
     * cannot be cancelled. The neutral button opens the store listing, the positive one finishes,
     * and the negative one only dismisses. Otherwise back behaves as usual.
     */
    public void onBackPressed() {
        if (isTaskRoot()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(getResources().getString(R.string.app_quit_msg));
            dialogBuilder.setCancelable(false);
            dialogBuilder.setNeutralButton("रेटिंग करें", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    openPlayStore();
                }
            });
            dialogBuilder.setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            dialogBuilder.setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialogBuilder.create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_activity);
        // Keeps the soft keyboard hidden at start so the search box does not open it by taking
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        title = getTitle();

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.left_drawer);
        searchBox = findViewById(R.id.search);

        ImageView moreApps = findViewById(R.id.moreApps);
        try {
            // Loads the more-apps image from AppConfig.moreAppsImageUrl, showing the placeholder
            // until it arrives; an exception while building the request is logged and setup
            // continues.
            RequestCreator creator = Picasso.get().load(AppConfig.moreAppsImageUrl);
            creator.placeholder(R.drawable.fs_more_app);
            creator.into(moreApps);
        }
        catch (Exception ex){
            Log.d("photo error",ex.getMessage());
        }

        // Each change replaces categories with searchCategories for the full current text and
        // rebuilds the list. dataHelper is assigned later in onCreate, so this relies on no text
        // change arriving before that.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                categories = dataHelper.searchCategories(s.toString());
                setupCategoryList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setupAds();

        moreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMoreApps();
            }
        });

        setupToolbar();

        // The array index of each entry is the position that selectDrawerItem passes on, so
        // reordering these entries requires reordering the cases in handleSelectedItem.
        DrawerItem[] drawerItem = new DrawerItem[6];

        drawerItem[0] = new DrawerItem(R.drawable.rad_rate, getResources().getString(R.string.drawer_title_ratting));
        drawerItem[1] = new DrawerItem(R.drawable.rad_share, getResources().getString(R.string.drawer_title_share_friend));
        drawerItem[2] = new DrawerItem(R.drawable.rad_more_apps, getResources().getString(R.string.drawer_title_more_apps));
        drawerItem[3] = new DrawerItem(R.drawable.rad_like, getResources().getString(R.string.drawer_title_like));
        drawerItem[4] = new DrawerItem(R.drawable.rad_feedback, getResources().getString(R.string.drawer_title_feedback));
        drawerItem[5] = new DrawerItem(R.drawable.rad_privacy_policy, getResources().getString(R.string.drawer_title_privacy));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        DrawerAdapter adapter = new DrawerAdapter(this, drawerItem);
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener());
        setupDrawerToggle();
        // Registering the toggle as the drawer listener keeps its indicator in step with the
        // drawer opening and closing.
        drawerLayout.setDrawerListener(drawerToggle);
        // Must be created before the first getCategories call below and before any search or
        // onResume reload.
        dataHelper = new YogaDatabaseHelper(this);
        recyclerView = findViewById(R.id.list);
        categories = dataHelper.getCategories();
        setupCategoryList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The toggle handles the home icon first and opens or closes the drawer. action_help opens
     * more apps and then still falls through to super.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.action_help) {
            openMoreApps();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs again after state restoration so the indicator matches a drawer that was restored
        // open or closed.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Reloads the full category list only while AppConfig.firstLaunchFlag is set, then clears
        // the flag so later resumes skip the reload; the reload replaces any search-filtered list.
        if (AppConfig.firstLaunchFlag){
            categories = dataHelper.getCategories();
            AppConfig.firstLaunchFlag = false;
            setupCategoryList();
        }
    }

    /**
     * Routes titles to the support action bar, so it works only after setupToolbar has run.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        getSupportActionBar().setTitle(this.title);
    }

}
