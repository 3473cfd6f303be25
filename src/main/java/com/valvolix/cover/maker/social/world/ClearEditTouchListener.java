/*
 * Takes the active text out of edit mode on any touch of the view it is attached to, when one is
 * set.
 */
package com.valvolix.cover.maker.social.world;

import android.view.MotionEvent;
import android.view.View;

class ClearEditTouchListener implements View.OnTouchListener {
    final CoverMaker_Palladium_EditActivity activity;

    ClearEditTouchListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.activeText != null) {
            activity.activeText.setInEdit(false);
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
