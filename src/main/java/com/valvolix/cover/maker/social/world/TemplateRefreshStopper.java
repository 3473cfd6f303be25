package com.valvolix.cover.maker.social.world;

/**
 * Runnable that turns off the template screen's refresh spinner, reaching the activity through its
 * listener and then that listener's owner.
 */
class TemplateRefreshStopper implements Runnable{
    final TemplateRefreshListener owner;
    TemplateRefreshStopper(TemplateRefreshListener listener){
        this.owner=listener;
    }
    @Override
    public void run() {
        this.owner.owner.activity.refreshLayout.setRefreshing(false);
    }
}
