/*
 * Edit-screen button that opens the online background grid: it hides the frame, sticker and
 * opacity controls, then, when connected, rebuilds the grid's adapter over an emptied category
 * list and starts a fetch task; offline, it shows the back-to-offline button instead.
 */
package com.valvolix.cover.maker.social.world;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.view.View;

import com.valvolix.cover.maker.social.world.Class.ImageTouchListener;
import com.valvolix.cover.maker.social.world.adapter.CategoryGroupAdapter;

/**
 * Unlike the online background button, this always shows the grid when online instead of
 * toggling it.
 */
class ShowGridPanelClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;

    ShowGridPanelClickListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // filterRecycler and onlineStickerRecycler are left in their current state here.
        this.activity.frameRecycler.setVisibility(GONE);
        this.activity.stickerRecycler.setVisibility(GONE);
        this.activity.textStickerRecycler.setVisibility(GONE);
        this.activity.opacitySeekBar.setVisibility(GONE);
        this.activity.displayImg.setOnTouchListener(new ImageTouchListener());
        if (this.activity.isNetworkConnected()) {
            this.activity.btnBackToOffline.setVisibility(GONE);
            CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(VISIBLE);
            // Each click empties the shared onlineBgCategories list and starts another fetch, so
            // repeated taps reload from scratch.
            this.activity.onlineBgCategories.clear();
            // The adapter wraps the just-emptied list before BackgroundCategoryFetchTask starts
            // filling it.
            this.activity.bannerAdapter = new CategoryGroupAdapter(this.activity, this.activity.onlineBgCategories);
            CoverMaker_Palladium_EditActivity.backgroundGrid.setAdapter(this.activity.bannerAdapter);
            // The task is an inner class of the activity, so it is created through this.activity
            // and can reach that activity's fields.
            this.activity.new BackgroundCategoryFetchTask().execute();
        } else {
            this.activity.btnBackToOffline.setVisibility(VISIBLE);
            CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(GONE);
        }

    }
}
