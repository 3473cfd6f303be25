/*
 * Click handler that finishes its creation activity; it matches CreationCloseListener line for
 * line, so a change to one may need the same change in the other.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class CreationExitListener implements View.OnClickListener {
    final CoverMaker_Palladium_Creation_Activity activity;

    CreationExitListener(CoverMaker_Palladium_Creation_Activity creation) {
        this.activity = creation;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
