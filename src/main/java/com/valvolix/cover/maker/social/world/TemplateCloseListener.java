/*
 * Click handler that finishes the template activity it holds, closing that screen and showing the
 * one beneath it.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class TemplateCloseListener implements View.OnClickListener{
    final CoverMaker_Palladium_Templet_Activity activity;
    TemplateCloseListener(CoverMaker_Palladium_Templet_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
