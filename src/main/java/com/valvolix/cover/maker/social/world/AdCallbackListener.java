package com.valvolix.cover.maker.social.world;

class AdCallbackListener extends com.google.android.gms.ads.b_2 {
    final CoverMaker_Palladium_StartActivity activity;

    AdCallbackListener(CoverMaker_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    /**
     * When a() is invoked, the start screen moves on through openNextScreen.
     */
    @Override
    public void a() {
        this.activity.openNextScreen();
    }
}
