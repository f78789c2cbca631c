package com.example.videomaster.activity;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.gms.ads.a0.a;
import com.google.android.gms.ads.a0.b_2;
import com.google.android.gms.ads.k_2;

class AppOpenLoadCallback extends b_2
{
    final VideoMakingActivity activity; final String action;
    AppOpenLoadCallback(VideoMakingActivity videoMakingActivity, String s) { this.activity = videoMakingActivity; this.action = s; }
    /**
     * Load failure still finishes the action, through AppOpenFailRunnable.
     */
    @Override public void a(k_2 loadAdError) { activity.runOnUiThread(new AppOpenFailRunnable(this)); }
    /**
     * The loading flag is cleared first so ProgressDismissRunnable skips its own onExportDone. The
     * dismiss callback is attached even when the ad is not shown.
     */
    @Override public void b(a ad) { activity.adLoadingFlag = false; if(activity.watermarkDialog!=null && activity.watermarkDialog.isShowing()){ AppOpenManager.isAdShowing = true; ad.d(activity.activity); } ad.b(new AppOpenContentCallback(this)); }
}
