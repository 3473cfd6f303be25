/*
 * Facebook interstitial listener attached by AppHelper.loadInterstitialAd. It shows an ad the
 * moment it loads, but only if that ad is still the one held in AppHelper.interstitialAd, and it
 * dismisses the loading dialog on load or error.
 */
package dorvonia;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class InterstitialAdHandler implements InterstitialAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
        try{
            // Any exception from the dismissal, such as a null dialog, is ignored.
            AppHelper.loadingDialog.dismiss();
        }catch(Exception e){}
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if( ad == AppHelper.interstitialAd ) {
            AppHelper.interstitialAd.show();
            try{
                AppHelper.loadingDialog.dismiss();
            }catch(Exception e){}
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
