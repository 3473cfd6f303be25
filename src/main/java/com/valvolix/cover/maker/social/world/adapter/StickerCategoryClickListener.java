/*
 * Built for each row by ListAdapter. A tap reads the name of the item at the stored position and
 * passes it, with that position, to showCategoryDialog.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.view.View;

/**
 * Stores the tapped item's name in the static ListAdapter.selectedName, shared by all instances,
 * before opening the category dialog.
 */
class StickerCategoryClickListener implements View.OnClickListener {
    final ListAdapter owner;
    final int position;

    StickerCategoryClickListener(ListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Set before the dialog opens, so a DownloadTask started from that dialog copies this
        // name.
        ListAdapter.selectedName = owner.items.get(position).getName();
        owner.showCategoryDialog(ListAdapter.selectedName, position);
    }
}
