/*
 * Background picker screen. It loads categories of server backgrounds, shows them as a sideways
 * strip above a grid of the current category's images, and also lets the user pick a photo from
 * the gallery or camera. onCreate wires the adapters to the empty categories and images lists.
 * CategoryLoadTask then fetches JSON from AppHelper.backgroundUrl on a worker thread, fills its
 * own list, and in onPostExecute copies it into categories and points the grid at the first
 * category. A picked or captured photo is stored in the static selectedBitmap before the download
 * screen starts and this screen closes.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AudienceNetworkAds;
import com.valvolix.cover.maker.social.world.Class.BackgroundCategory;
import com.valvolix.cover.maker.social.world.Class.ContentFetcher;
import com.valvolix.cover.maker.social.world.Class.ImageItem;
import com.valvolix.cover.maker.social.world.Class.RecyclerItemClickListener;
import com.valvolix.cover.maker.social.world.adapter.BackgroundAdapter;
import com.valvolix.cover.maker.social.world.adapter.RatioCategoryAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import b.d.a.a.a_2;
import dorvonia.AppHelper;

public class CoverMaker_Palladium_Ratio_BackGround_Activity extends AppCompatActivity {

    /**
     * Static, so it outlives this screen. It is set in onActivityResult just before the next
     * screen starts, and More_Download_Background_Activity shows it as its preview when it has no
     * URL.
     */
    static Bitmap selectedBitmap;
    LinearLayout backButton;
    RecyclerView categoryRecycler;
    RatioCategoryAdapter categoryAdapter;
    Button cameraButton;
    GridView gridView;
    Button galleryButton;
    TextView toolbarTitle;
    SwipeRefreshLayout swipeRefresh;
    BackgroundAdapter backgroundAdapter;
    Uri imageUri;

    /**
     * Filled by CategoryLoadTask's onPostExecute, which also refreshes the adapters.
     */
    ArrayList<BackgroundCategory> categories = new ArrayList();
    /**
     * Starts empty and is handed to BackgroundAdapter in onCreate. CategoryLoadTask replaces the
     * reference with the first category's list, which is why onPostExecute passes it to the
     * adapter again through setItems.
     */
    ArrayList<ImageItem> images = new ArrayList();
    /**
     * Stays "" until the first category loads; the adapter uses it as its folder name.
     */
    String selectedCategoryName = "";

    private void initViews() {
        swipeRefresh = findViewById(R.id.swipe_refersh);
        gridView = findViewById(R.id.grid_view);
        categoryRecycler = findViewById(R.id.cat_Arr_recycler);
        cameraButton = findViewById(R.id.btn_camera);
        galleryButton = findViewById(R.id.btn_gallery);
        toolbarTitle = findViewById(R.id.toolbar_txt);
        backButton = findViewById(R.id.btn_back);
    }

    // Builds a chooser over every app that can pick an image
    public Intent createPickerIntent() {
        List<Intent> otherImageCaptureIntents = new ArrayList<Intent>();

        PackageManager packageManager = getPackageManager();
        Intent mainImageCaptureIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mainImageCaptureIntent.setType("image/*");
        List<ResolveInfo> callableImageCaptureIntents = packageManager.queryIntentActivities(mainImageCaptureIntent, 0);

        for (ResolveInfo info : callableImageCaptureIntents) {
            // Each copy is pinned to one package, so the chooser lists each app by name.
            Intent captureIntent = new Intent(mainImageCaptureIntent);
            captureIntent.setPackage(info.activityInfo.packageName);
            otherImageCaptureIntents.add(captureIntent);
        }
        Intent overallImageCaptureIntent = otherImageCaptureIntents.get(otherImageCaptureIntents.size() - 1);
        otherImageCaptureIntents.remove(overallImageCaptureIntent);
        Intent chooserIntent = Intent.createChooser(overallImageCaptureIntent, "Select Picture");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                otherImageCaptureIntents.toArray(new Parcelable[otherImageCaptureIntents.size()]));
        return chooserIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;
        // Request 123 returns a content Uri, and request 12 returns a bitmap in the "data" extra.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            try {
                // If decoding throws, this screen stays open as for an empty result.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
                a_2.a(this, "Image Not Selected !", Toast.LENGTH_SHORT, a_2.a, true).show();
                return;
            }
            // Both successful paths store the bitmap before the same next screen is started, and
            // finish() then takes this screen off the back stack.
            intent = new Intent(CoverMaker_Palladium_Ratio_BackGround_Activity.this, CoverMaker_Palladium_Download_Background_Activity.class);
        } else if (requestCode == 12 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            selectedBitmap = (Bitmap) data.getExtras().get("data");
            intent = new Intent(CoverMaker_Palladium_Ratio_BackGround_Activity.this, CoverMaker_Palladium_Download_Background_Activity.class);
        } else {
            a_2.a(this, "Image Not Selected !", Toast.LENGTH_SHORT, a_2.a, true).show();
            return;
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_background);

        initViews();

        categories.clear();

        toolbarTitle.setText(R.string.app_name);
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.txt_size));

        this.galleryButton.setOnClickListener(new RatioBackgroundPickListener(CoverMaker_Palladium_Ratio_BackGround_Activity.this));

        this.cameraButton.setOnClickListener(new RatioCameraClickListener(CoverMaker_Palladium_Ratio_BackGround_Activity.this));

        // HORIZONTAL gives a sideways category strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.categoryRecycler.setLayoutManager(linearLayoutManager);

        categoryAdapter = new RatioCategoryAdapter(this, categories);
        // Keeps up to 50 off-screen category views built, instead of rebinding them as the strip
        // scrolls.
        this.categoryRecycler.setItemViewCacheSize(50);
        this.categoryRecycler.setAdapter(CoverMaker_Palladium_Ratio_BackGround_Activity.this.categoryAdapter);

        // Both adapters are built over the still empty lists so the views show at once;
        // CategoryLoadTask fills them later.
        backgroundAdapter = new BackgroundAdapter(CoverMaker_Palladium_Ratio_BackGround_Activity.this, images, selectedCategoryName);
        gridView.setAdapter(backgroundAdapter);

        // execute runs doInBackground on a worker thread and then onPostExecute on the main
        // thread. Only after that are the lists filled.
        new CategoryLoadTask().execute();

        // Category taps go through RecyclerItemClickListener to RatioItemClickListener, which gets
        // this activity.
        this.categoryRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, this.categoryRecycler, new RatioItemClickListener(this)));
        backButton.setOnClickListener(new RatioCloseClickListener(this));

        // Ads load only with a network, and any exception there is swallowed so the screen works
        // without them.
        if (AppHelper.isNetworkAvailable(this)) {
            try {
                AudienceNetworkAds.initialize(this);
                AppHelper.loadBannerAd(this);
                AppHelper.loadInterstitialAd(this);
            } catch (Exception e) {

            }
        }
    }

    public class CategoryLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * The enclosing screen, the Context of the toasts this task posts.
         */
        final CoverMaker_Palladium_Ratio_BackGround_Activity outer = CoverMaker_Palladium_Ratio_BackGround_Activity.this;
        /**
         * Filled in the background; handed to the adapter's list on the main thread in
         * onPostExecute.
         */
        final ArrayList<BackgroundCategory> loaded = new ArrayList<>();

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... voids) {
            // A null result from ContentFetcher is treated as a network failure: only a toast is
            // shown, and the lists stay empty.
            String json = new ContentFetcher().fetch(AppHelper.backgroundUrl);
            if (json != null) {
                try {
                    // Expected shape: an object with a "data" array. Each entry holds a "name" and
                    // an "img_data" array of objects with "img_banner" and "img_thumb". A missing
                    // key throws JSONException.
                    JSONArray jsonArray = new JSONObject(json).getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String name = object.getString("name");
                        JSONArray imgData = object.getJSONArray("img_data");
                        ArrayList<ImageItem> tempList = new ArrayList();
                        for (int j = 0; j < imgData.length(); j++) {
                            JSONObject imgObject = imgData.getJSONObject(j);
                            String banner = imgObject.getString("img_banner");
                            String thumb = imgObject.getString("img_thumb");
                            tempList.add(new ImageItem(banner, thumb));
                        }
                        // A category is added only after all of its images parse. So a bad image
                        // drops that whole category and every later one.
                        loaded.add(new BackgroundCategory(name, tempList));
                        // The first category is shown in the grid initially
                        if (i == 0) {
                            // Written on the worker thread but read only in onPostExecute, which
                            // AsyncTask runs after doInBackground returns. With an empty "data"
                            // array, these keep the initial empty list and "".
                            images = tempList;
                            selectedCategoryName = name;
                        }

                    }
                } catch (JSONException e) {
                    // Parsing stops at the first bad entry, and categories already parsed are shown.
                    // Toasts must be shown on the UI thread, hence runOnUiThread.
                    runOnUiThread(new RatioJsonErrorToast(this, e));
                }
            } else {
                runOnUiThread(new RatioNetworkErrorToast(this));
            }
            return null;
        }

        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapters' lists change only here, on the main thread. New entries are appended
            // to categories, and the grid adapter is given the first category's list and name.
            categories.addAll(loaded);
            categoryAdapter.notifyDataSetChanged();
            backgroundAdapter.setItems(images);
            backgroundAdapter.setFolderName(selectedCategoryName);
            backgroundAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // AppHelper keeps the interstitial and banner in static fields. Each is destroyed and set
        // to null before super.onDestroy, so no static field is left holding a destroyed ad.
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
