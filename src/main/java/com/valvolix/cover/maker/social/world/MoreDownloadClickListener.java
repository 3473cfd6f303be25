/*
 * Download button handler for the more-category background screen. With a URL, Picasso fetches the
 * bitmap into a MoreDownloadSaveCallback, which saves it and then swaps the buttons. With no URL,
 * this method swaps the buttons itself, shows the success toast and opens the editor without
 * saving anything.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

class MoreDownloadClickListener implements View.OnClickListener{
    final CoverMaker_Palladium_More_Download_Background_Activity activity;
    /**
     * Picasso keeps only a weak reference to a Target, so the one in flight is held here.
     */
    MoreDownloadSaveCallback saveTarget;
    MoreDownloadClickListener(CoverMaker_Palladium_More_Download_Background_Activity activity){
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
        Picasso.with(activity).load(activity.imageUrl).into(saveTarget = new MoreDownloadSaveCallback(this));
    }
}
