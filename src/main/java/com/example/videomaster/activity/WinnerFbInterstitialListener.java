package com.example.videomaster.activity;

import android.content.Intent;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

/**
 * Facebook interstitial shown on back from a winner card opened by a notification: dismissing it
 * opens MainActivity, as back does when no ad is loaded.
 */
class WinnerFbInterstitialListener extends AbstractAdListener {
    final WinnerActivity activity;

    WinnerFbInterstitialListener(WinnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
