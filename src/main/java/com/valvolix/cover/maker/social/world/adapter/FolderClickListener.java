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

/**
 * Opens a dialog that lists the stickers in the folder named after the tapped category.
 */
class FolderClickListener implements View.OnClickListener {
    FolderClickListener(OnlineGridAdapter onlineGridAdapter, String str) {
        this.outer =  onlineGridAdapter;
        this.folderName= str;
    }

    final OnlineGridAdapter outer;
    final String folderName;

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.outer.context);
        LayoutInflater layoutInflater = dialog.getLayoutInflater();
        int i = 0;
        View inflate = layoutInflater.inflate(R.layout.covermaker_palladium_rowlayout1, null, false);
        dialog.setContentView(inflate);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycler);
        // No separator is added, so stickerPath must end with '/' itself.
        File file = new File(AppConstants.stickerPath + this.folderName);
        List arrayList = new ArrayList();
        // The folder must exist and be readable, because list() returns null otherwise.
        String[] list = file.list();
        ArrayList arrayList2 = new ArrayList();
        for (String str : list) {
            arrayList2.add(str);
        }

        while (i < arrayList2.size()) {
            arrayList.add(i);
            i++;
        }
        // The same list goes to the adapter and the click listener, so position i names the same
        // file in both.
        StickerAdapter stickerAdapter = new StickerAdapter(this.outer.context, arrayList2, file.getAbsolutePath());
        // Three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this.outer.context, 3));
        recyclerView.setAdapter(stickerAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this.outer.context, recyclerView, new FileItemClickListener(this, file, arrayList2, dialog)));
        dialog.show();
    }
}
