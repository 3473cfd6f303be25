package com.valvolix.cover.maker.social.world.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Hides the row's progress bar when the thumbnail load ends.
 */
class BackgroundLoadListener implements b.b.a.f.e<Drawable> {
    BackgroundLoadListener(BackgroundAdapter backgroundAdapter) {
        // keep the bar of the row being loaded; the adapter's field moves on to later rows
        this.progressBar = backgroundAdapter.progressBar;
    }

    final ProgressBar progressBar;

    @Override
    public boolean a(Drawable drawable, Object obj, b.b.a.f.a.h<Drawable> target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.b.B exception, Object obj, b.b.a.f.a.h<Drawable> target, boolean isFirstResource) {
        // Failure hides the bar as well, so it never stays visible after a finished load.
        this.progressBar.setVisibility(View.GONE);
        return false;
    }
}
