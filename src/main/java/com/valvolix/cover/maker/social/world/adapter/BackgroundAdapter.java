/*
 * Fills a grid of background thumbnails for one folder name. Each getView call inflates a fresh
 * row, starts a Glide thumbnail load whose listener hides that row's progress bar, and sets the
 * download icon by checking external storage for a file named after the last path segment of the
 * full image URL. Tapping a thumbnail hands the row's position to a BackgroundClickListener, which
 * reads items and folderName back from this adapter at tap time, so setItems and setFolderName
 * change what later taps open.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.Class.ImageItem;
import com.valvolix.cover.maker.social.world.R;

import java.io.File;
import java.util.ArrayList;

public class BackgroundAdapter extends BaseAdapter {
    Activity activity;
    LayoutInflater inflater;
    /**
     * Replaced wholesale by the constructor or setItems; getCount and every row read whichever
     * list is current.
     */
    ArrayList<ImageItem> items = new ArrayList<>();
    String folderName;
    /**
     * Static, so the folder name written by the latest tap is shared by all instances.
     */
    static String clickedName;
    ImageView image, downloadButton;
    /**
     * These point at the row built most recently. BackgroundLoadListener copies progressBar when
     * it is constructed, so it must be created after the current row's bar has been looked up.
     */
    ProgressBar progressBar;


    public BackgroundAdapter(Activity activity, ArrayList<ImageItem> items, String folderName) {
        this.items = items;
        this.activity = activity;
        this.folderName = folderName;
        inflater = LayoutInflater.from(activity);

    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setItems(ArrayList<ImageItem> items) {
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ImageItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the recycled view argument is not used.
        View row = inflater.inflate(R.layout.covermaker_palladium_adapter_sub_category, viewGroup, false);
        image = row.findViewById(R.id.sub_category_img);
        downloadButton = row.findViewById(R.id.btn_download);
        progressBar = row.findViewById(R.id.progressBar);
        RequestBuilder<Drawable> request = Glide.with(activity).load(items.get(position).getThumbnailUrl());
        request.listener(new BackgroundLoadListener(this));
        request.into(image);
        File internal;
        // The per-folder directory is checked first; when it does not exist, no icon is set on
        // this row.
        internal = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name) + AppConstants.backgroundFolder + folderName + "/");

        Log.e("viddd2", "==" + internal);
        if (internal.exists()) {
            // Example: an image URL ending in /bg/sky.jpg gives sky.jpg, which is then looked up
            // inside the folder.
            String fileName = items.get(position).getImageUrl().substring(items.get(position).getImageUrl().lastIndexOf('/') + 1);
            internal = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name) + AppConstants.backgroundFolder + folderName + "/" + fileName + "/");
            if (internal.exists()) {
                downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_downloaded);
            } else {
                downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_not_download);
            }
        }
        image.setOnClickListener(new BackgroundClickListener(this, position));
        return row;
    }
}
