/*
 * Glide request listener for the more-category download screen that hides its progress bar when
 * the image load ends, whether it fails or succeeds.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class MoreDownloadGlideListener implements RequestListener<Drawable> {
    final CoverMaker_Palladium_More_Download_Background_Activity activity;
    MoreDownloadGlideListener(CoverMaker_Palladium_More_Download_Background_Activity activity){
        this.activity=activity;
    }
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        // Returning false leaves Glide to run its usual failure handling, such as an error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide place the drawable into the target itself.
        return false;
    }
}
