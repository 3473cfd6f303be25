package com.valvolix.cover.maker.social.world;

import android.widget.Toast;

/**
 * Runnable that shows a long network-error toast, using the owner field of LoadTempletsTask as the
 * context.
 */
class TemplateNetworkErrorToast implements Runnable{
    final CoverMaker_Palladium_Templet_Activity.LoadTempletsTask task;
    TemplateNetworkErrorToast(CoverMaker_Palladium_Templet_Activity.LoadTempletsTask task){
        this.task=task;
    }
    @Override
    public void run() {
        Toast.makeText(this.task.owner, "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
