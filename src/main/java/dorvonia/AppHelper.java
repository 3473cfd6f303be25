/*
 * Keeps app-wide state in static fields and provides the start-up, ad and dialog helpers that the
 * other classes call. Start-up runs registerUser, which posts a Volley request whose listeners end
 * in loadSavedSettings. That method copies the cached preferences into the static fields and then
 * either shows the upgrade dialog or opens the start screen. The banner and interstitial loaders
 * read adsStatus and the placement IDs from those fields, so they use whatever settings were
 * loaded last, and each one replaces the ad object it made before. getDeviceId supplies the ID the
 * request sends, and isNetworkAvailable gates both ad loads.
 */
package dorvonia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.valvolix.cover.maker.social.world.CoverMaker_Palladium_StartActivity;
import com.valvolix.cover.maker.social.world.R;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppHelper {
    /**
     * Banner from the last loadBannerAd call; the next call destroys it and makes a new one.
     */
    public static AdView adView;
    /**
     * Filled from the registration answer's app list; the exit screen's grid reads it directly.
     */
    public static List<AppInfo> apps = new ArrayList<>();
    /**
     * Filled from the answer's special app list, in the same pass as apps.
     */
    public static List<AppInfo> specialApps = new ArrayList<>();
    public static List<AppInfo> featuredApps = new ArrayList<>();
    /**
     * Server-supplied text; it is also the message shown in the upgrade dialog.
     */
    public static String sharingText="";
    /**
     * When false, both ad loaders return at once; the initial true holds until settings are
     * loaded.
     */
    public static boolean adsStatus=true;
    /**
     * When false, start-up shows the upgrade dialog instead of opening the start screen.
     */
    public static boolean appStatus=true;
    public static String newAppLink="";
    public static String accountLink="";
    public static String accountPrivacyUrl="";
    public static String backgroundUrl="";
    public static String stickerUrl="";
    public static String templateUrl="";
    public static String accountIdAds="";
    /**
     * Placement IDs read by the ad loaders; they are replaced from preferences only when
     * changeAdsStatus is stored as true.
     */
    public static String bannerAdsId="YOUR_FB_BANNER_PLACEMENT_ID";
    public static String fullAdsId="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String nativeAdsId="";
    public static RelativeLayout adContainer;
    public static InterstitialAd interstitialAd;
    /**
     * The interstitial handler dismisses this on load or error and swallows any exception from
     * that call.
     */
    static AlertDialog loadingDialog ;
    static String pendingMessage = "";
    static String pendingTitle = "";

    /**
     * Last value found by getDeviceId; RegisterRequest sends it as the deviceId parameter.
     */
    static String deviceId = "";
    static String cachedDeviceId = "";
    /**
     * While true, every ad load first registers a test device with the Facebook ad settings.
     */
    public static boolean testMode=true;
    public static void registerTestDevice()
    {
        if(testMode)
        {
            String testDeviceId= "";
            AdSettings.addTestDevice(testDeviceId);
        }
    }
    /**
     * Puts a new Facebook banner into the activity's adView container. The context must be an
     * Activity; any exception, a failed cast included, is printed and swallowed.
     */
    public static void loadBannerAd(Context context) {

        if ( adsStatus == false ) return;
        try {
            AppHelper.registerTestDevice();
            // The previous banner is destroyed first, so the static field never holds two live
            // banners.
            if (AppHelper.adView != null) {
                AppHelper.adView.destroy();
                AppHelper.adView = null;
            }
            AppHelper.adContainer = ((Activity) context).findViewById(R.id.adView);
            // When offline, the old banner is already gone and no new one is made.
            if (AppHelper.isNetworkAvailable(context)) {
                // The is_tablate resource chooses the 90 banner height on tablets and the 50
                // height everywhere else.
                boolean tablet = context.getResources().getBoolean(R.bool.is_tablate);
                AppHelper.adView = new AdView(context, AppHelper.bannerAdsId, tablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
                AppHelper.adContainer.addView(AppHelper.adView);
                AppHelper.adView.loadAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stores the device ID, then queues a POST to the register URL, which the cover.register.url
     * system property can override. A success goes to RegisterResponseListener and a failure to
     * RegisterErrorListener. A new Volley queue is created on each call.
     */
    public static void registerUser(Context context,String fcmID) {
        deviceId=getDeviceId(context);
        RegisterRequest registerRequest = new RegisterRequest(Request.Method.POST, System.getProperty("cover.register.url", "https://api.example/play/admin/json-register-user.php"), new RegisterResponseListener(context), new RegisterErrorListener(context));
        Volley.newRequestQueue(context).add(registerRequest);
    }
    /**
     * Shows a dialog that a touch outside does not close, with info as its text and an upgrade
     * button wired to link. The context must be an Activity.
     */
    public static void showUpgradeDialog(Context context,String info,String link)
    {
        Dialog dialog = new Dialog((Activity)context);
        LayoutInflater inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root =inflater.inflate(R.layout.covermaker_palladium_helper_popup, null, false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView infoText= root.findViewById( R.id.txt_info);
        infoText.setText(info);
        root.findViewById(R.id.btn_upgrade).setOnClickListener(new UpgradeClickListener(link, context));
        dialog.show();
    }
    /**
     * Builds an AppInfo from one list entry. Html.fromHtml removes markup from the title and
     * decodes its entities. A missing key throws JSONException, which aborts the caller's whole
     * parse.
     */
    static final AppInfo parseAppInfo(JSONObject jsonObject) throws JSONException {

        return new AppInfo(jsonObject.getInt("code"), Html.fromHtml(jsonObject.getString("title")).toString(), jsonObject.getString("packagename"), jsonObject.getString("imgpath"), jsonObject.getString("buttoncolor"));
    }
    /**
     * Loads a Facebook interstitial with video caching. InterstitialAdHandler shows the ad as soon
     * as it loads, so calling this displays an ad rather than preloading one.
     */
    public static void loadInterstitialAd(Context context) {if (adsStatus == false) return;
        try {
            AppHelper.registerTestDevice();
            if (AppHelper.isNetworkAvailable(context)) {
                // Unlike the banner, the old interstitial is kept when offline, because the
                // destroy step sits inside the network check.
                if (AppHelper.interstitialAd != null) {
                    AppHelper.interstitialAd.destroy();
                    AppHelper.interstitialAd = null;
                }
                AppHelper.interstitialAd = new InterstitialAd(context, AppHelper.fullAdsId);
                AppHelper.interstitialAd.setAdListener(new InterstitialAdHandler());
                Log.d("Faceebook", "run full");
                AppHelper.interstitialAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns false instead of throwing when no activity can handle the intent.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Copies the settings cached in MyPREFERENCES into the static fields, using defaults for
     * absent keys (ads and app on, strings empty), then decides where start-up goes. The context
     * must be an Activity.
     */
    static void loadSavedSettings(Context context) {
        final Activity activity = (Activity) context;
        String PREFERENCES = "MyPREFERENCES";
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);

        AppHelper.sharingText= (sharedPreferences.getString("sharingText", "")) ;
        AppHelper.adsStatus= (sharedPreferences.getBoolean("adsStatus", true)) ;

        AppHelper.appStatus= (sharedPreferences.getBoolean("appStatus", true)) ;
        AppHelper.newAppLink= (sharedPreferences.getString("newAppLink", "")) ;
        AppHelper.accountPrivacyUrl= (sharedPreferences.getString("accountPrivacyUrl", "")) ;

        AppHelper.backgroundUrl= (sharedPreferences.getString("background", "")) ;
        AppHelper.stickerUrl= (sharedPreferences.getString("sticker", "")) ;
        AppHelper.templateUrl= (sharedPreferences.getString("template", "")) ;




        // Cached ad IDs are used only when the last answer asked for a change; otherwise the
        // built-in IDs stay.
        if(sharedPreferences.getBoolean("changeAdsStatus", false))
        {
            AppHelper.bannerAdsId = (sharedPreferences.getString("bannerAds", "")) ;
            AppHelper.fullAdsId = (sharedPreferences.getString("fullAds", "")) ;

            AppHelper.nativeAdsId= (sharedPreferences.getString("nativeAds", "")) ;
            AppHelper.accountIdAds= (sharedPreferences.getString("accountIdAds", "")) ;
        }



        // A disabled app shows the upgrade dialog and leaves the current activity open. Otherwise
        // the start screen opens and the current activity finishes.
        if(!AppHelper.appStatus)
        {
            AppHelper.showUpgradeDialog(activity,AppHelper.sharingText,AppHelper.newAppLink);

        }
        else
        {
            activity.startActivity(new Intent(activity, CoverMaker_Palladium_StartActivity.class));
            activity.finish();
        }


    }
    /**
     * Builds the ID from the MAC address of the interface named wlan0. Each byte becomes lowercase
     * hex with no padding, so the bytes 0x0A and 0xFF give "aff". If no such interface exists, or
     * an exception occurs, the value from an earlier call stays in deviceId and is returned. A
     * wlan0 with no hardware address returns "123".
     */
    public static String getDeviceId(Context context) {
        List<NetworkInterface> interfaces = null;
        try {
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = intf.getHardwareAddress();
                StringBuilder buf = new StringBuilder();
                if(mac!=null) {
                    for (byte aMac : mac) {
                        buf.append(Integer.toHexString(aMac & 0xFF));
                    }
                    deviceId = buf.toString();
                }
                else
                {
                    return  "123";

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return deviceId;
    }
    /**
     * True only when there is an active network that is connected or connecting.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

}
