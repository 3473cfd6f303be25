/*
 * Click handler for a retry control: it forwards every click to the refresh listener it was built
 * with, whose reload() does the actual work.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class StartBackgroundRetryClickListener implements View.OnClickListener {

    final StartBackgroundRefreshListener listener;

    StartBackgroundRetryClickListener(StartBackgroundRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The click only asks the refresh listener to reload; no state is kept here.
        this.listener.reload();
    }
}
