/*
 * Closes the share screen by finishing the activity it was built with when the view is clicked.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;
import android.view.View.OnClickListener;

class ShareCloseClickListener implements OnClickListener {
    final CoverMaker_Palladium_Share_Activity activity;

    ShareCloseClickListener(CoverMaker_Palladium_Share_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
