/*
 * Click handler that finishes the about activity it holds, so the screen beneath it in the back
 * stack returns.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {
    final CoverMaker_Palladium_About_Activity activity;
    AboutCloseListener(CoverMaker_Palladium_About_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
