/*
 * Shows rows that contain only a category name, each inflated from
 * covermaker_palladium_adapter_category_list with the activity's inflater. The count and every
 * bind read the one static list that the latest constructor stored, so the row count and the text
 * shown always come from the same list.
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
 * Text-only list of template category names.
 */
public class TemplateCategoryAdapter extends RecyclerView.Adapter<TemplateCategoryAdapter.CategoryViewHolder> {
    /**
     * Static, so each constructor replaces it for every instance. All TemplateCategoryAdapters
     * then show the list passed in last.
     */
    public static ArrayList<BackgroundCategory> categories = new ArrayList<>();
    /**
     * Used only to get a LayoutInflater; rows are inflated against the parent without being
     * attached to it, which RecyclerView expects.
     */
    Activity activity;

    public TemplateCategoryAdapter(Activity activity, ArrayList<BackgroundCategory> categories) {
        this.activity = activity;
        // Keeps the caller's list object itself. Later changes to it show up here once the adapter
        // is notified.
        TemplateCategoryAdapter.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // The position indexes the static list, so it is valid only while that list has not shrunk
        // without the adapter being notified.
        holder.nameView.setText(categories.get(position).getName());
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.covermaker_palladium_adapter_category_list, viewGroup, false);
        return new CategoryViewHolder(v);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so binds don't search the row again.
            nameView = itemView.findViewById(R.id.category_name);
        }
    }
}
