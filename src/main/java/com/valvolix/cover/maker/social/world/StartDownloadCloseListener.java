/*
 * Click handler that finishes the start background download screen it holds, returning the user to
 * the previous screen.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class StartDownloadCloseListener implements View.OnClickListener {
    final CoverMaker_Palladium_Start_BG_Download_Activity activity;
    StartDownloadCloseListener(CoverMaker_Palladium_Start_BG_Download_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
