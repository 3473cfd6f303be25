// Stand-in for Facebook Audience Network's com.facebook.ads.AdSettings (the SDK is not served here).
package com.facebook.ads;

public class AdSettings {
    /** Nothing to register: no ad is ever served. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
