/*
 * More-button handler on the share screen; it takes the same shareBitmap route as the bitmap
 * button, so both open the same share chooser.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class ShareMoreClickListener implements View.OnClickListener {

    final CoverMaker_Palladium_Share_Activity activity;

    ShareMoreClickListener(CoverMaker_Palladium_Share_Activity activity) {
        this.activity = activity;
    }


    /**
     * The static bitmap is read when the click happens, not when the listener is built.
     */
    public void onClick(View v) {
        this.activity.shareBitmap(CoverMaker_Palladium_EditActivity.currentBitmap);
    }
}
