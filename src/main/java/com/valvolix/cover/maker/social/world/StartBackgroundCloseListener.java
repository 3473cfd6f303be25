/*
 * Click handler that finishes the start background activity it holds, closing that screen and
 * showing the one beneath it.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class StartBackgroundCloseListener implements View.OnClickListener{
    final CoverMaker_Palladium_StartBackground_Activity activity;
    StartBackgroundCloseListener(CoverMaker_Palladium_StartBackground_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
