/*
 * Receives a bitmap that Picasso downloaded for a strip item and writes it as a JPEG into a
 * per-folder directory under external storage. It then dismisses the owner adapter's progress
 * dialog, hides the edit screen's background grid and loads the same image URL into the edit
 * screen's selected frame image. It reaches the adapter, position and file name through the
 * DownloadClickListener that created it. Any exception while saving or updating dismisses the
 * dialog and shows a failure toast instead.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_EditActivity;

import java.io.File;
import java.io.FileOutputStream;

class BitmapSaveCallback implements Target {
    BitmapSaveCallback(DownloadClickListener listener) {
        this.listener = listener;
    }

    final DownloadClickListener listener;

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            String folderPath = Environment.getExternalStorageDirectory().toString() + "/" + AppConstants.backgroundFolder;
            File file = new File(folderPath);
            // Creates only the top-level folder and ignores the result; mkdirs below creates any
            // missing parents of the category folder as well.
            file.mkdir();
            // folderPath ends with the background folder constant and is joined to the folder name
            // with no separator added here.
            file = new File(folderPath + this.listener.owner.folderName);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file, this.listener.fileName);
            FileOutputStream outputStream = new FileOutputStream(file);
            // Saved as JPEG at quality 90, so any transparency in the bitmap is not kept in the
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            this.listener.owner.progressDialog.dismiss();
            CoverMaker_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
            // The editor image is loaded again from the URL, not from the bitmap just saved.
            Picasso.with(this.listener.owner.activity).load(this.listener.owner.items.get(this.listener.position).getImageUrl()).into(CoverMaker_Palladium_EditActivity.selectedFrameImg);
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.owner.progressDialog.dismiss();
            Toast.makeText(this.listener.owner.activity, "Image Download Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBitmapFailed(Drawable placeholder) {
    }

    @Override
    public void onPrepareLoad(Drawable placeholder) {

    }
}
