/*
 * Opens a dialog that lists the stickers in one folder under AppConstants.stickerPath as a
 * three-column grid. The folder's file names are read once per tap into a list. That same list
 * goes both to the StickerAdapter, which draws the stickers, and to the FileItemClickListener,
 * which maps a tapped position back to a file, so both see the same order.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valvolix.cover.maker.social.world.Class.AppConstants;
import com.valvolix.cover.maker.social.world.Class.RecyclerItemClickListener;
import com.valvolix.cover.maker.social.world.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class FolderClickListener implements View.OnClickListener {
    FolderClickListener(OnlineGridAdapter adapter, String folderName) {
        this.adapter = adapter;
        this.folderName = folderName;
    }

    final OnlineGridAdapter adapter;
    final String folderName;

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.adapter.context);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        int i = 0;
        // Inflated without a parent, so layout attributes on the root of this layout are not
        // applied.
        View dialogView = layoutInflater.inflate(R.layout.covermaker_palladium_rowlayout1, null, false);
        dialog.setContentView(dialogView);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler);
        File folder = new File(AppConstants.stickerPath + this.folderName);
        List indexes = new ArrayList();
        // File.list returns names in no guaranteed order, which is why one copied list is shared
        // by the grid and the click handler.
        String[] list = folder.list();
        ArrayList fileNames = new ArrayList();
        for (String fileName : list) {
            fileNames.add(fileName);
        }

        while (i < fileNames.size()) {
            indexes.add(i);
            i++;
        }
        StickerAdapter stickerAdapter = new StickerAdapter(this.adapter.context, fileNames, folder.getAbsolutePath());
        // Three columns per row; positions run left to right, then down.
        recyclerView.setLayoutManager(new GridLayoutManager(this.adapter.context, 3));
        recyclerView.setAdapter(stickerAdapter);
        // Taps on the grid are routed to FileItemClickListener, together with the folder, the same
        // name list and the dialog it should close.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this.adapter.context, recyclerView, new FileItemClickListener(this, folder, fileNames, dialog)));
        dialog.show();
    }
}
