// Stand-in for Facebook Audience Network's com.facebook.ads.AdView (the SDK is not served here).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A banner view that stays empty: no ad is ever fetched.
 */
public class AdView extends LinearLayout {
    /**
     * Placement ID and size are ignored, unlike the SDK's.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /** Loads nothing; the banner stays empty. */
    public void loadAd() {
    }

    public void destroy() {
    }
}
