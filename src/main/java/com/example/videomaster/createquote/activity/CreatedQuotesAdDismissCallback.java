package com.example.videomaster.createquote.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.j_2;

class CreatedQuotesAdDismissCallback extends j_2 {
    final AdMobInterstitialCallback callback;

    CreatedQuotesAdDismissCallback(AdMobInterstitialCallback adMobInterstitialCallback) { this.callback = adMobInterstitialCallback; }

    // Called when the full screen ad is dismissed
    @Override
    public void b() {
        super.b();
        AppOpenManager.isFullScreenAdShowing = false;
        callback.activity.handleClickAction();
    }
}
