package dorvonia;

import android.content.Context;
import android.util.Log;

import b.a.a.r;
import b.a.a.w;

/**
 * When the request fails, startup falls back to the settings cached by an earlier run.
 */
final class RegisterErrorListener implements r.a_2 {
    final Context context;
    RegisterErrorListener(Context context) {
        this.context=context;
    }
    @Override
    public void a(w error) {
        Log.e("Error", "Register Error: " + error.getMessage());
        AppHelper.loadSavedSettings(context);
    }
}
