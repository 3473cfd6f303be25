/*
 * Picasso target that writes a loaded bitmap to external storage as a JPEG and reports the result
 * with a toast. It reads the image URL, folder name and buttons from the activity of the
 * DownloadClickListener that created it. The path is the storage root, the app name, the
 * background folder constant and the activity's folder name, and the file is named after the last
 * URL segment. On success the download button is swapped for the use-now button; a failed load or
 * preparation does nothing.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.valvolix.cover.maker.social.world.Class.AppConstants;

import java.io.File;
import java.io.FileOutputStream;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class ImageSaveTarget implements Target {
    final DownloadClickListener clickListener;

    ImageSaveTarget(DownloadClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom source) {
        try {
            String photoPath = Environment.getExternalStorageDirectory().toString() + "/"
                    + clickListener.activity.getString(R.string.app_name)
                    + AppConstants.backgroundFolder;
            File mainFolder = new File(photoPath);
            // Creates only this last folder level; the mkdirs call below also builds any missing
            // parents.
            mainFolder.mkdir();

            File mediaStorageDir = new File(photoPath
                    + clickListener.activity.folderName);
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }

            // Keeps the text after the last slash, e.g. ".../bg/sky.jpg" gives "sky.jpg"; with no
            // slash lastIndexOf gives -1, so the whole URL is used.
            String name = clickListener.activity.imageUrl.substring(clickListener.activity.imageUrl.lastIndexOf('/') + 1);

            File file = new File(mediaStorageDir,name);

            // The stream is closed whether or not the write succeeds.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 90 of 100; an existing file with the same name is overwritten.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

                out.flush();
            }
            clickListener.activity.useNowButton.setVisibility(View.VISIBLE);
            clickListener.activity. downloadButton.setVisibility(View.GONE);
            Toast.makeText(clickListener.activity, "Image Download Succesfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception while building paths or writing lands here, so neither button changes.
            e.printStackTrace();
            Toast.makeText(clickListener.activity, "Image Download Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
