/*
 * Reacts to a Facebook interstitial shown from FavouriteVideoListActivity. On dismissal it clears
 * the shared full-screen-ad flag and calls the activity's openVideoScroll. On any ad error it
 * clears the activity's isAdPending flag.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class FavouriteInterstitialDismissListener extends AbstractAdListener {
    final FavouriteVideoListActivity activity;

    FavouriteInterstitialDismissListener(FavouriteVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);

        AppOpenManager.isFullScreenAdShowing = false;
        activity.openVideoScroll();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        activity.isAdPending = false;
    }
}
