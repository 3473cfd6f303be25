/*
 * Starts the download of one strip item when tapped. It shows a cancelable spinner dialog stored
 * on the owning BackgroundStripAdapter, then asks Picasso to fetch the item's full image URL into
 * a new BitmapSaveCallback. That callback later writes the file under fileName and dismisses the
 * dialog.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.ProgressDialog;
import android.view.View;

import com.squareup.picasso.Picasso;

class DownloadClickListener implements View.OnClickListener {

    DownloadClickListener(BackgroundStripAdapter owner, int position, String fileName) {
        this.owner = owner;
        this.position = position;
        this.fileName = fileName;
    }

    final BackgroundStripAdapter owner;
    final int position;
    final String fileName;
    /**
     * Picasso keeps only a weak reference to a Target, so the one in flight is held here.
     */
    BitmapSaveCallback saveTarget;


    @Override
    public void onClick(View view) {
        // Each tap replaces the dialog stored on the owner, and the callback dismisses whichever
        // dialog the owner holds when it runs.
        this.owner.progressDialog = new ProgressDialog(this.owner.activity);
        this.owner.progressDialog.setMessage("Loading...");
        this.owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.owner.progressDialog.show();
        this.owner.progressDialog.setCancelable(true);
        Picasso.with(this.owner.activity).load(this.owner.items.get(this.position).getImageUrl()).into(saveTarget = new BitmapSaveCallback(this));
    }

}
