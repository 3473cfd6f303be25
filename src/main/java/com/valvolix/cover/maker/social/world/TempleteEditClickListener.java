/*
 * Opens the edit screen with the activity's image URL in the "templete_pass" extra, then finishes
 * this activity so going back skips it.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;

class TempleteEditClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_Download_Templete_Activity activity;

    TempleteEditClickListener(CoverMaker_Palladium_Download_Templete_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CoverMaker_Palladium_EditActivity.class);
        intent.putExtra("templete_pass",  activity.imageUrl);
        activity.startActivity(intent);
        activity.finish();
    }
}
