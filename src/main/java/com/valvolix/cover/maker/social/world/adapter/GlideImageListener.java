package com.valvolix.cover.maker.social.world.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Thumbnail load listener for MoreCategoryAdapter. It hides the adapter's progress bar on both
 * success and failure, and both callbacks return false.
 */
class GlideImageListener implements com.bumptech.glide.request.RequestListener<Drawable> {
    final MoreCategoryAdapter owner;

    GlideImageListener(MoreCategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        owner.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        owner.progressBar.setVisibility(View.GONE);
        return false;
    }
}
