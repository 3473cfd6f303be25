/*
 * Shows one category's images in a grid. The image list comes from the "Seemore" extra of the
 * starting intent and the category name from its "categoryName" extra. onCreate hands the same
 * list and name to both the grid adapter and the item click listener, so both work on one data
 * set, and the refresh listener gets that adapter. When the network is up it also starts the ad
 * SDK and an interstitial. onDestroy tears down the ads kept in AppHelper.
 */
package com.valvolix.cover.maker.social.world;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.valvolix.cover.maker.social.world.adapter.MoreCategoryAdapter;

import java.util.ArrayList;

import dorvonia.AppHelper;

public class CoverMaker_Palladium_MoreCategoryListActivity extends AppCompatActivity {

    TextView toolbarTitle;
    LinearLayout backButton;
    GridView gridView;
    SwipeRefreshLayout swipeRefresh;

    private void initViews() {
        this.gridView = findViewById(R.id.more_grid);
        this.backButton = findViewById(R.id.btn_back);
        this.toolbarTitle = findViewById(R.id.toolbar_txt);
        this.swipeRefresh = findViewById(R.id.swipe_refersh);

    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_more_category_list);

        initViews();

        // getExtras() must return a bundle here. The list is cast as a raw ArrayList, and
        // String.valueOf turns a missing name into the text "null", which then becomes the title.
        Bundle bundle=getIntent().getExtras();
        ArrayList items = (ArrayList)bundle.getSerializable("Seemore");
        String categoryName=String.valueOf(bundle.getSerializable("categoryName"));
        toolbarTitle.setText(categoryName);
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.txt_size));

        this.backButton.setOnClickListener(new MoreCategoryCloseListener(this));

        // The same list and name go to the click listener below, so a tap's position maps to the
        // entry the adapter drew there.
        MoreCategoryAdapter adapter = new MoreCategoryAdapter(getApplicationContext(), items,categoryName);
        gridView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new MoreCategoryRefreshListener(this,adapter));

        gridView.setOnItemClickListener(new MoreCategoryItemClickListener(this,items,categoryName));

        // Ad setup runs only with a network, and any exception from it is swallowed so the grid
        // still works without ads.
        if (AppHelper.isNetworkAvailable(this)) {
            try {
                AudienceNetworkAds.initialize(this);
                AppHelper.loadInterstitialAd(this);
            } catch (Exception e) {

            }
        }


    }

    @Override
    public void onDestroy() {
        // AppHelper keeps the interstitial and banner in static fields shared by screens. Each is
        // destroyed and set to null before super.onDestroy, so no static field is left holding a
        // destroyed ad.
        if (AppHelper.interstitialAd != null) {
            AppHelper.interstitialAd.destroy();
            AppHelper.interstitialAd = null;
        }
        if (AppHelper.adView != null) {
            AppHelper.adView.destroy();
            AppHelper.adView = null;
        }
        super.onDestroy();
    }

}
