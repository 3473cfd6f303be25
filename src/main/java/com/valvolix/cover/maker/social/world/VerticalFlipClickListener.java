/*
 * Handles the editor's vertical flip tool. It gives displayImg a new ImageTouchListener, hides
 * every tool panel and the back-to-offline button, and shows only optionLabel7 and the v_flip
 * icon. It then replaces the selected frame's bitmap with the vertically flipped copy from the
 * activity's flipVertically. The flipped bitmap is stored in the static currentBitmap before it is
 * shown, so other code reading that field sees the flipped image. Unlike the filter toggle,
 * nothing here depends on the state before the click.
 */
package com.valvolix.cover.maker.social.world;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.valvolix.cover.maker.social.world.R.drawable;
import com.valvolix.cover.maker.social.world.Class.ImageTouchListener;

/**
 * Flips the selected frame bitmap vertically and marks the vertical-flip tool active with label 7.
 */
class VerticalFlipClickListener implements View.OnClickListener {

    final CoverMaker_Palladium_EditActivity activity;
    VerticalFlipClickListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A fresh ImageTouchListener replaces whatever touch handler displayImg had before, for
        // example one set by another tool.
        this.activity.displayImg.setOnTouchListener(new ImageTouchListener());
        // All tool panels are hidden here; nothing is toggled.
        this.activity.frameRecycler.setVisibility(GONE);
        // Both textStickerRecycler and onlineStickerRecycler are hidden, so no sticker list stays
        // open over the flipped image.
        this.activity.textStickerRecycler.setVisibility(GONE);
        this.activity.stickerRecycler.setVisibility(GONE);
        this.activity.filterRecycler.setVisibility(GONE);
        CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(GONE);
        this.activity.opacitySeekBar.setVisibility(GONE);
        this.activity.onlineStickerRecycler.setVisibility(GONE);
        // Only verticalFlipImg gets its change_ drawable; the other five icons are reset to plain,
        // so this tool alone looks active.
        this.activity.galleryImg.setImageResource(drawable.covermaker_palladium_icon_gallery);
        this.activity.filterImg.setImageResource(drawable.covermaker_palladium_icon_filter);
        this.activity.textEditorImg.setImageResource(drawable.covermaker_palladium_icon_text);
        this.activity.opacityImg.setImageResource(drawable.covermaker_palladium_btn_opacity);
        this.activity.verticalFlipImg.setImageResource(drawable.covermaker_palladium_change_v_flip);
        this.activity.horizontalFlipImg.setImageResource(drawable.covermaker_palladium_icon_horizontal_flip);
        this.activity.btnBackToOffline.setVisibility(GONE);
        this.activity.optionLabel1.setVisibility(GONE);
        this.activity.optionLabel2.setVisibility(GONE);
        this.activity.optionLabel3.setVisibility(GONE);
        this.activity.optionLabel4.setVisibility(GONE);
        this.activity.optionLabel5.setVisibility(GONE);
        this.activity.optionLabel6.setVisibility(GONE);
        this.activity.optionLabel7.setVisibility(VISIBLE);
        this.activity.optionLabel8.setVisibility(GONE);
        this.activity.displayImg.setOnTouchListener(new ImageTouchListener());
        // The drawable must be a BitmapDrawable or the cast throws ClassCastException; the result
        // is also kept in static currentBitmap.
        CoverMaker_Palladium_EditActivity.currentBitmap = this.activity.flipVertically(((BitmapDrawable) CoverMaker_Palladium_EditActivity.selectedFrameImg.getDrawable()).getBitmap());
        // Each click works on the image currently shown, so the result builds on the previous
        // click.
        CoverMaker_Palladium_EditActivity.selectedFrameImg.setImageBitmap(CoverMaker_Palladium_EditActivity.currentBitmap);
    }
}
