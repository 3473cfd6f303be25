package com.valvolix.cover.maker.social.world;

class StopRefreshRunnable implements Runnable {
    final CoverMaker_Palladium_StartBackground_Activity activity;
    StopRefreshRunnable(CoverMaker_Palladium_StartBackground_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // refreshLayout is static, so this stops the spinner on whichever layout was last
        // assigned.
        CoverMaker_Palladium_StartBackground_Activity.refreshLayout.setRefreshing(false);
    }
}
