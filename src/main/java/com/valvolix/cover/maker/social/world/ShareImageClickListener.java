/*
 * Image-button handler on the share screen and the direct route into shareImage, which stores the
 * bitmap in the media store and opens a share chooser.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Passes the edit screen's static currentBitmap to shareImage. The field is read when tapped, not
 * when constructed.
 */
class ShareImageClickListener implements OnClickListener {
    final CoverMaker_Palladium_Share_Activity activity;

    ShareImageClickListener(CoverMaker_Palladium_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareImage(CoverMaker_Palladium_EditActivity.currentBitmap);
    }
}
