/*
 * Handles a Facebook interstitial for MyVideoActivity: dismissal clears the app-wide
 * full-screen-ad flag and calls continueAfterAd, while an error only clears the activity's
 * interstitialPending flag.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class MyVideoInterstitialDismissListener extends AbstractAdListener {
    final MyVideoActivity activity;

    MyVideoInterstitialDismissListener(MyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        activity.continueAfterAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        activity.interstitialPending = false;
    }

}
