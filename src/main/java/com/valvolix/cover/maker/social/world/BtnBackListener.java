/*
 * Builds and shows a new two-button confirmation dialog on every click of the editor's back
 * button, handing itself to both button listeners so they can reach the editor activity.
 */
package com.valvolix.cover.maker.social.world;

import android.app.AlertDialog;
import android.view.View;

/**
 * The editor's back button: asks before leaving. Yes clears the shared bitmaps and finishes; No
 * only closes the dialog.
 */
class BtnBackListener implements View.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;

    BtnBackListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure to exit?");
        // Not cancelable, so the back key or a touch outside can't dismiss it; one of the two
        // buttons must be pressed.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new BtnBackExitConfirmListener(this));
        builder.setNegativeButton("No", new ExitCancelListener(this));
        builder.create().show();
    }
}
