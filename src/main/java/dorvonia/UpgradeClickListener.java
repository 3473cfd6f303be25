/*
 * Parses the stored link into a URI and starts a VIEW intent for it through AppHelper, using the
 * context given at construction rather than the clicked view's context.
 */
package dorvonia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The upgrade dialog's button opens the link of the new app. The dialog stays open.
 */
class UpgradeClickListener implements View.OnClickListener {
    final String link;
    final Context context;
    UpgradeClickListener(String link, Context context) {
        this.link = link;
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        AppHelper.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
