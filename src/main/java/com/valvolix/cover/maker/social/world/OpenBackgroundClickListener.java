/*
 * Start-screen button that stores the background screen in the shared nextIntent field and hands
 * off to the start activity's interstitial step instead of launching it directly.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;

class OpenBackgroundClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_StartActivity activity;

    OpenBackgroundClickListener(CoverMaker_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.nextIntent = new Intent(this.activity, CoverMaker_Palladium_StartBackground_Activity.class);
        this.activity.showInterstitialThenNext();
    }
}
