/*
 * Opens or closes the online background grid of the edit screen. It first switches every other
 * tool panel off, leaves label 4 as the visible one and resets all tool icons to their default
 * drawables. Then it empties onlineBgCategories and flips the grid's visibility; when connected,
 * it attaches a new CategoryGroupAdapter over that emptied list. Finally it starts the activity's
 * BackgroundListResetTask, both online and offline.
 */
package com.valvolix.cover.maker.social.world;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.view.View;

import com.valvolix.cover.maker.social.world.R.drawable;
import com.valvolix.cover.maker.social.world.adapter.CategoryGroupAdapter;
import com.valvolix.cover.maker.social.world.Class.ImageTouchListener;

/**
 * Toggles the static backgroundGrid and loads background categories; offline it always hides the
 * grid and shows btnBackToOffline.
 */
class ShowOnlineBgClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;

    ShowOnlineBgClickListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.frameRecycler.setVisibility(GONE);
        this.activity.textStickerRecycler.setVisibility(GONE);
        this.activity.stickerRecycler.setVisibility(GONE);
        this.activity.filterRecycler.setVisibility(GONE);
        this.activity.opacitySeekBar.setVisibility(GONE);
        this.activity.onlineStickerRecycler.setVisibility(GONE);
        // A fresh ImageTouchListener drops any touch handling that an earlier tool left on
        // displayImg.
        this.activity.displayImg.setOnTouchListener(new ImageTouchListener());
        this.activity.optionLabel1.setVisibility(GONE);
        this.activity.optionLabel2.setVisibility(GONE);
        this.activity.optionLabel3.setVisibility(GONE);
        this.activity.optionLabel4.setVisibility(VISIBLE);
        this.activity.optionLabel5.setVisibility(GONE);
        this.activity.optionLabel6.setVisibility(GONE);
        this.activity.optionLabel7.setVisibility(GONE);
        this.activity.optionLabel8.setVisibility(GONE);
        this.activity.galleryImg.setImageResource(drawable.covermaker_palladium_icon_gallery);
        this.activity.filterImg.setImageResource(drawable.covermaker_palladium_icon_filter);
        this.activity.textEditorImg.setImageResource(drawable.covermaker_palladium_icon_text);
        this.activity.opacityImg.setImageResource(drawable.covermaker_palladium_btn_opacity);
        this.activity.verticalFlipImg.setImageResource(drawable.covermaker_palladium_icon_verical_flip);
        // Unlike HorizontalFlipClickListener, this sets the flip button back to its default
        // icon_horizontal_flip drawable.
        this.activity.horizontalFlipImg.setImageResource(drawable.covermaker_palladium_icon_horizontal_flip);
        // The list is cleared on every click, including when the grid is being hidden or the
        // device is offline.
        this.activity.onlineBgCategories.clear();
        // backgroundGrid is static, so its state is shared by every instance of the edit activity.
        if (CoverMaker_Palladium_EditActivity.backgroundGrid.getVisibility() == GONE) {
            CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(VISIBLE);
        } else {
            CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(GONE);
        }

        if (this.activity.isNetworkConnected()) {
            this.activity.onlineBgCategories.clear();
            // Each connected click builds a new adapter and replaces the grid's old one;
            // bannerAdapter holds the latest.
            this.activity.bannerAdapter = new CategoryGroupAdapter(this.activity, this.activity.onlineBgCategories);
            CoverMaker_Palladium_EditActivity.backgroundGrid.setAdapter(this.activity.bannerAdapter);
        } else {
            // Offline this overrides the toggle above: the grid ends hidden whatever its state
            // was.
            this.activity.btnBackToOffline.setVisibility(VISIBLE);
            CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(GONE);
        }
        // Started after the online adapter wraps the emptied list, so the fetch fills what it shows.
        this.activity.new BackgroundListResetTask().execute();
    }
}
