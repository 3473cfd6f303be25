/*
 * Finishes the held activity when the attached view is clicked, so it leaves the back stack and
 * the screen beneath returns.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class DownloadCloseClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_Download_Background_Activity activity;

    DownloadCloseClickListener(CoverMaker_Palladium_Download_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
