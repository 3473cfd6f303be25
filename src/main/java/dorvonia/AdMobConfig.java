/*
 * Holds static AdMob settings: an app ID, banner and interstitial unit IDs, a shared interstitial
 * slot, an enabled flag that starts false, and a second pair of banner and interstitial unit IDs.
 */
package dorvonia;

import com.google.android.gms.ads.InterstitialAd;

public class AdMobConfig {
    public static String admobAppId = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    public static String admobBannerId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String admobInterstitialId = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public static InterstitialAd admobInterstitial;
    public static boolean admobEnabled = false;

    public static String testBannerId = "ca-app-pub-3940256099942544/6300978111";
    public static String testInterstitialId = "ca-app-pub-3940256099942544/1033173712";
}
