/*
 * Runs CreateQuoteActivity's pending click action once its interstitial closes, and reaches the
 * activity through the AdMobLoadCallback that created this object.
 */
package com.example.videomaster.createquote.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class CreateQuoteAdDismissCallback extends FullScreenContentCallback {
    final AdMobLoadCallback loadCallback;

    CreateQuoteAdDismissCallback(AdMobLoadCallback admobLoadCallback) { this.loadCallback = admobLoadCallback; }

    // Called when the full screen ad is dismissed
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Resets the shared AppOpenManager flag before the action runs.
        AppOpenManager.isFullScreenAdShowing = false;
        loadCallback.activity.handleClickAction();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show takes the dismiss path, so the pending action still runs instead of being
        // dropped.
        onAdDismissedFullScreenContent();
    }
}
