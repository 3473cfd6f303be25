package com.valvolix.cover.maker.social.world.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Thumbnail load listener for MoreCategoryAdapter. It hides the adapter's progress bar on both
 * success and failure, and both callbacks return false.
 */
class GlideImageListener implements b.b.a.f.e<Drawable> {
    final MoreCategoryAdapter owner;

    GlideImageListener(MoreCategoryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(Drawable drawable, Object model, b.b.a.f.a.h<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        owner.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(GlideException e, Object model, b.b.a.f.a.h<Drawable> target, boolean isFirstResource) {
        owner.progressBar.setVisibility(View.GONE);
        return false;
    }
}
