package com.valvolix.cover.maker.social.world;

/**
 * Same as StopRefreshRunnable, but created from the refresh listener instead.
 */
class StopRefreshTaskRunnable implements Runnable {

    final StartBackgroundRefreshListener task;

    StopRefreshTaskRunnable(StartBackgroundRefreshListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.refreshLayout.setRefreshing(false);
    }
}
