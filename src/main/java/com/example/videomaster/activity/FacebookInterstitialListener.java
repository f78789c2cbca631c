/*
 * Listens to a Facebook interstitial for the preview screen. Each of the three callbacks runs the
 * base handler and then posts a matching runnable to the UI thread, so activity state is changed
 * only there. The runnables reach the activity and the ad through this listener's fields.
 */
package com.example.videomaster.activity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

class FacebookInterstitialListener extends AbstractAdListener {
    /**
     * Kept so that InterstitialLoadedRunnable can call show on the same ad this listener is
     * attached to.
     */
    final InterstitialAd interstitialAd;
    final VideoPreviewActivity owner;

    FacebookInterstitialListener(VideoPreviewActivity activity, InterstitialAd interstitialAd) {
        owner = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        owner.runOnUiThread(new InterstitialDismissedRunnable(FacebookInterstitialListener.this));
    }

    @Override
    public void onAdLoaded(Ad ad) {
        super.onAdLoaded(ad);
        owner.runOnUiThread(new InterstitialLoadedRunnable(FacebookInterstitialListener.this));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        owner.runOnUiThread(new VideoPreviewInterstitialErrorRunnable(FacebookInterstitialListener.this));
    }
}
