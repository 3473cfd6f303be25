/*
 * Handles pull-to-refresh on the ratio background list: it forces the spinner on, redraws the
 * adapter's existing data without fetching anything new, and schedules RatioRefreshStopper to turn
 * the spinner off.
 */
package com.valvolix.cover.maker.social.world;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Installed by RatioItemClickListener after each category pick.
 */
class RatioRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RatioItemClickListener owner;

    RatioRefreshListener(RatioItemClickListener listener) {
        owner = listener;
    }

    @Override
    public void onRefresh() {
        owner.activity.swipeRefresh.setRefreshing(true);
        owner.activity.backgroundAdapter.notifyDataSetChanged();
        // A RatioRefreshStopper runs 1000 ms later on this thread's Looper.
        new Handler().postDelayed(new RatioRefreshStopper(this), 1000);
    }
}
