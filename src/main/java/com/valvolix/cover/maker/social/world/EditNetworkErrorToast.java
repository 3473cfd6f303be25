package com.valvolix.cover.maker.social.world;

import android.widget.Toast;

/**
 * Shows a long network-error toast using the BackgroundCategoryFetchTask owner as context.
 */
class EditNetworkErrorToast implements Runnable{
    final CoverMaker_Palladium_EditActivity.BackgroundCategoryFetchTask task;
    EditNetworkErrorToast(CoverMaker_Palladium_EditActivity.BackgroundCategoryFetchTask task){
        this.task=task;
    }
    @Override
    public void run() {
        Toast.makeText(this.task.owner, "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
