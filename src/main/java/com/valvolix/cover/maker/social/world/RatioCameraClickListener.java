/*
 * Camera button handler for the ratio background screen; it hands the photo request to the system
 * camera app and leaves reading the result to the activity.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the camera to take a picture.
 */
class RatioCameraClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_Ratio_BackGround_Activity activity;

    RatioCameraClickListener(CoverMaker_Palladium_Ratio_BackGround_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without EXTRA_OUTPUT, the camera app returns only a small thumbnail rather than a
        // full-size file.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The result comes back to the activity's onActivityResult under request code 12, with
        // the picture as a bitmap in the "data" extra.
        activity.startActivityForResult(cameraIntent, 12);
    }
}
