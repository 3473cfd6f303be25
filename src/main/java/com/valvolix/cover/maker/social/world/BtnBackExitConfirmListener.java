/*
 * Handles the Yes button of the editor's exit dialog: it drops the two static bitmaps shared by
 * the editor and background screens, then finishes the editor reached through the owning
 * back-button listener.
 */
package com.valvolix.cover.maker.social.world;

import android.content.DialogInterface;

/**
 * Confirms leaving the editor.
 */
class BtnBackExitConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Set once from the constructor; it is the only way to reach the activity that must be
     * finished.
     */
    final BtnBackListener owner;

    BtnBackExitConfirmListener(BtnBackListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both bitmaps are static and outlive the activity, so they are cleared before finish.
        CoverMaker_Palladium_EditActivity.currentBitmap = null;
        CoverMaker_Palladium_Ratio_BackGround_Activity.selectedBitmap=null;
        owner.activity.finish();
    }
}
