/*
 * Dialog click handler whose onClick takes no action, so pressing the button changes no state
 * here.
 */
package com.valvolix.cover.maker.social.world;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final BtnBackListener owner;

    ExitCancelListener(BtnBackListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
