/*
 * Runnable that shows a long server-busy toast for StickerFetchTask, taking its context from the
 * owner's application context rather than the activity itself.
 */
package com.valvolix.cover.maker.social.world;

import android.widget.Toast;

class EditServerBusyToast implements Runnable{
    final CoverMaker_Palladium_EditActivity.StickerFetchTask task;
    EditServerBusyToast(CoverMaker_Palladium_EditActivity.StickerFetchTask task){
        this.task=task;
    }
    @Override
    public void run() {
        Toast.makeText(task.owner.getApplicationContext(), "server is busy.Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
