/*
 * A Runnable that reports a JSON failure of the backgrounds load. It holds the exception and the
 * task so that run(), executed later, can still reach the task's owner activity for the toast.
 */
package com.valvolix.cover.maker.social.world;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;

/**
 * Logs the JSON error under the tag "VideoFragment", then shows a long busy toast on the task's
 * owner activity.
 */
class StartJsonErrorToast implements Runnable{
    final JSONException exception;
    final CoverMaker_Palladium_StartBackground_Activity.LoadBackgroundsTask task;
    StartJsonErrorToast(CoverMaker_Palladium_StartBackground_Activity.LoadBackgroundsTask task,JSONException exception){
        this.exception=exception;
        this.task=task;
    }
    @Override
    public void run() {
        Log.e("VideoFragment", exception.getMessage());
        // Toast.makeText needs a thread with a Looper, so run() has to execute on the main thread.
        Toast.makeText(task.owner, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
