package com.example.videomaster.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner of the winner card: the ad view shows once an ad has loaded and goes away when
 * none comes.
 */
class WinnerBannerAdListener extends AdListener {
    final WinnerActivity activity;

    WinnerBannerAdListener(WinnerActivity activity) {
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
