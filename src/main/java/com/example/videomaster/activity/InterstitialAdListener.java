/*
 * Listener for the other ad network's interstitial, bound to one action and one ad instance. Every
 * callback hops to the UI thread: an error runs InterstitialErrorRunnable, a load runs
 * InterstitialShowRunnable, and a dismissal runs InterstitialDismissRunnable, which finishes the
 * export. The ad is kept here so the show step can call show() on it.
 */
package com.example.videomaster.activity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

class InterstitialAdListener extends AbstractAdListener
{
    final VideoMakingActivity activity; final String action; final InterstitialAd interstitialAd;
    InterstitialAdListener(VideoMakingActivity videoMakingActivity, String action, InterstitialAd ia) { this.activity = videoMakingActivity;
        this.action = action;
        this.interstitialAd = ia; }
    @Override public void onError(Ad ad, AdError adError) { super.onError(ad, adError); activity.runOnUiThread(new InterstitialErrorRunnable(this)); }
    @Override public void onAdLoaded(Ad ad) { super.onAdLoaded(ad); activity.runOnUiThread(new InterstitialShowRunnable(this)); }
    @Override public void onInterstitialDismissed(Ad ad) { super.onInterstitialDismissed(ad); activity.runOnUiThread(new InterstitialDismissRunnable(this)); }
}
