/*
 * Opens the template download screen for the tapped thumbnail, sending its full image URL as
 * "image" and the adapter's folder name as "name". Before the activity starts, it also stores that
 * folder name in TemplateAdapter.clickedName, so code reading the static sees the folder of the
 * latest tap.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_Download_Templete_Activity;

class TemplateClickListener implements View.OnClickListener {
    TemplateClickListener(TemplateAdapter templateAdapter, int position) {
        this.adapter = templateAdapter;
        this.position = position;
    }

    final TemplateAdapter adapter;
    final int position;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, CoverMaker_Palladium_Download_Templete_Activity.class);
        // Reads the adapter's current list, so the URL reflects any setItems call made after the
        // row was built.
        intent.putExtra("image", this.adapter.items.get(this.position).getImageUrl());
        intent.putExtra("name", this.adapter.folderName);
        TemplateAdapter.clickedName = this.adapter.folderName;
        this.adapter.activity.startActivity(intent);
    }
}
