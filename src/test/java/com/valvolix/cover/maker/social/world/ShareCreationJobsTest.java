/*
 * Covers the screens that follow a save. The editor's Next leads to the share screen, My creations
 * lists and deletes saved files, and the creation preview shares, sets a wallpaper, reopens the
 * editor and deletes. Before each test the content resolver is given eight writable streams for
 * media image Uris 1 to 8, kept in mediaStore, so assertSendsImage can check the bytes a share
 * wrote. Saved images are copies of sky1.png from the stub server data, placed in the creations
 * folder built from the app name and creationFolder. WallpaperStandIn records the bitmap passed to
 * the wallpaper service.
 */
package com.valvolix.cover.maker.social.world;

import static com.valvolix.cover.maker.social.world.StickerJobsTest.idle;
import static com.valvolix.cover.maker.social.world.StickerJobsTest.openEditor;
import static com.valvolix.cover.maker.social.world.StickerJobsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.valvolix.cover.maker.social.world.Class.AppConstants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** The share screen after a save, My creations, the creation preview. */
@RunWith(RobolectricTestRunner.class)
public class ShareCreationJobsTest {
    /** The media store stand-in (the host has none): what was written to each image Uri it hands out. */
    private final Map<Uri, ByteArrayOutputStream> mediaStore = new HashMap<>();

    @Before
    public void mediaStoreStandIn() {
        // Eight Uris leave room for the most writes any one test makes here; the share screen
        // sends four images.
        for (int i = 1; i <= 8; i++) {
            Uri uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i);
            mediaStore.put(uri, new ByteArrayOutputStream());
            // Each stream is registered by Uri, so a write to that Uri lands in the matching
            // buffer in the map.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(uri, mediaStore.get(uri));
        }
    }

    @Test
    public void saveOpensShareScreenWhoseButtonsEachSendTheImage() throws Exception {
        // The background is copied into the cache directory and opened by file URL.
        CoverMaker_Palladium_EditActivity editor = openEditor(Uri.fromFile(image(RuntimeEnvironment.getApplication().getCacheDir(), "background.png")).toString());
        editor.findViewById(R.id.btn_next).performClick();
        // One save writes exactly one file into creationsDir.
        assertEquals(1, creationsDir().list().length);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(CoverMaker_Palladium_Share_Activity.class.getName(), next.getComponent().getClassName());

        // The share screen is built from the intent the editor started, with whatever extras that
        // intent carries.
        CoverMaker_Palladium_Share_Activity share = Robolectric.buildActivity(CoverMaker_Palladium_Share_Activity.class, next).setup().get();
        assertNotNull(CoverMaker_Palladium_EditActivity.currentBitmap);
        // The shown bitmap is the same object as the editor's static currentBitmap.
        assertSame(CoverMaker_Palladium_EditActivity.currentBitmap, shown(share.findViewById(R.id.share_img)));
        for (int button : new int[]{R.id.btn_share_image, R.id.btn_share_cover, R.id.btn_share_bitmap, R.id.btn_share_more}) {
            share.findViewById(button).performClick();
            // Each button must start a new chooser. assertSendsImage also empties the buffer, so
            // the next button must write again to pass.
            assertSendsImage(share);
        }
        share.findViewById(R.id.btn_close).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void myCreationsShowsEmptyStateListsSavedImagesAndDeletesAfterConfirmation() throws Exception {
        // A folder that can't be made or read shows the empty state as well.
        creationsDir().getParentFile().mkdirs();
        // A plain file sits where the folder should be.
        creationsDir().createNewFile();
        CoverMaker_Palladium_Creation_Activity unreadable = Robolectric.buildActivity(CoverMaker_Palladium_Creation_Activity.class).setup().get();
        assertEquals(View.VISIBLE, unreadable.findViewById(R.id.noimage).getVisibility());
        // Removed, so the next screen finds no folder at all.
        creationsDir().delete();
        CoverMaker_Palladium_Creation_Activity empty = Robolectric.buildActivity(CoverMaker_Palladium_Creation_Activity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noimage).getVisibility());

        saveCreation("one.png");
        saveCreation("two.png");
        RecyclerView list = openCreations();
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.deletecreation).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is deleted until the positive button is pressed.
        assertEquals(2, creationsDir().list().length);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, creationsDir().list().length);
        assertEquals(1, list.getChildCount());
    }

    @Test
    @Config(shadows = WallpaperStandIn.class)
    public void previewSharesSetsWallpaperRetouchesAndDeletes() throws Exception {
        File saved = saveCreation("cover.png");
        RecyclerView list = openCreations();
        list.getChildAt(0).findViewById(R.id.creationimage).performClick();
        // The preview intent is taken from the creations activity through the list's context.
        Intent open = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        CoverMaker_Palladium_Creation_Preview preview = Robolectric.buildActivity(CoverMaker_Palladium_Creation_Preview.class, open).setup().get();
        assertNotNull(shown(preview.findViewById(R.id.preview_img)));

        preview.findViewById(R.id.btn_share).performClick();
        assertSendsImage(preview);

        preview.findViewById(R.id.btn_wallpaper).performClick();
        // setBitmap on the shadowed WallpaperManager has stored the bitmap.
        assertNotNull(WallpaperStandIn.wallpaper);

        preview.findViewById(R.id.btn_retouch).performClick();
        Intent retouch = shadowOf(preview).getNextStartedActivity();
        assertEquals(CoverMaker_Palladium_EditActivity.class.getName(), retouch.getComponent().getClassName());
        // The editor shows the creation as its background.
        openEditor(retouch.getStringExtra("bg_more_pass"));

        preview.findViewById(R.id.btn_delete).performClick();
        // Delete removes the file, starts My creations and finishes the preview.
        assertFalse(saved.exists());
        assertEquals(CoverMaker_Palladium_Creation_Activity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    /**
     * The system wallpaper service as the host gives it: Robolectric 4.18.1's own wallpaper shadow
     * names a class SDK 35 lacks (android.app.wallpaper.WallpaperDescription) and cannot load.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperStandIn {
        /**
         * Static, so the test can read it without a shadow instance. It is never reset, so it
         * keeps the last bitmap across tests.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            // Keeps the bitmap for the test to read; the crop hint, backup flag and which are
            // ignored.
            wallpaper = bitmap;
            return 1;
        }
    }

    /** The chooser wraps an ACTION_SEND whose stream is the Uri the image was written to. */
    private void assertSendsImage(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream extra must be one of the registered Uris. Otherwise get returns null and
        // size() throws.
        ByteArrayOutputStream image = mediaStore.get(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(image.size() > 0);
        // Reset so the next check proves a new write rather than leftover bytes.
        image.reset();
    }

    private static Bitmap shown(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }

    private static RecyclerView openCreations() {
        CoverMaker_Palladium_Creation_Activity creations = Robolectric.buildActivity(CoverMaker_Palladium_Creation_Activity.class).setup().get();
        idle();
        // GONE for noimage means the folder listed at least one file.
        assertEquals(View.GONE, creations.findViewById(R.id.noimage).getVisibility());
        return creations.findViewById(R.id.recycler);
    }

    private static File creationsDir() {
        // The same path rule as the editor's save: external storage, a slash, the app name, then
        // creationFolder.
        return new File(Environment.getExternalStorageDirectory() + "/" + RuntimeEnvironment.getApplication().getString(R.string.app_name) + AppConstants.creationFolder);
    }

    /** A saved image in the creations folder. */
    private static File saveCreation(String name) {
        return image(creationsDir(), name);
    }

    /** A copy of one of the stand-in server's real images. */
    private static File image(File dir, String name) {
        dir.mkdirs();
        File file = new File(dir, name);
        try {
            // Files.copy throws if the target already exists, so each name can be saved once per
            // test. The IOException becomes an AssertionError so the test fails.
            Files.copy(new File("stubs/server/data/backgrounds/sky/sky1.png").toPath(), file.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
