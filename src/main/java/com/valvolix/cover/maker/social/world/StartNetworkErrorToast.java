/*
 * Runnable that shows a long network-error toast, using the owner field of LoadBackgroundsTask as
 * the context.
 */
package com.valvolix.cover.maker.social.world;

import android.widget.Toast;

class StartNetworkErrorToast implements Runnable{
    final CoverMaker_Palladium_StartBackground_Activity.LoadBackgroundsTask task;
    StartNetworkErrorToast(CoverMaker_Palladium_StartBackground_Activity.LoadBackgroundsTask task){
        this.task=task;
    }
    @Override
    public void run() {
        Toast.makeText(this.task.owner, "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
