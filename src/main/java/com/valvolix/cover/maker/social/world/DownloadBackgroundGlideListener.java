/*
 * Glide request listener for the background download screen that hides its progress bar when the
 * image load ends, so the spinner stops whether the load fails or succeeds.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class DownloadBackgroundGlideListener implements RequestListener<Drawable> {
    final CoverMaker_Palladium_Download_Background_Activity activity;
    DownloadBackgroundGlideListener(CoverMaker_Palladium_Download_Background_Activity activity){
        this.activity=activity;
    }
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Returning false leaves Glide to run its usual failure handling, such as showing an error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide put the drawable into the target itself.
        return false;
    }
}
