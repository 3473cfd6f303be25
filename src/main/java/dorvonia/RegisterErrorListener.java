/*
 * Handles a failed registration request by logging the error and continuing start-up from the
 * settings an earlier run cached, through AppHelper.loadSavedSettings.
 */
package dorvonia;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class RegisterErrorListener implements Response.ErrorListener {
    final Context context;
    RegisterErrorListener(Context context) {
        this.context=context;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Error", "Register Error: " + error.getMessage());
        AppHelper.loadSavedSettings(context);
    }
}
