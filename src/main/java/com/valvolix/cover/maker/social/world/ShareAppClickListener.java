/*
 * Start-screen button that shares a plain-text recommendation of the app through the system share
 * chooser.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.view.View;

import com.valvolix.cover.maker.social.world.R.string;

class ShareAppClickListener implements View.OnClickListener {

    final CoverMaker_Palladium_StartActivity activity;
    ShareAppClickListener(CoverMaker_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The message reads share text, " : ", app name, then the store listing address in
        // parentheses, built from getPackageName() so it follows the installed package.
        intent.putExtra(Intent.EXTRA_TEXT, this.activity.getResources().getString(string.app_share_text) + " : " + this.activity.getResources().getString(string.app_name) + " ( https://play.google.com/store/apps/details?id=" + this.activity.getPackageName() + " )");
        this.activity.startActivity(Intent.createChooser(intent, "Share link!"));
    }
}
