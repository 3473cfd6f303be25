/*
 * Item-click callback for a dialog that lists files from one folder: a tap decodes the chosen
 * file, passes the bitmap to the edit activity's addStickerFromBitmap, and closes the dialog. Long
 * clicks do nothing.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.valvolix.cover.maker.social.world.Class.RecyclerItemClickListener;
import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_EditActivity;

import java.io.File;
import java.util.ArrayList;

class EditPickListener implements RecyclerItemClickListener.ItemClickCallback {
    final ListAdapter owner;
    final File folder;
    /**
     * Entries are joined to the folder path with a slash, so they hold names relative to folder;
     * folder /x/y and entry a.png give /x/y/a.png.
     */
    final ArrayList files;
    final Dialog dialog;

    EditPickListener(ListAdapter owner, File folder, ArrayList files, Dialog dialog) {
        this.owner = owner;
        this.folder = folder;
        this.files = files;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        Bitmap bitmap = BitmapFactory.decodeFile(folder.getAbsolutePath() + "/" + files.get(position));
        ((CoverMaker_Palladium_EditActivity) owner.context).addStickerFromBitmap(bitmap);
        dialog.dismiss();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
