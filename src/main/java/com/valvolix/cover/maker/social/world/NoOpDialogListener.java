/*
 * Dialog button handler whose click does nothing, so that button leaves the edit activity
 * untouched.
 */
package com.valvolix.cover.maker.social.world;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final CoverMaker_Palladium_EditActivity activity;
    NoOpDialogListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
