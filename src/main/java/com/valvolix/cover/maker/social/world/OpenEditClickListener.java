/*
 * Opens the edit screen with the activity's image URL in the "bg_pass" extra, then finishes this
 * activity so going back skips it.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;

class OpenEditClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_Download_Background_Activity activity;

    OpenEditClickListener(CoverMaker_Palladium_Download_Background_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CoverMaker_Palladium_EditActivity.class);
        intent.putExtra("bg_pass",  activity.imageUrl);
        activity.startActivity(intent);
        activity.finish();
    }
}
