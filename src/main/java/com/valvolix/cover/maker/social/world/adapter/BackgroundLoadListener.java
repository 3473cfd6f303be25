/*
 * Hides the progress bar of one background row once Glide finishes its thumbnail, whether the load
 * succeeded or failed. Returning false from both callbacks lets Glide go on to set the image or
 * error drawable on the target itself.
 */
package com.valvolix.cover.maker.social.world.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class BackgroundLoadListener implements RequestListener<Drawable> {
    BackgroundLoadListener(BackgroundAdapter backgroundAdapter) {
        // keep the bar of the row being loaded; the adapter's field moves on to later rows
        this.progressBar = backgroundAdapter.progressBar;
    }

    final ProgressBar progressBar;

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failed loads hide the bar too, so the spinner never stays over a row whose request has
        // ended.
        this.progressBar.setVisibility(View.GONE);
        return false;
    }
}
