/*
 * Runs CreateQuoteActivity's pending click action after its Facebook Audience Network interstitial
 * closes, resetting the shared full-screen flag first; load errors go to AbstractAdListener's
 * default handling.
 */
package com.example.videomaster.createquote.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

class InterstitialDismissListener extends AbstractAdListener {
    final CreateQuoteActivity activity;

    InterstitialDismissListener(CreateQuoteActivity activity) { this.activity = activity; }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        activity.handleClickAction();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
    }
}
