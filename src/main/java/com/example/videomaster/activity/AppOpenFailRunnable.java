/*
 * Handles a failed interstitial load. It clears the loading flag and, only while the watermark
 * dialog is showing, dismisses it and finishes the export with the stored action.
 */
package com.example.videomaster.activity;

class AppOpenFailRunnable implements Runnable
{
    final AppOpenLoadCallback parent; AppOpenFailRunnable(AppOpenLoadCallback p) { this.parent=p; }
    @Override public void run() { parent.activity.adLoadingFlag = false; if(parent.activity.watermarkDialog!=null && parent.activity.watermarkDialog.isShowing()){ parent.activity.watermarkDialog.dismiss(); parent.activity.onExportDone(parent.action); } }
}
