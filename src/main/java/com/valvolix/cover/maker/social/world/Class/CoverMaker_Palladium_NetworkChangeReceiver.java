/*
 * Translates the system connectivity broadcast into the app's own "networkStatus" action, so
 * screens listening for that action get one online flag instead of querying the connectivity
 * service.
 */
package com.valvolix.cover.maker.social.world.Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered for connectivity changes. Passes each change on as a "networkStatus" broadcast: "msg"
 * "Online" and "type" 1 when connected, "msg" "Offline" and "type" 0 when not.
 */
public class CoverMaker_Palladium_NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null NetworkInfo, counted as offline; a network that exists but
        // is still connecting also counts as offline.
        boolean online = info != null && info.isConnected();
        Intent status = new Intent("networkStatus");
        status.putExtra("msg", online ? "Online" : "Offline");
        status.putExtra("type", online ? 1 : 0);
        // Sent as an ordinary broadcast on every change, even when the state is the same as last
        // time.
        context.sendBroadcast(status);
    }
}
