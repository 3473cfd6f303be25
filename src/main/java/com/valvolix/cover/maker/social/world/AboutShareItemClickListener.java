package com.valvolix.cover.maker.social.world;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class AboutShareItemClickListener implements AdapterView.OnItemClickListener {

    final CoverMaker_Palladium_Setting_Activity a;

    AboutShareItemClickListener(CoverMaker_Palladium_Setting_Activity w) {
        a = w;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Cases follow the list item order; any other position does nothing.
        switch (position) {
            case 0:
                Intent i = new Intent(a,CoverMaker_Palladium_About_Activity.class);
                a.startActivity(i);
                break;

            case 1:
                Toast.makeText(a,"check update",Toast.LENGTH_SHORT).show();
                // The toast is shown before the version check starts.
                a.checkVersion();
                break;

            case 2:
                // The store link is built from this app's package name, so it follows the running
                // package.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + a.getPackageName());

                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                a.startActivity(goToMarket);

                break;
            case 3:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);

                shareIntent.setType("text/plain");

                // The shared text reads "<share text> : <app name> ( <store link> )".
                shareIntent.putExtra(Intent.EXTRA_TEXT, a.getResources().getString(R.string.app_share_text) + " : " + a.getResources().getString(R.string.app_name) + " ( https://play.google.com/store/apps/details?id=" + a.getPackageName() + " )");

                // The chooser asks the user which app to share with every time.
                a.startActivity(Intent.createChooser(shareIntent, "Share link!"));
                break;


        }


    }
}
