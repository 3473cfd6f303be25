/*
 * Runs under Robolectric's native graphics mode, so drawing the decor view gives real pixels.
 * Control passes from the splash activity to each activity it starts: after every slice of looper
 * time, the app's queue of started intents is read, and each intent found is built and set up as
 * the new current screen. The loop ends at the start screen or after sixty seconds of wall time.
 * The screenshot and the printout happen in either case.
 */
package dorvonia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The README's start command (not one of the tests): the host's part of a phone start. It starts the
 * stand-in server, points the app at it, grants the permissions a user grants, launches the manifest's
 * LAUNCHER activity and follows the screens it starts until the start screen shows, then saves a PNG
 * of that screen and prints where it is and which activity was reached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        try {
            server.applyToApp();
            Application app = RuntimeEnvironment.getApplication();
            // Permissions are granted before any activity is built, so runtime permission checks
            // made by the screens succeed.
            shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
            Activity current = Robolectric.buildActivity(CoverMaker_Palladium_SplashActivity.class).setup().get();
            // Wall-clock deadline of 60000 ms, so a flow that never reaches the start screen still
            // ends and captures whichever screen it stopped on.
            long end = System.currentTimeMillis() + 60000;
            while (!(current instanceof CoverMaker_Palladium_StartActivity) && System.currentTimeMillis() < end) {
                // Advances the main looper's clock by 500 ms, running handler work that falls due
                // within that time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // A real sleep, so background threads such as network fetches can finish and post
                // their results before the next idle.
                Thread.sleep(50);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null) {
                    // Only the component's class name is used to pick the type; the intent itself
                    // is passed on, so the new activity sees its extras.
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    current = Robolectric.buildActivity(type, next).setup().get();
                }
            }
            for (int i = 0; i < 30; i++) { // lets the icons that load in the background arrive
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            View root = current.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero size, so a decor view that has not been measured
            // still yields a 1×1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory and is made absolute for the printout.
            File png = new File("target/start-screen.png").getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Reached activity: " + current.getClass().getName());
            System.out.println("Screenshot: " + png);
        } finally {
            // The server is stopped even when a step throws, so its port is released.
            server.stop();
        }
    }
}
