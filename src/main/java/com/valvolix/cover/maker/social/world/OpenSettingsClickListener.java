/*
 * Start-screen button that launches the settings screen at once, without setting nextIntent or
 * going through the interstitial step used by the background, creation, ratio and templet buttons.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_StartActivity activity;

    OpenSettingsClickListener(CoverMaker_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, CoverMaker_Palladium_Setting_Activity.class);
        this.activity.startActivity(intent);
    }
}
