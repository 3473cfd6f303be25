/*
 * Click handler for the preview screen's wallpaper button; it forwards the preview's imagePath to
 * setAsWallpaper, which holds all the logic.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

/**
 * Sets the image at imagePath as wallpaper, reading the path at click time.
 */
class PreviewWallpaperListener implements View.OnClickListener {
    final CoverMaker_Palladium_Creation_Preview preview;

    PreviewWallpaperListener(CoverMaker_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        this.preview.setAsWallpaper(this.preview.imagePath);
    }
}
