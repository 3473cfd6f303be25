/*
 * Holds the exit activity and, on a click, calls its finishAffinity. That finishes the activity
 * and the activities below it in the task that share its affinity.
 */
package dorvonia;

import android.view.View;

/**
 * The exit screen's "Yes" button leaves the app: every activity of the task is finished.
 */
class YesClickListener implements View.OnClickListener {
    final CoverMaker_Palladium_ExitActivity exitActivity;
    YesClickListener(CoverMaker_Palladium_ExitActivity exitActivity) {
        this.exitActivity = exitActivity;
    }
    @Override
    public void onClick(View v) {
        exitActivity.finishAffinity();
    }
}
