/*
 * Shows the sub-items of one category in a RecyclerView, below a toolbar titled with the category
 * caption and an image drawable named "img" plus the id. The id arrives in the launching intent's
 * "id" extra. Back and the toolbar home button both go through the same rule: closeWithAd counts
 * closes in AppConfig.launchCount, and once that count passes 4 and an interstitial is loaded, the
 * ad is shown instead. Closing that ad then calls closeWithAd and requests a new ad.
 */
package com.eldebex.yogadaily;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class HomeActivity extends AppCompatActivity {

    YogaDatabaseHelper dataHelper;
    List<HomeItem> items;
    Context activityContext = this;

    private AdView adView;
    private InterstitialAd interstitialAd;
    private RecyclerView itemList;

    /**
     * Replaced in onCreate by the intent extra before any database call uses it.
     */
    int categoryId = 1;

    private void setupItemList(){
        itemList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        HomeAdapter adapter = new HomeAdapter(items);
        // The listener is empty, so tapping a sub-item does nothing.
        adapter.setOnItemClickListener(new HomeAdapter.OnHomeClickListener() {
            @Override
            public void onItemClick(int position, HomeItem item) {

            }
        });
        itemList.setAdapter(adapter);
    }

    /**
     * Increments the shared counter on every close, including the close that follows an ad. The
     * transition is overridden right before finish so the slide animations apply to leaving this
     * screen.
     */
    private void closeWithAd() {
        AppConfig.launchCount++;
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        finish();
    }

    private void setupAds() {
        adView = findViewById(R.id.adView);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        final AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                closeWithAd();
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        adView.loadAd(adRequest);
    }

    void setupToolbar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Needs dataHelper and categoryId already set; onCreate assigns both before calling this
        // method.
        getSupportActionBar().setTitle(dataHelper.getCategoryCaption(categoryId));
    }

    public void onBackPressed() {
        // When launchCount exceeds 4 and interstitialAd.isLoaded() holds, the counter resets and
        // show() runs instead of closeWithAd, and the ad's close then ends the screen. Starting
        // from 0, five closes reach 5, and the sixth back press takes this branch.
        if (AppConfig.launchCount > 4 && interstitialAd.isLoaded()) {
            AppConfig.launchCount = 0;
            interstitialAd.show();
        } else {
            closeWithAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the extras bundle lacks the "id" key.
        categoryId = extras.getInt("id");

        ImageView imgItem = findViewById(R.id.imgItem);

        setupAds();
        dataHelper = new YogaDatabaseHelper(this);
        setupToolbar();

        itemList = findViewById(R.id.list);
        items = dataHelper.getSubItems(categoryId);
        // Resolves the image by name at runtime. For example, id 3 looks up drawable "img3"; a
        // missing name makes getIdentifier return 0.
        imgItem.setImageResource(getResources().getIdentifier("img" + categoryId,"drawable",getPackageName()));
        setupItemList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_help);
        // The help action is hidden on this screen; only the home button is handled below.
        item.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Same rule as onBackPressed, so the home button and back share one close counter.
                if (AppConfig.launchCount > 4 && interstitialAd.isLoaded()) {
                    AppConfig.launchCount = 0;
                    interstitialAd.show();
                } else {
                    closeWithAd();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
