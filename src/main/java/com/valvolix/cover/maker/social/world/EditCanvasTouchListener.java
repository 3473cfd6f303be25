/*
 * On every touch of its view, takes the edit screen's active text, if there is one, out of edit
 * mode and returns false so other handlers still get the event.
 */
package com.valvolix.cover.maker.social.world;

import android.view.MotionEvent;
import android.view.View;

class EditCanvasTouchListener implements View.OnTouchListener {

    final CoverMaker_Palladium_EditActivity activity;

    EditCanvasTouchListener(CoverMaker_Palladium_EditActivity activity) {
        this.activity = activity;
    }


    public boolean onTouch(View v, MotionEvent event) {
        if (this.activity.activeText != null) {
            this.activity.activeText.setInEdit(false);
        }
        return false;
    }
}
