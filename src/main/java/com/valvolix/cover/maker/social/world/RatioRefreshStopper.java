/*
 * Runnable posted by RatioRefreshListener one second after a refresh starts, so the spinner stays
 * visible for at least that long.
 */
package com.valvolix.cover.maker.social.world;

/**
 * Ends the swipeRefresh spinner, reaching the activity through RatioRefreshListener's owner.
 */
class RatioRefreshStopper implements Runnable{

    final RatioRefreshListener owner;
    RatioRefreshStopper(RatioRefreshListener owner){
        this.owner=owner;
    }
    @Override
    public void run() {
        this.owner.owner.activity.swipeRefresh.setRefreshing(false);
    }
}
