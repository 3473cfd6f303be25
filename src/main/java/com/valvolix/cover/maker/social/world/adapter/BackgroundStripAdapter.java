/*
 * Binds one folder's ImageItem list to a RecyclerView. Each row loads its thumbnail with Picasso,
 * sets its badge from a file check on external storage, and hands taps to DownloadClickListener
 * together with the row's position and file name. The badge is worked out again on every bind, so
 * a file saved by a download shows as downloaded once the row is bound again.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.Class.ImageItem;
import com.valvolix.cover.maker.social.world.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of downloadable images for one folder. The badge shows whether the file already exists in
 * that folder on external storage.
 */
public class BackgroundStripAdapter extends RecyclerView.Adapter<BackgroundStripAdapter.SubCategoryHolder> {

    Activity activity;
    LayoutInflater inflater;
    /**
     * The empty initial list is replaced in the constructor, so items ends up as the caller's list
     * object itself.
     */
    ArrayList<ImageItem> items = new ArrayList<>();
    /**
     * Name of the folder under DOWNLOAD_FOLDER on external storage in which this strip's files are
     * looked for.
     */
    String folderName;
    ProgressDialog progressDialog;


    public BackgroundStripAdapter(final Activity activity, final ArrayList<ImageItem> items, String folderName) {
        this.items = items;
        this.activity = activity;
        this.folderName = folderName;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final SubCategoryHolder holder, final int position) {

        // The file name is the text after the last '/' of the file URL, e.g. ".../frames/f12.png"
        // gives "f12.png". A URL with no '/' is used whole, because lastIndexOf returns -1 and
        // substring starts at 0.
        final String fileName = items.get(position).getFileUrl().substring(items.get(position).getFileUrl().lastIndexOf('/') + 1);

        // Picasso loads asynchronously, and on a recycled row a new into() call replaces the
        // pending load that was started for the old item.
        Picasso.with(activity).load(items.get(position).getThumbnailUrl()).into(holder.thumbnail);

        // No separator is added between DOWNLOAD_FOLDER and folderName, so any needed slash must
        // come from the constant.
        if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.DOWNLOAD_FOLDER + folderName + "/").exists()) {
            // For example, with folderName "Love" and a file URL ending "/f12.png", the badge
            // shows downloaded only if <external storage>/<DOWNLOAD_FOLDER>Love/f12.png exists.
            if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.DOWNLOAD_FOLDER + folderName + "/" + fileName).exists()) {
                holder.downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_downloaded);
            } else {
                holder.downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_not_download);
            }
        } else {
            // When the folder is missing, no file of the strip can exist, so the file check is
            // skipped.
            holder.downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_not_download);
        }

        // The listener keeps the position and file name as they were when this row was bound.
        holder.thumbnail.setOnClickListener(new DownloadClickListener(this, position, fileName));


    }

    @Override
    public SubCategoryHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // With attachToRoot false, the parent is used only for layout params and RecyclerView adds
        // the row itself.
        final View view = inflater.inflate(R.layout.covermaker_palladium_adapter_sub_category, parent, false);
        return new SubCategoryHolder(view);
    }


    public class SubCategoryHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView downloadButton;

        public SubCategoryHolder(final View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.sub_category_img);
            downloadButton = itemView.findViewById(R.id.btn_download);
        }
    }
}
