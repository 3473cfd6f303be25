/*
 * Swipe-to-refresh handler for the more-category list that shows the spinner and redraws the
 * adapter's current data without fetching anything new, then schedules MoreCategoryRefreshStopper
 * on the calling thread's Handler to end the spinner 1000 ms later.
 */
package com.valvolix.cover.maker.social.world;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.valvolix.cover.maker.social.world.adapter.MoreCategoryAdapter;

class MoreCategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CoverMaker_Palladium_MoreCategoryListActivity activity;
    final MoreCategoryAdapter adapter;
    MoreCategoryRefreshListener(CoverMaker_Palladium_MoreCategoryListActivity activity, MoreCategoryAdapter adapter){
        this.activity=activity;
        this.adapter=adapter;
    }
    @Override
    public void onRefresh() {
        this.activity.swipeRefresh.setRefreshing(true);
        this.adapter.notifyDataSetChanged();
        new Handler().postDelayed(new MoreCategoryRefreshStopper(this), 1000);
    }
}
