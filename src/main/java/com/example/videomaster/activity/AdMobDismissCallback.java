/*
 * Lets back navigation finish after an AdMob interstitial closes: it clears the shared full-screen
 * ad flag and calls the activity's finishOnBack through the load callback that created it.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class AdMobDismissCallback extends FullScreenContentCallback {
    final AdMobLoadCallback loadCallback;

    AdMobDismissCallback(AdMobLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenManager.isFullScreenAdShowing = false;
        loadCallback.activity.finishOnBack();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show is handled as a dismissal, so the pending back press still completes.
        onAdDismissedFullScreenContent();
    }
}
