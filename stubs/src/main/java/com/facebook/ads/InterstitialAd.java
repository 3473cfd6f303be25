// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd (the SDK is not served here).
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

/**
 * An interstitial that is never loaded: loading reports an error to its listener at once, so the
 * app goes straight on.
 */
public class InterstitialAd implements Ad {
    InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** No ad is ever served: the listener hears an error instead. */
    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
        if (listener != null) {
            // The error arrives synchronously inside loadAd, whereas the SDK reports it later.
            listener.onError(this, new AdError());
        }
    }

    public void show() {
    }

    public void destroy() {
    }
}
