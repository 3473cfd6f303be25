/*
 * Click handler that builds the ratio background activity's picker intent and starts it for a
 * result, which comes back to the activity's onActivityResult with request code 123.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;

class RatioBackgroundPickListener implements View.OnClickListener{
    final CoverMaker_Palladium_Ratio_BackGround_Activity activity;
    RatioBackgroundPickListener(CoverMaker_Palladium_Ratio_BackGround_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent pickerIntent = this.activity.createPickerIntent();
        activity.startActivityForResult(pickerIntent, 123);
    }
}
