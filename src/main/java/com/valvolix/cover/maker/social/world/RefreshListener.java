package com.valvolix.cover.maker.social.world;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Installed by RatioItemClickListener after each category pick.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RatioItemClickListener owner;

    RefreshListener(RatioItemClickListener listener) {
        owner = listener;
    }

    @Override
    public void onRefresh() {
        owner.activity.swipeRefresh.setRefreshing(true);
        owner.activity.backgroundAdapter.notifyDataSetChanged();
        // A TemplateRefreshStopper runs 1000 ms later on this thread's Looper.
        new Handler().postDelayed(new TemplateRefreshStopper(this), 1000);
    }
}
