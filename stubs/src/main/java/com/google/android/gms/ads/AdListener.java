// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (the SDK is not served here).
package com.google.android.gms.ads;

/**
 * Ad events; the app overrides only the closing of an interstitial.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
