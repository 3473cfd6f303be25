/*
 * When run, it ends the activity's refreshLayout spinner by setting refreshing to false, reaching
 * the activity through the listener it was built with.
 */
package com.valvolix.cover.maker.social.world;

/**
 * Same as StopRefreshRunnable, but created from the refresh listener instead.
 */
class StartBackgroundRefreshStopper implements Runnable {

    final StartBackgroundRefreshListener listener;

    StartBackgroundRefreshStopper(StartBackgroundRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.refreshLayout.setRefreshing(false);
    }
}
