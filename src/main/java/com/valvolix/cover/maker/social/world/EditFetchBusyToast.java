package com.valvolix.cover.maker.social.world;

import android.widget.Toast;

/**
 * Shows a long busy toast using the BackgroundCategoryFetchTask owner as context.
 */
class EditFetchBusyToast implements Runnable{
    final CoverMaker_Palladium_EditActivity.BackgroundCategoryFetchTask task;
    EditFetchBusyToast(CoverMaker_Palladium_EditActivity.BackgroundCategoryFetchTask task){
        this.task=task;
    }
    @Override
    public void run() {
        Toast.makeText(this.task.owner, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
