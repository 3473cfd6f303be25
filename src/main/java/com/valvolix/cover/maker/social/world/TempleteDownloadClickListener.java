package com.valvolix.cover.maker.social.world;

import android.view.View;
import android.widget.Toast;

import b.e.a.C;

/**
 * Downloads the current template.
 */
class TempleteDownloadClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_Download_Templete_Activity activity;

    TempleteDownloadClickListener(CoverMaker_Palladium_Download_Templete_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The toast appears on click, before TempleteSaveTarget runs.
        Toast.makeText(activity, "Image Download Succesfully", Toast.LENGTH_SHORT).show();
        C.a(activity).a(activity.imageUrl).a(new TempleteSaveTarget(this));

    }
}
