package com.valvolix.cover.maker.social.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.Class.ContentFetcher;
import com.valvolix.cover.maker.social.world.adapter.ListAdapter;
import com.valvolix.cover.maker.social.world.adapter.OnlineGridAdapter;

import dorvonia.AppHelper;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Online stickers: the server's categories, download and unpack, pick; offline the saved ones. */
@RunWith(RobolectricTestRunner.class)
public class StickerJobsTest {

    @Test
    public void onlineCategoriesDownloadAndPickThenOfflineSavedOnes() throws Exception {
        StubServer server = StubServer.start();
        try {
            server.applyToApp();
            // The list URL set from the register answer, as RegisterResponseListener does.
            AppHelper.stickerUrl = new JSONObject(new ContentFetcher().fetchContent(server.baseUrl() + "/register")).getString("gogo_sticker_url");
            CoverMaker_Palladium_EditActivity editor = openEditor(server.baseUrl() + "/files/backgrounds/sky/sky1.png");

            editor.findViewById(R.id.online_sticker_layout).performClick();
            RecyclerView list = editor.onlineStickerRecycler;
            assertTrue(list.getAdapter() instanceof ListAdapter);
            waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
            assertEquals(Arrays.asList("hearts", "stars"), Arrays.asList(name(list, 0), name(list, 1)));

            // Not yet downloaded: the dialog offers Download, which unpacks the zip's three images.
            list.getChildAt(0).findViewById(R.id.homeimage).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_download).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            File folder = new File(AppConstants.stickerPath + "hearts");
            File cover = new File(Environment.getExternalStorageDirectory(), "Demo/hearts.png");
            waitUntil(() -> !progress.isShowing() && cover.exists());
            assertEquals(3, folder.list().length);

            // Downloaded: the dialog shows the stickers and a tap adds one to the canvas.
            list.getChildAt(0).findViewById(R.id.homeimage).performClick();
            pickFirstSticker(editor);

            // Offline the list shows the saved category covers, whose stickers can still be picked.
            shadowOf((ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
            // The row toggles the list: hidden, then shown again, each time refilled.
            editor.findViewById(R.id.online_sticker_layout).performClick();
            editor.findViewById(R.id.online_sticker_layout).performClick();
            waitUntil(() -> list.getAdapter() instanceof OnlineGridAdapter && list.getChildCount() == 1);
            assertEquals("hearts", name(list, 0));
            list.getChildAt(0).findViewById(R.id.homeimage).performClick();
            pickFirstSticker(editor);
        } finally {
            server.stop();
        }
    }

    /** Opens the editor on a background the way the download screens do, once it is shown. */
    static CoverMaker_Palladium_EditActivity openEditor(String background) throws InterruptedException {
        CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap = null;
        Intent intent = new Intent().putExtra("bg_more_pass", background);
        CoverMaker_Palladium_EditActivity editor = Robolectric.buildActivity(CoverMaker_Palladium_EditActivity.class, intent).setup().get();
        waitUntil(() -> CoverMaker_Palladium_EditActivity.selectedFrameImg.getDrawable() != null);
        return editor;
    }

    private static void pickFirstSticker(CoverMaker_Palladium_EditActivity editor) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.recycler);
        waitUntil(() -> grid.getChildCount() > 0);
        int stickers = editor.frameContainer.getChildCount();
        EditorJobsTest.tap(grid, 0);
        idle();
        assertEquals(stickers + 1, editor.frameContainer.getChildCount());
        assertFalse(dialog.isShowing());
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.video_nm)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper in short rounds until the background work is done (at most 10 s); the
     * clock moves on too, for the delayed messages of Picasso's dispatcher.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }
}
