package com.valvolix.cover.maker.social.world;

import android.view.View;

class ShareActivityClickListener implements View.OnClickListener {

    final CoverMaker_Palladium_Share_Activity a;

    ShareActivityClickListener(CoverMaker_Palladium_Share_Activity w) {
        this.a = w;
    }


    /**
     * The static bitmap is read when the click happens, not when the listener is built.
     */
    public void onClick(View v) {
        this.a.shareBitmap(CoverMaker_Palladium_EditActivity.currentBitmap);
    }
}
