/*
 * BaseAdapter that builds one view per item of a downloadable category. Glide loads each item's
 * thumbnail URL, and the download button icon depends on whether the item's file already exists in
 * the category's download folder on external storage. progressBar holds the bar of the most
 * recently built row, and GlideImageListener copies it when constructed so each load hides its own
 * row's bar.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.content.Context;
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

public class MoreCategoryAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<ImageItem> items;
    String folderName;
    ProgressBar progressBar;

    public MoreCategoryAdapter(Context context, ArrayList<ImageItem> items, String folderName) {
        this.context = context;
        this.items = items;
        this.folderName = folderName;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so each row has its
        // own progress bar.
        final View view = inflater.inflate(R.layout.covermaker_palladium_more_category_list, null);

        ImageView thumbnail = view.findViewById(R.id.sub_category_img);
        ImageView downloadButton = view.findViewById(R.id.btn_download);
        progressBar = view.findViewById(R.id.progressBar);

        // The folder path is the storage root, "/", the app name, DOWNLOAD_FOLDER and folderName,
        // with no separator added around the last two.
        if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name) + AppConstants.DOWNLOAD_FOLDER + folderName + "/").exists()) {
            // The file name is the URL part after the last slash, so a/b/star.png gives star.png;
            // with no slash lastIndexOf returns -1 and the whole URL is used.
            String fileName = items.get(position).getFileUrl().substring(items.get(position).getFileUrl().lastIndexOf('/') + 1);
            if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name) + AppConstants.DOWNLOAD_FOLDER + folderName + "/" + fileName).exists()) {
                // If the folder exists but this file does not, neither icon is set and the
                // layout's default image stays.
                downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_downloaded);
            }
        } else {
            downloadButton.setImageResource(R.drawable.covermaker_palladium_ic_not_download);
        }

        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(items.get(position).getThumbnailUrl());
        requestBuilder.listener(new GlideImageListener(this));
        requestBuilder.into(thumbnail);

        return view;
    }
}
