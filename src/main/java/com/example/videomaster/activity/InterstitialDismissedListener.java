/*
 * Interstitial listener for the preview screen whose dismissal and error handling run directly in
 * the callback, not through a posted runnable.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class InterstitialDismissedListener extends AbstractAdListener {
    final VideoPreviewActivity owner;

    InterstitialDismissedListener(VideoPreviewActivity activity) {
        owner = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        super.onInterstitialDismissed(ad);
        AppOpenManager.isFullScreenAdShowing = false;
        // If the watermark dialog is still open, the ad counts as watched, so the dialog closes
        // and the reward success dialog follows. Otherwise the dismissal continues the back
        // navigation.
        if (owner.watermarkDialog != null && owner.watermarkDialog.isShowing()) {
            owner.watermarkDialog.dismiss();
            owner.showRewardSuccessDialog();
        } else {
            owner.handleBackNavigation();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        super.onError(ad, adError);
        // On an error, adPending is cleared and no navigation follows.
        owner.adPending = false;
    }
}
