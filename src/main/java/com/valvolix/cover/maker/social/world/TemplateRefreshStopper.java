package com.valvolix.cover.maker.social.world;

/**
 * Ends the swipeRefresh spinner, reaching the activity through RefreshListener's owner.
 */
class TemplateRefreshStopper implements Runnable{

    final RefreshListener owner;
    TemplateRefreshStopper(RefreshListener owner){
        this.owner=owner;
    }
    @Override
    public void run() {
        this.owner.owner.activity.swipeRefresh.setRefreshing(false);
    }
}
