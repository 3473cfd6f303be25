package com.valvolix.cover.maker.social.world;

/**
 * Ends the template refresh spinner, reaching the activity through TemplateRefreshListener's
 * owner.
 */
class CategoryRefreshStopper implements Runnable{
    final com.valvolix.cover.maker.social.world.TemplateRefreshListener owner;
    CategoryRefreshStopper(TemplateRefreshListener listener){
        this.owner=listener;
    }
    @Override
    public void run() {
        this.owner.owner.activity.refreshLayout.setRefreshing(false);
    }
}
