// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (the SDK is not served here).
package com.google.android.gms.ads;

/**
 * A banner size. The app names only the constant g, kept under that name: its callers do not tell
 * which of the SDK's sizes it is.
 */
public class AdSize {
    public static final AdSize g = new AdSize();
}
