package com.valvolix.cover.maker.social.world;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {

    final CoverMaker_Palladium_Setting_Activity a;

    SettingBackClickListener(CoverMaker_Palladium_Setting_Activity w) {
        this.a = w;
    }


    /**
     * Closes the settings screen without setting a result for the caller.
     */
    public void onClick(View v) {
        this.a.finish();
    }
}
