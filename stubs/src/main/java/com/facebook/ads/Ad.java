// Stand-in for Facebook Audience Network's com.facebook.ads.Ad (the SDK is not served here).
package com.facebook.ads;

/**
 * An ad, as handed to listener callbacks.
 */
public interface Ad {
}
