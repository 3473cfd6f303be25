/*
 * Shows sticker folders as a grid of image files from one directory, each cell showing the decoded
 * image and its file name without the extension. Tapping a cell creates a FolderClickListener for
 * that trimmed name, which opens the sticker folder of the same name under the sticker path. The
 * image file and its folder must therefore share a base name.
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
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.R;

import java.util.ArrayList;

public class OnlineGridAdapter extends RecyclerView.Adapter<OnlineGridAdapter.OnlineGridViewHolder> {
    Context context;
    /**
     * Public and read at call time; getItemCount and every bind use its current contents.
     */
    public ArrayList<String> names;
    LayoutInflater inflater;
    String folderPath;
    Bitmap currentBitmap;

    public OnlineGridAdapter(Context context, ArrayList<String> names, String folderPath) {
        this.context = context;
        this.names = names;
        this.folderPath = folderPath;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(OnlineGridViewHolder onlineGridViewHolder, int position) {

        // Example: "animals.png" gives "animals". A name with no dot makes lastIndexOf return -1,
        // and substring then throws StringIndexOutOfBoundsException.
        String name = names.get(position).substring(0, names.get(position).lastIndexOf('.'));
        // Decoded at full size on every bind; currentBitmap keeps only the most recently decoded
        // image.
        currentBitmap = BitmapFactory.decodeFile(folderPath + "/" + names.get(position));
        onlineGridViewHolder.homeImage.setImageBitmap(this.currentBitmap);
        onlineGridViewHolder.nameText.setText(name);

        // A new listener is set on every bind, so a recycled holder always opens the folder of the
        // row it currently shows.
        onlineGridViewHolder.homeImage.setOnClickListener(new FolderClickListener(this, name));
    }

    @Override
    public OnlineGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = this.inflater.inflate(R.layout.covermaker_palladium_online_grid_adpter_item, viewGroup, false);
        return new OnlineGridViewHolder(v);//pass the view to View Holder
    }

    public class OnlineGridViewHolder extends RecyclerView.ViewHolder {
        ImageView homeImage;
        TextView nameText;

        public OnlineGridViewHolder(View itemView) {
            super(itemView);
            homeImage = itemView.findViewById(R.id.homeimage);
            nameText = itemView.findViewById(R.id.video_nm);
        }
    }
}
