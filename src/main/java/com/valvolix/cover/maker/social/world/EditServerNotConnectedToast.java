/*
 * Runnable that shows a long server-not-connected toast for StickerFetchTask; like
 * EditServerBusyToast, it uses the owner's application context as the toast context.
 */
package com.valvolix.cover.maker.social.world;

import android.widget.Toast;

class EditServerNotConnectedToast implements Runnable{
    final CoverMaker_Palladium_EditActivity.StickerFetchTask task;
    EditServerNotConnectedToast(CoverMaker_Palladium_EditActivity.StickerFetchTask task){
        this.task=task;
    }
    @Override
    public void run() {
        Toast.makeText(task.owner.getApplicationContext(), "server not connected ,check after sometime.", Toast.LENGTH_LONG).show();
    }
}
