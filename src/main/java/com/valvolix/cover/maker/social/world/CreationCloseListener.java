/*
 * Click handler that finishes the creation activity it holds; its code matches
 * CreationExitListener, so either can be attached.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class CreationCloseListener implements View.OnClickListener {
    final CoverMaker_Palladium_Creation_Activity activity;

    CreationCloseListener(CoverMaker_Palladium_Creation_Activity creation) {
        this.activity = creation;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
