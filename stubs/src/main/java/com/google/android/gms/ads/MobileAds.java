// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (the SDK is not served here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to set up: no ad is ever served. */
    public static void initialize(Context context, String appId) {
    }
}
