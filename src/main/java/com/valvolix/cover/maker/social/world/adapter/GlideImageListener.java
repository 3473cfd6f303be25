package com.valvolix.cover.maker.social.world.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Thumbnail load listener for MoreCategoryAdapter. It hides the progress bar of the row it was
 * built for on both success and failure, and both callbacks return false.
 */
class GlideImageListener implements RequestListener<Drawable> {
    final ProgressBar progressBar;

    GlideImageListener(MoreCategoryAdapter owner) {
        // keep the bar of the row being loaded; the adapter's field moves on to later rows
        this.progressBar = owner.progressBar;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        return false;
    }
}
