/*
 * Handles the Download button of a category dialog. It derives the zip's base name into the
 * owner's baseName, starts a DownloadTask with the item's URL, hands the thumbnail to a
 * BitmapSaveTarget and closes the dialog. The task's folder comes from ListAdapter.selectedName,
 * set by the row tap that opened this dialog.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.Dialog;
import android.view.View;

import com.squareup.picasso.Picasso;

class StickerDownloadClickListener implements View.OnClickListener {
    final Dialog dialog;
    final String name;
    final int position;
    final ListAdapter owner;
    /**
     * Picasso keeps only a weak reference to a Target, so the one in flight is held here.
     */
    BitmapSaveTarget saveTarget;

    StickerDownloadClickListener(ListAdapter owner, int position, Dialog dialog, String name) {
        this.owner = owner;
        this.position = position;
        this.dialog = dialog;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        // fileName is the last segment of the download URL, e.g. ".../abc123.zip" gives
        // "abc123.zip" and baseName "abc123". A name with no '.' makes substring(0, -1) throw
        // StringIndexOutOfBoundsException.
        String downloadUrl = owner.items.get(position).getDownloadUrl();
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        // File name without its extension
        owner.baseName = fileName.substring(0, fileName.lastIndexOf('.'));
        // DownloadTask gets the full URL and the dialog before the dialog is dismissed below.
        owner.new DownloadTask(owner.context, downloadUrl, dialog);
        // saveTarget is assigned inside the call, so the listener holds the reference from the
        // moment Picasso receives it.
        Picasso.with(owner.context).load(owner.items.get(position).getThumbnailUrl()).into(saveTarget = new BitmapSaveTarget(this));
        dialog.dismiss();
    }
}
