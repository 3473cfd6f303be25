package com.valvolix.cover.maker.social.world;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.b.B;

import b.b.a.f.a.h;
import b.b.a.f.e;

/**
 * Hides the progress bar whichever callback runs.
 */
class HideProgressRequestListener implements e<Drawable> {
    final CoverMaker_Palladium_Download_Templete_Activity activity;

    HideProgressRequestListener(CoverMaker_Palladium_Download_Templete_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(Drawable resource, Object model, h<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Both overrides do the same work and return false.
        activity.progressBar.setVisibility(View.GONE);
        return false;
    }
    @Override
    public boolean a(B e, Object model, h<Drawable> target, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        return false;
    }
}
