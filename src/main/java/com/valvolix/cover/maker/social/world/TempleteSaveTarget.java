/*
 * Picasso target that stores a loaded template bitmap on external storage as a JPEG and reports
 * the result with a toast. It reads the URL, folder name and buttons from the activity of the
 * TempleteDownloadClickListener that created it. Files go under the storage root, the app name,
 * the template folder constant and the activity's folder name. Success swaps the download button
 * for the use-now button; a failed load or preparation does nothing.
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

class TempleteSaveTarget implements Target {
    final TempleteDownloadClickListener owner;

    TempleteSaveTarget(TempleteDownloadClickListener listener) {
        owner = listener;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom source) {
        try {
            String photoPath = Environment.getExternalStorageDirectory().toString() + "/"
                    + owner.activity.getString(R.string.app_name)
                    + AppConstants.templeteFolder;
            File mainFolder = new File(photoPath);
            // Creates only this last folder level; mkdirs below builds any missing parents.
            mainFolder.mkdir();

            File mediaStorageDir = new File(photoPath
                    + owner.activity.folderName);
            if (!mediaStorageDir.exists()) {
                mediaStorageDir.mkdirs();
            }

            // Keeps the text after the last slash, e.g. ".../t/card.png" gives "card.png"; with no
            // slash the whole URL is used.
            String name = owner.activity.imageUrl.substring(owner.activity.imageUrl.lastIndexOf('/') + 1);

            File file = new File(mediaStorageDir,name);

            // The stream is closed whether or not the write succeeds.
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Always JPEG at quality 90, whatever extension the name carries; a file with the
                // same name is overwritten.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

                out.flush();
            }
            owner.activity.useNowButton.setVisibility(View.VISIBLE);
            owner.activity. downloadButton.setVisibility(View.GONE);
            Toast.makeText(owner.activity, "Image Download Succesfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any exception while building paths or writing lands here, so neither button changes.
            e.printStackTrace();
            Toast.makeText(owner.activity, "Image Download Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
