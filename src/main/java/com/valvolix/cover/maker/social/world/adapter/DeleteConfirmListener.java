/*
 * Yes handler for the delete dialog that removes the row's file and list entry through the
 * adapter's deleteItem, then shows a short "Delete" toast.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteClickListener owner;

    DeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.adapter.deleteItem(owner.position);
        File myFile = new File(owner.adapter.bitmap + "");
        myFile.delete();
        Toast.makeText(owner.adapter.activity, "Delete", Toast.LENGTH_SHORT).show();
    }
}
