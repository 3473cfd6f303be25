/*
 * Use-now handler that opens the editor with the image URL under "bg_start_pass", then finishes
 * this screen so that Back from the editor skips it.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;

class StartDownloadEditClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_Start_BG_Download_Activity activity;
    StartDownloadEditClickListener(CoverMaker_Palladium_Start_BG_Download_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CoverMaker_Palladium_EditActivity.class);
        intent.putExtra("bg_start_pass", activity.imageUrl);
        activity.startActivity(intent);
        activity.finish();
    }
}
