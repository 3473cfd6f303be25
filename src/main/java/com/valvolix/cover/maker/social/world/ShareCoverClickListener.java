/*
 * Cover-button handler on the share screen; shareCover forwards to shareImage, so a tap ends in
 * the same media-store insert and chooser as the image button.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Passes the edit screen's static currentBitmap to shareCover. The field is read when tapped, not
 * when constructed.
 */
class ShareCoverClickListener implements OnClickListener {
    final CoverMaker_Palladium_Share_Activity activity;

    ShareCoverClickListener(CoverMaker_Palladium_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareCover(CoverMaker_Palladium_EditActivity.currentBitmap);
    }
}
