package com.valvolix.cover.maker.social.world.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
 * Vertical list of categories. Each row holds a horizontal strip of that category's items.
 */
public class CategoryGroupAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Static, so each constructor replaces it for every instance.
     */
    public static ArrayList<BackgroundCategory> categories = new ArrayList<>();
    LayoutInflater inflater;
    private TextView nameView;
    BackgroundStripAdapter adapter;
    private ImageView showMoreView;

    RecyclerView recyclerView;


    public CategoryGroupAdapter(FragmentActivity activity, ArrayList<BackgroundCategory> categories) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        CategoryGroupAdapter.categories = categories;


    }

    @Override
    public int getCount() {
        return categories.size();
    }

    /**
     * Returns null here and 0 from getItemId for every row, so callers get neither the category
     * nor a distinct id.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call. The recycled view is discarded.
        view = inflater.inflate(R.layout.covermaker_palladium_adapter_category_list1, viewGroup, false);
        nameView =  view.findViewById(R.id.category_name);
        showMoreView = view.findViewById(R.id.show_more);
        recyclerView =  view.findViewById(R.id.sub_category_recycler);
        nameView.setText(categories.get(position).getName());
        Log.e("nmmmm", "=" + categories.get(position).getName());
        // The "show more" control is always hidden.
        showMoreView.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        // The category name is passed as the folder name, so each strip's saved files sit in a
        // folder named after the category.
        adapter = new BackgroundStripAdapter(activity, categories.get(position).getItems(), categories.get(position).getName());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        return view;
    }
}
