package com.valvolix.cover.maker.social.world;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.Class.HomeItem;

import java.util.ArrayList;

import dorvonia.CoverMaker_Palladium_ExitActivity;

/**
 * Home screen with buttons to each section, plus a grid of the apps listed in
 * AppHelper.specialApps.
 */
public class CoverMaker_Palladium_StartActivity extends AppCompatActivity {

    /**
     * Static, so its contents outlive any single instance of this screen.
     */
    public static ArrayList<HomeItem> items = new ArrayList<>();
    /**
     * Must be set before openNextScreen runs, because that method starts whatever intent is here.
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
    com.google.android.gms.ads.InterstitialAd interstitialAd;

    com.google.android.gms.ads.AdRequest adRequest = null;

    public void loadInterstitial() {
        try {
            // Nothing is loaded without a request. A request exists only if ads were on and the
            // network was available in onCreate.
            if (adRequest != null) {
                // Reuse an interstitial that is already loading or loaded
                interstitialAd = dorvonia.AdMobConfig.admobInterstitial;
                if (interstitialAd == null) {
                    // The application's context, since the static slot below outlives this screen.
                    interstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                    interstitialAd.setAdUnitId(dorvonia.AdMobConfig.admobEnabled ? dorvonia.AdMobConfig.testInterstitialId : dorvonia.AdMobConfig.admobInterstitialId);
                    interstitialAd.loadAd(adRequest);
                    // Stored statically so a later visit reuses this interstitial rather than
                    // loading another.
                    dorvonia.AdMobConfig.admobInterstitial=interstitialAd;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInterstitialThenNext() {
        try {
            if (interstitialAd.isLoaded() && interstitialAd != null) {
                interstitialAd.show();
                interstitialAd.setAdListener(new AdCallbackListener(CoverMaker_Palladium_StartActivity.this));
                // Clearing the shared slot makes the next loadInterstitial create and load a fresh
                // ad.
                dorvonia.AdMobConfig.admobInterstitial=null;
            } else {
                openNextScreen();
            }
        } catch (Exception e) {
            // If an exception lands here, it is only printed and the next screen does not open.
            e.printStackTrace();
        }
    }

    public void openNextScreen() {
        startActivity(nextIntent);
    }

    public void initViews() {
        this.myCreationButton = (Button) findViewById(R.id.btn_my_creation);
        this.startButton = (Button) findViewById(R.id.btn_start);
        this.templateButton = (Button) findViewById(R.id.btn_templete);
        this.backgroundButton = (Button) findViewById(R.id.btn_background);
        this.shareButton = (Button) findViewById(R.id.btn_share);
        this.settingButton = (ImageView) findViewById(R.id.btn_setting);
        this.gridView=(GridView)findViewById(R.id.grid_view);
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit screen and closes this one.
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
            // Created up front so the field is never null when ads are off. loadInterstitial
            // replaces it when ads are on.
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dorvonia.AppHelper.adsStatus) {
            if (dorvonia.AppHelper.isNetworkAvailable(this)) {
                com.google.android.gms.ads.MobileAds.initialize(this, dorvonia.AdMobConfig.admobAppId);
                try {
                    adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                } catch (Exception e) {

                }
                loadInterstitial();
            }
        }
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar.
        getWindow().setFlags(1024, 1024);

        gridView=(GridView)findViewById(R.id.grid_view);

        itemAdapter =new ItemGridAdapter(this);
        gridView.setAdapter(itemAdapter);

        this.settingButton.setOnClickListener(new OpenSettingsClickListener(CoverMaker_Palladium_StartActivity.this));

        startButton.setOnClickListener(new OpenRatioClickListener(CoverMaker_Palladium_StartActivity.this));

        templateButton.setOnClickListener(new OpenTempletClickListener(CoverMaker_Palladium_StartActivity.this));

        backgroundButton.setOnClickListener(new OpenBackgroundClickListener(CoverMaker_Palladium_StartActivity.this));

        shareButton.setOnClickListener(new ShareAppClickListener(CoverMaker_Palladium_StartActivity.this));

        myCreationButton.setOnClickListener(new OpenCreationClickListener(CoverMaker_Palladium_StartActivity.this));

    }

    public class ItemGridAdapter extends BaseAdapter {
        private Context context;
        public ItemGridAdapter(Context context) {
            this.context=context;
        }

        @Override
        public int getCount() {
            // The row count follows AppHelper.specialApps. getItem returns null and getItemId
            // returns 0 for every row, so the list must be read by position.
            return dorvonia.AppHelper.specialApps.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup view) {
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dorvonia.AppInfo appInfo=dorvonia.AppHelper.specialApps.get(position);
            View gridView = new View(context);
            gridView = inflater.inflate(R.layout.covermaker_palladium_helper_adaper_gridview, null);
            TextView textView = (TextView) gridView.findViewById(R.id.txt_title);
            ImageView imageView = (ImageView) gridView.findViewById(R.id.iv);

            // The app's link is stored in the row's tag, so one shared click-listener class can
            // serve every row.
            gridView.setTag(appInfo.getLink());
            gridView.setOnClickListener(new SpecialAppClickListener(this));

            textView.setText(appInfo.getTitle());
            com.squareup.picasso.Picasso.with(context).load(appInfo.getIconUrl()).into(imageView);
            return gridView;
        }
    }
}
