// Stand-in for Facebook Audience Network's com.facebook.ads.AdSize (the SDK is not served here).
package com.facebook.ads;

/**
 * Banner heights the app picks from.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
    public static final AdSize BANNER_HEIGHT_90 = new AdSize();
}
