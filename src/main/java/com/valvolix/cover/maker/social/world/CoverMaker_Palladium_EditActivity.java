/*
 * Runs an image-editing screen: a background image in selectedFrameImg, with bitmap stickers and
 * text layered over it in frameContainer, plus flips, opacity, frame effects and JPEG saving.
 * onCreate inflates the layout, calls initViews, registers two broadcast receivers, picks the
 * background from intent extras or from static bitmaps of other activities, and attaches click
 * listeners. Online content arrives in two steps: a reset task clears a list under a progress
 * dialog, then a fetch task parses JSON off the main thread and appends to that list in
 * onPostExecute before notifying its adapter. Static bitmaps and views are shared state that other
 * classes can read or replace.
 */
package com.valvolix.cover.maker.social.world;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.squareup.picasso.Picasso;
import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.Class.BackgroundCategory;
import com.valvolix.cover.maker.social.world.Class.ContentFetcher;
import com.valvolix.cover.maker.social.world.Class.CoverMaker_Palladium_NetworkChangeReceiver;
import com.valvolix.cover.maker.social.world.Class.EditableSticker;
import com.valvolix.cover.maker.social.world.Class.FrameEffects;
import com.valvolix.cover.maker.social.world.Class.HomeItem;
import com.valvolix.cover.maker.social.world.Class.ImageItem;
import com.valvolix.cover.maker.social.world.Class.RecyclerItemClickListener;
import com.valvolix.cover.maker.social.world.Class.StickerView;
import com.valvolix.cover.maker.social.world.adapter.CategoryGroupAdapter;
import com.valvolix.cover.maker.social.world.adapter.OnlineGridAdapter;
import com.valvolix.cover.maker.social.world.adapter.ListAdapter;
import com.valvolix.cover.maker.social.world.Class.ImageTouchListener;

import dorvonia.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoverMaker_Palladium_EditActivity extends AppCompatActivity {
    public static Bitmap cachedBitmap;
    /**
     * Canvas over tempBitmap. captureView replaces both on every call, so the next call creates a
     * new bitmap and canvas rather than drawing into the old ones.
     */
    private static Canvas drawCanvas;
    ImageView onlineBgImg,onlineStickerImg;
    ImageView galleryImg, filterImg;
    LinearLayout btnBack, btnNext;
    Button btnBackToOffline;
    TextView optionLabel1, optionLabel2, optionLabel3, optionLabel4, optionLabel5, optionLabel6, optionLabel7, optionLabel8;
    SeekBar opacitySeekBar;
    LinearLayout verticalFlipLayout, opacityLayout, horizontalFlipLayout;
    LinearLayout onlineStickerLayout, galleryLayout, onlineBgLayout, textEditorLayout, filterLayout;
    /**
     * Filled by BackgroundCategoryFetchTask and cleared by BackgroundListResetTask. bannerAdapter
     * is notified after each fill.
     */
    ArrayList<BackgroundCategory> onlineBgCategories = new ArrayList<>();
    private BroadcastReceiver networkChangeReceiver;
    /**
     * Stickers in stacking order, with the last entry on top. onTop keeps this order in step with
     * bringToFront, and onDeleteClick removes entries.
     */
    ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * The sticker now in edit mode, or null until one is set. setActiveSticker turns the previous
     * one off before turning the new one on.
     */
    EditableSticker activeSticker;
    /**
     * The text sticker now in edit mode, handed over the same way by setActiveText.
     */
    StickerView activeText;

    RecyclerView frameRecycler, stickerRecycler;
    RecyclerView textStickerRecycler;
    /**
     * Written by FontStyleAdapter each time it binds a row, so it holds the font of the most
     * recently bound row, not necessarily the one the user tapped.
     */
    Typeface typeface;
    OnlineGridAdapter stickerFrameAdapter;
    ListAdapter onlineStickerAdapter;
    /**
     * Backing list for onlineStickerAdapter. StickerListResetTask clears it and StickerFetchTask
     * appends to it on the main thread.
     */
    ArrayList<HomeItem> onlineStickerItems = new ArrayList<>();
    /**
     * Shared static bitmaps. currentBitmap is set by saveViewAsImage and by the image-chooser
     * result, and tempBitmap by captureView.
     */
    public static Bitmap currentBitmap, tempBitmap;
    ImageView displayImg, textEditorImg, opacityImg;
    TextView displayTxt, toolbarTxt;

    Uri imageUri;
    /**
     * Non-null when the "templete_pass" extra was given. In that case a picked image replaces
     * displayImg's picture instead of becoming a new sticker.
     */
    String templatePass;
    final ArrayList<String> pathList = new ArrayList<>();
    /**
     * Static so other classes can reach it. btnBackToOffline shows or hides it together with
     * itself.
     */
    public static GridView backgroundGrid;

    /**
     * Static. applyFrame's FrameEffects calls, the opacity seek bar and onCreate's background
     * loading all act on this view.
     */
    public static ImageView selectedFrameImg;
    ImageView verticalFlipImg, horizontalFlipImg;
    FrameLayout frameContainer;
    CategoryGroupAdapter bannerAdapter;
    RecyclerView onlineStickerRecycler, filterRecycler;

    public static Bitmap captureView(View view) {
        // A height of zero or less means the view has not been measured, for example because it is
        // not yet attached. It is then measured and laid out at the origin before drawing;
        // otherwise its current size and position are reused. In both cases the size must be
        // positive, since Bitmap.createBitmap rejects a zero width or height.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tempBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(tempBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } else {
            tempBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(tempBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
        // Draws into the shared canvas, so the returned bitmap is tempBitmap itself and the next
        // call replaces it.
        view.draw(drawCanvas);
        return tempBitmap;
    }

    /**
     * The previous sticker is switched out of edit mode first, so through this method only one
     * sticker is edited at a time. Passing the current sticker again leaves it in edit mode, and a
     * null sticker throws at sticker.setInEdit.
     */
    private void setActiveSticker(EditableSticker sticker) {
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }
        activeSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Same hand-over as setActiveSticker, but for text stickers. It leaves activeSticker alone, so
     * a sticker and a text can both be in edit mode at once.
     */
    void setActiveText(StickerView stickerView) {
        if (activeText != null) {
            activeText.setInEdit(false);
        }
        activeText = stickerView;
        stickerView.setInEdit(true);
    }

    /**
     * Writes the view's drawing cache as a quality-100 JPEG under external storage and leaves the
     * decoded result in currentBitmap. Returns false when the image could not be written.
     */
    boolean saveViewAsImage(View view) {
        String imagePath = null;
        Date mydate = new Date();
        DateFormat.format("yyyy-MM-dd_hh:mms", mydate);
        try {
            // The folder is the external storage root, then the app name, then
            // AppConstants.folderName. mkdirs returns false when the folder already exists, so its
            // result is ignored. If the folder is still missing, the FileOutputStream below throws
            // and the method returns false.
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name) + AppConstants.folderName + "/");
            file.mkdirs();
            // The file name is the Date's default toString text plus .jpeg. Two saves within the
            // same second therefore map to the same path.
            imagePath = file + "/" + mydate + ".jpeg";
            // The drawing cache is only available while it is enabled, so it is copied with
            // createBitmap before being disabled again.
            view.setDrawingCacheEnabled(true);
            currentBitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            File imageFile = new File(imagePath);
            FileOutputStream outStream = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting. JPEG has no alpha channel, so transparent
            // areas do not survive the round trip to disk.
            currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            // currentBitmap is replaced by the JPEG decoded back from disk, so it holds exactly
            // what was saved. If anything above throws, the Throwable is printed and
            // currentBitmap keeps whatever value it had reached.
            currentBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    final Bitmap flipHorizontally(Bitmap bitmap) {
        // preScale(-1, 1) negates x, mirroring left to right. createBitmap applies the matrix to
        // the whole area with filtering and returns a new bitmap of the same size.
        Matrix matrix = new Matrix();
        matrix.preScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }

    final Bitmap flipVertically(Bitmap bitmap) {
        // Same as flipHorizontally but with y negated, so the image is mirrored top to bottom.
        Matrix matrix = new Matrix();
        matrix.preScale(1, -1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }

    // Crops the bitmap to the bounds of its non-transparent pixels, or returns null if there are none
    Bitmap cropToContent(Bitmap bitmap) {
        // The bounds start crossed, with first set to the size and last to -1, so any visible
        // pixel tightens them. If no visible pixel is found they stay crossed and the method
        // returns null.
        int firstX = bitmap.getWidth();
        int firstY = bitmap.getHeight();
        int lastX = -1;
        int lastY = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Shifting the ARGB int right by 24 and masking with 0xff gives the alpha, and any
                // alpha above 0 counts as content. Example: in a 10x10 bitmap with visible pixels
                // only at (2,3) and (5,7), the bounds become x 2..5 and y 3..7, giving a 4x5 crop
                // at (2,3). Every pixel is read through getPixel, so the cost grows with width
                // times height.
                if (((bitmap.getPixel(x, y) >> 24) & 0xff) > 0) {
                    if (x < firstX) firstX = x;
                    if (x > lastX) lastX = x;
                    if (y < firstY) firstY = y;
                    if (y > lastY) lastY = y;
                }
            }
        }


        // The +1 makes the bounds inclusive, so a single visible pixel gives a 1x1 bitmap. A 0x0
        // bitmap also returns null, because the loops never run.
        return (lastX < firstX || lastY < firstY) ? null
                : Bitmap.createBitmap(bitmap, firstX, firstY, lastX - firstX + 1, lastY - firstY + 1);

    }

    public void applyFrame(int position) {
        // Positions 0 to 12 each apply one FrameEffects method to selectedFrameImg. Any other
        // position does nothing.
        switch (position) {
            case 0:
                FrameEffects.applyEffect0(selectedFrameImg);
                break;
            case 1:
                FrameEffects.applyEffect1(selectedFrameImg);
                break;
            case 2:
                FrameEffects.applyEffect2(selectedFrameImg);
                break;
            case 3:
                FrameEffects.applyEffect3(selectedFrameImg);
                break;
            case 4:
                FrameEffects.applyEffect4(selectedFrameImg);
                break;
            case 5:
                FrameEffects.applyEffect5(selectedFrameImg);
                break;
            case 6:
                FrameEffects.applyEffect6(selectedFrameImg);
                break;
            case 7:
                FrameEffects.applyEffect7(selectedFrameImg);
                break;
            case 8:
                FrameEffects.applyEffect8(selectedFrameImg);
                break;
            case 9:
                FrameEffects.applyEffect9(selectedFrameImg);
                break;
            case 10:
                FrameEffects.applyEffect10(selectedFrameImg);
                break;
            case 11:
                FrameEffects.applyEffect11(selectedFrameImg);
                break;
            case 12:
                FrameEffects.applyEffect12(selectedFrameImg);
                break;

        }

    }

    /**
     * Each call adds a new sticker that covers frameContainer, appends it to stickerViews so it is
     * on top, and makes it the active sticker. The listener's callbacks keep stickerViews and the
     * container in step.
     */
    public void addStickerFromBitmap(Bitmap bitmap) {
        // Gives displayImg a new ImageTouchListener, replacing any earlier listener, including
        // those set by showTextEditDialog.
        displayImg.setOnTouchListener(new ImageTouchListener());
        final EditableSticker editableSticker = new EditableSticker(this);
        editableSticker.setBitmap(bitmap);
        frameContainer.addView(editableSticker, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        stickerViews.add(editableSticker);
        setActiveSticker(editableSticker);
        editableSticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // The sticker is removed from both the list and the container, so the two stay
                // matched.
                stickerViews.remove(editableSticker);
                frameContainer.removeView(editableSticker);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // The cast holds for the stickers this method creates, because each of them is an
                // EditableSticker.
                setActiveSticker((EditableSticker) stickerView);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of stickerViews, which marks the top, and draws it
                // over the others. A sticker that is already last stays where it is.
                int position = stickerViews.indexOf(stickerView);
                if (position == stickerViews.size() - 1) {
                    return;
                }
                EditableSticker editableSticker = (EditableSticker) stickerViews.remove(position);
                stickerViews.add(stickerViews.size(), editableSticker);
                editableSticker.bringToFront();
            }
        });
    }

    /**
     * Must run after setContentView and before anything else uses these fields. An id that is
     * absent from the layout leaves its field null.
     */
    public void initViews() {
        displayImg = findViewById(R.id.display_img);
        selectedFrameImg = findViewById(R.id.selected_frame);
        btnBack = findViewById(R.id.btn_back);
        btnNext = findViewById(R.id.btn_next);
        textEditorImg = findViewById(R.id.text_editor);
        verticalFlipImg = findViewById(R.id.v_flip);
        horizontalFlipImg = findViewById(R.id.h_flip);
        galleryImg = findViewById(R.id.gallery_img);
        opacityImg = findViewById(R.id.img_opacity);
        onlineBgImg = findViewById(R.id.online_bg);
        onlineStickerImg = findViewById(R.id.online_sticker);
        filterImg = findViewById(R.id.filter);
        optionLabel1 = findViewById(R.id.txtview1);
        optionLabel2 = findViewById(R.id.txtview2);
        optionLabel3 = findViewById(R.id.txtview3);
        optionLabel4 = findViewById(R.id.txtview4);
        optionLabel5 = findViewById(R.id.txtview5);
        optionLabel6 = findViewById(R.id.txtview6);
        optionLabel7 = findViewById(R.id.txtview7);
        optionLabel8 = findViewById(R.id.txtview8);
        displayTxt = findViewById(R.id.display_txt);
        toolbarTxt = findViewById(R.id.toolbar_txt);
        opacitySeekBar = findViewById(R.id.seekbar);
        btnBackToOffline = findViewById(R.id.btn_back_to_offline);
        frameRecycler = findViewById(R.id.recycler_frame);
        stickerRecycler = findViewById(R.id.recycler_sticker);
        textStickerRecycler = findViewById(R.id.recycler_text_sticker);
        onlineStickerRecycler = findViewById(R.id.online_sticker_recycler);
        filterRecycler = findViewById(R.id.filter_recycler);
        backgroundGrid = findViewById(R.id.background_recyclerMain);
        frameContainer = findViewById(R.id.frame_img);
        horizontalFlipLayout = findViewById(R.id.horizontal_flip_layout);
        verticalFlipLayout = findViewById(R.id.verticle_flip_layout);
        opacityLayout = findViewById(R.id.opacity_layout);
        onlineStickerLayout = findViewById(R.id.online_sticker_layout);
        galleryLayout = findViewById(R.id.gallery_layout);
        onlineBgLayout = findViewById(R.id.online_bg_layout);
        textEditorLayout = findViewById(R.id.text_editor_layout);
        filterLayout = findViewById(R.id.filter_layout);
    }


    /**
     * Downloads background categories from AppHelper.backgroundUrl off the main thread and appends
     * them to onlineBgCategories in onPostExecute. BackgroundListResetTask starts it after
     * clearing that list.
     */
    public class BackgroundCategoryFetchTask extends AsyncTask<Void, Void, Void> {
        /** The activity, used as the context of the task's toasts. */
        final CoverMaker_Palladium_EditActivity owner = CoverMaker_Palladium_EditActivity.this;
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
            // A null response counts as a failed request: the spin transition runs and no category
            // is added.
            String response = new ContentFetcher().fetchContent(AppHelper.backgroundUrl);
            if (response != null) {
                try {
                    // Expects {"data":[{"name":..., "img_data":[{"img_banner":...,
                    // "img_thumb":...}]}]}. A JSONException stops parsing at that point.
                    // Categories parsed earlier are shown, and a category whose images fail to parse
                    // is not.
                    JSONArray jArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jb = jArray.getJSONObject(i);
                        String categoryName = jb.getString("name");
                        JSONArray imageDataArray = jb.getJSONArray("img_data");
                        ArrayList<ImageItem> itemArrayList = new ArrayList<>();
                        for (int j = 0; j < imageDataArray.length(); j++) {
                            JSONObject imageDataObject = imageDataArray.getJSONObject(j);
                            String bannerUrl = imageDataObject.getString("img_banner");
                            String thumbUrl = imageDataObject.getString("img_thumb");
                            itemArrayList.add(new ImageItem(bannerUrl, thumbUrl));
                        }
                        BackgroundCategory category = new BackgroundCategory(categoryName, itemArrayList);
                        loaded.add(category);
                    }
                } catch (JSONException e) {
                    // doInBackground runs off the main thread, so the transition is posted through
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animatoo.animateSpin(CoverMaker_Palladium_EditActivity.this);
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animatoo.animateSpin(CoverMaker_Palladium_EditActivity.this);
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread, where the parsed categories join onlineBgCategories.
            onlineBgCategories.addAll(loaded);
            // Called without a null check, so bannerAdapter must be set before this task finishes.
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one copy of the image GET_CONTENT intent for each app that can handle it, each pinned
     * to that app's package. The last copy becomes the chooser's main target and the rest go in
     * EXTRA_INITIAL_INTENTS, so each app is listed once. For example, with apps A, B and C, the
     * chooser wraps C and adds A and B.
     */
    public Intent createImagePickerIntent() {
        List<Intent> intents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : activities) {
            Intent target = new Intent(intent);
            target.setPackage(info.activityInfo.packageName);
            intents.add(target);
        }
        // At least one activity must resolve the intent. With an empty list, get(-1) throws
        // IndexOutOfBoundsException.
        Intent chooserIntent = intents.get(intents.size() - 1);
        intents.remove(chooserIntent);
        chooserIntent = Intent.createChooser(chooserIntent, "Select Picture");
        // The array is typed Parcelable[] because EXTRA_INITIAL_INTENTS takes an array of
        // Parcelable.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[intents.size()]));
        return chooserIntent;
    }

    /**
     * Shows 23 sample rows, each drawn in one bundled font. Taps on these rows are handled by
     * TypefaceSelectListener, registered in showTextEditDialog.
     */
    private class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.FontStyleViewHolder> {


        @Override
        public int getItemCount() {
            // This count must match the number of cases in onBindViewHolder. Position n loads
            // font<n+1>, as TypefaceSelectListener does. Asset names must match exactly, including the
            // upper-case .TTF and the .otf extensions.
            return 23;
        }

        @Override
        public void onBindViewHolder(FontStyleViewHolder holder, int position) {
            // The font is loaded from assets on every bind, with no caching, and is also written
            // to the activity's typeface field. Positions outside 0..22 return before any font is
            // applied, so a recycled row keeps its previous font.
            switch (position) {
                case 0:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
                    break;
                case 1:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font2.ttf");
                    break;
                case 2:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font3.ttf");
                    break;
                case 3:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font4.ttf");
                    break;
                case 4:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font5.TTF");
                    break;
                case 5:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font6.TTF");
                    break;
                case 6:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font7.otf");
                    break;
                case 7:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font8.ttf");
                    break;
                case 8:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font9.ttf");
                    break;
                case 9:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font10.TTF");
                    break;
                case 10:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font11.ttf");
                    break;
                case 11:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font12.ttf");
                    break;
                case 12:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font13.ttf");
                    break;
                case 13:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font14.ttf");
                    break;
                case 14:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font15.TTF");
                    break;
                case 15:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font16.ttf");
                    break;
                case 16:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font17.TTF");
                    break;
                case 17:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font18.ttf");
                    break;
                case 18:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font19.ttf");
                    break;
                case 19:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font20.ttf");
                    break;
                case 20:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font21.TTF");
                    break;
                case 21:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font22.ttf");
                    break;
                case 22:
                    typeface = Typeface.createFromAsset(getAssets(), "fonts/font23.ttf");
                    break;
                default:
                    return;
            }
            holder.styleText.setTypeface(typeface);
        }

        @Override
        public FontStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to itself.
            return new FontStyleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.covermaker_palladium_text_style, parent, false));
        }

        public class FontStyleViewHolder extends RecyclerView.ViewHolder {
            TextView styleText;

            public FontStyleViewHolder(View itemView) {
                super(itemView);
                styleText = itemView.findViewById(R.id.text);

            }
        }
    }

    /**
     * Shows one colour swatch for each entry of AppConstants.colorCodes. Taps on swatches go to
     * TextColorSelectListener, registered in showTextEditDialog.
     */
    private class ColorPaletteAdapter extends RecyclerView.Adapter<ColorPaletteAdapter.ColorViewHolder> {

        @Override
        public int getItemCount() {
            return AppConstants.colorCodes.length;
        }

        @Override
        public void onBindViewHolder(ColorViewHolder holder, int position) {
            // Codes are stored without the leading '#'. Color.parseColor accepts #RRGGBB or
            // #AARRGGBB, and any other form throws IllegalArgumentException during binding.
            holder.colorImg.setBackgroundColor((Color.parseColor("#" + AppConstants.colorCodes[position])));
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.covermaker_palladium_color_img, parent, false));
        }

        public class ColorViewHolder extends RecyclerView.ViewHolder {
            ImageView colorImg;

            public ColorViewHolder(View itemView) {
                super(itemView);
                colorImg = itemView.findViewById(R.id.img1);
            }
        }
    }

    public final boolean isNetworkConnected() {
        // Returns true as soon as any network reports CONNECTED. It returns false if the service
        // or its network list is null, or if none is connected.
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                        return isConnected = true;
                }
            }
        }
        return isConnected;
    }

    /**
     * Opens a full-screen dialog with a transparent background for typing text and choosing a font
     * and a colour. The Done button is handled by CreateTextStickerClickListener.
     */
    void showTextEditDialog() {
        final Dialog textEditDialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.covermaker_palladium_edit_text_dialog, null, false);
        textEditDialog.setContentView(view);
        textEditDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textEditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching the container, the background, the label or the frame takes both the active
        // sticker and the active text out of edit mode. Returning false leaves the event for the
        // view's other handling. setOnTouchListener replaces earlier listeners, so displayImg
        // loses its ImageTouchListener until addStickerFromBitmap sets a new one. These listeners
        // stay in place after the dialog closes.
        frameContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                if (activeText != null) {
                    activeText.setInEdit(false);
                }
                return false;
            }
        });
        displayImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                if (activeText != null) {
                    activeText.setInEdit(false);
                }
                return false;
            }
        });
        displayTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                if (activeText != null) {
                    activeText.setInEdit(false);
                }
                return false;
            }
        });
        selectedFrameImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }
                if (activeText != null) {
                    activeText.setInEdit(false);
                }
                return false;
            }
        });
        final EditText edtTxt = view.findViewById(R.id.edt_txt);
        Button doneBtn = view.findViewById(R.id.done_btn);
        final TextView stickerTxt = view.findViewById(R.id.sticker_txt);
        RecyclerView styleRecyclerView = view.findViewById(R.id.style_recyclerview);
        RecyclerView colorRecyclerView = view.findViewById(R.id.color_recyclerview);
        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        styleRecyclerView.setAdapter(new FontStyleAdapter());
        styleRecyclerView.setLayoutManager(linearLayoutManager);
        // The same EditText and preview TextView are passed to the font listener, the colour
        // listener and the Done listener.
        styleRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, styleRecyclerView, new TypefaceSelectListener(this, edtTxt, stickerTxt)));
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorRecyclerView.setAdapter(new ColorPaletteAdapter());
        colorRecyclerView.setLayoutManager(linearLayoutManager2);
        colorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, colorRecyclerView, new TextColorSelectListener(this, edtTxt, stickerTxt)));
        // The Done listener is attached after show, but no click can arrive before this method
        // returns on the UI thread.
        textEditDialog.show();
        doneBtn.setOnClickListener(new CreateTextStickerClickListener(this, stickerTxt, edtTxt, textEditDialog));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 comes from the image chooser. If getBitmap throws, nothing is shown or added.
        if (requestCode == 123 && resultCode == RESULT_OK && null != data && data.getData() != null) {
            imageUri = data.getData();
            try {
                currentBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
                return;
            }
            if (templatePass == null) {
                addStickerFromBitmap(currentBitmap);
            } else {
                displayImg.setImageBitmap(currentBitmap);
            }
        } else if (requestCode == 12 && resultCode == RESULT_OK && null != data && data.getExtras() != null) {
            if (templatePass == null) {
                addStickerFromBitmap(currentBitmap);
            } else {
                displayImg.setImageBitmap(currentBitmap);
            }
        } else {
            // Any other request code, a cancelled result or missing data ends here with the same
            // toast.
            Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {

        // The dialog cannot be dismissed with Back or by tapping outside. Only Yes clears the shared
        // bitmaps and finishes the activity, and No just closes the dialog. super.onBackPressed is
        // never called, so Back alone never leaves the screen.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog message
        alertDialogBuilder
                .setMessage("Are you sure to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new ExitConfirmListener(this))
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });


        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initViews, because its findViewById calls need the
        // inflated layout.
        setContentView(R.layout.covermaker_palladium_activity_edit);
        initViews();
        toolbarTxt.setText("Edit Image");
        toolbarTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        btnNext.setBackgroundResource(R.drawable.covermaker_palladium_btn_save);

        networkChangeReceiver = new CoverMaker_Palladium_NetworkChangeReceiver();
        // networkStatusReceiver is created by a field initialiser, so it exists before onCreate
        // runs. It listens for the app's own "networkStatus" action, while networkChangeReceiver
        // listens for system connectivity changes. Both are unregistered in onDestroy.
        registerReceiver(networkStatusReceiver, new IntentFilter("networkStatus"));
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Extras are read by their exact keys, spelling included. A missing extra is null, and
        // those nulls steer the branches below.
        String stickerPath = getIntent().getStringExtra("sticker");
        String bgPath = getIntent().getStringExtra("bg_pass");
        templatePass = getIntent().getStringExtra("templete_pass");
        String startBgPath = getIntent().getStringExtra("bg_start_pass");
        String moreBgPath = getIntent().getStringExtra("bg_more_pass");
        // With a "sticker" path, the file is decoded and added as the first sticker. Either way,
        // displayImg gets a new touch listener.
        if (stickerPath == null) {
            displayImg.setOnTouchListener(new ImageTouchListener ());
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(stickerPath);
            addStickerFromBitmap(bitmap);
            displayImg.setOnTouchListener(new ImageTouchListener ());
        }
        // The background source is chosen in this order: "bg_pass", then the static bitmap of
        // CoverMaker_Palladium_Ratio_BackGround_Activity unless another source is given (it may be
        // left from an earlier pick), then "bg_start_pass", then "bg_more_pass", and last the
        // template string. The branches that size the frame read a
        // static bitmap from another activity without a null check, so that bitmap must already be
        // set when its branch is taken.
        if (bgPath == null) {
            if (CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap == null || startBgPath != null || moreBgPath != null || templatePass != null) {
                if (startBgPath == null) {
                    if (moreBgPath == null) {
                        int width = CoverMaker_Palladium_Templet_Activity.headerBitmap.getWidth();
                        int height = CoverMaker_Palladium_Templet_Activity.headerBitmap.getHeight();
                        // The frame fills its parent, centred vertically, and Picasso loads
                        // templatePass into it asynchronously.
                        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                        frameParams.gravity = Gravity.CENTER_VERTICAL;
                        selectedFrameImg.setLayoutParams(frameParams);
                        Picasso.with(this).load(templatePass).into(selectedFrameImg);
                    } else {
                        // No size is set on this path, so the frame keeps the layout parameters
                        // from its layout file.
                        Picasso.with(this).load(moreBgPath).into(selectedFrameImg);
                        displayImg.setOnTouchListener(new ImageTouchListener ());
                    }
                } else {
                    int width = CoverMaker_Palladium_StartBackground_Activity.backgroundBitmap.getWidth();
                    int height = CoverMaker_Palladium_StartBackground_Activity.backgroundBitmap.getHeight();
                    // The frame takes the pixel size of the start background bitmap, so a 1080x608
                    // bitmap gives a 1080x608 frame. Picasso then fills it from startBgPath.
                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, height);
                    frameParams.gravity = Gravity.CENTER_VERTICAL;
                    selectedFrameImg.setLayoutParams(frameParams);
                    Picasso.with(this).load(startBgPath).into(selectedFrameImg);
                }
            } else {
                // The size comes from SelectRatio's bitmap, but the picture shown is
                // Ratio_BackGround's bitmap, set directly without Picasso.
                int width = CoverMaker_Palladium_SelectRatio_Activity.selectedBitmap.getWidth();
                int height = CoverMaker_Palladium_SelectRatio_Activity.selectedBitmap.getHeight();
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, height);
                frameParams.gravity = Gravity.CENTER;
                selectedFrameImg.setLayoutParams(frameParams);
                selectedFrameImg.setImageBitmap(CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap);
                displayImg.setOnTouchListener(new ImageTouchListener ());
            }

        } else {
            int width = CoverMaker_Palladium_SelectRatio_Activity.selectedBitmap.getWidth();
            int height = CoverMaker_Palladium_SelectRatio_Activity.selectedBitmap.getHeight();
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(width, height);
            frameParams.gravity = Gravity.CENTER;
            selectedFrameImg.setLayoutParams(frameParams);
            displayImg.setOnTouchListener(new ImageTouchListener ());
            // Same ratio-based size and centring, but the image is loaded from the "bg_pass" path
            // by Picasso.
            Picasso.with(this).load(bgPath).into(selectedFrameImg);
        }
        // Whichever branch ran, displayImg ends up with a new ImageTouchListener.
        displayImg.setOnTouchListener(new ImageTouchListener ());
        galleryLayout.setOnClickListener(new EditPickImageClickListener(this));
        filterLayout.setOnClickListener(new ToggleFilterPanelClickListener(this));
        onlineStickerLayout.setOnClickListener(new ShowOnlineStickersClickListener(this));
        onlineBgLayout.setOnClickListener(new ShowOnlineBgClickListener(this));
        btnBackToOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the grid's visibility alone, so the grid and this button are always
                // shown or hidden together.
                if (backgroundGrid.getVisibility() == View.VISIBLE) {
                    backgroundGrid.setVisibility(View.INVISIBLE);
                    btnBackToOffline.setVisibility(View.INVISIBLE);
                } else {
                    backgroundGrid.setVisibility(View.VISIBLE);
                    btnBackToOffline.setVisibility(View.VISIBLE);
                }
            }
        });
        textEditorLayout.setOnClickListener(new ShowFontPanelClickListener(this));
        opacityLayout.setOnClickListener(new ShowOpacityPanelClickListener(this));
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to an alpha of 0 to 255 with integer division. Progress 50 gives
                // 12750 / 100 = 127, and progress 100 gives 255.
                int alpha = (255 * progress) / 100;
                // The frame must already have a drawable; otherwise getDrawable returns null and
                // setAlpha throws.
                Drawable myDrawable = selectedFrameImg.getDrawable();
                myDrawable.setAlpha(alpha);
                selectedFrameImg.setImageDrawable(myDrawable);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        verticalFlipLayout.setOnClickListener(new VerticalFlipClickListener(this));
        horizontalFlipLayout.setOnClickListener(new HorizontalFlipClickListener(this));
        btnBack.setOnClickListener(new BtnBackListener(this));
        btnNext.setOnClickListener(new SaveImageClickListener(this));

    }


    /**
     * Downloads sticker packs from AppHelper.stickerUrl off the main thread and appends them to
     * onlineStickerItems in onPostExecute.
     */
    class StickerFetchTask extends AsyncTask<Void, Void, Void> {
        /** The activity, used as the context of the task's toasts. */
        final CoverMaker_Palladium_EditActivity owner = CoverMaker_Palladium_EditActivity.this;
        /**
         * Filled in the background; joins onlineStickerItems on the main thread in onPostExecute.
         */
        final ArrayList<HomeItem> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            String response = new ContentFetcher().fetchContent(AppHelper.stickerUrl);
            if (response != null) {
                try {
                    // Each entry needs "zip_url", "img_thumb", "img_banner" and "name". A missing
                    // key throws JSONException and parsing stops, but the entries read before it
                    // still reach the list.
                    JSONArray jsonArr = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject jb = jsonArr.getJSONObject(i);
                        String zipUrl = jb.getString("zip_url");
                        String imgUrl = jb.getString("img_thumb");
                        String imgBanner = jb.getString("img_banner");
                        String category = jb.getString("name");
                        // The HomeItem constructor takes the zip URL, the thumbnail, the name and
                        // then the banner, which is not the order the keys are read in.
                        HomeItem item = new HomeItem(zipUrl, imgUrl, category, imgBanner);
                        // Items are only appended; the list is emptied before the task starts.
                        loaded.add(item);

                    }
                } catch (JSONException e) {
                    // Failures post a spin transition and a log line to the UI thread. The list
                    // receives only the entries that parsed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animatoo.animateSpin(CoverMaker_Palladium_EditActivity.this);
                            Log.e("BackgroundFetchTask13 :", "Server Busy");
                        }
                    });
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("BackgroundFetchTask14 :", "Cannot connect to server");
                        Animatoo.animateSpin(CoverMaker_Palladium_EditActivity.this);
                    }
                });
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Called without a null check, so onlineStickerAdapter must be set before this task
            // finishes.
            onlineStickerItems.addAll(loaded);
            onlineStickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the two registerReceiver calls in onCreate.
        unregisterNetworkReceiver();
    }

    protected void unregisterNetworkReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Both calls share one try block, so if the first throws, the second is
        // skipped.
        try {
            unregisterReceiver(networkStatusReceiver);
            unregisterReceiver(networkChangeReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * A "msg" extra of "Online" rebinds and refills the online sticker list; anything else lists
     * the saved stickers.
     */
    BroadcastReceiver networkStatusReceiver = new NetworkStatusReceiver(this);

    /**
     * Shows a non-cancelable progress dialog and clears onlineBgCategories. When connected, it
     * starts BackgroundCategoryFetchTask. The dialog is dismissed once that task has been started,
     * not when it finishes.
     */
    class BackgroundListResetTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created and shown in onPreExecute on the UI thread, and dismissed in onPostExecute.
         */
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(CoverMaker_Palladium_EditActivity.this);
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            onlineBgCategories.clear();

        }

        @Override
        protected Void doInBackground(Void... params) {
            // The connectivity check runs off the main thread. With no connection nothing is
            // fetched, and the list stays empty from the clear in onPreExecute.
            if (isNetworkConnected()) {
                onlineBgCategories.clear();
                // A new task object is created on every run, because an AsyncTask instance can
                // execute only once.
                new BackgroundCategoryFetchTask().execute();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
        }
    }

    /**
     * Clears onlineStickerItems under a non-cancelable progress dialog. It starts no fetch; its
     * callers start StickerFetchTask.
     */
    class StickerListResetTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(CoverMaker_Palladium_EditActivity.this);
            progressDialog.setMessage("Data Are Loading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            onlineStickerItems.clear();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Same connectivity check as BackgroundListResetTask. The list was already cleared in
            // onPreExecute, so this clear only repeats it.
            if (isNetworkConnected()) {
                onlineStickerItems.clear();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();

        }
    }
}
