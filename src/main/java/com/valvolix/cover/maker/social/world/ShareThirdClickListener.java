package com.valvolix.cover.maker.social.world;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Passes the edit screen's static currentBitmap to shareBitmap. The field is read when tapped, not
 * when constructed.
 */
class ShareThirdClickListener implements OnClickListener {
    final CoverMaker_Palladium_Share_Activity activity;

    ShareThirdClickListener(CoverMaker_Palladium_Share_Activity coverMaker_Palladium_Share_Activity) {
        this.activity = coverMaker_Palladium_Share_Activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareBitmap(CoverMaker_Palladium_EditActivity.currentBitmap);
    }
}
