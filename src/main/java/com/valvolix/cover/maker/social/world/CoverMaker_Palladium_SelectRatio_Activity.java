/*
 * Lets the user pick one of ten cover sizes. Each size is an image whose click listener is named
 * by its width and height and gets this activity. onCreate binds the views first. Then, only when
 * AppHelper.adsStatus is set and the network is up, it starts the Mobile Ads SDK with the app id,
 * builds a request and adds a banner. The toolbar text and size are set after the ad step, and the
 * back button has its own close listener.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import dorvonia.AdMobConfig;
import dorvonia.AppHelper;

public class CoverMaker_Palladium_SelectRatio_Activity  extends AppCompatActivity {

    static Bitmap selectedBitmap;
    ImageView img180x240;
    ImageView img240x360;
    ImageView img240x400;
    ImageView img300x300;
    ImageView img360x280;
    ImageView img360x300;
    ImageView img400x300;
    ImageView img400x360;
    ImageView img500x500;
    ImageView img500x300;

    TextView toolbarTitle;
    LinearLayout backButton;

    /**
     * Stays null unless onCreate builds it in the ads-and-network branch, which is also the only
     * path that calls loadAd.
     */
    AdRequest adRequest = null;

    private void initViews() {

        img180x240 = findViewById(R.id.img_180_240);
        img240x360 = findViewById(R.id.img_240_360);
        img240x400 = findViewById(R.id.img_240_400);
        img300x300 = findViewById(R.id.img_300_300);
        img360x280 = findViewById(R.id.img_360_280);
        img360x300 = findViewById(R.id.img_360_300);
        img400x300 = findViewById(R.id.img_400_300);
        img400x360 = findViewById(R.id.img_400_360);
        img500x500 = findViewById(R.id.img_500_500);
        img500x300 = findViewById(R.id.img_500_300);

        toolbarTitle = findViewById(R.id.toolbar_txt);
        backButton = findViewById(R.id.btn_back);
    }

    /**
     * Each call makes the container visible and adds a new AdView to it. Any exception, such as a
     * missing container, is printed and the screen carries on without a banner.
     */
    public void loadAd() {
        try {
            RelativeLayout adContainer = findViewById(R.id.adView);
            adContainer.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.g);
            // When admobEnabled is true the test banner unit id is used; otherwise admobBannerId
            // is used.
            adView.setAdUnitId(AdMobConfig.admobEnabled ? AdMobConfig.testBannerId : AdMobConfig.admobBannerId);
            adContainer.addView(adView);
            adView.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_main);

        initViews();

        if (AppHelper.adsStatus) {
            if (AppHelper.isNetworkAvailable(this)) {
                MobileAds.initialize(this, AdMobConfig.admobAppId);
                try {
                    // If building throws, adRequest stays null and loadAd still runs with it.
                    adRequest = new AdRequest.Builder().build();
                } catch (Exception e) {

                }
                loadAd();
            }
        }
        toolbarTitle.setText("Select Ratio ");
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.txt_size));

        // Every size image gets its own listener class, each given this activity.
        this.img180x240.setOnClickListener(new Ratio180x240ClickListener(this));

        this.img240x360.setOnClickListener(new Ratio240x360ClickListener(this));

        this.img240x400.setOnClickListener(new Ratio240x400ClickListener(this));

        this.img300x300.setOnClickListener(new Ratio300x300ClickListener(this));

        this.img360x280.setOnClickListener(new Ratio360x280ClickListener(this));

        this.img360x300.setOnClickListener(new Ratio360x300ClickListener(this));

        this.img400x300.setOnClickListener(new Ratio400x300ClickListener(this));

        this.img400x360.setOnClickListener(new Ratio400x360ClickListener(this));

        this.img500x500.setOnClickListener(new Ratio500x500ClickListener(this));

        this.img500x300.setOnClickListener(new Ratio500x300ClickListener(this));

        // The back button's close listener also gets this activity, as the system back key's
        // onBackPressed only calls finish.
        backButton.setOnClickListener(new SelectRatioCloseListener(this));
    }
}
