/*
 * Starts the start background download screen for one row, passing that row's image URL as "image"
 * and the adapter's folder name as "name". The adapter's activity both builds the intent and
 * launches it.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_Start_BG_Download_Activity;

/**
 * Opens the start background download screen for the tapped item.
 */
class SubCategoryClickListener implements View.OnClickListener {
    final SubCategoryAdapter adapter;
    /**
     * Index into adapter.items, fixed when the listener is made; the item itself is looked up only
     * when the click happens.
     */
    final int position;

    SubCategoryClickListener(SubCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, CoverMaker_Palladium_Start_BG_Download_Activity.class);
        intent.putExtra("image", this.adapter.items.get(this.position).getImageUrl());
        // "name" is both the title and the download subfolder.
        intent.putExtra("name", this.adapter.folderName);
        this.adapter.activity.startActivity(intent);
    }
}
