// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAdListener (the SDK is not served here).
package com.facebook.ads;

/**
 * Interstitial events, as the app's handler receives them.
 */
public interface InterstitialAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onLoggingImpression(Ad ad);
}
