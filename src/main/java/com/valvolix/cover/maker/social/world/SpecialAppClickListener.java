/*
 * Turns a tapped grid cell's tag into a store-page URL and hands a view intent for it to
 * AppHelper, which launches it from the tapped view's context.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dorvonia.AppHelper;

/**
 * A tap on an app of the start screen's grid opens that app's store page. The row's tag holds its
 * package name.
 */
class SpecialAppClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_StartActivity.ItemGridAdapter adapter;
    SpecialAppClickListener(CoverMaker_Palladium_StartActivity.ItemGridAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // String concatenation turns a null tag into the text "null" in the URL.
        AppHelper.startActivitySafely(v.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + v.getTag())));
    }
}
