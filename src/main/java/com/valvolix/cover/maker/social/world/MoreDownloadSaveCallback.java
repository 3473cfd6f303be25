package com.valvolix.cover.maker.social.world;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.valvolix.cover.maker.social.world.Class.AppConstants;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the fetched bitmap to external storage under app name + folderSuffix + folderName.
 */
class MoreDownloadSaveCallback implements Target {
    final MoreDownloadClickListener owner;
    MoreDownloadSaveCallback(MoreDownloadClickListener listener){
        this.owner=listener;
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try{
            // No "/" is appended to root here, so folderName is joined directly onto this string.
            String root = Environment.getExternalStorageDirectory().toString() +"/"+this.owner.activity.getString(R.string.app_name)+AppConstants.folderSuffix;
            new File(root).mkdir();
            File folder=new File(root+owner.activity.folderName);
            if(!folder.exists()){
                folder.mkdirs();
            }
            // The file name is the URL part after the last '/'. For example, ".../x/leaf.jpg"
            // gives "leaf.jpg"; a URL with no '/' is used whole.
            String fileName=owner.activity.imageUrl.substring(owner.activity.imageUrl.lastIndexOf('/') + 1);
            File file=new File(folder, fileName);
            // JPEG at quality 90, replacing any file with the same name; the stream is closed
            // whether or not the write succeeds.
            try (FileOutputStream fout=new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                fout.flush();
            }
            // Reached only if every step above succeeded. Any exception leaves the buttons
            // unchanged and says so.
            owner.activity.useNowButton.setVisibility(View.VISIBLE);
            owner.activity.downloadButton.setVisibility(View.GONE);
            Toast.makeText(owner.activity, "Image Download Succesfully", Toast.LENGTH_SHORT).show();

        }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(owner.activity, "Image Download Failed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
