/*
 * Click handler that asks a CoverMaker_Palladium_Creation_Preview to delete its current image; the
 * preview's deleteImage does the work, and this class keeps only the preview reference.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

/**
 * Deletes the image at imagePath, reading the path at click time.
 */
class PreviewDeleteListener implements View.OnClickListener {
    final CoverMaker_Palladium_Creation_Preview preview;

    PreviewDeleteListener(CoverMaker_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        this.preview.deleteImage(this.preview.imagePath);
    }
}
