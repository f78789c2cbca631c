package com.example.videomaster.activity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

/**
 * Facebook interstitial shown before the winner list: the list opens once the ad is dismissed.
 */
class PaytmCashFbInterstitialListener extends AbstractAdListener {
    final PaytmCashActivity activity;

    PaytmCashFbInterstitialListener(PaytmCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        activity.openWinnerList();
    }
}
