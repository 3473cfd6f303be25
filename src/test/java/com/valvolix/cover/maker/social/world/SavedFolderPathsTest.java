/*
 * Checks that the folders the download screens and the editor write to are the folders their
 * readers list. Each download screen is opened once to see Use Now hidden. Its save callback is
 * then handed a bitmap directly, as if Picasso had loaded it, and the screen is reopened to see
 * Use Now shown. The second test writes a JPEG where the editor saves, then has My creations list
 * it and delete it. setUp fills the static bitmaps the screens size their preview from.
 */
package com.valvolix.cover.maker.social.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.adapter.CreationAdapter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The folder constants: what a screen saves is where the screen that reads it looks. */
@RunWith(RobolectricTestRunner.class)
public class SavedFolderPathsTest {
    /** A closed loopback port: the previews that load it just fail. */
    private static final String IMAGE = "http://127.0.0.1:9/bg/sky.jpg";
    /**
     * One 4 x 4 bitmap serves as the saved image, the callback input and the static preview
     * source.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() {
        // The download screens size their preview to the bitmap the screen before them left.
        CoverMaker_Palladium_SelectRatio_Activity.selectedBitmap = bitmap;
        CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap = bitmap;
        CoverMaker_Palladium_StartBackground_Activity.backgroundBitmap = bitmap;
        CoverMaker_Palladium_Templet_Activity.headerBitmap = bitmap;
    }

    @Test
    public void eachDownloadScreenReopenedFindsWhatItsDownloadSaved() {
        // The callback wraps the click listener of the screen just opened, so the save goes to
        // that screen's category folder.
        new ImageSaveTarget(new DownloadClickListener(open(CoverMaker_Palladium_Download_Background_Activity.class, View.GONE)))
                .onBitmapLoaded(bitmap, Picasso.LoadedFrom.NETWORK);
        // A second instance of the same screen must find the file the first instance saved.
        open(CoverMaker_Palladium_Download_Background_Activity.class, View.VISIBLE);

        new TempleteSaveTarget(new TempleteDownloadClickListener(open(CoverMaker_Palladium_Download_Templete_Activity.class, View.GONE)))
                .onBitmapLoaded(bitmap, Picasso.LoadedFrom.NETWORK);
        open(CoverMaker_Palladium_Download_Templete_Activity.class, View.VISIBLE);

        // The more-background and start-background screens have their own callback and listener
        // classes, but follow the same save-then-reopen pattern.
        new MoreDownloadSaveCallback(new MoreDownloadClickListener(open(CoverMaker_Palladium_More_Download_Background_Activity.class, View.GONE)))
                .onBitmapLoaded(bitmap, Picasso.LoadedFrom.NETWORK);
        open(CoverMaker_Palladium_More_Download_Background_Activity.class, View.VISIBLE);

        new StartDownloadSaveCallback(new StartDownloadClickListener(open(CoverMaker_Palladium_Start_BG_Download_Activity.class, View.GONE)))
                .onBitmapLoaded(bitmap, Picasso.LoadedFrom.NETWORK);
        open(CoverMaker_Palladium_Start_BG_Download_Activity.class, View.VISIBLE);
    }

    @Test
    public void myCreationsListsAndDeletesWhatTheEditorSaved() throws Exception {
        // The editor's saveViewAsImage writes to storage + "/" + app name + folderName + "/".
        File saved = new File(Environment.getExternalStorageDirectory() + "/"
                + RuntimeEnvironment.getApplication().getString(R.string.app_name) + AppConstants.folderName + "/", "cover.jpeg");
        saved.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(saved)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        CoverMaker_Palladium_Creation_Activity creations =
                Robolectric.buildActivity(CoverMaker_Palladium_Creation_Activity.class).setup().get();
        // One file in the folder gives one adapter item.
        CreationAdapter adapter = (CreationAdapter) creations.recyclerView.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // deleteItem removes the file from disk, not only the list entry.
        adapter.deleteItem(0);
        assertFalse(saved.exists());
    }

    /**
     * Opens the screen on the image and checks Use Now: GONE before the save, VISIBLE after it.
     */
    private <T extends Activity> T open(Class<T> screen, int useNow) {
        // The background screens share one folder, so each gets its own category ("name", or "nm"
        // on the more-background screen).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("image", IMAGE)
                .putExtra("name", screen.getSimpleName()).putExtra("nm", screen.getSimpleName());
        // Use Now visibility is read straight after setup, before any download has been started on
        // this instance.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The screen's simple name is the assertion message, so a failure names the screen.
        assertEquals(screen.getSimpleName(), useNow, activity.findViewById(R.id.btn_usenow).getVisibility());
        return activity;
    }
}
