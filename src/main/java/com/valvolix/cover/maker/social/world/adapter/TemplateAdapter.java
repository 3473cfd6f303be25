/*
 * Fills a grid of template thumbnails for one folder name. Each getView call inflates a new
 * template row and starts a Glide load whose TemplateLoadListener hides that row's progress bar.
 * It then marks the download icon by looking for the image URL's last path segment inside the
 * AppConstants.templateFolder directory. Taps go to a TemplateClickListener, which reads items and
 * folderName from this adapter when tapped, so setItems and setFolderName affect later taps and
 * later rows.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Environment;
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

public class TemplateAdapter extends BaseAdapter {
    Activity activity;
    LayoutInflater inflater;
    /**
     * Replaced by the constructor or setItems; the count and each row read the current list.
     */
    ArrayList<ImageItem> items = new ArrayList<>();
    String folderName;
    /**
     * Static and shared by all instances; TemplateClickListener writes the folder name of the
     * latest tap here.
     */
    static String clickedName;

    ImageView image, downloadButton;
    /**
     * These point at the row built most recently. TemplateLoadListener must be created after
     * progressBar is set for the current row.
     */
    ProgressBar progressBar;

    public TemplateAdapter(Activity activity, ArrayList<ImageItem> items, String folderName) {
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
        // Returns the position, not the ImageItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The view argument is ignored; every call inflates a new row.
        View row = inflater.inflate(R.layout.covermaker_palladium_templet_adapter_sub_category, viewGroup, false);
        image = row.findViewById(R.id.sub_category_img);
        downloadButton = row.findViewById(R.id.btn_download);
        progressBar = row.findViewById(R.id.progressBar);
        RequestBuilder<Drawable> request = Glide.with(activity).load(items.get(position).getThumbnailUrl());
        request.listener(new TemplateLoadListener(this));
        request.into(image);
        File internal;
        internal = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name) + AppConstants.templateFolder + folderName + "/");
        if (internal.exists()) {
            // Example: a URL ending in /templates/card1.png gives card1.png. If the folder does
            // not exist, no icon is set on this row.
            String fileName = items.get(position).getImageUrl().substring(items.get(position).getImageUrl().lastIndexOf('/') + 1);
            internal = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name) + AppConstants.templateFolder + folderName + "/" + fileName);
            if (internal.exists()) {
                downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_downloaded);
            } else {
                downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_not_download);
            }
        }
        image.setOnClickListener(new TemplateClickListener(this, position));
        return row;
    }
}
