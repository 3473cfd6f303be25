/*
 * Use-now handler that opens the editor with the image URL under "bg_more_pass", then finishes
 * this screen so that Back from the editor skips it.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;

class MoreDownloadEditClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_More_Download_Background_Activity activity;
    MoreDownloadEditClickListener(CoverMaker_Palladium_More_Download_Background_Activity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CoverMaker_Palladium_EditActivity.class);
        // This holds null when imageUrl is null, as in MoreDownloadClickListener's no-URL branch.
        intent.putExtra("bg_more_pass", activity.imageUrl);
        activity.startActivity(intent);
        activity.finish();
    }
}
