/*
 * Handles an interstitial error on the UI thread. It clears the loading flag and, while the
 * watermark dialog is showing, dismisses it and finishes the export with the stored action.
 */
package com.example.videomaster.activity;

class InterstitialErrorRunnable implements Runnable
{
    final InterstitialAdListener parent; InterstitialErrorRunnable(InterstitialAdListener p){this.parent=p;}
    @Override public void run() { parent.activity.adLoadingFlag = false; if(parent.activity.watermarkDialog!=null && parent.activity.watermarkDialog.isShowing()){ parent.activity.watermarkDialog.dismiss(); parent.activity.onExportDone(parent.action); } }
}
