/*
 * Starts the cover editor under Robolectric with native graphics and checks each editing job end
 * to end by clicking tool views, sending touches and reading pixels back from rendered views.
 * Backgrounds are PNG files written by png and passed through the same intent extras the calling
 * screens use. open then waits until the frame image has a drawable and idles the main looper past
 * the load fade. Several tests set static bitmaps on other activities before opening, and open
 * clears the ratio-background pick first. The network tests start a StubServer and stop it in
 * finally; idle and waitUntil are shared from StickerJobsTest.
 */
package com.valvolix.cover.maker.social.world;

import static com.valvolix.cover.maker.social.world.StickerJobsTest.idle;
import static com.valvolix.cover.maker.social.world.StickerJobsTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.Class.ContentFetcher;
import com.valvolix.cover.maker.social.world.Class.EditableSticker;
import com.valvolix.cover.maker.social.world.Class.StickerView;
import com.valvolix.cover.maker.social.world.adapter.ListAdapter;
import com.valvolix.cover.maker.social.world.adapter.OnlineGridAdapter;
import com.valvolix.cover.maker.social.world.adapter.BackgroundStripAdapter;

import dorvonia.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The editor: backgrounds, gallery sticker, filter, text, opacity, flips, background grid, back, save, connectivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    /**
     * Default colours for png. Quarter i goes to column i % 2 and row i / 2, giving red top-left,
     * green top-right, blue bottom-left and yellow bottom-right. The flip test relies on this
     * layout.
     */
    static final int[] QUARTERS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    @Test
    public void opensOnEachBackgroundSourceItsCallersGive() throws Exception {
        // The 40 x 40 background differs in size from the 120 x 90 canvas, so the frame width
        // shows which source the editor displayed.
        String url = png(40, 40);
        Bitmap canvas = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        // What the ratio, start-background and template screens leave for the editor.
        CoverMaker_Palladium_SelectRatio_Activity.selectedBitmap = canvas;
        CoverMaker_Palladium_StartBackground_Activity.backgroundBitmap = canvas;
        CoverMaker_Palladium_Templet_Activity.headerBitmap = canvas;
        // Each extra is opened in turn with the same URL. For every one, the frame must show the
        // 40-wide PNG, not the 120-wide canvas bitmap.
        for (String extra : new String[]{"templete_pass", "bg_start_pass", "bg_more_pass", "bg_pass"}) {
            CoverMaker_Palladium_EditActivity editor = open(new Intent().putExtra(extra, url));
            assertEquals(40, frame(editor).getWidth());
        }
        // selectedFrameImg is static, so this reads the view left by the last editor the loop
        // opened. Its width follows the 120 x 90 canvas, not the 40 x 40 background.
        assertEquals(120, CoverMaker_Palladium_EditActivity.selectedFrameImg.getLayoutParams().width);
        // A gallery or camera pick on the ratio screen: Use Now passes no URL, the picked bitmap shows.
        Bitmap picked = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap = picked;
        // Built directly rather than through open, because open nulls the ratio-background pick
        // this case depends on.
        CoverMaker_Palladium_EditActivity editor = Robolectric.buildActivity(CoverMaker_Palladium_EditActivity.class,
                new Intent().putExtra("bg_pass", (String) null)).setup().get();
        assertSame(picked, frame(editor));
        // The height 90 comes from the 120 x 90 canvas left in the static fields above, not from
        // the 30 x 20 pick.
        assertEquals(90, CoverMaker_Palladium_EditActivity.selectedFrameImg.getLayoutParams().height);
        // Static field, reset so the pick does not carry into other tests.
        CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap = null;
    }

    @Test
    public void galleryImageBecomesStickerThatDragsAndDeletes() throws Exception {
        CoverMaker_Palladium_EditActivity editor = open(new Intent().putExtra("bg_more_pass", png(200, 200)));
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Pick";
        // Registers an activity for the image GET_CONTENT intent, so the gallery click finds a
        // picker to start.
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        click(editor, R.id.gallery_layout);
        // The picker intent the editor started is handed back as an OK result. Its data Uri is a
        // 100 x 60 PNG that is green in every quarter.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(png(100, 60, Color.GREEN))));
        // Decoding and adding the sticker take further looper turns; idle runs them before the
        // container is read.
        idle();
        ViewGroup canvas = editor.frameContainer;
        // The new sticker is both the container's last child and the first entry of stickerViews.
        EditableSticker sticker = (EditableSticker) canvas.getChildAt(canvas.getChildCount() - 1);
        assertSame(sticker, editor.stickerViews.get(0));

        // In edit mode the sticker draws its red delete control and blue handle on opposite corners.
        Rect delete = bounds(sticker, Color.RED);
        Rect handle = bounds(sticker, Color.BLUE);
        // The midpoint of the two opposite corner controls is the sticker's centre. For example, a
        // delete control centred at (20, 20) and a handle at (120, 80) give (70, 50). The press
        // therefore lands on the body and misses both controls.
        int x = (delete.centerX() + handle.centerX()) / 2;
        int y = (delete.centerY() + handle.centerY()) / 2;
        touch(canvas, MotionEvent.ACTION_DOWN, x, y);
        touch(canvas, MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(canvas, MotionEvent.ACTION_UP, x + 30, y + 20);
        // The delete control is found again after the drag; a move of (30, 20) must shift its
        // bounding box by exactly that much.
        Rect moved = bounds(sticker, Color.RED);
        assertEquals(delete.left + 30, moved.left);
        assertEquals(delete.top + 20, moved.top);
        // Touched under a newer sticker, it comes to the top.
        editor.addStickerFromBitmap(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        // The newer sticker is now the container's last child, drawn above the first.
        View other = canvas.getChildAt(canvas.getChildCount() - 1);
        // These events are sent to the first sticker itself at its moved position. The down and up
        // make it the last child again.
        touch(sticker, MotionEvent.ACTION_DOWN, x + 30, y + 20);
        touch(sticker, MotionEvent.ACTION_UP, x + 30, y + 20);
        assertSame(sticker, canvas.getChildAt(canvas.getChildCount() - 1));
        // A down on the centre of the moved delete control removes the sticker from both the
        // container and stickerViews, leaving only the newer one.
        touch(canvas, MotionEvent.ACTION_DOWN, moved.centerX(), moved.centerY());
        assertEquals(-1, canvas.indexOfChild(sticker));
        assertEquals(Arrays.asList(other), editor.stickerViews);
    }

    @Test
    public void frameToolsFlipFilterAndFade() throws Exception {
        CoverMaker_Palladium_EditActivity editor = open(new Intent().putExtra("bg_more_pass", png(40, 40)));
        // With the quarters PNG, a vertical flip moves blue from the bottom-left to (0, 0). A
        // horizontal flip after it moves yellow from the bottom-right to (0, 0), which shows that
        // flips stack on the current frame.
        click(editor, R.id.verticle_flip_layout);
        assertEquals(Color.BLUE, frame(editor).getPixel(0, 0));
        click(editor, R.id.horizontal_flip_layout);
        assertEquals(Color.YELLOW, frame(editor).getPixel(0, 0));

        click(editor, R.id.filter_layout);
        RecyclerView filters = editor.filterRecycler;
        // Polls until the filter list has laid out a child, because item 0 is clicked below.
        waitUntil(() -> filters.getChildCount() > 0);
        assertEquals(13, filters.getAdapter().getItemCount());
        // Pixel (1, 1) is in the red quarter, so its channels differ before filtering. After the
        // first filter all three are equal, which makes it a grey.
        int shown = render(CoverMaker_Palladium_EditActivity.selectedFrameImg).getPixel(1, 1);
        filters.getChildAt(0).findViewById(R.id.img1).performClick();
        int grey = render(CoverMaker_Palladium_EditActivity.selectedFrameImg).getPixel(1, 1);
        assertNotEquals(shown, grey);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));

        click(editor, R.id.opacity_layout);
        assertEquals(View.VISIBLE, editor.opacitySeekBar.getVisibility());
        // Opacity acts on the frame's drawable alpha, which is read straight back after the
        // progress change.
        editor.opacitySeekBar.setProgress(50);
        assertEquals(127, CoverMaker_Palladium_EditActivity.selectedFrameImg.getDrawable().getAlpha());
    }

    @Test
    public void textStickerTakesFontAndColourAndEmptyTextIsRefused() throws Exception {
        CoverMaker_Palladium_EditActivity editor = open(new Intent().putExtra("bg_more_pass", png(200, 200)));
        // Child count taken before the dialog opens, so the text sticker can be found at this
        // index afterwards.
        int stickers = editor.frameContainer.getChildCount();
        click(editor, R.id.text_editor_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Done is pressed before any text is typed. The result is a toast, and the dialog stays
        // open.
        dialog.findViewById(R.id.done_btn).performClick();
        assertEquals("First Create The Text Sticker", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        TextView preview = dialog.findViewById(R.id.sticker_txt);
        // tap waits until the list has enough children, then presses and releases at the centre of
        // that item. The chosen font becomes both the editor's typeface and the preview's.
        tap(dialog.findViewById(R.id.style_recyclerview), 1);
        assertSame(editor.typeface, preview.getTypeface());
        tap(dialog.findViewById(R.id.color_recyclerview), 2);
        // Colour item 2 maps to AppConstants.colors[2], parsed with a leading hash.
        assertEquals(Color.parseColor("#" + AppConstants.colors[2]), preview.getCurrentTextColor());
        ((TextView) dialog.findViewById(R.id.edt_txt)).setText("Cover");
        dialog.findViewById(R.id.done_btn).performClick();
        assertFalse(dialog.isShowing());
        // The text sticker is appended at the old child count, so it is the last child and also
        // becomes activeText.
        assertEquals(stickers + 1, editor.frameContainer.getChildCount());
        StickerView text = (StickerView) editor.frameContainer.getChildAt(stickers);
        assertSame(text, editor.activeText);
        // idle lets the sticker draw before its rendered pixels are searched for the chosen
        // colour. An empty search would leave the box inverted with a negative width.
        idle();
        assertTrue(bounds(text, preview.getCurrentTextColor()).width() > 0);
    }

    @Test
    public void backgroundGridFillsFromServerAndPickedBackgroundBecomesTheFrame() throws Exception {
        StubServer server = StubServer.start();
        try {
            server.applyToApp();
            // The list URL set from the register answer, as RegisterResponseListener does.
            AppHelper.backgroundUrl = new JSONObject(new ContentFetcher().fetchContent(server.baseUrl() + "/register")).getString("gogo_background_url");
            CoverMaker_Palladium_EditActivity editor = open(new Intent().putExtra("bg_more_pass", png(40, 40)));
            click(editor, R.id.online_bg_layout);
            // backgroundGrid is static on the editor, so it is read from the class rather than the
            // instance.
            GridView grid = CoverMaker_Palladium_EditActivity.backgroundGrid;
            // The grid is filled only after the loading dialog has been shown and then dismissed.
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
            // Every list task queued so far has run once this one runs: each category is listed once.
            AtomicBoolean tasksDone = new AtomicBoolean();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> tasksDone.set(true));
            // The marker has run, and the grid shows the server's two categories. A category
            // listed twice would push the count past two.
            waitUntil(() -> tasksDone.get() && grid.getChildCount() == 2);
            assertEquals(2, grid.getAdapter().getCount());
            View row = grid.getChildAt(0);
            RecyclerView strip = row.findViewById(R.id.sub_category_recycler);
            // Each category row has its own horizontal strip; the first one holds three items from
            // the server.
            waitUntil(() -> strip.getChildCount() == 3);

            // Downloads go to Background/ followed by the category name, under external storage.
            File folder = new File(Environment.getExternalStorageDirectory(), "Background/" + ((TextView) row.findViewById(R.id.category_name)).getText());
            // Where the image can't be written, the dialog closes and the user is told.
            folder.getParentFile().mkdirs();
            // A plain file at the folder's path means the folder cannot be created, so the save
            // fails.
            folder.createNewFile();
            strip.getChildAt(0).findViewById(R.id.sub_category_img).performClick();
            waitUntil(() -> "Image Download Failed".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Removed, so the second click can create the folder and save into it.
            folder.delete();

            strip.getChildAt(0).findViewById(R.id.sub_category_img).performClick();
            // Success is three things together: a file appears in the folder, the grid hides, and
            // the 40-wide frame is replaced.
            waitUntil(() -> grid.getVisibility() == View.GONE && folder.list() != null && frame(editor).getWidth() != 40);
            Bitmap saved = BitmapFactory.decodeFile(folder.listFiles()[0].getPath());
            assertEquals(saved.getWidth(), frame(editor).getWidth());
            assertEquals(saved.getHeight(), frame(editor).getHeight());
            // Rebound as the list recycles rows, only the saved item shows as downloaded.
            BackgroundStripAdapter.SubCategoryHolder holder = (BackgroundStripAdapter.SubCategoryHolder) strip.getChildViewHolder(strip.getChildAt(0));
            ImageView icon = holder.itemView.findViewById(R.id.btn_download);
            ((BackgroundStripAdapter) strip.getAdapter()).onBindViewHolder(holder, 0);
            // Drawables are compared by constant state rather than instance, because each
            // getDrawable call returns a new Drawable object.
            assertSame(editor.getDrawable(R.drawable.covermaker_palladium_ic_downloaded).getConstantState(), icon.getDrawable().getConstantState());
            ((BackgroundStripAdapter) strip.getAdapter()).onBindViewHolder(holder, 1);
            assertSame(editor.getDrawable(R.drawable.covermaker_palladium_ic_not_download).getConstantState(), icon.getDrawable().getConstantState());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running for
            // later tests.
            server.stop();
        }
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        CoverMaker_Palladium_EditActivity editor = open(new Intent().putExtra("bg_more_pass", png(40, 40)));
        click(editor, R.id.btn_back);
        assertEquals("Are you sure to exit?", shadowOf(lastAlert()).getMessage());
        // The negative answer dismisses the dialog and keeps the editor open.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());
        // A gallery pick left with the phone's Back must not open the next template or background.
        CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // The system Back key brings up the same confirmation as the on-screen back button.
        editor.onBackPressed();
        assertEquals("Are you sure to exit?", shadowOf(lastAlert()).getMessage());
        // Confirming finishes the editor and nulls both static bitmaps, which the two assertions
        // below check.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        assertNull(CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap);
        assertNull(CoverMaker_Palladium_EditActivity.currentBitmap);
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void saveWritesCoverWithStickersAsJpegAndOpensShareScreen() throws Exception {
        // The 400x300 canvas and a white downloaded background, as Use Now passes them.
        CoverMaker_Palladium_SelectRatio_Activity.selectedBitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        CoverMaker_Palladium_EditActivity editor = open(new Intent().putExtra("bg_pass", png(400, 300, Color.WHITE)));
        Bitmap green = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        // The 300 x 300 green sticker is added over the white background; pixel (200, 90) is later
        // checked for this green.
        editor.addStickerFromBitmap(green);
        click(editor, R.id.text_editor_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edt_txt)).setText("Cover");
        dialog.findViewById(R.id.done_btn).performClick();
        idle();
        // Next saves the composed frame and then starts the share screen.
        click(editor, R.id.btn_next);
        // Saved under the app name plus creationFolder in external storage. Exactly one file means
        // one click gives one save.
        File[] saved = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name) + AppConstants.creationFolder).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // The JPEG keeps the 400 x 300 canvas size, even though the sticker and the text are
        // separate views on top of it.
        assertEquals(400, jpeg.getWidth());
        assertEquals(300, jpeg.getHeight());
        // The white background at the edge, the green sticker in the middle, the black text on it.
        assertTrue(Color.red(jpeg.getPixel(5, 5)) > 200 && Color.blue(jpeg.getPixel(5, 5)) > 200);
        assertTrue(Color.green(jpeg.getPixel(200, 90)) > 200 && Color.red(jpeg.getPixel(200, 90)) < 60);
        // Scans row 150 from x 150 to 249 for the lowest green value. Black text drawn over the
        // green sticker drops it below 80.
        int darkest = 255;
        for (int x = 150; x < 250; x++) {
            darkest = Math.min(darkest, Color.green(jpeg.getPixel(x, 150)));
        }
        assertTrue(darkest < 80);
        assertEquals(CoverMaker_Palladium_Share_Activity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void connectivityBroadcastRebindsOnlineList() throws Exception {
        StubServer server = StubServer.start();
        try {
            // The sticker list URL comes from the register answer, the same way the grid test
            // reads the background URL.
            AppHelper.stickerUrl = new JSONObject(new ContentFetcher().fetchContent(server.baseUrl() + "/register")).getString("gogo_sticker_url");
            CoverMaker_Palladium_EditActivity editor = open(new Intent().putExtra("bg_more_pass", png(40, 40)));
            RecyclerView list = editor.onlineStickerRecycler;
            // Online, the broadcast rebinds the list with a ListAdapter holding the server's two
            // stickers.
            editor.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitUntil(() -> list.getAdapter() instanceof ListAdapter && list.getAdapter().getItemCount() == 2);

            // Offline with a /Demo that can't be listed, the sticker tool and the broadcast list nothing.
            File demo = new File(Environment.getExternalStorageDirectory(), "Demo");
            // A plain file named Demo cannot be listed as a folder.
            demo.createNewFile();
            shadowOf(editor.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            // Both the active network and the default network are turned off, so the editor sees
            // no connection.
            shadowOf(editor.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
            click(editor, R.id.online_sticker_layout);
            editor.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            // With nothing to list, pathList stays empty and neither the click nor the broadcast
            // fails.
            assertTrue(editor.pathList.isEmpty());
            demo.delete();

            // Offline the saved sticker covers in /Demo are listed instead.
            demo.mkdirs();
            // png returns a file URL, which is turned back into a path for the copy. Demo is now a
            // real folder with one PNG, so the list switches to OnlineGridAdapter with one item.
            Files.copy(Paths.get(URI.create(png(10, 10))), new File(demo, "hearts.png").toPath());
            editor.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitUntil(() -> list.getAdapter() instanceof OnlineGridAdapter && list.getAdapter().getItemCount() == 1);
        } finally {
            server.stop();
        }
    }

    /** Starts the editor as its callers do and waits until the frame shows its background. */
    static CoverMaker_Palladium_EditActivity open(Intent intent) throws InterruptedException {
        // Cleared first, so a gallery pick left over from an earlier test cannot replace the
        // background given in the intent.
        CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap = null;
        CoverMaker_Palladium_EditActivity editor = Robolectric.buildActivity(CoverMaker_Palladium_EditActivity.class, intent).setup().get();
        // selectedFrameImg is static, so this waits on whichever editor set it last, which is the
        // one just built.
        waitUntil(() -> CoverMaker_Palladium_EditActivity.selectedFrameImg.getDrawable() != null);
        // Picasso fades a loaded image in; let the fade end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return editor;
    }

    static Bitmap frame(CoverMaker_Palladium_EditActivity editor) {
        // The cast assumes the frame's drawable is a BitmapDrawable; any other drawable makes it
        // throw.
        return ((BitmapDrawable) CoverMaker_Palladium_EditActivity.selectedFrameImg.getDrawable()).getBitmap();
    }

    /** A PNG file of four coloured quarters (red, green over blue, yellow unless given), as a file URL. */
    static String png(int width, int height, int... colours) throws IOException {
        // An empty varargs array falls back to QUARTERS. Fewer than four colours repeat by i %
        // length, so a single colour fills the whole image.
        colours = colours.length == 0 ? QUARTERS : colours;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Halves truncate. For an odd size the last column or row stays transparent: width 41
        // gives w = 20, so only columns 0..39 are painted.
        int w = width / 2;
        int h = height / 2;
        for (int i = 0; i < 4; i++) {
            paint.setColor(colours[i % colours.length]);
            // Quarter i spans from (i % 2 * w, i / 2 * h) to one half further on each axis. For
            // example, i = 3 draws from (w, h) to (2w, 2h).
            new Canvas(bitmap).drawRect(i % 2 * w, i / 2 * h, (i % 2 + 1) * w, (i / 2 + 1) * h, paint);
        }
        // A new temp file per call, returned as a file-scheme Uri string, which is the form the
        // editor's extras take.
        File file = File.createTempFile("editor", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    static Bitmap render(View view) {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Where the view draws the given colour. */
    static Rect bounds(View view, int colour) {
        Bitmap bitmap = render(view);
        // The rectangle starts inverted (left = width, right = -1), so the first union sets it. If
        // the colour never appears it stays inverted and width() is negative.
        Rect rect = new Rect(bitmap.getWidth(), bitmap.getHeight(), -1, -1);
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Exact ARGB match, so blended edge pixels of a shape are not counted.
                if (bitmap.getPixel(x, y) == colour) {
                    rect.union(x, y);
                }
            }
        }
        return rect;
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event is never recycled; idle then runs whatever the touch posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    static void tap(RecyclerView list, int position) throws InterruptedException {
        // Waits until the child at that index exists. The index counts laid-out children, not
        // adapter positions.
        waitUntil(() -> list.getChildCount() > position);
        View item = list.getChildAt(position);
        touch(list, MotionEvent.ACTION_DOWN, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
        touch(list, MotionEvent.ACTION_UP, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
    }

    static AlertDialog lastAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void answer(int button) {
        // Clicks a button of the latest dialog, cast to AlertDialog, then idles so the click's
        // effects have run.
        lastAlert().getButton(button).performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
