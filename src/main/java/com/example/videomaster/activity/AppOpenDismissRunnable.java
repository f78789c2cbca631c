/*
 * Runs on the UI thread after the ad closes or fails to show. It always clears the loading flag.
 * Only if the watermark dialog is still showing does it dismiss the dialog, reset the global
 * ad-showing flag and call onExportDone.
 */
package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;

class AppOpenDismissRunnable implements Runnable
{
    final AppOpenContentCallback parent;
    AppOpenDismissRunnable(AppOpenContentCallback p) { this.parent=p; }
    @Override public void run() { parent.parent.activity.adLoadingFlag = false; if(parent.parent.activity.watermarkDialog!=null && parent.parent.activity.watermarkDialog.isShowing()){ parent.parent.activity.watermarkDialog.dismiss(); AppOpenManager.isAdShowing = false; parent.parent.activity.onExportDone(parent.parent.action); } }
}
