package com.valvolix.cover.maker.social.world;

import com.google.android.gms.ads.AdListener;

class AdCallbackListener extends AdListener {
    final CoverMaker_Palladium_StartActivity activity;

    AdCallbackListener(CoverMaker_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    /**
     * When the interstitial closes (onAdClosed), the start screen moves on through openNextScreen.
     */
    @Override
    public void onAdClosed() {
        this.activity.openNextScreen();
    }
}
