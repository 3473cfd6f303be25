/*
 * Runnable that clears the refreshing state of the background screen's refreshLayout, so it can be
 * posted to end a refresh later.
 */
package com.valvolix.cover.maker.social.world;

class StopRefreshRunnable implements Runnable {
    final CoverMaker_Palladium_StartBackground_Activity activity;
    StopRefreshRunnable(CoverMaker_Palladium_StartBackground_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshLayout.setRefreshing(false);
    }
}
