/*
 * Handles interstitial ad events for MainActivity and reads and writes its fields directly. When
 * the ad is dismissed, it clears the full-screen-ad flag and calls changeColor. It then either
 * continues the navigation MainActivity queued or, if the pending action is ExitApp, fades in the
 * loading screen's title and exits through AnimationEndListener. Showing the ad on the exit path
 * restores the loading layout after 500 ms, and an ad error clears isAdRequested.
 */
package com.example.videomaster.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import bellaren.videostatus.boo.R;

class MainInterstitialListener extends AbstractAdListener {
    final MainActivity activity;

    MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the spinner and message and shows the layout, so the screen behind the ad is ready for
     * the exit fade.
     */
    private void restoreContentViews() {
        this.activity.adLoadingBinding.loadingIndicator.hide();
        this.activity.adLoadingBinding.messageText.setVisibility(View.GONE);
        this.activity.adLoadingBinding.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        this.activity.changeColor(R.color.colorPrimaryDark);
        if (!this.activity.strClickButton.equalsIgnoreCase("ExitApp")) {
            this.activity.navigateAfterAd();
            return;
        }
        // Clears the pending action; the exit only happens if both the loading dialog and its
        // binding exist.
        this.activity.strClickButton = "";
        MainActivity activity = this.activity;
        if (activity.loadingDialog != null && activity.adLoadingBinding != null) {
            Animation animation = AnimationUtils.loadAnimation(activity.activity, R.anim.transparent_to_visible);
            this.activity.adLoadingBinding.titleText.startAnimation(animation);
            this.activity.adLoadingBinding.titleText.setVisibility(View.VISIBLE);
            animation.setAnimationListener(new AnimationEndListener(this));
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        super.onInterstitialDisplayed(ad);
        if (this.activity.strClickButton.equalsIgnoreCase("ExitApp")) {
            new Handler().postDelayed(() -> restoreContentViews(), 500L);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        this.activity.isAdRequested = false;
    }
}
