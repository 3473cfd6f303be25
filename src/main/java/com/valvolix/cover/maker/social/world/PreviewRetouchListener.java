/*
 * Click handler on the creation preview that passes the preview's imagePath, read at click time,
 * to its retouchImage method.
 */
package com.valvolix.cover.maker.social.world;

import android.view.View;

class PreviewRetouchListener implements View.OnClickListener {
    final CoverMaker_Palladium_Creation_Preview preview;

    PreviewRetouchListener(CoverMaker_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        this.preview.retouchImage(this.preview.imagePath);
    }
}
