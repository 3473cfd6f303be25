/*
 * Drives the editor's online sticker categories from a list of HomeItem. Tapping a row's image
 * runs StickerCategoryClickListener, which stores the name in the static selectedName and calls
 * showCategoryDialog. That dialog either lists stickers already unpacked under stickerPath plus
 * the name, with picks going to EditPickListener, or offers a Download button wired to
 * StickerDownloadClickListener, which builds a DownloadTask. The task copies selectedName when it
 * is built, so the folder it fills stays fixed even if a later tap changes selectedName during the
 * download.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.Class.HomeItem;
import com.valvolix.cover.maker.social.world.Class.RecyclerItemClickListener;
import com.valvolix.cover.maker.social.world.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The editor's online sticker list: one row per sticker category of the server's list, showing its
 * thumbnail and name. A tap opens the category dialog.
 */
public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder> {
    /**
     * Name of the category tapped last. Static, so it is shared by all instances; the stickers of
     * a download are unpacked into the folder of this name.
     */
    public static String selectedName;
    Context context;
    /**
     * The caller's list itself; the click listeners read names and URLs from it by position.
     */
    ArrayList<HomeItem> items;
    /**
     * The zip's file name without its extension, set by StickerDownloadClickListener before the
     * download.
     */
    String baseName;
    LayoutInflater inflater;

    public ListAdapter(Context context, ArrayList<HomeItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        Picasso.with(context).load(items.get(position).getThumbnailUrl()).into(holder.homeImage);
        holder.nameText.setText(items.get(position).getName());
        // The listener keeps only the position and reads the item at that index when tapped, not
        // when the row is bound.
        holder.homeImage.setOnClickListener(new StickerCategoryClickListener(this, position));
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The same row as the offline list of saved categories.
        View v = inflater.inflate(R.layout.covermaker_palladium_online_grid_adpter_item, viewGroup, false);
        return new ListViewHolder(v);
    }

    /**
     * Opens the dialog of one category. When its stickers are already unpacked under
     * stickerPath + name, they are shown in three columns and a tap adds one to the editor;
     * otherwise the dialog shows the category with a Download button.
     */
    void showCategoryDialog(String name, int position) {
        // A new Dialog is made on every tap; after show() nothing here keeps it, so only the
        // listeners it was handed can dismiss it.
        Dialog dialog = new Dialog(context);
        File folder = new File(AppConstants.stickerPath + name);
        // list() gives null when the folder does not exist.
        String[] list = folder.list();
        // A missing folder and an empty folder both fall through to the download view, for example
        // a category whose download failed before any entry was written.
        if (list != null && list.length > 0) {
            View view = dialog.getLayoutInflater().inflate(R.layout.covermaker_palladium_rowlayout1, null, false);
            dialog.setContentView(view);
            RecyclerView recyclerView = view.findViewById(R.id.recycler);
            // A mutable copy of the names, shared by the sticker adapter and EditPickListener so
            // both index the same list. File.list gives no guaranteed order, so the grid order can
            // differ from the order in the zip.
            ArrayList<String> files = new ArrayList<>(Arrays.asList(list));
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setAdapter(new StickerAdapter(context, files, folder.getAbsolutePath()));
            // EditPickListener gets the folder, the shared name list and the dialog, so a picked
            // cell is resolved against the same folder and list the grid shows.
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(context, recyclerView, new EditPickListener(this, folder, files, dialog)));
        } else {
            View view = dialog.getLayoutInflater().inflate(R.layout.covermaker_palladium_sticker_download_dialog, null, false);
            dialog.setContentView(view);
            // The thumbnail comes from items by position, while the title shows the name argument.
            Picasso.with(context).load(items.get(position).getThumbnailUrl()).into((ImageView) view.findViewById(R.id.sticker_thumb));
            ((TextView) view.findViewById(R.id.sticker_name)).setText(name);
            view.findViewById(R.id.btn_download).setOnClickListener(new StickerDownloadClickListener(this, position, dialog, name));
        }
        dialog.show();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        ImageView homeImage;
        TextView nameText;

        public ListViewHolder(View itemView) {
            super(itemView);
            homeImage = itemView.findViewById(R.id.homeimage);
            nameText = itemView.findViewById(R.id.video_nm);
        }
    }

    /**
     * Fetches a sticker zip off the main thread and unpacks its files into stickerPath +
     * selectedName, the folder the category dialog and the offline list read.
     * StickerDownloadClickListener keeps no reference to it, so building it starts the work; a
     * progress dialog shows until the work ends.
     */
    public class DownloadTask extends AsyncTask<Void, Void, Boolean> {
        final Context context;
        final String url;
        final Dialog dialog;
        final String folderName;
        ProgressDialog progressDialog;

        /**
         * Because execute() is called from the constructor, a DownloadTask must be built on the
         * main thread, as AsyncTask requires, and each instance runs exactly once.
         */
        DownloadTask(Context context, String url, Dialog dialog) {
            this.context = context;
            this.url = url;
            this.dialog = dialog;
            this.folderName = selectedName;
            execute();
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the non-cancelable
            // progress dialog stays up for the whole download.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            File folder = new File(AppConstants.stickerPath + folderName);
            // The result of mkdirs is not checked; if the folder cannot be created, the first
            // FileOutputStream throws FileNotFoundException, which is an IOException, and the task
            // returns false.
            folder.mkdirs();
            // An 8 KB copy buffer, reused for every entry.
            byte[] buffer = new byte[8192];
            // try-with-resources closes the zip and the underlying network stream on both success
            // and failure.
            try (ZipInputStream zip = new ZipInputStream(new URL(url).openStream())) {
                // getNextEntry also moves the stream to that entry's data, so the reads below
                // yield only the current file's bytes.
                for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // Only the entry's own name is kept, so folders inside the zip are flattened
                    // and no entry can be written outside the category folder.
                    try (FileOutputStream out = new FileOutputStream(new File(folder, new File(entry.getName()).getName()))) {
                        // read returns -1 at the end of the entry, which ends the copy. A file
                        // that already exists is overwritten, so two entries with the same base
                        // name in different zip folders leave only the later one.
                        for (int n = zip.read(buffer); n > 0; n = zip.read(buffer)) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
                // Returns true only after every entry has been copied; an IOException part-way
                // through leaves the files written so far in place.
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean done) {
            // Runs on the main thread; both the progress dialog and the category dialog passed in
            // are dismissed whatever the outcome.
            progressDialog.dismiss();
            dialog.dismiss();
            if (!done) {
                Toast.makeText(context, "Download failed, check your network", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
