package com.valvolix.cover.maker.social.world;

import android.view.View;

import com.squareup.picasso.Picasso;

/**
 * Downloads the current template.
 */
class TempleteDownloadClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_Download_Templete_Activity activity;
    /**
     * Picasso keeps only a weak reference to a Target, so the one in flight is held here.
     */
    TempleteSaveTarget saveTarget;

    TempleteDownloadClickListener(CoverMaker_Palladium_Download_Templete_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // TempleteSaveTarget tells whether the download was saved.
        Picasso.with(activity).load(activity.imageUrl).into(saveTarget = new TempleteSaveTarget(this));

    }
}
