/*
 * Opens the Play Store details page for the exit activity's own package name through AppHelper,
 * with that activity as the context.
 */
package dorvonia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The exit screen's "Rate" button opens this app's own store page.
 */
class RateClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_ExitActivity exitActivity;
    RateClickListener(CoverMaker_Palladium_ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }
    @Override
    public void onClick(View v) {
        // getPackageName() is read at click time, so the URL follows the package the app is
        // installed under.
        AppHelper.startActivitySafely(exitActivity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + exitActivity.getPackageName())));
    }
}
