// Stand-in for Facebook Audience Network's com.facebook.ads.AudienceNetworkAds (the SDK is not served here).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up: no ad is ever served. */
    public static void initialize(Context context) {
    }
}
