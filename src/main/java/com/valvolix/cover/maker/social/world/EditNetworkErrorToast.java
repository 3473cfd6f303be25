package com.valvolix.cover.maker.social.world;

import android.widget.Toast;

/**
 * Shows a long network-error toast using the StickerCategoryFetchTask owner as context.
 */
class EditNetworkErrorToast implements Runnable{
    final CoverMaker_Palladium_EditActivity.StickerCategoryFetchTask activity;
    EditNetworkErrorToast(CoverMaker_Palladium_EditActivity.StickerCategoryFetchTask activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        Toast.makeText(this.activity.owner, "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
