// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd (the SDK is not served here).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * An interstitial that is never loaded, so callers go straight on to their next screen.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads nothing. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Always false: no ad is ever loaded. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * The listener is dropped, so onAdClosed never fires here.
     */
    public void setAdListener(AdListener adListener) {
    }
}
