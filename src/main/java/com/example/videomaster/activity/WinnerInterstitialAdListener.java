package com.example.videomaster.activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * Google interstitial shown on back from a winner card opened by a notification: closing it opens
 * MainActivity, as back does when no ad is loaded.
 */
class WinnerInterstitialAdListener extends AdListener {
    final WinnerActivity activity;

    WinnerInterstitialAdListener(WinnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
