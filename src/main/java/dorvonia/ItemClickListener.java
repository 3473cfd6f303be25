/*
 * Builds a Play Store details URL from the tapped view's tag and starts it as a VIEW intent
 * through AppHelper, using the view's own context.
 */
package dorvonia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on an app of the exit screen's grid opens that app's store page. The row's tag holds its
 * package name.
 */
class ItemClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_ExitActivity.AppGridAdapter adapter;
    ItemClickListener(CoverMaker_Palladium_ExitActivity.AppGridAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // The tag is joined into the URL as text, so it must be set on every row before a tap.
        AppHelper.startActivitySafely(v.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + v.getTag())));
    }
}
