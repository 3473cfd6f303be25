/*
 * Handles the editor's filter tool button. It switches filterRecycler between shown and hidden,
 * resets the tool icons and option labels so only the filter tool looks selected, and hides every
 * other panel. It then binds a new horizontal FilterAdapter over AppConstants.filterIcons. All
 * state lives in fields of the editor activity it was given, plus the static backgroundGrid; the
 * listener itself keeps none.
 */
package com.valvolix.cover.maker.social.world;

import static android.support.v7.widget.LinearLayoutManager.HORIZONTAL;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.R.drawable;
import com.valvolix.cover.maker.social.world.adapter.FilterAdapter;

/**
 * Shows or hides the filter list and hides every other tool panel, so at most this one stays open.
 */
class ToggleFilterPanelClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;
    ToggleFilterPanelClickListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only filterRecycler toggles; every other panel below is forced to GONE on each click.
        if (this.activity.filterRecycler.getVisibility() == GONE) {
            this.activity.filterRecycler.setVisibility(VISIBLE);
        } else {
            this.activity.filterRecycler.setVisibility(GONE);
        }

        // Every tool icon except filterImg is reset to its plain drawable, so the icon row marks
        // no other tool as active. The resulting state is the same whether the click showed or hid
        // the list.
        this.activity.galleryImg.setImageResource(drawable.covermaker_palladium_icon_gallery);
        // The change_filter icon and optionLabel2 mark the filter tool as the current one.
        this.activity.filterImg.setImageResource(drawable.covermaker_palladium_chnage_filter);
        this.activity.textEditorImg.setImageResource(drawable.covermaker_palladium_icon_text);
        this.activity.opacityImg.setImageResource(drawable.covermaker_palladium_btn_opacity);
        this.activity.verticalFlipImg.setImageResource(drawable.covermaker_palladium_icon_verical_flip);
        this.activity.horizontalFlipImg.setImageResource(drawable.covermaker_palladium_icon_horizontal_flip);
        this.activity.optionLabel1.setVisibility(GONE);
        this.activity.optionLabel2.setVisibility(VISIBLE);
        this.activity.optionLabel3.setVisibility(GONE);
        this.activity.optionLabel4.setVisibility(GONE);
        this.activity.optionLabel5.setVisibility(GONE);
        this.activity.optionLabel6.setVisibility(GONE);
        this.activity.optionLabel7.setVisibility(GONE);
        this.activity.optionLabel8.setVisibility(GONE);
        // These panels are hidden unconditionally, so opening the filter list closes whatever
        // other tool panel was open, such as the frame or sticker lists.
        this.activity.frameRecycler.setVisibility(GONE);
        this.activity.stickerRecycler.setVisibility(GONE);
        this.activity.textStickerRecycler.setVisibility(GONE);
        this.activity.onlineStickerRecycler.setVisibility(GONE);
        // backgroundGrid is a static field of the activity class rather than an instance field, so
        // it is reached through the class name.
        CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(GONE);
        this.activity.opacitySeekBar.setVisibility(GONE);
        this.activity.btnBackToOffline.setVisibility(GONE);
        // A fresh horizontal layout manager and adapter are attached on every click, including the
        // one that hides the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity.getApplicationContext(), HORIZONTAL, false);
        this.activity.filterRecycler.setLayoutManager(layoutManager);
        // The adapter is given the activity itself and reads its entries from the shared
        // AppConstants.filterIcons array.
        FilterAdapter filterAdapter = new FilterAdapter(this.activity, AppConstants.filterIcons);
        this.activity.filterRecycler.setAdapter(filterAdapter);
    }
}
