/*
 * Runnable posted by MoreCategoryRefreshListener that turns off the list's refresh spinner once
 * the 1000 ms delay has passed.
 */
package com.valvolix.cover.maker.social.world;

class MoreCategoryRefreshStopper implements Runnable{
    final MoreCategoryRefreshListener owner;
    MoreCategoryRefreshStopper(MoreCategoryRefreshListener owner){
        this.owner=owner;
    }
    @Override
    public void run() {
        owner.activity.swipeRefresh.setRefreshing(false);
    }
}
