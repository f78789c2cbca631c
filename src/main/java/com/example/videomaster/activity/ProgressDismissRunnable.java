package com.example.videomaster.activity;

/**
 * Acts only while adLoadingFlag is true; the app-open load callback clears it first to avoid a
 * second onExportDone.
 */
class ProgressDismissRunnable implements Runnable
{
    final ProgressDismissScheduler parent; ProgressDismissRunnable(ProgressDismissScheduler p) { this.parent=p; }
    // If the ad is still loading, stop waiting for it and go on
    @Override public void run() { if(parent.activity.adLoadingFlag && parent.activity.watermarkDialog!=null && parent.activity.watermarkDialog.isShowing()){ parent.activity.watermarkDialog.dismiss(); parent.activity.onExportDone(parent.path); } }
}
