/*
 * Settings screen. It lists four fixed entries through SettingsAdapter and hands clicks to
 * SettingItemClickListener with this activity. checkVersion reads the installed versionName from
 * the package manager, stores it on a new VersionCheckTask and runs the task. The task fetches the
 * store page with Jsoup on a worker thread and reads the published version from it. Back on the
 * main thread, onPostExecute either opens AppHelper's upgrade dialog or shows a toast.
 */
package com.valvolix.cover.maker.social.world;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.cover.maker.social.world.adapter.SettingsAdapter;

import org.jsoup.Jsoup;

import dorvonia.AppHelper;

public class CoverMaker_Palladium_Setting_Activity extends AppCompatActivity {

    /**
     * Passed as is to SettingsAdapter, so the rows appear in this order.
     */
    String[] menuItems=new String[]{"About","Check Update","Rate Us","Share App"};
    ListView listView;
    LinearLayout backButton;
    TextView toolbarTitle;

    private void initViews() {
        backButton = findViewById(R.id.btn_back);
        this.listView = findViewById(R.id.listview);
        this.toolbarTitle = findViewById(R.id.toolbar_txt);

    }

    final void checkVersion() {
        PackageInfo packageInfo = null;
        PackageManager manager = getPackageManager();
        try {
            packageInfo = manager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packageInfo.versionName;
        VersionCheckTask versionCheckTask = new VersionCheckTask();
        // installedVersion must be set before execute, since onPostExecute compares the fetched
        // version against it.
        versionCheckTask.installedVersion = versionName;
        String[] strings = {};
        // The task takes no inputs, so an empty array is passed.
        versionCheckTask.execute(strings);
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_setting);

        initViews();

        toolbarTitle.setText("Setting");
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.txt_size));

        SettingsAdapter mAdapter = new SettingsAdapter(getApplicationContext(), menuItems);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new SettingItemClickListener(this));

        backButton.setOnClickListener(new SettingBackClickListener(this));

    }

    // Reads the version published on the store page
    private class VersionCheckTask extends AsyncTask<String, String, String> {

        String latestVersion;
        /**
         * The installed versionName, set by checkVersion before the task runs.
         */
        String installedVersion;

        private VersionCheckTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... strings) {
            try {
                // The system property "cover.store.url" replaces the base when it is set, and the
                // package name is appended. The version is the own text of the first element whose
                // itemprop is "softwareVersion". If the fetch fails or no such element exists, the
                // exception is printed and null is returned.
                latestVersion = Jsoup.connect(System.getProperty("cover.store.url", "https://play.google.com/store/apps/details?id=")
                        + getPackageName()).get().getElementsByAttributeValue("itemprop", "softwareVersion").first().ownText();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return latestVersion;
        }

        /**
         * A store version other than the installed one is a newer release: the upgrade dialog
         * opens with this app's store link. Otherwise a toast tells the user.
         */
        protected void onPostExecute(String result) {
            // The check is plain string inequality. Installed "1.2" with store "1.3" opens a
            // dialog titled "Version 1.3 is available". Store "1.2" shows "You have the latest
            // version". A null result shows "Could not check for update".
            if (result != null && !result.equals(installedVersion)) AppHelper.showUpgradeDialog(CoverMaker_Palladium_Setting_Activity.this, "Version " + result + " is available", "https://play.google.com/store/apps/details?id=" + getPackageName());
            else Toast.makeText(CoverMaker_Palladium_Setting_Activity.this, result == null ? "Could not check for update" : "You have the latest version", Toast.LENGTH_SHORT).show();
        }
    }
}
