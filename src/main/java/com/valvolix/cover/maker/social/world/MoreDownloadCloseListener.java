/*
 * Click handler that finishes the more-category download screen it holds, returning the user to
 * the previous screen.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class MoreDownloadCloseListener implements View.OnClickListener {
    final CoverMaker_Palladium_More_Download_Background_Activity activity;
    MoreDownloadCloseListener(CoverMaker_Palladium_More_Download_Background_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
