/*
 * Swipe-to-refresh handler for the start background grid. When the network is available, it
 * empties the shared backgrounds list, installs a fresh BackgroundCategoryAdapter on that list,
 * starts a LoadBackgroundsTask to refill it and schedules StartBackgroundRefreshStopper for 1000
 * ms later. When it is not, it stops the spinner and shows an indefinite snackbar whose RETRY
 * action, through StartBackgroundRetryClickListener, calls reload and runs the same check again.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.adapter.BackgroundCategoryAdapter;

class StartBackgroundRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CoverMaker_Palladium_StartBackground_Activity activity;

    StartBackgroundRefreshListener(CoverMaker_Palladium_StartBackground_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (this.activity.isNetworkAvailable()) {
            // Because the list is cleared before the new adapter is set, the grid shows empty
            // until the task adds items.
            this.activity.backgrounds.clear();
            this.activity.adapter = new BackgroundCategoryAdapter(this.activity, this.activity.backgrounds);
            this.activity.gridView.setAdapter(this.activity.adapter);
            // LoadBackgroundsTask is an inner class, so it is created through the activity
            // instance.
            this.activity.new LoadBackgroundsTask().execute();
            new Handler().postDelayed(new StartBackgroundRefreshStopper(this), 1000);
            return;
        }
        // This branch stops the spinner that the swipe started, because no stopper is scheduled on
        // this path.
        this.activity.refreshLayout.setRefreshing(false);
        // LENGTH_INDEFINITE keeps the bar until RETRY is tapped or it is dismissed.
        Snackbar snackbarToast = Snackbar.make(this.activity.refreshLayout, "Try again!", Snackbar.LENGTH_INDEFINITE);
        snackbarToast.setAction("RETRY", new StartBackgroundRetryClickListener(this));
        snackbarToast.setActionTextColor(Color.RED);
        View container = snackbarToast.getView();
        // The bar spans the full width.
        snackbarToast.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbarToast.show();
        TextView tv = container.findViewById(R.id.snackbar_text);
        // The message text is yellow (ARGB 0xFFFFFF00).
        tv.setTextColor(Color.YELLOW);
        snackbarToast.show();
    }

    /**
     * The snackbar's RETRY: runs the refresh again.
     */
    void reload() {
        onRefresh();
    }
}
