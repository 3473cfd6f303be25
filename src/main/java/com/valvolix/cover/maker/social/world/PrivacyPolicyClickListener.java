/*
 * Click handler on the about screen that opens the privacy page in whatever app handles
 * ACTION_VIEW for that URL.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dorvonia.AppHelper;

/**
 * Opens the privacy policy page whose URL came with the register answer or the cached settings.
 */
class PrivacyPolicyClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_About_Activity activity;
    PrivacyPolicyClickListener(CoverMaker_Palladium_About_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // AppHelper.accountPrivacyUrl is read at click time, so a value set after the about screen
        // opened is still used.
        AppHelper.startActivitySafely(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(AppHelper.accountPrivacyUrl)));
    }
}
