/*
 * Picasso target that saves a fetched background to external storage and then swaps the download
 * screen's buttons. It builds the folder path from the app name, AppConstants.folderSuffix and the
 * activity's name, takes the file name from the last segment of the URL and writes a JPEG there. A
 * toast reports success or failure.
 */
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

class StartDownloadSaveCallback implements Target {
    final StartDownloadClickListener owner;
    StartDownloadSaveCallback(StartDownloadClickListener owner){
        this.owner=owner;
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try{
            // This root ends in "/", unlike the one in MoreDownloadSaveCallback, so name becomes a
            // subfolder of it.
            String root = Environment.getExternalStorageDirectory().toString() +"/"+this.owner.activity.getString(R.string.app_name)+AppConstants.folderSuffix+"/";
            // mkdir makes only the last level; the mkdirs call below creates any missing parents
            // of the subfolder.
            new File(root).mkdir();
            File folder=new File(root+owner.activity.name);
            if(!folder.exists()){
                folder.mkdirs();
            }
            // The file name is everything after the last "/": for example, ".../bg/sky.jpg" gives
            // "sky.jpg". With no "/" in the URL, lastIndexOf returns -1 and the whole URL is used.
            String fileName=owner.activity.imageUrl.substring(owner.activity.imageUrl.lastIndexOf('/') + 1);
            File file=new File(folder, fileName);
            // JPEG at quality 90, replacing any earlier file with the same name; the stream is
            // closed whether or not the write succeeds.
            try (FileOutputStream fout=new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
                fout.flush();
            }
            // The buttons switch only after the write completes. An exception above leaves them as
            // they were and says so.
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
