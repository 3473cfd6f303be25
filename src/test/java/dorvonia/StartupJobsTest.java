package dorvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_StartActivity;
import com.valvolix.cover.maker.social.world.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Start-up: splash, permissions, register online or cached settings offline, upgrade dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {
    Application app;

    @Before
    public void grantPermissions() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    @Test
    public void registersWithServerAndOpensStartScreen() throws Exception {
        StubServer server = StubServer.start();
        try {
            server.applyToApp();
            CoverMaker_Palladium_SplashActivity splash = Robolectric.buildActivity(CoverMaker_Palladium_SplashActivity.class).setup().get();
            waitUntil(splash::isFinishing);
            assertEquals(CoverMaker_Palladium_StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertEquals(1, server.registeredDevices().size());
            assertEquals(server.baseUrl() + "/privacy", AppHelper.accountPrivacyUrl);
            // Launched again in the same process, as a phone keeps it: each app is listed once.
            CoverMaker_Palladium_SplashActivity again = Robolectric.buildActivity(CoverMaker_Palladium_SplashActivity.class).setup().get();
            waitUntil(again::isFinishing);
            assertEquals(3, AppHelper.apps.size());
            assertEquals(2, AppHelper.specialApps.size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void offlineStartsFromCachedSettings() {
        app.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("accountPrivacyUrl", "http://cached/privacy").putString("background", "http://cached/bg").commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CoverMaker_Palladium_SplashActivity splash = Robolectric.buildActivity(CoverMaker_Palladium_SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(CoverMaker_Palladium_StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("http://cached/bg", AppHelper.backgroundUrl);
        assertEquals("http://cached/privacy", AppHelper.accountPrivacyUrl);
    }

    @Test
    public void appStatusFalseStopsAtUpgradeDialog() throws Exception {
        File data = Files.createTempDirectory("stub").toFile();
        String config = new String(Files.readAllBytes(new File("stubs/server/data/config.properties").toPath()));
        Files.write(new File(data, "config.properties").toPath(), config.replace("status=true", "status=false").getBytes());
        StubServer server = StubServer.start(data);
        try {
            server.applyToApp();
            CoverMaker_Palladium_SplashActivity splash = Robolectric.buildActivity(CoverMaker_Palladium_SplashActivity.class).setup().get();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertEquals(AppHelper.sharingText, ((TextView) dialog.findViewById(R.id.txt_info)).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertNull(shadowOf(app).getNextStartedActivity());
            assertFalse(splash.isFinishing());
            // The dialog's button opens the new app's link.
            dialog.findViewById(R.id.btn_upgrade).performClick();
            assertEquals(server.baseUrl() + "/store?id=com.valvolix.cover.maker.social.world",
                    shadowOf(app).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void deniedPermissionsAreAskedAgainUnlessDeniedForGood() {
        shadowOf(app).denyPermissions("android.permission.CAMERA");
        CoverMaker_Palladium_SplashActivity splash = Robolectric.buildActivity(CoverMaker_Palladium_SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // An interrupted request brings no results; a plain denial may be asked again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        for (int[] results : new int[][]{{}, {0, 0, -1}}) {
            Object before = shadowOf(splash).getLastRequestedPermission();
            splash.onRequestPermissionsResult(1, asked, results);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNotSame(before, shadowOf(splash).getLastRequestedPermission());
        }
        // Denied with "Don't ask again": the splash closes instead of asking forever.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", false);
        splash.onRequestPermissionsResult(1, asked, new int[]{0, 0, -1});
        assertTrue(splash.isFinishing());
    }

    /** Volley answers on its own threads: idle the main looper in short rounds, at most 10 s. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }
}
