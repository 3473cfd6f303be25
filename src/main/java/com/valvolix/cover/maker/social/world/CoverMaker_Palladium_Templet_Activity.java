/*
 * Template picker with a horizontal list of categories above a grid of the chosen category's
 * templates. onCreate optionally loads a banner ad, binds the views, and caches a static header
 * bitmap. It builds both adapters over empty data, then starts LoadTempletsTask. The task
 * downloads AppHelper.templateUrl, parses every category, and picks the first category's images
 * and name as the initial grid contents. onPostExecute fills the category list and hands that
 * choice to the template adapter. Taps on a category go through RecyclerItemClickListener to
 * TemplateItemClickListener.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.valvolix.cover.maker.social.world.Class.RecyclerItemClickListener;
import com.valvolix.cover.maker.social.world.adapter.TemplateCategoryAdapter;
import com.valvolix.cover.maker.social.world.adapter.TemplateAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dorvonia.AdMobConfig;
import dorvonia.AppHelper;

public class CoverMaker_Palladium_Templet_Activity extends AppCompatActivity
{
    /**
     * Overwritten from the template drawable on every onCreate.
     */
    static Bitmap headerBitmap;
    /**
     * Shared with categoryAdapter and grown only in onPostExecute.
     */
    ArrayList<BackgroundCategory> categories = new ArrayList<>();
    /**
     * The task replaces this field rather than filling it. The adapter only sees the new list
     * through setItems.
     */
    ArrayList<ImageItem> templets = new ArrayList<>();
    private RecyclerView categoryList;
    GridView gridView;
    LinearLayout backButton;
    TextView titleView;
    /**
     * Starts as "". The task sets it to the first category's name, which becomes the adapter's
     * folder name.
     */
    String selectedCategory = "";
    SwipeRefreshLayout refreshLayout;
    TemplateCategoryAdapter categoryAdapter;
    TemplateAdapter templetAdapter;
    AdRequest adRequest = null;

    private void bindViews() {
        this.categoryList = findViewById(R.id.cat_Arr);
        this.refreshLayout = findViewById(R.id.swipe_refersh);
        this.gridView = findViewById(R.id.grid_view);
        this.titleView = findViewById(R.id.toolbar_txt);
        this.backButton = findViewById(R.id.btn_back);
    }

    public void loadBannerAd() {

        try {
            ViewGroup container = findViewById(R.id.adView);
            container.setVisibility(View.VISIBLE);
            AdView adsView = new AdView(this);
            adsView.setAdSize(AdSize.g);
            adsView.setAdUnitId(AdMobConfig.admobEnabled ? AdMobConfig.testBannerId : AdMobConfig.admobBannerId);
            container.addView(adsView);
            adsView.loadAd(this.adRequest);
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_templet);

        // Runs before bindViews. That order works because loadBannerAd looks up its own container.
        if (AppHelper.adsStatus && AppHelper.isNetworkAvailable(this)) {
            MobileAds.initialize(this, AdMobConfig.admobAppId);
            try {
                this.adRequest = new AdRequest.Builder().build();
            } catch (Exception e) {
            }
            loadBannerAd();
        }

        bindViews();

        headerBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.covermaker_palladium_templet_img)).getBitmap();

        this.categories.clear();
        titleView.setText(R.string.app_name);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        categoryList.setLayoutManager(linearLayoutManager);
        this.categoryAdapter = new TemplateCategoryAdapter(this, this.categories);
        // Keeps up to 50 offscreen category views without rebinding them.
        this.categoryList.setItemViewCacheSize(50);
        this.categoryList.setAdapter(categoryAdapter);

        // Built with the initial empty list and "". Reassigning the fields later does not reach
        // the adapter, which is why onPostExecute calls setItems and setFolderName.
        this.templetAdapter = new TemplateAdapter(this, this.templets, this.selectedCategory);
        this.gridView.setAdapter(this.templetAdapter);

        // Unlike the background screen, this starts with no connectivity check. A failed fetch
        // shows the network-error toast.
        new LoadTempletsTask().execute();

        this.categoryList.addOnItemTouchListener(new RecyclerItemClickListener(this, this.categoryList, new TemplateItemClickListener(this)));
        backButton.setOnClickListener(new TemplateCloseListener(this));
    }

    /**
     * Fetches and parses the template feed off the main thread into its own list. It also records
     * the first category as the default selection. onPostExecute, which runs on the main thread
     * after doInBackground, publishes everything to the adapters.
     */
    public class LoadTempletsTask extends AsyncTask<Void, Void, Void> {
        /**
         * The enclosing screen, the Context of the toasts this task posts.
         */
        final CoverMaker_Palladium_Templet_Activity owner = CoverMaker_Palladium_Templet_Activity.this;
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
            String json = new ContentFetcher().fetch(AppHelper.templateUrl);
            if (json != null) {
                try {
                    JSONArray jarray = new JSONObject(json).getJSONArray("data");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        String categoryName = object.getString("name");
                        JSONArray imgArray = object.getJSONArray("img_data");
                        Log.e("data1", "==" + categoryName);
                        ArrayList<ImageItem> imageItemList = new ArrayList();
                        for (int j = 0; j < imgArray.length(); j++) {
                            JSONObject imgObject = imgArray.getJSONObject(j);
                            Log.e("data", "==" + imgArray);
                            String banner = imgObject.getString("img_banner");
                            String thumb = imgObject.getString("img_thumb");
                            Log.e("banner", "==" + banner);
                            imageItemList.add(new ImageItem(banner, thumb));
                            Log.e("main_list", "==" + thumb);
                        }
                        loaded.add(new BackgroundCategory(categoryName, imageItemList));
                        // The first category becomes the default. With data [A (3 images), B (5
                        // images)], the grid shows A's 3 images with folder name "A".
                        if (i == 0) {
                            templets = imageItemList;
                            selectedCategory = categoryName;
                        }
                    }
                } catch (final JSONException e) {
                    // Parsing stops at the first bad entry. Categories already parsed are shown.
                    runOnUiThread(new TemplateJsonErrorToast(this, e));
                }
            } else {
                // Posted to the UI thread because this code runs on a worker thread.
                runOnUiThread(new TemplateNetworkErrorToast(this));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            categories.addAll(loaded);
            categoryAdapter.notifyDataSetChanged();
            // If nothing was parsed, templets is still the original empty list and the folder name
            // stays "".
            templetAdapter.setItems(templets);
            templetAdapter.setFolderName(selectedCategory);
            templetAdapter.notifyDataSetChanged();
        }
    }
}
