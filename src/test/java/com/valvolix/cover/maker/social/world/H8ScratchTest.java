package com.valvolix.cover.maker.social.world;

import android.net.Uri;
import android.widget.ImageView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H8ScratchTest {
    @Test
    public void t() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "x.png");
        Files.copy(new File("stubs/server/data/backgrounds/sky/sky1.png").toPath(), f.toPath());
        com.squareup.picasso.Picasso.setSingletonInstance(new com.squareup.picasso.Picasso.Builder(RuntimeEnvironment.getApplication()).listener((pi, uri, e) -> { System.out.println("DBG fail " + uri); e.printStackTrace(System.out); }).loggingEnabled(true).build());
        try { StickerJobsTest.openEditor(Uri.fromFile(f).toString()); } catch (Throwable t) { System.out.println("DBG " + t + " " + CoverMaker_Palladium_EditActivity.selectedFrameImg.getDrawable()); }
    }
}
