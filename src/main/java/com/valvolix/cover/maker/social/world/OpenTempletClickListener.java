/*
 * Start-screen button that stores the templet screen in the shared nextIntent field and then calls
 * the interstitial step, which is left to launch it.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;

class OpenTempletClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_StartActivity activity;
    OpenTempletClickListener(CoverMaker_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.nextIntent = new Intent(this.activity, CoverMaker_Palladium_Templet_Activity.class);
        this.activity.showInterstitialThenNext();
    }
}
