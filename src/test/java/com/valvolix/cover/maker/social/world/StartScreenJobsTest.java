package com.valvolix.cover.maker.social.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import dorvonia.AppHelper;
import dorvonia.AppInfo;
import dorvonia.CoverMaker_Palladium_ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The start screen, the exit screen, settings and about. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenJobsTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void startButtonsOpenTheirScreensAndSpecialAppOpensItsStorePage() {
        AppHelper.specialApps.clear();
        AppHelper.specialApps.add(new AppInfo(4, "Logo Maker", "com.example.logo.maker", "file:///none.png", "#EE82EE"));
        CoverMaker_Palladium_StartActivity start = Robolectric.buildActivity(CoverMaker_Palladium_StartActivity.class).setup().get();
        assertEquals(CoverMaker_Palladium_SelectRatio_Activity.class.getName(), click(start, R.id.btn_start).getComponent().getClassName());
        assertEquals(CoverMaker_Palladium_Templet_Activity.class.getName(), click(start, R.id.btn_templete).getComponent().getClassName());
        assertEquals(CoverMaker_Palladium_StartBackground_Activity.class.getName(), click(start, R.id.btn_background).getComponent().getClassName());
        assertEquals(CoverMaker_Palladium_Creation_Activity.class.getName(), click(start, R.id.btn_my_creation).getComponent().getClassName());
        assertEquals(CoverMaker_Palladium_Setting_Activity.class.getName(), click(start, R.id.btn_setting).getComponent().getClassName());
        assertEquals(Intent.ACTION_CHOOSER, click(start, R.id.btn_share).getAction());
        GridView grid = start.findViewById(R.id.grid_view);
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(STORE + "com.example.logo.maker", shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensExitScreenWhoseRateYesAndNoWork() {
        AppHelper.apps.clear();
        AppHelper.apps.add(new AppInfo(1, "Photo Frames", "com.example.photo.frames", "file:///none.png", "#FF6347"));
        CoverMaker_Palladium_StartActivity start = Robolectric.buildActivity(CoverMaker_Palladium_StartActivity.class).setup().get();
        start.onBackPressed();
        Intent exitIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(CoverMaker_Palladium_ExitActivity.class.getName(), exitIntent.getComponent().getClassName());
        assertTrue(start.isFinishing());

        CoverMaker_Palladium_ExitActivity exit = Robolectric.buildActivity(CoverMaker_Palladium_ExitActivity.class, exitIntent).setup().get();
        assertEquals(STORE + exit.getPackageName(), click(exit, R.id.btn_rate).getDataString());
        GridView grid = exit.findViewById(R.id.grid_view);
        grid.getAdapter().getView(0, null, grid).performClick();
        assertEquals(STORE + "com.example.photo.frames", shadowOf(exit).getNextStartedActivity().getDataString());
        assertEquals(CoverMaker_Palladium_StartActivity.class.getName(), click(exit, R.id.btn_no).getComponent().getClassName());
        assertTrue(exit.isFinishing());

        CoverMaker_Palladium_ExitActivity exit2 = Robolectric.buildActivity(CoverMaker_Palladium_ExitActivity.class, exitIntent).setup().get();
        exit2.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit2.isFinishing());
    }

    @Test
    public void settingsRowsAndAboutScreen() throws Exception {
        StubServer server = StubServer.start();
        try {
            server.applyToApp();
            CoverMaker_Palladium_Setting_Activity settings = Robolectric.buildActivity(CoverMaker_Palladium_Setting_Activity.class).setup().get();
            ListView list = settings.findViewById(R.id.listview);
            assertEquals(4, list.getAdapter().getCount());
            assertEquals(STORE + settings.getPackageName(), clickRow(list, 2).getDataString());
            assertEquals(Intent.ACTION_CHOOSER, clickRow(list, 3).getAction());
            // Check update: the stand-in store page publishes 1.1, newer than the installed 1.0.
            clickRow(list, 1);
            for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertEquals("Version 1.1 is available", ((TextView) dialog.findViewById(R.id.txt_info)).getText().toString());

            Intent aboutIntent = clickRow(list, 0);
            assertEquals(CoverMaker_Palladium_About_Activity.class.getName(), aboutIntent.getComponent().getClassName());
            AppHelper.accountPrivacyUrl = server.baseUrl() + "/privacy";
            CoverMaker_Palladium_About_Activity about = Robolectric.buildActivity(CoverMaker_Palladium_About_Activity.class, aboutIntent).setup().get();
            assertEquals("1.0", ((TextView) about.findViewById(R.id.version_txt)).getText().toString());
            assertEquals(server.baseUrl() + "/privacy", click(about, R.id.privacy_policy).getDataString());
            // After an offline first start the cached URL is empty, which no app opens: the app stays.
            AppHelper.accountPrivacyUrl = "";
            shadowOf(about.getApplication()).checkActivities(true);
            click(about, R.id.privacy_policy);
            assertFalse(about.isFinishing());
            about.findViewById(R.id.btn_back).performClick();
            assertTrue(about.isFinishing());
            settings.findViewById(R.id.btn_back).performClick();
            assertTrue(settings.isFinishing());
        } finally {
            server.stop();
        }
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }
}
