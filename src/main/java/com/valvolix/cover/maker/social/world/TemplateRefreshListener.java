/*
 * Swipe-to-refresh handler installed by TemplateItemClickListener that shows the spinner and
 * redraws the templet adapter with the items it already holds, without loading anything new.
 */
package com.valvolix.cover.maker.social.world;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class TemplateRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
    final TemplateItemClickListener owner;
    TemplateRefreshListener(TemplateItemClickListener owner){
        this.owner=owner;
    }
    @Override
    public void onRefresh() {
        this.owner.activity.refreshLayout.setRefreshing(true);
        this.owner.activity.templetAdapter.notifyDataSetChanged();
        // TemplateRefreshStopper clears the spinner after a fixed 1000 ms.
        new Handler().postDelayed(new TemplateRefreshStopper(this), 1000);
    }
}
