package com.valvolix.cover.maker.social.world;

import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.internal.view.SupportMenu;
import android.support.v4.view.InputDeviceCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.adapter.BackgroundAdapter2;

/**
 * Pull-to-refresh for the start background grid. It reloads only when the network is available;
 * otherwise it shows a retry snackbar.
 */
class StartBackgroundRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CoverMaker_Palladium_StartBackground_Activity activity;

    StartBackgroundRefreshListener(CoverMaker_Palladium_StartBackground_Activity startBackground) {
        this.activity = startBackground;
    }

    @Override
    public void onRefresh() {
        if (this.activity.isNetworkAvailable()) {
            // Clearing first, then binding a new adapter over the same list, empties the grid
            // before LoadBackgroundsTask refills it.
            this.activity.backgrounds.clear();
            CoverMaker_Palladium_StartBackground_Activity startBackground = this.activity;
            startBackground.adapter = new BackgroundAdapter2(startBackground, startBackground.backgrounds);
            this.activity.gridView.setAdapter(this.activity.adapter);
            this.activity.new LoadBackgroundsTask().execute(new Void[0]);
            // The spinner is stopped after a fixed 1000 ms, whenever the load itself finishes.
            new Handler().postDelayed(new StopRefreshTaskRunnable(this), 1000);
            return;
        }
        // No stopper is posted on the offline path, so the spinner is cleared here at once.
        this.activity.refreshLayout.setRefreshing(false);
        // Duration -2 is LENGTH_INDEFINITE, so the bar stays until RETRY is tapped or it is
        // dismissed.
        Snackbar snackbarToast = Snackbar.make(this.activity.refreshLayout, "Try again!", -2);
        snackbarToast.setAction("RETRY", new TaskActionClickListener(this));
        snackbarToast.setActionTextColor(SupportMenu.CATEGORY_MASK);
        View container = snackbarToast.getView();
        // -1 is MATCH_PARENT, so the bar spans the full width.
        snackbarToast.getView().getLayoutParams().width = -1;
        snackbarToast.show();
        TextView tv = (TextView) container.findViewById(R.id.snackbar_text);
        // SOURCE_ANY is taken as the ARGB colour 0xFFFFFF00 for the message text.
        tv.setTextColor(InputDeviceCompat.SOURCE_ANY);
        snackbarToast.show();
    }

    /**
     * The snackbar's RETRY: runs the refresh again.
     */
    void reload() {
        onRefresh();
    }
}
