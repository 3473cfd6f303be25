package com.valvolix.cover.maker.social.world;

import android.widget.Toast;

/**
 * Shows a long busy toast using the StickerCategoryFetchTask owner as context.
 */
class EditFetchBusyToast implements Runnable{
    final CoverMaker_Palladium_EditActivity.StickerCategoryFetchTask activity;
    EditFetchBusyToast(CoverMaker_Palladium_EditActivity.StickerCategoryFetchTask activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        Toast.makeText(this.activity.owner, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
