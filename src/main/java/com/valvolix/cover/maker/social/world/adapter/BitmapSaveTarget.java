/*
 * Picasso target that writes a loaded bitmap to external storage as a PNG file in a Demo folder,
 * named from the owner's name field plus ".png". The failed and placeholder callbacks do nothing.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

class BitmapSaveTarget implements Target {
    final StickerDownloadClickListener owner;

    BitmapSaveTarget(StickerDownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
        // Any exception while making the folder or opening, writing or closing the file is caught
        // and dropped, so the caller gets no sign of a failed save.
        try {
            final String root = Environment.getExternalStorageDirectory().toString();
            final File myDir = new File(root + "/Demo/");
            if (!myDir.exists()) {
                // mkdirs also creates missing parent folders, and its result is not checked.
                myDir.mkdirs();
            }
            final String fname = owner.name + ".png";
            final File file = new File(myDir, fname);
            final FileOutputStream fos = new FileOutputStream(file);
            // Bitmap.compress ignores the quality value of 90 for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeholderDrawable) {

    }
}
