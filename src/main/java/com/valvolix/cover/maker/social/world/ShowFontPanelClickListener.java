/*
 * Edit-screen toolbar handler that opens the text editing dialog and switches the tool UI to text
 * mode: one option label shown, toolbar icons reset with the text icon swapped for its active
 * form, and every other tool panel hidden.
 */
package com.valvolix.cover.maker.social.world;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.view.View;

import com.valvolix.cover.maker.social.world.R.drawable;
import com.valvolix.cover.maker.social.world.Class.ImageTouchListener;

class ShowFontPanelClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;
    ShowFontPanelClickListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showTextEditDialog();
        // A fresh ImageTouchListener replaces whatever touch handler the display image had, as the
        // other panel buttons also do.
        this.activity.displayImg.setOnTouchListener(new ImageTouchListener());
        // Of the eight option labels only optionLabel5 stays visible, marking text as the selected
        // tool.
        this.activity.optionLabel1.setVisibility(GONE);
        this.activity.optionLabel2.setVisibility(GONE);
        this.activity.optionLabel3.setVisibility(GONE);
        this.activity.optionLabel4.setVisibility(GONE);
        this.activity.optionLabel5.setVisibility(VISIBLE);
        this.activity.optionLabel6.setVisibility(GONE);
        this.activity.optionLabel7.setVisibility(GONE);
        this.activity.optionLabel8.setVisibility(GONE);
        // Every toolbar icon is set back to its normal drawable except textEditorImg, which gets
        // the change-font image.
        this.activity.galleryImg.setImageResource(drawable.covermaker_palladium_icon_gallery);
        this.activity.filterImg.setImageResource(drawable.covermaker_palladium_icon_filter);
        this.activity.textEditorImg.setImageResource(drawable.covermaker_palladium_change_font);
        this.activity.opacityImg.setImageResource(drawable.covermaker_palladium_btn_opacity);
        this.activity.verticalFlipImg.setImageResource(drawable.covermaker_palladium_icon_verical_flip);
        this.activity.horizontalFlipImg.setImageResource(drawable.covermaker_palladium_icon_horizontal_flip);
        // All panels are hidden, including the opacity seek bar and the back-to-offline button, so
        // nothing from the previous tool stays open.
        this.activity.frameRecycler.setVisibility(GONE);
        this.activity.textStickerRecycler.setVisibility(GONE);
        this.activity.stickerRecycler.setVisibility(GONE);
        CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(GONE);
        this.activity.filterRecycler.setVisibility(GONE);
        this.activity.onlineStickerRecycler.setVisibility(GONE);
        this.activity.btnBackToOffline.setVisibility(GONE);
        this.activity.opacitySeekBar.setVisibility(GONE);
    }
}
