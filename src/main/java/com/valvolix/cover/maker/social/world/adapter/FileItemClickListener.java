/*
 * Handles a tap in the sticker picker dialog: it decodes the tapped file from the folder on disk,
 * hands the bitmap to the edit activity's addStickerFromBitmap and closes the dialog. The edit
 * activity is reached by casting the context of the OnlineGridAdapter behind the
 * FolderClickListener. That context must therefore be a CoverMaker_Palladium_EditActivity, or the
 * cast throws ClassCastException.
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

class FileItemClickListener implements RecyclerItemClickListener.ItemClickCallback {
    FileItemClickListener(FolderClickListener folderClickListener, File file, ArrayList fileNames, Dialog dialog) {
        this.owner =  folderClickListener;
        this.folderFile = file;
        this.fileNames = fileNames;
        this.dialog = dialog;
    }

    final FolderClickListener owner;
    final File folderFile;
    final ArrayList fileNames;
    final Dialog dialog;

    @Override
    public void onItemClick(View view, int position) {
        // position must match the order of fileNames, which is the same list the sticker grid was
        // built from.
        Bitmap stickerBitmap = BitmapFactory.decodeFile(folderFile.getAbsolutePath() + "/" + fileNames.get(position));
        CoverMaker_Palladium_EditActivity editActivity = (CoverMaker_Palladium_EditActivity) this.owner.adapter.context;
        editActivity.addStickerFromBitmap(stickerBitmap);
        // BitmapFactory.decodeFile returns null when it cannot read the file, and that null is
        // what the editor then receives.
        dialog.dismiss();

    }

    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
