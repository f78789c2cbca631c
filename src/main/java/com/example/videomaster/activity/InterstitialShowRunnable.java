/*
 * Shows the loaded interstitial only if the watermark dialog is still open, marking an ad as
 * showing first. If the dialog is gone, the ad stays loaded but unshown.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;

class InterstitialShowRunnable implements Runnable
{
    final InterstitialAdListener parent; InterstitialShowRunnable(InterstitialAdListener p){this.parent=p;}
    @Override public void run() { parent.activity.adLoadingFlag = false; if(parent.activity.watermarkDialog!=null && parent.activity.watermarkDialog.isShowing()){ AppOpenManager.isAdShowing = true; parent.interstitialAd.show(); } }
}
