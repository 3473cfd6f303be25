// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (the SDK is not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A banner view that stays empty: no ad is ever fetched.
 */
public class AdView extends LinearLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is dropped; the SDK keeps it for loading.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Loads nothing; the banner stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
