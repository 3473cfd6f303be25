/*
 * Grid of background thumbnails for one folder, built on a RecyclerView. Each bind loads the
 * thumbnail with Picasso, sets the download icon according to whether the full image's file name
 * exists in that folder on external storage, and attaches a SubCategoryClickListener with the
 * row's position. Every branch sets an icon. This matters because holders are recycled and would
 * otherwise keep the icon of the row they showed before.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.Activity;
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

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {
    Activity activity;
    LayoutInflater inflater;
    ArrayList<ImageItem> items = new ArrayList<>();
    String folderName;

    public SubCategoryAdapter(Activity activity, ArrayList<ImageItem> items, String folderName) {
        this.items = items;
        this.activity = activity;
        this.folderName = folderName;
        inflater = LayoutInflater.from(activity);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, int position) {
        Picasso.with(activity)
                .load(items.get(position).getThumbnailUrl())
                .into(holder.image);
        // The path is the external storage root, then the app name, the background folder constant
        // and folderName.
        File internal = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name) + AppConstants.backgroundFolder + folderName + "/");

        if (internal.exists()) {
            // Example: a URL ending in /images/beach.jpg gives beach.jpg, which is checked as a
            // file inside that folder.
            String fileName = items.get(position).getImageUrl().substring(items.get(position).getImageUrl().lastIndexOf('/') + 1);
            internal = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name) + AppConstants.backgroundFolder + folderName + "/" + fileName);
            if (internal.exists()) {
                holder.downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_downloaded);
            } else {
                holder.downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_not_download);
            }
        } else {
            // The folder is missing, so no item in it can be downloaded yet.
            holder.downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_not_download);
        }
        // A new listener replaces the one from the holder's previous row, so taps use the position
        // bound here.
        holder.image.setOnClickListener(new SubCategoryClickListener(this, position));


    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the same row layout as the background grid adapter; this holder looks up only the
        // image and download button.
        View view = inflater.inflate(R.layout.covermaker_palladium_adapter_sub_category, viewGroup, false);
        return new SubCategoryViewHolder(view);
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView image, downloadButton;


        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sub_category_img);
            downloadButton = itemView.findViewById(R.id.btn_download);

        }
    }
}
