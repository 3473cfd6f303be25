/*
 * Splash screen that obtains storage and camera permissions and then starts the app. Once
 * permissions are granted, continueStartup either registers online and leaves the rest to the
 * Volley listeners, or works offline: it reads the cached settings and, if the app is enabled,
 * creates a folder named after the app and opens the start screen after three seconds. A denial is
 * followed by a new request every second through PermissionRetryTask. Below Android 6, permissions
 * are granted at install, so start-up continues at once.
 */
package dorvonia;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.valvolix.cover.maker.social.world.R;

import java.io.File;

public class CoverMaker_Palladium_SplashActivity extends AppCompatActivity {
    /**
     * Created in onCreate before any path can reach continueStartup.
     */
    StartupChecker startupChecker;
    /**
     * All three are requested together, and onRequestPermissionsResult goes on only when exactly
     * three results come back granted.
     */
    public String [] permissions= {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    void continueStartup() {
        // When online, the register listeners choose the next screen through loadSavedSettings or
        // the upgrade dialog, so nothing below runs.
        if (startupChecker.isOnline()) {
            String appkey = "";

            Log.i ("fcm_id",appkey);
            AppHelper.registerUser(CoverMaker_Palladium_SplashActivity.this, appkey) ;
            return;
        }else{
            // These keys must match the ones RegisterResponseListener writes.
            String PREFERENCES = "MyPREFERENCES" ;
            SharedPreferences sharedPreferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);

            // These are the same reads AppHelper.loadSavedSettings makes, but the enabled case
            // here also creates the app folder and waits before opening the start screen.
            AppHelper.sharingText= (sharedPreferences.getString("sharingText", "")) ;
            AppHelper.adsStatus= (sharedPreferences.getBoolean("adsStatus", true)) ;
            AppHelper.appStatus= (sharedPreferences.getBoolean("appStatus", true)) ;
            AppHelper.newAppLink= (sharedPreferences.getString("newAppLink", "")) ;
            AppHelper.accountPrivacyUrl= (sharedPreferences.getString("accountPrivacyUrl", "")) ;


            AppHelper.backgroundUrl= (sharedPreferences.getString("background", "")) ;
            AppHelper.stickerUrl= (sharedPreferences.getString("sticker", "")) ;
            AppHelper.templateUrl= (sharedPreferences.getString("template", "")) ;




            // The cached ad IDs replace the built-in ones only when the last answer set
            // changeAdsStatus.
            if(sharedPreferences.getBoolean("changeAdsStatus", false))
            {
                AppHelper.bannerAdsId = (sharedPreferences.getString("bannerAds", "")) ;
                AppHelper.fullAdsId = (sharedPreferences.getString("fullAds", "")) ;
                AppHelper.nativeAdsId= (sharedPreferences.getString("nativeAds", "")) ;
                AppHelper.accountIdAds= (sharedPreferences.getString("accountIdAds", "")) ;
            }
            if(!AppHelper.appStatus)
            {
                AppHelper.showUpgradeDialog(CoverMaker_Palladium_SplashActivity.this,AppHelper.sharingText,AppHelper.newAppLink);
            }
            else
            {
                // mkdir creates only the last level of the path, and its result is not checked, so
                // an existing folder causes no problem.
                File sampleDir = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name));
                sampleDir.mkdir();
                // After 3000 ms, StartActivityTask opens the start screen and finishes this
                // splash.
                new Handler().postDelayed(new StartActivityTask(this), 3000);
            }

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.covermaker_palladium_activity_splash);
        startupChecker = new StartupChecker(getApplicationContext());
        // Hides the status bar while the splash is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // If any one of the three is missing, all three are requested.
            if (
                checkSelfPermission( Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||
                checkSelfPermission( Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||
                checkSelfPermission( Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
            )
            {
                // Uses request code 1; the answer arrives in onRequestPermissionsResult, which
                // continues start-up once all three are granted.
                requestPermissions(permissions, 1);
            }
            else
            {
                continueStartup();
            }
        } else {
            continueStartup();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requestedPermissions, int[] grantResults) {
        // An interrupted request delivers no results; it is asked again like a denial.
        if( grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED
        )
        {
            continueStartup();
        }
        else
        {
            // After a denial the request repeats every second until all three permissions are
            // granted, unless one may no longer be asked for.
            Toast.makeText(getApplicationContext(), "Please Give Permission To Use Application", Toast.LENGTH_SHORT).show();
            // A permission denied with "Don't ask again" is refused at once on every request, so
            // the splash closes instead of asking forever.
            for (int k = 0; k < grantResults.length; k++) {
                if (grantResults[k] != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(requestedPermissions[k])) {
                    finish();
                    return;
                }
            }
            // The same permissions and request code are requested again after 1000 ms.
            new Handler().postDelayed(new PermissionRetryTask(this, requestedPermissions, requestCode), 1000);
        }
    }
}
