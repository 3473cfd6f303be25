/*
 * Click handler on the creation preview that opens the creation activity and then finishes the
 * preview, so Back from the creation activity does not return to it.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;

class PreviewCreationListener implements View.OnClickListener {
    final CoverMaker_Palladium_Creation_Preview preview;

    PreviewCreationListener(CoverMaker_Palladium_Creation_Preview preview) {
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        this.preview.startActivity(new Intent(this.preview, CoverMaker_Palladium_Creation_Activity.class));
        this.preview.finish();
    }
}
