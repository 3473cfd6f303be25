/*
 * Shows a grid of background categories loaded from a remote JSON feed. onCreate inflates the
 * layout, binds the views, and caches a default bitmap in a static field. It shows a banner ad
 * only when ads are on and a network is up. When a network is up, it attaches an adapter over the
 * empty backgrounds list and starts LoadBackgroundsTask. That task downloads and parses the feed
 * off the main thread, then appends the categories to the shared list on the main thread. One
 * second after the task starts, a Handler posts StopRefreshRunnable. The swipe-refresh and back
 * listeners are attached whether or not a network was found.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvolix.cover.maker.social.world.Class.BackgroundCategory;
import com.valvolix.cover.maker.social.world.Class.ContentFetcher;
import com.valvolix.cover.maker.social.world.Class.ImageItem;
import com.valvolix.cover.maker.social.world.adapter.BackgroundCategoryAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dorvonia.AdMobConfig;
import dorvonia.AppHelper;

public class CoverMaker_Palladium_StartBackground_Activity extends AppCompatActivity
{
    GridView gridView;
    TextView titleView;
    LinearLayout backButton;
    /**
     * Static so the download screen can read it. That screen sizes its preview from this bitmap's
     * width and height, and reloads the bitmap itself when it is still null.
     */
    static Bitmap backgroundBitmap;
    public SwipeRefreshLayout refreshLayout;
    BackgroundCategoryAdapter adapter;
    /**
     * The one list the adapter holds. It is cleared before the adapter is built and only grows in
     * onPostExecute on the main thread.
     */
    ArrayList<BackgroundCategory> backgrounds = new ArrayList();
    /**
     * Stays null unless ads are enabled and the builder succeeds. loadBannerAd passes whatever
     * value it holds.
     */
    AdRequest adRequest = null;

    private void bindViews() {
        this.gridView = findViewById(R.id.background_recyclerMain);
        this.refreshLayout = findViewById(R.id.swipe_refersh);
        this.backButton = findViewById(R.id.btn_back);
        this.titleView = findViewById(R.id.toolbar_txt);
    }

    /**
     * Makes the ad container visible, then adds a new banner AdView to it and loads it. Any
     * exception is printed and swallowed, so a failed ad never aborts onCreate.
     */
    public void loadBannerAd() {
        try {
            ViewGroup container = findViewById(R.id.adView);
            container.setVisibility(View.VISIBLE);
            AdView adsView = new AdView(this);
            adsView.setAdSize(AdSize.g);
            // When AdMobConfig.admobEnabled is true the test banner id is used, otherwise the real
            // banner id.
            adsView.setAdUnitId(AdMobConfig.admobEnabled? AdMobConfig.testBannerId: AdMobConfig.admobBannerId);
            container.addView(adsView);
            adsView.loadAd(this.adRequest);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Returns true at the first network whose state is CONNECTED. Returns false when the service
     * is missing, when the network array is null or empty, or when no entry is connected.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityMgr != null) {
            NetworkInfo[] networkInfos = connectivityMgr.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_start_background);
        bindViews();
        // Set before anything else on this screen so the static field is ready for the download
        // screen. The cast requires the drawable to be a bitmap resource.
        backgroundBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.covermaker_palladium_img_500_500)).getBitmap();
        titleView.setText(R.string.app_name);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));

        // Ads need both AppHelper.adsStatus and a connection. If building the request throws,
        // adRequest stays null and loadBannerAd still runs.
        if (AppHelper.adsStatus && AppHelper.isNetworkAvailable(this)) {
            MobileAds.initialize(this, AdMobConfig.admobAppId);
            try {
                this.adRequest = new AdRequest.Builder().build();
            } catch (Exception e) {
            }
            loadBannerAd();
        }

        // Without a connection no adapter is set and no task starts, so the grid stays empty. The
        // refresh listener below is still attached.
        if (isNetworkAvailable()) {
            this.backgrounds.clear();
            this.adapter = new BackgroundCategoryAdapter(this, this.backgrounds);
            this.gridView.setAdapter(this.adapter);
            new LoadBackgroundsTask().execute();
            // The Handler is created on the main thread, so StopRefreshRunnable runs there 1000 ms
            // later whether or not the task has finished.
            new Handler().postDelayed(new StopRefreshRunnable(this), 1000);
        }
        refreshLayout.setOnRefreshListener(new StartBackgroundRefreshListener(this));
        backButton.setOnClickListener(new StartBackgroundCloseListener(this));
    }

    /**
     * Downloads AppHelper.backgroundUrl off the main thread and parses it into categories in its
     * own list. It appends them to the screen's list only in onPostExecute, so the adapter's data
     * is never touched from the worker thread.
     */
    public class LoadBackgroundsTask extends AsyncTask<Void, Void, Void>
    {
        /**
         * The enclosing screen, the Context of the toasts this task posts.
         */
        final CoverMaker_Palladium_StartBackground_Activity owner = CoverMaker_Palladium_StartBackground_Activity.this;
        /**
         * Filled in the background; handed to the adapter's list on the main thread in
         * onPostExecute.
         */
        final ArrayList<BackgroundCategory> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A null result is treated as a network failure.
            String json = new ContentFetcher().fetch(AppHelper.backgroundUrl);
            if (json != null) {
                try {
                    // Expects
                    // {"data":[{"name":..,"img_data":[{"img_banner":..,"img_thumb":..}]}]}. For
                    // example, two categories holding 3 and 0 images give two BackgroundCategory
                    // entries, the second with an empty image list.
                    JSONArray jarray = new JSONObject(json).getJSONArray("data");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject categoryJson = jarray.getJSONObject(i);
                        String categoryName = categoryJson.getString("name");
                        JSONArray imgArray = categoryJson.getJSONArray("img_data");
                        ArrayList<ImageItem> imageItemList = new ArrayList();
                        for (int j = 0; j < imgArray.length(); j++) {
                            JSONObject imageJson = imgArray.getJSONObject(j);
                            imageItemList.add(new ImageItem(imageJson.getString("img_banner"), imageJson.getString("img_thumb")));
                        }
                        // The category is added only after its inner loop completes, so a bad
                        // image entry drops its whole category.
                        loaded.add(new BackgroundCategory(categoryName, imageItemList));
                    }
                } catch (final JSONException e) {
                    // A missing key or bad JSON stops parsing at that entry. Categories parsed
                    // before it are shown.
                    runOnUiThread(new StartJsonErrorToast(this, e));
                }
            } else {
                // doInBackground runs on a worker thread, so the toast is posted to the UI thread.
                runOnUiThread(new StartNetworkErrorToast(this));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, where the parsed categories are appended.
            backgrounds.addAll(loaded);
            // Makes the grid re-read the shared list after the append.
            adapter.notifyDataSetChanged();
        }
    }
}
