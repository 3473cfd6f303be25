/*
 * Parses the registration answer, caches it in MyPREFERENCES and then moves start-up on. Asset
 * URLs and both app lists are read before the success flag is checked. Only on success are the
 * status, sharing text, ad settings and account link read and stored. An enabled app then goes
 * through AppHelper.loadSavedSettings, which reads back what was just stored; a disabled one gets
 * the upgrade dialog. Any JSONException shows a toast and falls back to the cached settings.
 */
package dorvonia;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RegisterResponseListener implements Response.Listener<String> {
    final Context context;
    RegisterResponseListener(Context context) {
        this.context=context;
    }
    @Override
    public void onResponse(String response) {
        // Log the response in chunks of at most 2048 characters
        int maxLogSize = 2048;
        // For example, a 5000-character answer is logged as 0 to 2048, 2048 to 4096 and 4096 to
        // 5000.
        for(int start = 0; start < response.length(); start += maxLogSize) {
            int end = Math.min(response.length(), start + maxLogSize);
            Log.d("URL_REGISTER_USER", response.substring(start, end));
        }
        // A single editor collects every write; the finally block commits it even after the early
        // return or a parse error.
        SharedPreferences.Editor editor = this.context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit();
        try {
            // A missing or wrongly typed key throws JSONException and jumps straight to the catch.
            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("success");
            JSONArray appList = jsonObject.getJSONArray("applist");
            AppHelper.backgroundUrl = (jsonObject.getString("gogo_background_url"));
            editor.putString("background", AppHelper.backgroundUrl);
            AppHelper.stickerUrl = (jsonObject.getString("gogo_sticker_url"));
            editor.putString("sticker", AppHelper.stickerUrl);

            AppHelper.templateUrl = (jsonObject.getString("cover_template_url"));
            editor.putString("template", AppHelper.templateUrl);
            // The lists are static and outlive a relaunch in the same process, so each answer
            // replaces them.
            AppHelper.apps.clear();
            AppHelper.specialApps.clear();
            for (int i = 0; i < appList.length(); i++) {

                // Each entry goes through parseAppInfo, and one bad entry stops the parse, leaving
                // the lists partly filled.
                AppHelper.apps.add(AppHelper.parseAppInfo(appList.getJSONObject(i)));
                Log.e("add", AppHelper.apps.toString());
            }

            JSONArray specialAppList = jsonObject.getJSONArray("specialapplist");
            for (int i = 0; i < specialAppList.length(); i++) {

                AppHelper.specialApps.add(AppHelper.parseAppInfo(specialAppList.getJSONObject(i)));
                Log.e("add1", AppHelper.specialApps.toString());

            }



            if (!success) {
                return;
            }

            String sharingText = (jsonObject.getString("sharingText"));
            // changeAdsStatus is stored either way, so that loadSavedSettings knows whether to
            // read the cached ad IDs.
            boolean changeAdsStatus = jsonObject.getBoolean("changeAdsStatus");
            boolean adsStatus = (jsonObject.getBoolean("adsStatus")) ;
            String privacyurl = (jsonObject.getString("privacyurl"));
            boolean appStatus = (jsonObject
                    .getBoolean("status"));
            String newAppLink = (jsonObject
                    .getString("newApplink"));

            editor.putString("accountPrivacyUrl",privacyurl);
            editor.putBoolean("adsStatus", adsStatus);
            editor.putBoolean("appStatus", appStatus);
            editor.putString("newAppLink", newAppLink);

            editor.putBoolean("changeAdsStatus", changeAdsStatus);
            // An empty sharing text leaves both the cached and the in-memory text unchanged.
            if(!sharingText.isEmpty())
            {
                editor.putString("sharingText", sharingText);
                AppHelper.sharingText= (sharingText) ;
            }

            if(changeAdsStatus)
            {
                // A missing ad key is only logged. IDs read before it stay set in the static
                // fields, but none of the four are cached, because the puts come after all four
                // reads.
                try
                {
                    AppHelper.bannerAdsId = (jsonObject.getString("adsBanner")) ;
                    AppHelper.fullAdsId = (jsonObject
                            .getString("adsFull")) ;

                    AppHelper.nativeAdsId= (jsonObject
                            .getString("adsNative")) ;

                    AppHelper.accountIdAds= (jsonObject
                            .getString("adsAccountId"));


                    editor.putString("bannerAds",AppHelper.bannerAdsId );
                    editor.putString("fullAds",AppHelper.fullAdsId );
                    editor.putString("nativeAds", AppHelper.nativeAdsId);
                    editor.putString("accountIdAds",AppHelper.accountIdAds );
                }
                catch(Exception e)
                {
                    Log.i("ads key ", "NOT FOUND"+"-"+e.getStackTrace());

                }
            }
            // This sits outside the inner try, so a missing accountLink ends in the JSONException
            // toast and the cached settings.
            AppHelper.accountLink= (jsonObject
                    .getString("accountLink")) ;
            editor.putString("accountLink", AppHelper.accountLink);

            // adsStatus changes in memory only here, after every required key has been read.
            AppHelper.adsStatus= adsStatus ;

            // Committed before navigation, so loadSavedSettings reads the new values.
            editor.commit();

            // appStatus and newAppLink are set in memory only for the dialog; the enabled branch
            // gets them from preferences.
            if(!appStatus)
            {
                AppHelper.appStatus= appStatus ;
                AppHelper.newAppLink= newAppLink ;
                AppHelper.showUpgradeDialog(context,AppHelper.sharingText,AppHelper.newAppLink);

            }
            else
            {
                AppHelper.loadSavedSettings(context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "Database Problem!", Toast.LENGTH_LONG).show();
            // As when the request fails: start-up goes on from the settings cached by an earlier run.
            AppHelper.loadSavedSettings(context);
        }
        finally {
            // Runs on every exit, so the asset URLs reach the cache even when success is false or
            // a later key is missing.
            editor.commit();
        }
    }
}
