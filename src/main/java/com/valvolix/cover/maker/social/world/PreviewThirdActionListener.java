package com.valvolix.cover.maker.social.world;

import android.view.View;

/**
 * Deletes the image at imagePath, reading the path at click time.
 */
class PreviewThirdActionListener implements View.OnClickListener {
    final CoverMaker_Palladium_Creation_Preview preview;

    PreviewThirdActionListener(CoverMaker_Palladium_Creation_Preview app) {
        this.preview = app;
    }

    @Override
    public void onClick(View view) {
        this.preview.deleteImage(this.preview.imagePath);
    }
}
