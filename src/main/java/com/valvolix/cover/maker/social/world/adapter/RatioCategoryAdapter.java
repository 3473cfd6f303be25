/*
 * Binds category names to RecyclerView rows: each row shows only the name of the
 * BackgroundCategory at its position, read from the static categories list. Because that list is
 * static and reassigned by every constructor, the newest instance decides what all instances show.
 * Code elsewhere can also read it as RatioCategoryAdapter.categories.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.Class.BackgroundCategory;
import com.valvolix.cover.maker.social.world.R;

import java.util.ArrayList;

/**
 * Same layout and binding as TemplateCategoryAdapter, but with its own static list.
 */
public class RatioCategoryAdapter extends RecyclerView.Adapter<RatioCategoryAdapter.CategoryListViewHolder> {
    /**
     * Static, so each constructor replaces it for every instance.
     */
    public static ArrayList<BackgroundCategory> categories = new ArrayList<>();
    Activity activity;

    public RatioCategoryAdapter(Activity activity, ArrayList<BackgroundCategory> categories) {
        this.activity = activity;
        // Keeps the caller's list object itself, not a copy.
        RatioCategoryAdapter.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Defers to RecyclerView's default. Stable ids are not enabled here, so this yields NO_ID.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(CategoryListViewHolder holder, int position) {
        // Binding sets only the text; no click handler is attached to the rows here.
        holder.nameView.setText(categories.get(position).getName());
    }

    @Override
    public CategoryListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With attachToRoot false, RecyclerView adds the inflated row to the list itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.covermaker_palladium_adapter_category_list, viewGroup, false);
        return new CategoryListViewHolder(v);
    }

    public class CategoryListViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public CategoryListViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.category_name);
        }
    }
}
