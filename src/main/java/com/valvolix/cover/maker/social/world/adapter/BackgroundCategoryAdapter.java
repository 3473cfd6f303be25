/*
 * Adapts a list of BackgroundCategory values to ListView rows. getView inflates a row, sets its
 * name, fills its horizontal strip with a SubCategoryAdapter over the category's items and wires
 * its show-more control to ShowMoreClickListener. That listener reads activity and categories back
 * from this adapter, so both fields are package-visible and must stay set.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.Class.BackgroundCategory;
import com.valvolix.cover.maker.social.world.R;

import java.util.ArrayList;

/**
 * Vertical list of background categories for the start screen's backgrounds section. Each row
 * holds the category name, a horizontal strip of its images and a "show more" control.
 */
public class BackgroundCategoryAdapter extends BaseAdapter {
    Activity activity;
    /**
     * The caller's list itself, so categories added to it later show up once the adapter is
     * notified.
     */
    ArrayList<BackgroundCategory> categories;
    LayoutInflater inflater;

    public BackgroundCategoryAdapter(Activity activity, ArrayList<BackgroundCategory> categories) {
        this.activity = activity;
        this.categories = categories;
        // One inflater is created from the activity and reused for every row.
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids do not stay with a category if the list
        // changes order.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call. The recycled view is discarded.
        view = inflater.inflate(R.layout.covermaker_palladium_adapter_category_list1, viewGroup, false);
        TextView nameView = view.findViewById(R.id.category_name);
        ImageView showMoreView = view.findViewById(R.id.show_more);
        // Each row's strip gets its own layout manager and adapter, because a RecyclerView cannot
        // share a layout manager with another one.
        RecyclerView recyclerView = view.findViewById(R.id.sub_category_recycler);
        nameView.setText(categories.get(position).getName());

        // The category name is the folder name, so each strip's saved files sit in a folder named
        // after the category.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new SubCategoryAdapter(activity, categories.get(position).getItems(), categories.get(position).getName()));

        // The listener keeps the row position, not the category, so it reads whatever category
        // sits at that index when it is tapped.
        showMoreView.setOnClickListener(new ShowMoreClickListener(this, position));
        return view;
    }
}
