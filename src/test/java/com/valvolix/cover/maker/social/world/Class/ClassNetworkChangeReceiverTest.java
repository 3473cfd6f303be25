/*
 * Calls onReceive directly twice, first with Robolectric's default connected network and then with
 * the active network cleared. It then reads back what the receiver broadcast through the
 * application's shadow.
 */
package com.valvolix.cover.maker.social.world.Class;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A connectivity change goes on as "networkStatus": Online/1 when connected, Offline/0 when not. */
@RunWith(RobolectricTestRunner.class)
public class ClassNetworkChangeReceiverTest {

    @Test
    public void passesTheConnectionStateOn() {
        Application app = RuntimeEnvironment.getApplication();
        CoverMaker_Palladium_NetworkChangeReceiver receiver = new CoverMaker_Palladium_NetworkChangeReceiver();
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A null active network is what the receiver sees as no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // Every sendBroadcast made through the application is recorded in order, so index 0 is the
        // online call.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(2, sent.size());
        assertEquals("networkStatus", sent.get(0).getAction());
        assertEquals("Online", sent.get(0).getStringExtra("msg"));
        // The default of -1 makes a missing "type" extra fail instead of matching 0.
        assertEquals(1, sent.get(0).getIntExtra("type", -1));
        assertEquals("Offline", sent.get(1).getStringExtra("msg"));
        assertEquals(0, sent.get(1).getIntExtra("type", -1));
    }
}
