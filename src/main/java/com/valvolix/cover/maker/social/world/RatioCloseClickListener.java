/*
 * Finishes the held activity when the attached view is clicked, removing it from the back stack.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class RatioCloseClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_Ratio_BackGround_Activity activity;

    RatioCloseClickListener(CoverMaker_Palladium_Ratio_BackGround_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
