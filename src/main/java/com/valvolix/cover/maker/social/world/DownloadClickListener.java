package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

/**
 * Saves the image through ImageSaveTarget, which tells whether it was saved.
 */
class DownloadClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_Download_Background_Activity activity;
    /**
     * Picasso keeps only a weak reference to a Target, so the one in flight is held here.
     */
    ImageSaveTarget saveTarget;

    DownloadClickListener(CoverMaker_Palladium_Download_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no URL there is nothing to save, so the buttons swap here and the editor opens with
        // no extras.
        if( activity.imageUrl == null){
            activity. useNowButton.setVisibility(View.VISIBLE);
            activity. downloadButton.setVisibility(View.GONE);
            Toast.makeText(activity, "Image Download Succesfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, CoverMaker_Palladium_EditActivity.class);
            activity.startActivity(intent);
        }else{
            // ImageSaveTarget swaps the same buttons after the file is written.
            Picasso.with(activity).load(activity.imageUrl).into(saveTarget = new ImageSaveTarget(this));
        }

    }
}
