/*
 * Handles dismissal of the Facebook interstitial on the video-making screen. It clears the shared
 * ad-showing flag, closes an open watermark dialog, and hands the stored pending action to the
 * activity's export completion before emptying it.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;

class VideoMakingInterstitialDismissListener extends AbstractAdListener
{
    final VideoMakingActivity activity;
    VideoMakingInterstitialDismissListener(VideoMakingActivity videoMakingActivity) { super(); this.activity = videoMakingActivity; }
    /**
     * pendingAdAction is passed to onExportDone before it is reset to "", so the action that
     * waited on the ad still runs and is not run again on a later dismissal.
     */
    @Override public void onInterstitialDismissed(Ad ad) { super.onInterstitialDismissed(ad); AppOpenManager.isAdShowing = false; if(activity.watermarkDialog!=null && activity.watermarkDialog.isShowing()){ activity.watermarkDialog.dismiss(); } activity.onExportDone(activity.pendingAdAction); activity.pendingAdAction =""; }
}
