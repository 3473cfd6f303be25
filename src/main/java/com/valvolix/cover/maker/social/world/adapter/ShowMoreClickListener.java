/*
 * Built for each row by BackgroundCategoryAdapter with that row's position. On click it reads the
 * category at that index from the adapter's list and starts the more-list screen with it.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_MoreCategoryListActivity;

/**
 * Opens the whole category of the row in the category list screen.
 */
class ShowMoreClickListener implements View.OnClickListener {
    final BackgroundCategoryAdapter adapter;
    /**
     * Row index, resolved against the adapter's list only when the row is tapped.
     */
    final int position;

    ShowMoreClickListener(BackgroundCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, CoverMaker_Palladium_MoreCategoryListActivity.class);
        // The screen reads the category's ImageItem list from "Seemore" and its title from
        // "categoryName".
        intent.putExtra("Seemore", this.adapter.categories.get(this.position).getItems());
        intent.putExtra("categoryName", this.adapter.categories.get(this.position).getName());
        // Started from the adapter's activity context, so the new screen opens on top of the
        // current one.
        this.adapter.activity.startActivity(intent);
    }
}
