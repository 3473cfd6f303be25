/*
 * Category click handler for the template screen. It copies the tapped category's templets and
 * name into the activity, points the templet adapter at them, redraws the adapter and installs a
 * TemplateRefreshListener.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

import com.valvolix.cover.maker.social.world.Class.RecyclerItemClickListener;

class TemplateItemClickListener implements RecyclerItemClickListener.ItemClickCallback{
    final CoverMaker_Palladium_Templet_Activity activity;
    TemplateItemClickListener(CoverMaker_Palladium_Templet_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(View view, int position) {
        // Both values are read from the same position in categories, so the templets and the
        // folder name always come from one category.
        this.activity.templets = this.activity.categories.get(position).getTemplets();
        this.activity.selectedCategory=this.activity.categories.get(position).getCategoryName();
        this.activity.templetAdapter.setItems(this.activity.templets);
        this.activity.templetAdapter.setFolderName(this.activity.selectedCategory);
        this.activity.templetAdapter.notifyDataSetChanged();
        // Each tap attaches a new refresh listener, which replaces any earlier one.
        this.activity.refreshLayout.setOnRefreshListener(new TemplateRefreshListener(this));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
