package com.valvolix.cover.maker.social.world.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Thumbnail load listener for MoreCategoryAdapter. It hides the progress bar of the row it was
 * built for on both success and failure, and both callbacks return false.
 */
class GlideImageListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    final android.widget.ProgressBar progressBar;

    GlideImageListener(MoreCategoryAdapter owner) {
        // keep the bar of the row being loaded; the adapter's field moves on to later rows
        this.progressBar = owner.progressBar;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        return false;
    }
}
