/*
 * Shows one image per file name as a grid cell, decoding each image from disk at bind time. The
 * folder path and the last decoded bitmap are static fields. Creating another StickerAdapter
 * therefore points every existing instance at the new folder.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.cover.maker.social.world.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {

    public ArrayList files;
    /**
     * Set by each constructor call and read on every bind by all instances.
     */
    public static String cachePath;
    Context context;

    public static Bitmap currentBitmap;

    public StickerAdapter(Context context, ArrayList files, String cachePath) {
        this.files = files;
        this.context = context;
        StickerAdapter.cachePath = cachePath;

    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(StickerViewHolder stickerViewHolder, int position) {

        // Entries are turned into text by string concatenation, so a list of file names gives
        // paths such as folder/name.png.
        currentBitmap = BitmapFactory.decodeFile(cachePath + "/" + files.get(position));
        stickerViewHolder.image.setImageBitmap(currentBitmap);
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent's context, not the stored one.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.covermaker_palladium_sticker_adapter_item, viewGroup, false);
        return new StickerViewHolder(v);//pass the view to View Holder
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        ImageView image;


        public StickerViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.img);

        }
    }

}
