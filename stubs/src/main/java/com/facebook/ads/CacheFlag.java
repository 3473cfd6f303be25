// Stand-in for Facebook Audience Network's com.facebook.ads.CacheFlag (the SDK is not served here).
package com.facebook.ads;

/**
 * What an interstitial caches ahead of showing.
 */
public enum CacheFlag {
    VIDEO
}
