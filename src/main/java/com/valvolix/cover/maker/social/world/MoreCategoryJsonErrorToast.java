package com.valvolix.cover.maker.social.world;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;

/**
 * Logs the JSON error under the tag "VideoFragment", then shows a long busy toast on the task's
 * owner activity.
 */
class MoreCategoryJsonErrorToast implements Runnable{
    final JSONException exception;
    final CoverMaker_Palladium_StartBackground_Activity.LoadBackgroundsTask activity;
    MoreCategoryJsonErrorToast(CoverMaker_Palladium_StartBackground_Activity.LoadBackgroundsTask activity,JSONException excep){
        this.exception=excep;
        this.activity=activity;
    }
    @Override
    public void run() {
        Log.e("VideoFragment", exception.getMessage().toString());
        Toast.makeText(activity.owner, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
