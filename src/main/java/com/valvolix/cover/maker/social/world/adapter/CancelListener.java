/*
 * Handler for the No button of the delete confirmation dialog; it adds no action beyond the dialog
 * closing itself.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    CancelListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
