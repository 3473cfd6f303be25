// Stand-in for the Google Mobile Ads type that the first commit's com/google/android/gms/ads/e/d.java
// names b_2 (the reward handed to a rewarded-video listener); the SDK is not served here.
package com.google.android.gms.ads.e;

/**
 * The reward item; nothing in the app reads it.
 */
public interface b_2 {
}
