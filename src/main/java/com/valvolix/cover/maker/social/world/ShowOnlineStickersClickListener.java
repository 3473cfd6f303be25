/*
 * Shows or hides the edit screen's online sticker row and refills it. It resets the touch handler,
 * panels and tool icons the same way the other tool listeners do, then starts StickerListResetTask
 * and toggles onlineStickerRecycler's visibility. When connected, it empties onlineStickerItems,
 * wraps that list in a new horizontal ListAdapter and starts StickerFetchTask. When offline, it
 * rebuilds pathList from the file names in the Demo folder on external storage and shows them
 * through an OnlineGridAdapter that also gets the folder's path.
 */
package com.valvolix.cover.maker.social.world;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.cover.maker.social.world.R.drawable;
import com.valvolix.cover.maker.social.world.adapter.ListAdapter;
import com.valvolix.cover.maker.social.world.adapter.OnlineGridAdapter;
import com.valvolix.cover.maker.social.world.Class.ImageTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the online sticker list from the network when connected, or from file names in the Demo
 * folder when offline.
 */
class ShowOnlineStickersClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;

    ShowOnlineStickersClickListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Resets the image touch listener and hides every other panel, so only label 3 and this
        // list remain.
        this.activity.displayImg.setOnTouchListener(new ImageTouchListener());
        this.activity.optionLabel1.setVisibility(GONE);
        this.activity.optionLabel2.setVisibility(GONE);
        this.activity.optionLabel3.setVisibility(VISIBLE);
        this.activity.optionLabel4.setVisibility(GONE);
        this.activity.optionLabel5.setVisibility(GONE);
        this.activity.optionLabel6.setVisibility(GONE);
        this.activity.optionLabel7.setVisibility(GONE);
        this.activity.optionLabel8.setVisibility(GONE);
        this.activity.frameRecycler.setVisibility(GONE);
        this.activity.stickerRecycler.setVisibility(GONE);
        this.activity.textStickerRecycler.setVisibility(GONE);
        // backgroundGrid is reached through the class because it is static; it is the same grid
        // that ShowOnlineBgClickListener toggles.
        CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(GONE);
        this.activity.filterRecycler.setVisibility(GONE);
        this.activity.opacitySeekBar.setVisibility(GONE);
        this.activity.btnBackToOffline.setVisibility(GONE);
        this.activity.galleryImg.setImageResource(drawable.covermaker_palladium_icon_gallery);
        this.activity.filterImg.setImageResource(drawable.covermaker_palladium_icon_filter);
        this.activity.textEditorImg.setImageResource(drawable.covermaker_palladium_icon_text);
        this.activity.opacityImg.setImageResource(drawable.covermaker_palladium_btn_opacity);
        this.activity.verticalFlipImg.setImageResource(drawable.covermaker_palladium_icon_verical_flip);
        // All icons, the horizontal flip one included, go back to their default drawables, which
        // undoes the selected icon set by HorizontalFlipClickListener.
        this.activity.horizontalFlipImg.setImageResource(drawable.covermaker_palladium_icon_horizontal_flip);
        this.activity.new StickerListResetTask().execute();
        // The toggle runs before the network check, so a click that hides the list still rebuilds
        // its contents.
        if (this.activity.onlineStickerRecycler.getVisibility() == GONE) {
            // For example, the row goes from GONE to VISIBLE on the first click and from VISIBLE
            // to GONE on the next.
            this.activity.onlineStickerRecycler.setVisibility(VISIBLE);
        } else {
            this.activity.onlineStickerRecycler.setVisibility(GONE);
        }

        this.activity.new StickerListResetTask().execute();
        if (this.activity.isNetworkConnected()) {
            // Emptied before the adapter wraps it; StickerFetchTask fills the same list
            // afterwards.
            this.activity.onlineStickerItems.clear();
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity.getApplicationContext());
            // Horizontal orientation lays the stickers out in a single scrolling row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.activity.onlineStickerAdapter = new ListAdapter(this.activity, this.activity.onlineStickerItems);
            this.activity.onlineStickerRecycler.setAdapter(this.activity.onlineStickerAdapter);
            // The RecyclerView lays out nothing until it has both an adapter and a layout manager,
            // so both are set here.
            this.activity.onlineStickerRecycler.setLayoutManager(layoutManager);
            this.activity.new StickerFetchTask().execute();
        } else {
            this.activity.btnBackToOffline.setVisibility(GONE);
            // Cleared first so repeated clicks do not append the same file names again.
            this.activity.pathList.clear();
            // Offline: list the files saved under /Demo/ on external storage
            File demoDir = new File(Environment.getExternalStorageDirectory().toString() + "/Demo/");
            // When the folder is missing, the recycler keeps whatever adapter it already had.
            // list() is null when the folder can't be read; that lists nothing.
            if (demoDir.exists()) {
                List indexes = new ArrayList();
                // The folder is read again on every offline click, so files added to it show up on
                // the next click.
                String[] fileNames = demoDir.list();
                // For example, a Demo folder holding a.png and b.png gives pathList [a.png,
                // b.png], in whatever order list() returns, which is not guaranteed to be sorted.
                for (String fileName : fileNames == null ? new String[0] : fileNames) {
                    this.activity.pathList.add(fileName);
                }

                for (int i = 0; i < indexes.size(); ++i) {
                    indexes.add(i);
                }

                // The adapter gets bare file names together with the folder's absolute path.
                this.activity.stickerFrameAdapter = new OnlineGridAdapter(this.activity, this.activity.pathList, demoDir.getAbsolutePath());
                LinearLayoutManager offlineLayoutManager = new LinearLayoutManager(this.activity.getApplicationContext());
                offlineLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Offline, the recycler's adapter is replaced by stickerFrameAdapter, so the
                // onlineStickerAdapter from an earlier online click is no longer shown.
                this.activity.onlineStickerRecycler.setAdapter(this.activity.stickerFrameAdapter);
                this.activity.onlineStickerRecycler.setLayoutManager(offlineLayoutManager);
            }
        }

    }
}
