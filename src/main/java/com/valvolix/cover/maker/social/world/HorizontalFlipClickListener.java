/*
 * Acts as the horizontal-flip tool of the edit screen and works only on fields of the activity it
 * was given. The bitmap is taken from whatever selectedFrameImg currently shows and passed to the
 * activity's flipHorizontally. The result is written to the static currentBitmap, which the share
 * screen later displays and sends, and back into selectedFrameImg.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.valvolix.cover.maker.social.world.Class.ImageTouchListener;

/**
 * Closes every tool panel, restores the default tool icons and leaves only optionLabel8 shown,
 * then runs flipHorizontally on the frame image.
 */
class HorizontalFlipClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;

    HorizontalFlipClickListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // A fresh ImageTouchListener replaces whatever touch handling an earlier tool left on
        // displayImg.
        activity.displayImg.setOnTouchListener(new ImageTouchListener());
        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.filterRecycler.setVisibility(View.GONE);
        activity.backgroundGrid.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        activity.opacitySeekBar.setVisibility(View.GONE);
        activity.btnBackToOffline.setVisibility(View.GONE);
        // Default icons replace any selected-state icons left by an earlier tool.
        activity.galleryImg.setImageResource(R.drawable.covermaker_palladium_icon_gallery);
        activity.filterImg.setImageResource(R.drawable.covermaker_palladium_icon_filter);
        activity.textEditorImg.setImageResource(R.drawable.covermaker_palladium_icon_text);
        activity.opacityImg.setImageResource(R.drawable.covermaker_palladium_btn_opacity);
        activity.verticalFlipImg.setImageResource(R.drawable.covermaker_palladium_icon_verical_flip);
        // Unlike the other icons, the horizontal-flip button gets the change_h_flip drawable,
        // which marks this tool as the active one; ShowOnlineBgClickListener and
        // ShowOnlineStickersClickListener set it back to icon_horizontal_flip.
        activity.horizontalFlipImg.setImageResource(R.drawable.covermaker_palladium_change_h_flip);
        activity.optionLabel1.setVisibility(View.GONE);
        activity.optionLabel2.setVisibility(View.GONE);
        activity.optionLabel3.setVisibility(View.GONE);
        activity.optionLabel4.setVisibility(View.GONE);
        activity.optionLabel5.setVisibility(View.GONE);
        activity.optionLabel6.setVisibility(View.GONE);
        activity.optionLabel7.setVisibility(View.GONE);
        // Label 8 is the one left visible for this tool, whereas the background and sticker
        // listeners leave labels 4 and 3 visible.
        activity.optionLabel8.setVisibility(View.VISIBLE);

        activity.displayImg.setOnTouchListener(new ImageTouchListener());
        // The frame drawable must be a BitmapDrawable or the cast throws; each click applies
        // flipHorizontally to the previous click's result.
        activity. currentBitmap = activity.flipHorizontally(((BitmapDrawable)activity.selectedFrameImg.getDrawable()).getBitmap());
        // currentBitmap is static; BtnBackExitConfirmListener clears it on exit.
        activity.selectedFrameImg.setImageBitmap(activity.currentBitmap);
    }
}
