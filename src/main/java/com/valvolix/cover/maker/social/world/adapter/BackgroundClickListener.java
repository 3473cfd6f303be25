/*
 * Opens the background download screen for one tapped thumbnail. It passes the full image URL
 * under "image" and the adapter's folder name under "name". Before starting the activity, it also
 * records that folder name in the adapter's static clickedName.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_Download_Background_Activity;

class BackgroundClickListener implements View.OnClickListener {
    BackgroundClickListener(BackgroundAdapter backgroundAdapter, int position) {
        this.adapter = backgroundAdapter;
        this.position = position;
    }

    final BackgroundAdapter adapter;
    final int position;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, CoverMaker_Palladium_Download_Background_Activity.class);
        // Reads the adapter's list at tap time, so a setItems call made after binding changes
        // which URL is sent.
        intent.putExtra("image", this.adapter.items.get(this.position).getImageUrl());
        intent.putExtra("name", this.adapter.folderName);
        BackgroundAdapter.clickedName =  this.adapter.folderName;
        Log.e("name", "==" + BackgroundAdapter.clickedName);
        this.adapter.activity.startActivity(intent);
    }
}
