/*
 * Wraps the system connectivity service to answer a single yes/no question for the context it was
 * given.
 */
package dorvonia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the splash screen whether it can register online or has to start from the cached settings.
 */
class StartupChecker {
    final Context context;
    StartupChecker(Context context) {
        this.context = context;
    }
    /**
     * True only when the active network is connected, not while it is still connecting.
     */
    boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no default network, for example in airplane mode, and the
        // null check turns that into false.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
