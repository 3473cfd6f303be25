package com.valvolix.cover.maker.social.world;

import android.view.View;

/**
 * Shares the image at imagePath, which is read when clicked, not when the listener is built.
 */
class PreviewFirstActionListener implements View.OnClickListener {
    final CoverMaker_Palladium_Creation_Preview preview;

    PreviewFirstActionListener(CoverMaker_Palladium_Creation_Preview app) {
        this.preview = app;
    }

    @Override
    public void onClick(View view) {
        this.preview.shareImage(this.preview.imagePath);
    }
}
