/*
 * Runnable that reports a JSON parse failure from CategoryLoadTask: it logs the exception message
 * under the tag VideoFragment and shows a long server-busy toast.
 */
package com.valvolix.cover.maker.social.world;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;

/**
 * A Runnable so CategoryLoadTask can hand it off; a Toast needs a Looper thread, normally the main
 * one.
 */
class RatioJsonErrorToast implements Runnable {
    final CoverMaker_Palladium_Ratio_BackGround_Activity.CategoryLoadTask owner;
    final JSONException error;

    RatioJsonErrorToast(CoverMaker_Palladium_Ratio_BackGround_Activity.CategoryLoadTask categoryLoadTask, JSONException exception) {
        owner = categoryLoadTask;
        error = exception;
    }

    @Override
    public void run() {
        // The log line comes before the toast, so the message is recorded even if showing the
        // toast fails.
        Log.e("VideoFragment", error.getMessage());
        // owner.outer is the Context for the toast.
        Toast.makeText(owner.outer, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
