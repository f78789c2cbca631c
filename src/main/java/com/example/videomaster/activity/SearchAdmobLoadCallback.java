/*
 * Takes the result of an interstitial load for SearchActivity: a loaded ad is stored in its
 * mAppOpenAd field with a dismiss callback attached; a failure clears that field and
 * isAdRequested.
 */
package com.example.videomaster.activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class SearchAdmobLoadCallback extends InterstitialAdLoadCallback {
    SearchAdmobLoadCallback(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    final SearchActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.mAppOpenAd = null;
        // Both fields are cleared, so after a failure the activity holds no ad and no request is
        // marked as made.
        activity.isAdRequested = false;
    }

    @Override
    public void onAdLoaded(InterstitialAd appOpenAd) {
        activity.mAppOpenAd = appOpenAd;
        // The callback is set at load time, before any show.
        activity.mAppOpenAd.setFullScreenContentCallback(new SearchAdmobDismissCallback(this));
    }
}
