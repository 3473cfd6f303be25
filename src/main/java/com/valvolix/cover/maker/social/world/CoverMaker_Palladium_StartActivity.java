/*
 * Home screen. Its buttons open other screens or share the app, each through a listener given this
 * activity, and a grid lists AppHelper.specialApps. Ads follow a fixed order. onCreate creates a
 * bare InterstitialAd; then, only when ads are on and the network is up, it builds adRequest and
 * calls loadInterstitial, which replaces that bare ad with the shared one in
 * AdMobConfig.admobInterstitial. showInterstitialThenNext later shows that ad if it is loaded, or
 * otherwise goes straight to nextIntent through openNextScreen. The back key opens the exit screen
 * and closes this one.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.valvolix.cover.maker.social.world.Class.HomeItem;

import java.util.ArrayList;

import dorvonia.AdMobConfig;
import dorvonia.AppHelper;
import dorvonia.AppInfo;
import dorvonia.CoverMaker_Palladium_ExitActivity;

public class CoverMaker_Palladium_StartActivity extends AppCompatActivity {

    public static ArrayList<HomeItem> items = new ArrayList<>();
    /**
     * Must be set before openNextScreen runs, since that method starts it as is.
     */
    Intent nextIntent;
    ItemGridAdapter itemAdapter;
    Button myCreationButton;
    Button startButton;
    Button backgroundButton;
    Button shareButton;
    Button templateButton;
    ImageView settingButton;
    private GridView gridView;
    InterstitialAd interstitialAd;

    AdRequest adRequest = null;

    /**
     * Does nothing while adRequest is null, so it loads only after onCreate's ads-and-network
     * branch. An interstitial already in the static AdMobConfig slot is reused instead of loading
     * another one.
     */
    public void loadInterstitial() {
        try {
            if (adRequest != null) {
                // Reuse an interstitial that is already loading or loaded
                interstitialAd = AdMobConfig.admobInterstitial;
                if (interstitialAd == null) {
                    // The application's context, since the static slot below outlives this screen.
                    interstitialAd = new InterstitialAd(getApplicationContext());
                    // When admobEnabled is true the test interstitial unit is used; otherwise
                    // admobInterstitialId is used.
                    interstitialAd.setAdUnitId(AdMobConfig.admobEnabled ? AdMobConfig.testInterstitialId : AdMobConfig.admobInterstitialId);
                    interstitialAd.loadAd(adRequest);
                    // Stored right after loadAd, so later calls, from this screen or a new
                    // instance of it, reuse the ad that is still loading.
                    AdMobConfig.admobInterstitial=interstitialAd;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInterstitialThenNext() {
        try {
            if (interstitialAd.isLoaded() && interstitialAd != null) {
                // After the ad is shown, the static slot is cleared so the next loadInterstitial
                // call builds and loads a fresh ad. AdCallbackListener gets this activity.
                interstitialAd.show();
                interstitialAd.setAdListener(new AdCallbackListener(CoverMaker_Palladium_StartActivity.this));
                AdMobConfig.admobInterstitial=null;
            } else {
                // With no loaded ad, including the bare one from onCreate when ads are off, the
                // user goes on at once.
                openNextScreen();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openNextScreen() {
        startActivity(nextIntent);
    }

    public void initViews() {
        this.myCreationButton = findViewById(R.id.btn_my_creation);
        this.startButton = findViewById(R.id.btn_start);
        this.templateButton = findViewById(R.id.btn_templete);
        this.backgroundButton = findViewById(R.id.btn_background);
        this.shareButton = findViewById(R.id.btn_share);
        this.settingButton = findViewById(R.id.btn_setting);
        this.gridView=findViewById(R.id.grid_view);
    }

    @Override
    public void onBackPressed() {
        // Opens the exit screen, then finishes this one.
        startActivity(new Intent(CoverMaker_Palladium_StartActivity.this, CoverMaker_Palladium_ExitActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_start);

        initViews();

        try {
            // This bare, never-loaded instance keeps interstitialAd non-null when ads are off or
            // there is no network. showInterstitialThenNext then finds isLoaded false and opens
            // the next screen directly.
            interstitialAd = new InterstitialAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (AppHelper.adsStatus) {
            if (AppHelper.isNetworkAvailable(this)) {
                MobileAds.initialize(this, AdMobConfig.admobAppId);
                try {
                    adRequest = new AdRequest.Builder().build();
                } catch (Exception e) {

                }
                loadInterstitial();
            }
        }
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        gridView=findViewById(R.id.grid_view);

        // The adapter reads AppHelper.specialApps each time it is asked, so the grid shows that
        // list's current contents.
        itemAdapter =new ItemGridAdapter(this);
        gridView.setAdapter(itemAdapter);

        this.settingButton.setOnClickListener(new OpenSettingsClickListener(CoverMaker_Palladium_StartActivity.this));

        startButton.setOnClickListener(new OpenRatioClickListener(CoverMaker_Palladium_StartActivity.this));

        templateButton.setOnClickListener(new OpenTempletClickListener(CoverMaker_Palladium_StartActivity.this));

        backgroundButton.setOnClickListener(new OpenBackgroundClickListener(CoverMaker_Palladium_StartActivity.this));

        shareButton.setOnClickListener(new ShareAppClickListener(CoverMaker_Palladium_StartActivity.this));

        myCreationButton.setOnClickListener(new OpenCreationClickListener(CoverMaker_Palladium_StartActivity.this));

    }

    /**
     * getCount and getView index straight into AppHelper.specialApps. getItem and getItemId carry
     * no data.
     */
    public class ItemGridAdapter extends BaseAdapter {
        private Context context;
        public ItemGridAdapter(Context context) {
            this.context=context;
        }

        @Override
        public int getCount() {
            return AppHelper.specialApps.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused: each call inflates a new cell, tags it and loads its icon
            // with Picasso from the app's icon URL.
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            AppInfo appInfo=AppHelper.specialApps.get(position);
            View itemView = inflater.inflate(R.layout.covermaker_palladium_helper_adaper_gridview, null);
            TextView textView = itemView.findViewById(R.id.txt_title);
            ImageView imageView = itemView.findViewById(R.id.iv);

            // The app's link is kept as the cell's tag, and SpecialAppClickListener is given this
            // adapter.
            itemView.setTag(appInfo.getLink());
            itemView.setOnClickListener(new SpecialAppClickListener(this));

            textView.setText(appInfo.getTitle());
            Picasso.with(context).load(appInfo.getIconUrl()).into(imageView);
            return itemView;
        }
    }
}
