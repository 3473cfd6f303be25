/*
 * Bitmap-button handler on the share screen; it sends the edit screen's current image through
 * shareBitmap, which in turn calls shareImage.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Passes the edit screen's static currentBitmap to shareBitmap. The field is read when tapped, not
 * when constructed.
 */
class ShareBitmapClickListener implements OnClickListener {
    final CoverMaker_Palladium_Share_Activity activity;

    ShareBitmapClickListener(CoverMaker_Palladium_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareBitmap(CoverMaker_Palladium_EditActivity.currentBitmap);
    }
}
