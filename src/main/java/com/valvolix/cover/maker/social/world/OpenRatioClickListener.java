/*
 * Start-screen button that stores the ratio-selection screen in the shared nextIntent field and
 * then calls the interstitial step, which is left to launch it.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;

class OpenRatioClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_StartActivity activity;

    OpenRatioClickListener(CoverMaker_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.nextIntent = new Intent(this.activity, CoverMaker_Palladium_SelectRatio_Activity.class);
        this.activity.showInterstitialThenNext();
    }
}
