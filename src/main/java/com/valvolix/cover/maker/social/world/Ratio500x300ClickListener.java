/*
 * Handles a tap on one size of the select-ratio screen and then opens the background screen with a
 * plain Intent.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Picks the 500x300 drawable as the base image.
 */
class Ratio500x300ClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_SelectRatio_Activity activity;

    Ratio500x300ClickListener(CoverMaker_Palladium_SelectRatio_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The choice travels in selectedBitmap, not in an Intent extra; the resource must be a
        // BitmapDrawable or the cast throws.
        activity.selectedBitmap = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.covermaker_palladium_img_500_300)).getBitmap();
        // Each tap starts a new background screen on top of this one; this activity is not
        // finished here, so Back can return to the size list.
        Intent intent = new Intent(activity, CoverMaker_Palladium_Ratio_BackGround_Activity.class);
        activity.startActivity(intent);
    }
}
