package com.example.videomaster.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner of the share-and-win screen: the ad view shows once an ad has loaded and goes away when
 * none comes.
 */
class PaytmCashBannerAdListener extends AdListener {
    final PaytmCashActivity activity;

    PaytmCashBannerAdListener(PaytmCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.binding.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        activity.binding.adView.setVisibility(View.GONE);
    }
}
