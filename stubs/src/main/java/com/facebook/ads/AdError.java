// Stand-in for Facebook Audience Network's com.facebook.ads.AdError (the SDK is not served here).
package com.facebook.ads;

/**
 * The error an ad reports when it cannot load; the app reads nothing from it.
 */
public class AdError {
}
