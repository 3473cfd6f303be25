/*
 * Shows an about screen: it inflates the layout, binds the views, titles the toolbar, fills in the
 * installed version name, and wires the privacy policy text and back button to listener objects
 * that each receive this activity. initViews has to run after setContentView, because findViewById
 * only finds views in the inflated layout.
 */
package com.valvolix.cover.maker.social.world;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CoverMaker_Palladium_About_Activity extends AppCompatActivity {

    LinearLayout backButton;
    TextView versionText;
    TextView privacyPolicyText;
    TextView toolbarText;

    private void initViews() {
        versionText = findViewById(R.id.version_txt);
        privacyPolicyText = findViewById(R.id.privacy_policy);
        toolbarText = findViewById(R.id.toolbar_txt);
        backButton = findViewById(R.id.btn_back);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_about);

        initViews();

        toolbarText.setText("About");
        // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX to keep the size
        // from being scaled twice.
        toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));

        try {
            // Flag 0 asks only for basic package info; if the lookup fails, the version text keeps
            // whatever the layout gave it.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            versionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        privacyPolicyText.setOnClickListener(new PrivacyPolicyClickListener(this));

        backButton.setOnClickListener(new AboutCloseListener(this));
    }
}
