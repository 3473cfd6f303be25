/*
 * Edit-screen handler that switches to the opacity tool: every other panel is hidden, the opacity
 * seek bar is shown, optionLabel6 is the only visible label, and the opacity icon takes its active
 * form.
 */
package com.valvolix.cover.maker.social.world;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.view.View;

import com.valvolix.cover.maker.social.world.R.drawable;
import com.valvolix.cover.maker.social.world.Class.ImageTouchListener;

class ShowOpacityPanelClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;
    ShowOpacityPanelClickListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.frameRecycler.setVisibility(GONE);
        this.activity.textStickerRecycler.setVisibility(GONE);
        this.activity.stickerRecycler.setVisibility(GONE);
        CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(GONE);
        this.activity.filterRecycler.setVisibility(GONE);
        this.activity.onlineStickerRecycler.setVisibility(GONE);
        this.activity.opacitySeekBar.setVisibility(VISIBLE);
        // Resetting the display image's touch handler to a new ImageTouchListener matches the
        // other tool buttons, so switching tools leaves the same kind of touch handler in place.
        this.activity.displayImg.setOnTouchListener(new ImageTouchListener());
        this.activity.optionLabel1.setVisibility(GONE);
        this.activity.optionLabel2.setVisibility(GONE);
        this.activity.optionLabel3.setVisibility(GONE);
        this.activity.optionLabel4.setVisibility(GONE);
        this.activity.optionLabel5.setVisibility(GONE);
        this.activity.optionLabel6.setVisibility(VISIBLE);
        this.activity.optionLabel7.setVisibility(GONE);
        this.activity.optionLabel8.setVisibility(GONE);
        // Icons go back to their normal drawables except opacityImg, which shows the
        // change-opacity image; filterImg is not touched here, unlike in the font panel.
        this.activity.galleryImg.setImageResource(drawable.covermaker_palladium_icon_gallery);
        this.activity.textEditorImg.setImageResource(drawable.covermaker_palladium_icon_text);
        this.activity.opacityImg.setImageResource(drawable.covermaker_palladium_change_opacity);
        this.activity.verticalFlipImg.setImageResource(drawable.covermaker_palladium_icon_verical_flip);
        this.activity.horizontalFlipImg.setImageResource(drawable.covermaker_palladium_icon_horizontal_flip);
        // The back-to-offline button belongs to the online background grid, so it is hidden along
        // with that grid.
        this.activity.btnBackToOffline.setVisibility(GONE);
    }
}
