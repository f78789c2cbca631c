/*
 * Runs on the UI thread after the interstitial closes. The ad-showing flag is cleared and the
 * export finished only while the watermark dialog is still open; otherwise only the loading flag
 * changes.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;

class InterstitialDismissRunnable implements Runnable
{
    final InterstitialAdListener parent; InterstitialDismissRunnable(InterstitialAdListener p){this.parent=p;}
    @Override public void run() { parent.activity.adLoadingFlag = false; if(parent.activity.watermarkDialog!=null && parent.activity.watermarkDialog.isShowing()){ parent.activity.watermarkDialog.dismiss(); AppOpenManager.isAdShowing = false; parent.activity.onExportDone(parent.action); } }
}
