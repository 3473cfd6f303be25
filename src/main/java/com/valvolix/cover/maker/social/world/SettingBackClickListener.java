/*
 * Click listener that closes the settings activity passed to it by calling finish, whichever view
 * was clicked.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {

    final CoverMaker_Palladium_Setting_Activity activity;

    SettingBackClickListener(CoverMaker_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }


    public void onClick(View v) {
        this.activity.finish();
    }
}
