/*
 * Full-screen callback for the interstitial from VideoMakingInterstitialLoadCallback. Unlike the
 * other callbacks, it takes the action from the activity's pendingAdAction and clears it after
 * onExportDone. The export finishes whether or not the watermark dialog is still open.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialContentCallback extends FullScreenContentCallback
{
    final VideoMakingInterstitialLoadCallback parent;
    InterstitialContentCallback(VideoMakingInterstitialLoadCallback p) { super(); this.parent = p; }
    @Override public void onAdDismissedFullScreenContent() { super.onAdDismissedFullScreenContent(); AppOpenManager.isAdShowing = false; if(parent.activity.watermarkDialog!=null && parent.activity.watermarkDialog.isShowing()){ parent.activity.watermarkDialog.dismiss(); } parent.activity.onExportDone(parent.activity.pendingAdAction); parent.activity.pendingAdAction=""; }
    /**
     * A failure to show takes the dismissal path, so the export still finishes and the ad-showing
     * flag is cleared.
     */
    @Override public void onAdFailedToShowFullScreenContent(AdError adError) { super.onAdFailedToShowFullScreenContent(adError); onAdDismissedFullScreenContent(); }
}
