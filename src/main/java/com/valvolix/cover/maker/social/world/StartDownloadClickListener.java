/*
 * Download button handler for the start background screen. With a URL, Picasso fetches the bitmap
 * into a StartDownloadSaveCallback, which saves it and then swaps the buttons. With no URL, this
 * method swaps the buttons, shows the success toast and opens the editor without saving anything.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

class StartDownloadClickListener implements View.OnClickListener{

    final CoverMaker_Palladium_Start_BG_Download_Activity activity;
    /**
     * Picasso keeps only a weak reference to a Target, so the one in flight is held here.
     */
    StartDownloadSaveCallback saveTarget;
    StartDownloadClickListener(CoverMaker_Palladium_Start_BG_Download_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.imageUrl == null) {
            activity.useNowButton.setVisibility(View.VISIBLE);
            activity.downloadButton.setVisibility(View.GONE);
            Toast.makeText(activity, "Image Download Succesfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, CoverMaker_Palladium_EditActivity.class);
            activity.startActivity(intent);
            return;
        }
        // Assigning the field replaces the previous target, so only the newest download keeps a
        // strong reference.
        Picasso.with(activity).load(activity.imageUrl).into(saveTarget = new StartDownloadSaveCallback(this));
    }
}
