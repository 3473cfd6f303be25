/*
 * RecyclerView adapter that shows saved images as thumbnails, each decoded from folderPath joined
 * with a file name from paths. Binding attaches a PreviewClickListener to the image and a
 * DeleteClickListener to the delete button, each given the row position at bind time. A confirmed
 * delete comes back into deleteItem, which removes the file and the list entry and tells the
 * RecyclerView which rows shifted.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_Creation_Activity;
import com.valvolix.cover.maker.social.world.R;

import java.io.File;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationHolder> {
    Activity activity;
    LayoutInflater inflater;
    /**
     * Holds file names relative to folderPath rather than full paths; the caller's list object is
     * kept and deleteItem removes entries from it.
     */
    public ArrayList<String> paths;
    ImageView creationImage, deleteButton;
    String folderPath;
    /**
     * Last decoded thumbnail, overwritten on every bind; DeleteConfirmListener reads it.
     */
    Bitmap bitmap;

    public CreationAdapter(final CoverMaker_Palladium_Creation_Activity activity, final ArrayList<String> paths, final String folderPath) {
        this.activity = activity;
        this.paths = paths;
        // The folder path is stored as the prefix used for decoding.
        this.folderPath = folderPath;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(final CreationHolder holder, final int position) {
        creationImage = holder.itemView.findViewById(R.id.creationimage);
        deleteButton = holder.itemView.findViewById(R.id.deletecreation);
        // decodeFile returns null for a missing or unreadable file, and setImageBitmap(null) then
        // leaves the image empty.
        bitmap = BitmapFactory.decodeFile(folderPath + "/" + paths.get(position));
        creationImage.setImageBitmap(bitmap);
        // The position is fixed when bound, so after a removal the later rows need rebinding to
        // get their new positions.
        creationImage.setOnClickListener(new PreviewClickListener(this, holder, position));
        deleteButton.setOnClickListener(new DeleteClickListener(this, holder, position));

    }
    @Override
    public CreationHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = inflater.inflate(R.layout.covermaker_palladium_creation_item, parent, false);
        return new CreationHolder(view);
    }

    public class CreationHolder extends RecyclerView.ViewHolder {
        public CreationHolder(final View itemView) {
            super(itemView);
            creationImage = itemView.findViewById(R.id.creationimage);
            deleteButton = itemView.findViewById(R.id.deletecreation);
        }
    }

    public void deleteItem(final int position) {
        // Builds the folder from the storage root, the app name and AppConstants.CREATION_FOLDER,
        // separately from folderPath.
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + activity.getString(R.string.app_name) + "/" + AppConstants.CREATION_FOLDER + "/";
        Log.e("creation1", "==" + path);
        final File myFile = new File(path + paths.get(position));
        if (myFile.exists()) {

            myFile.delete();

        }
        // The entry is removed before notifying so getItemCount already matches; deleting position
        // 2 of 5 leaves 4 items and passes (2, 4), so later rows rebind with their shifted
        // positions.
        paths.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, paths.size());
    }


}
