/*
 * Dialog confirmation handler that leaves the edit screen, first clearing the static bitmaps
 * shared between the edit and ratio-background screens.
 */
package com.valvolix.cover.maker.social.world;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;

    ExitConfirmListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Static fields outlive the finished activity, so they are nulled here to drop the old
        // images.
        CoverMaker_Palladium_EditActivity.currentBitmap = null;
        CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap = null;
        this.activity.finish();
    }
}
