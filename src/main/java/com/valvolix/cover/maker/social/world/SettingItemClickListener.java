/*
 * Routes taps on the settings list by row position to four actions: opening the about screen,
 * running the activity's checkVersion, opening this app's store page, and sharing a text link to
 * that page.
 */
package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class SettingItemClickListener implements AdapterView.OnItemClickListener {

    final CoverMaker_Palladium_Setting_Activity activity;

    SettingItemClickListener(CoverMaker_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Cases follow the list item order; any other position does nothing.
        switch (position) {
            case 0:
                Intent intent = new Intent(activity,CoverMaker_Palladium_About_Activity.class);
                activity.startActivity(intent);
                break;

            case 1:
                Toast.makeText(activity,"check update",Toast.LENGTH_SHORT).show();
                // The toast is shown before the version check starts.
                activity.checkVersion();
                break;

            case 2:
                // The store link is built from this app's package name, so it follows the running
                // package.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());

                // ACTION_VIEW on an https link opens whichever installed app handles it, for
                // example a store app or a browser.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                activity.startActivity(goToMarket);

                break;
            case 3:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setType("text/plain");

                // The shared text reads "<share text> : <app name> ( <store link> )".
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.app_share_text) + " : " + activity.getResources().getString(R.string.app_name) + " ( https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " )");

                // The chooser asks the user which app to share with every time.
                activity.startActivity(Intent.createChooser(shareIntent, "Share link!"));
                break;


        }


    }
}
