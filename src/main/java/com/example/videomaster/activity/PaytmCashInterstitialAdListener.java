package com.example.videomaster.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Google interstitial shown before the winner list: the list opens once the ad is closed.
 */
class PaytmCashInterstitialAdListener extends AdListener {
    final PaytmCashActivity activity;

    PaytmCashInterstitialAdListener(PaytmCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.openWinnerList();
    }
}
