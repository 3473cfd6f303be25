/*
 * Click handler for the preview screen's share button; it passes the preview's own imagePath back
 * to its shareImage, and the preview object keeps all the state.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

/**
 * Shares the image at imagePath, which is read when clicked, not when the listener is built.
 */
class PreviewShareListener implements View.OnClickListener {
    final CoverMaker_Palladium_Creation_Preview preview;

    PreviewShareListener(CoverMaker_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        this.preview.shareImage(this.preview.imagePath);
    }
}
