package com.valvolix.cover.maker.social.world;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;

/**
 * Logs the JSON error under the tag "VideoFragment", then shows a long busy toast on the
 * LoadTempletsTask owner.
 */
class TemplateJsonErrorToast implements Runnable{
    final JSONException exception;
    final CoverMaker_Palladium_Templet_Activity.LoadTempletsTask activity;
    TemplateJsonErrorToast(CoverMaker_Palladium_Templet_Activity.LoadTempletsTask activity,JSONException excep){
        this.exception=excep;
        this.activity=activity;
    }
    @Override
    public void run() {
        Log.e("VideoFragment", exception.getMessage().toString());
        Toast.makeText(activity.owner, "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
