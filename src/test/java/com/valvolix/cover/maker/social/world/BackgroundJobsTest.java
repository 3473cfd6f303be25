/*
 * Drives each screen through Robolectric against a local HTTP server that a fresh StubServer
 * starts before every test and stops after it. Setup also reads the server's /register answer into
 * AppHelper's list URLs and clears static bitmaps that screens share, since statics outlive one
 * test in the same JVM. Tests find views by id, tap them, wait for background loads with
 * waitUntil, and take the next started intent as the hand-off to the next screen. Every download
 * flow ends in downloadThenUseNow.
 */
package com.valvolix.cover.maker.social.world;

import static com.valvolix.cover.maker.social.world.EditorJobsTest.tap;
import static com.valvolix.cover.maker.social.world.StickerJobsTest.idle;
import static com.valvolix.cover.maker.social.world.StickerJobsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.Class.ContentFetcher;
import com.valvolix.cover.maker.social.world.Class.ImageItem;
import com.valvolix.cover.maker.social.world.adapter.BackgroundCategoryAdapter;

import dorvonia.AppHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Select ratio, the ratio background screen, templates, the start screen's
 * backgrounds and the four download screens, against the stand-in content server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * Replaced for each test; baseUrl() gives the prefix that every expected image URL is built
     * from.
     */
    StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        server.applyToApp();
        // The list URLs set from the register answer, as RegisterResponseListener does.
        JSONObject answer = new JSONObject(new ContentFetcher().fetch(server.baseUrl() + "/register"));
        // These are static fields, so they are set again for every test before any screen reads
        // them.
        AppHelper.backgroundUrl = answer.getString("gogo_background_url");
        AppHelper.templateUrl = answer.getString("cover_template_url");
        // A value left by an earlier test would break the selectedBitmap checks below.
        CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap = null;
    }

    @After
    public void stopServer() {
        // Runs after every test, including a failed one, so the next test can start its own
        // server.
        server.stop();
    }

    @Test
    public void ratioOpensBackgroundScreenWhoseCategoriesGridGalleryAndCameraWork() throws Exception {
        CoverMaker_Palladium_SelectRatio_Activity ratio = Robolectric.buildActivity(CoverMaker_Palladium_SelectRatio_Activity.class).setup().get();
        // Tapping the 500×500 tile sets the static selectedBitmap and starts the next screen;
        // click returns that intent.
        Intent next = click(ratio, R.id.img_500_500);
        assertNotNull(CoverMaker_Palladium_SelectRatio_Activity.selectedBitmap);
        // Built from the intent the ratio tile started, so the screen sees the same extras.
        CoverMaker_Palladium_Ratio_BackGround_Activity screen = Robolectric.buildActivity(CoverMaker_Palladium_Ratio_BackGround_Activity.class, next).setup().get();
        RecyclerView categories = screen.findViewById(R.id.cat_Arr_recycler);
        GridView grid = screen.findViewById(R.id.grid_view);
        // Two categories, and three images in the first one, come from the server's data. Both
        // loads are asynchronous, so the test waits for both.
        waitUntil(() -> categories.getChildCount() == 2 && grid.getCount() == 3);

        // A category tap switches the grid to "sky", whose pull to refresh redraws and ends.
        tap(categories, 1);
        // Refreshing the second category must end with the spinner stopped; pullToRefresh asserts
        // this.
        pullToRefresh(screen.findViewById(R.id.swipe_refersh));

        // A grid item opens the download screen for that image.
        Intent download = clickGridImage(grid, 0);
        assertEquals(CoverMaker_Palladium_Download_Background_Activity.class.getName(), download.getComponent().getClassName());
        // After the tap on category 1, grid item 0 is sky1.png, so its full server URL arrives as
        // "image".
        assertEquals(server.baseUrl() + "/files/backgrounds/sky/sky1.png", download.getStringExtra("image"));
        assertEquals("sky", download.getStringExtra("name"));

        // Gallery: a chooser under request 123, its picture opens the download screen.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Registers an app for the GET_CONTENT intent, so the package manager can resolve it when
        // the screen asks.
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(pick, gallery);
        screen.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        // 123 is the request code under which the gallery result comes back.
        assertEquals(123, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // A real PNG on disk, handed back as a file URI the way a gallery returns its pick.
        Uri picture = Uri.fromFile(new File("stubs/server/data/backgrounds/sky/sky2.png").getAbsoluteFile());
        // Delivers RESULT_OK with that URI to the screen for the chooser's request, as if the user
        // had picked it.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(CoverMaker_Palladium_Download_Background_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Camera: request 12, the picture comes back in the "data" extra.
        CoverMaker_Palladium_Ratio_BackGround_Activity again = Robolectric.buildActivity(CoverMaker_Palladium_Ratio_BackGround_Activity.class, next).setup().get();
        // A fresh instance of the same screen, built from the ratio intent, takes the camera path.
        again.findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(again).getNextStartedActivityForResult();
        assertEquals(12, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 40×30 bitmap returned under "data", the extra that a camera thumbnail arrives in.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        shadowOf(again).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(CoverMaker_Palladium_Download_Background_Activity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Bitmap does not override equals, so this checks that the screen stored the very object
        // from the result.
        assertEquals(photo, CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap);

        // Finishes with the sky1 intent from the grid: saved as Background/sky/sky1.png and passed
        // to the editor under bg_pass.
        downloadThenUseNow(CoverMaker_Palladium_Download_Background_Activity.class, download, "Background/sky/sky1.png", "bg_pass");
    }

    @Test
    public void templatesScreenCategoriesGridAndDownload() throws Exception {
        CoverMaker_Palladium_Templet_Activity screen = Robolectric.buildActivity(CoverMaker_Palladium_Templet_Activity.class).setup().get();
        RecyclerView categories = screen.findViewById(R.id.cat_Arr);
        GridView grid = screen.findViewById(R.id.grid_view);
        // The server has two template categories, and two images in the first.
        waitUntil(() -> categories.getChildCount() == 2 && grid.getCount() == 2);
        // Item 0 of the first category, birthday, passes birthday1.png.
        assertEquals(server.baseUrl() + "/files/templates/birthday/birthday1.png", clickGridImage(grid, 0).getStringExtra("image"));

        tap(categories, 1);
        pullToRefresh(screen.findViewById(R.id.swipe_refersh));
        // After switching to category 1, item 1 is quotes2.png under the folder name quotes.
        Intent download = clickGridImage(grid, 1);
        assertEquals(CoverMaker_Palladium_Download_Templete_Activity.class.getName(), download.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/templates/quotes/quotes2.png", download.getStringExtra("image"));
        assertEquals("quotes", download.getStringExtra("name"));
        // Cleared so the download screen runs with this static unset.
        CoverMaker_Palladium_Templet_Activity.headerBitmap = null;
        // Saved as Template/quotes/quotes2.png and passed to the editor under templete_pass.
        downloadThenUseNow(CoverMaker_Palladium_Download_Templete_Activity.class, download, "Template/quotes/quotes2.png", "templete_pass");
    }

    @Test
    public void startBackgroundsRowsShowMoreDownloadsAndOfflineRetry() throws Exception {
        CoverMaker_Palladium_StartBackground_Activity screen = Robolectric.buildActivity(CoverMaker_Palladium_StartBackground_Activity.class).setup().get();
        GridView rows = screen.findViewById(R.id.background_recyclerMain);
        // Each category is one row of the outer GridView, holding its own RecyclerView strip; row
        // 1 must have its three images laid out.
        waitUntil(() -> rows.getChildCount() == 2 && strip(rows, 1).getChildCount() == 3);
        // Row 0 is nature and row 1 is sky, in the order the server gives them.
        assertEquals("sky", ((TextView) rows.getChildAt(1).findViewById(R.id.category_name)).getText().toString());

        // A strip item opens its download screen.
        Intent startDownload = click(strip(rows, 1).getChildAt(2), R.id.sub_category_img);
        // Strip item 2 of sky is sky3.png, which is why the save path below ends in sky3.png.
        assertEquals(CoverMaker_Palladium_Start_BG_Download_Activity.class.getName(), startDownload.getComponent().getClassName());
        assertEquals("sky", startDownload.getStringExtra("name"));
        // As after the process was restarted on the download screen.
        CoverMaker_Palladium_StartBackground_Activity.backgroundBitmap = null;
        downloadThenUseNow(CoverMaker_Palladium_Start_BG_Download_Activity.class, startDownload, "Background/sky/sky3.png", "bg_start_pass");

        // Show more opens the category grid, whose item opens the more-download screen.
        Intent more = click(rows.getChildAt(0), R.id.show_more);
        // The show-more intent carries row 0's images and name, so the list's title reads nature.
        CoverMaker_Palladium_MoreCategoryListActivity list = Robolectric.buildActivity(CoverMaker_Palladium_MoreCategoryListActivity.class, more).setup().get();
        assertEquals("nature", ((TextView) list.findViewById(R.id.toolbar_txt)).getText().toString());
        GridView grid = list.findViewById(R.id.more_grid);
        waitUntil(() -> grid.getChildCount() == 3);
        // Each loaded thumbnail hides the progress bar of its own row.
        for (int i = 0; i < 3; i++) {
            // The bar is looked up inside each row, so a thumbnail hiding another row's bar would
            // fail here.
            View bar = grid.getChildAt(i).findViewById(R.id.progressBar);
            waitUntil(() -> bar.getVisibility() == View.GONE);
        }
        // performItemClick runs the grid's OnItemClickListener for position 1, which is
        // nature2.png.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent moreDownload = shadowOf(list).getNextStartedActivity();
        assertEquals(CoverMaker_Palladium_More_Download_Background_Activity.class.getName(), moreDownload.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/backgrounds/nature/nature2.png", moreDownload.getStringExtra("image"));
        // A picture picked earlier on the ratio screen is not what this screen shows.
        CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The assertNotSame in downloadThenUseNow is what compares the shown image against this
        // static bitmap.
        downloadThenUseNow(CoverMaker_Palladium_More_Download_Background_Activity.class, moreDownload, "Background/nature/nature2.png", "bg_more_pass");

        // Offline a refresh shows the retry snackbar; back online, RETRY loads the rows anew.
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the same connected network can be put back after the offline check.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setDefaultNetworkActive(false);
        // Both the default-network flag and the active network are cleared, so either kind of
        // check reads offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pullToRefresh(screen.findViewById(R.id.swipe_refersh));
        // The snackbar sits in the screen's view tree and is found by the design library's own
        // text id.
        assertEquals("Try again!", ((TextView) screen.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        shadowOf(connectivity).setDefaultNetworkActive(true);
        shadowOf(connectivity).setActiveNetworkInfo(info);
        // The old adapter is kept to prove that RETRY builds a new one rather than reusing it.
        BackgroundCategoryAdapter before = screen.adapter;
        screen.findViewById(android.support.design.R.id.snackbar_action).performClick();
        // Loading anew means a different adapter holding both rows.
        waitUntil(() -> screen.adapter != before && screen.adapter.getCount() == 2);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void titlesAreSizedOnceOnDenseScreens() {
        Activity templates = Robolectric.buildActivity(CoverMaker_Palladium_Templet_Activity.class).setup().get();
        // An empty list and a name are enough for the show-more screen to start without the
        // server.
        Intent more = new Intent().putExtra("Seemore", new ArrayList<ImageItem>()).putExtra("categoryName", "sky");
        Activity showMore = Robolectric.buildActivity(CoverMaker_Palladium_MoreCategoryListActivity.class, more).setup().get();
        for (Activity screen : new Activity[]{templates, showMore}) {
            // txt_size is 16sp: 32 pixels at twice the density.
            assertEquals(32f, ((TextView) screen.findViewById(R.id.toolbar_txt)).getTextSize(), 0.5f);
        }
    }

    @Test
    public void categoryListsChangeOnlyOnTheMainThread() throws Exception {
        // The gating below relies on each screen's list task running on AsyncTask's serial
        // executor.
        for (Class<? extends Activity> type : Arrays.asList(CoverMaker_Palladium_Ratio_BackGround_Activity.class, CoverMaker_Palladium_Templet_Activity.class)) {
            // The screen's list task waits until the screen is up, then runs to its end.
            CountDownLatch held = new CountDownLatch(1);
            // This blocker occupies the serial executor, so any task queued after it waits until
            // held is released.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    held.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            // setup() runs onCreate while the executor is blocked, so the screen's task is queued
            // but does not run.
            Activity screen = Robolectric.buildActivity(type).setup().get();
            CountDownLatch fetched = new CountDownLatch(1);
            // Queued behind the screen's task, so it runs only after that task's background work
            // has finished.
            AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
            held.countDown();
            // Allows ten seconds of real time for the background fetch from the local server.
            assertTrue(fetched.await(10, TimeUnit.SECONDS));
            // The category RecyclerView has a different id on each screen.
            RecyclerView.Adapter<?> categories = ((RecyclerView) screen.findViewById(type == CoverMaker_Palladium_Templet_Activity.class ? R.id.cat_Arr : R.id.cat_Arr_recycler)).getAdapter();
            // What the category strip shows changes on the main thread, where it is told of it.
            assertEquals(0, categories.getItemCount());
            // Runs the main-thread work that the finished task posted.
            idle();
            assertEquals(2, categories.getItemCount());
        }
    }

    /**
     * The screen shows the server image. Download saves it under the app's folder, says so and
     * swaps to Use Now, or says it failed; Use Now opens the editor with the image under the given
     * key, and the editor shows it.
     */
    private void downloadThenUseNow(Class<? extends Activity> type, Intent intent, String saved, String key) throws Exception {
        // Built from the intent the list screen started, so it gets the same image URL and name.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        ImageView shown = screen.findViewById(R.id.display_img);
        // The image arrives asynchronously; a BitmapDrawable means it has been decoded and set.
        waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable);
        assertNotSame(CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
        // The path is external storage, then app_name, then saved: for example <app
        // name>/Background/sky/sky1.png.
        File file = new File(Environment.getExternalStorageDirectory(), screen.getString(R.string.app_name) + "/" + saved);
        // Removes a file left by an earlier run, so the failure step can put a folder in its
        // place.
        file.delete();
        // A folder in the file's place can't be written to.
        file.mkdirs();
        // Cleared so toasts from earlier screens or tests can't satisfy the checks below.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_download).performClick();
        // A failure must show its own toast, show no success toast, and leave Download visible.
        waitUntil(() -> "Image Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast("Image Download Succesfully"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_download).getVisibility());
        // Removes the empty folder, so the second attempt can create the file.
        file.delete();
        screen.findViewById(R.id.btn_download).performClick();
        // As on a phone, memory is collected while the image is on its way.
        System.gc();
        // Use Now appearing marks the end of a successful save.
        waitUntil(() -> screen.findViewById(R.id.btn_usenow).getVisibility() == View.VISIBLE);
        assertEquals("Image Download Succesfully", ShadowToast.getTextOfLatestToast());
        // A non-empty file proves that bytes were written, not just that a name was created.
        assertTrue(file.length() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_download).getVisibility());
        Intent edit = click(screen, R.id.btn_usenow);
        assertEquals(CoverMaker_Palladium_EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the same URL the download screen got, under that screen's own key.
        assertEquals(intent.getStringExtra("image"), edit.getStringExtra(key));
        // Static and shared, so it is cleared to make the wait below see this editor's image view.
        CoverMaker_Palladium_EditActivity.selectedFrameImg = null;
        Robolectric.buildActivity(CoverMaker_Palladium_EditActivity.class, edit).setup();
        // Succeeds once the editor has loaded the image into its frame view.
        waitUntil(() -> CoverMaker_Palladium_EditActivity.selectedFrameImg.getDrawable() != null);
    }

    /**
     * Clicks the view with this id and returns the intent it started, or null if none was started.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The same for a view inside a row; the cast needs the row's context to be the activity
     * itself.
     */
    private static Intent click(View row, int id) {
        row.findViewById(id).performClick();
        return shadowOf((Activity) row.getContext()).getNextStartedActivity();
    }

    /**
     * Waits until the grid has laid out the requested child before tapping its image.
     */
    private static Intent clickGridImage(GridView grid, int position) throws Exception {
        waitUntil(() -> grid.getChildCount() > position);
        return click(grid.getChildAt(position), R.id.sub_category_img);
    }

    /**
     * Returns the RecyclerView strip inside one row of the outer grid.
     */
    private static RecyclerView strip(GridView rows, int row) {
        return rows.getChildAt(row).findViewById(R.id.sub_category_recycler);
    }

    /** What a pull does once past the threshold: the layout calls its refresh listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // mListener is private in the support library's SwipeRefreshLayout, so reflection is used
        // to reach it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // 1100 ms of looper time lets posted and delayed work run before the spinner is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The screen must have stopped the spinner itself.
        assertTrue(!layout.isRefreshing());
    }
}
