/*
 * Glide request listener that hides the template activity's progress bar once an image request
 * ends, whether the image arrived or the load failed.
 */
package com.valvolix.cover.maker.social.world;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

class HideProgressRequestListener implements RequestListener<Drawable> {
    final CoverMaker_Palladium_Download_Templete_Activity activity;

    HideProgressRequestListener(CoverMaker_Palladium_Download_Templete_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on to put the drawable into the target as usual.
        return false;
    }
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        activity.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide go on with its normal failure handling, such as showing an
        // error drawable if one was set.
        return false;
    }
}
