/*
 * Recycler item callback that, on a click, loads the chosen category's images and name into the
 * activity and points the background adapter at them. A long click does nothing.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

import com.valvolix.cover.maker.social.world.Class.RecyclerItemClickListener;

class RatioItemClickListener implements RecyclerItemClickListener.ItemClickCallback {
    final CoverMaker_Palladium_Ratio_BackGround_Activity activity;

    RatioItemClickListener(CoverMaker_Palladium_Ratio_BackGround_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // images and selectedCategoryName come from the same index; an index outside categories
        // throws.
        activity.images = activity.categories.get(position).getImages();
        activity.selectedCategoryName = activity.categories.get(position).getName();
        activity.backgroundAdapter.setItems(activity.images);
        activity.backgroundAdapter.setFolderName(activity.selectedCategoryName);
        // Redraws the whole list, since both the items and the folder name changed.
        activity.backgroundAdapter.notifyDataSetChanged();
        // Each click installs a new refresh listener tied to this callback, replacing the one set
        // by the previous click.
        activity.swipeRefresh.setOnRefreshListener(new RatioRefreshListener(this));
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }
}
