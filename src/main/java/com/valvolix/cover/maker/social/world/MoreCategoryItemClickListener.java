/*
 * Item click handler for the more-category list that opens the more-download background screen for
 * the tapped image, passing that image and the category name.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvolix.cover.maker.social.world.Class.ImageItem;

import java.util.ArrayList;

class MoreCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CoverMaker_Palladium_MoreCategoryListActivity activity;
    final ArrayList list;
    final String name;
    MoreCategoryItemClickListener(CoverMaker_Palladium_MoreCategoryListActivity activity,ArrayList list,String name){
        this.activity=activity;
        this.list=list;
        this.name=name;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        Intent intent = new Intent(activity, CoverMaker_Palladium_More_Download_Background_Activity.class);
        // position indexes the list given at construction, so that list must be the one the
        // adapter shows, and each element must be an ImageItem or the cast throws.
        intent.putExtra("image", ((ImageItem) list.get(position)).getImage());
        // Every item sends the same "nm" value: the name fixed at construction.
        intent.putExtra("nm", this.name);
        activity.startActivity(intent);
    }
}
