package com.valvolix.cover.maker.social.world;

import android.view.View;

class TaskActionClickListener implements android.view.View.OnClickListener {

    final StartBackgroundRefreshListener task;

    TaskActionClickListener(StartBackgroundRefreshListener task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        // The click only asks the refresh listener to reload; no state is kept here.
        this.task.reload();
    }
}
