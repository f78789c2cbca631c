package com.example.videomaster.activity;

import android.os.Build;
import android.view.View;

import com.example.videomaster.globals.Globals;

import java.io.File;

import bellaren.videostatus.boo.R;

class CraftFailedRunnable implements Runnable
{
    final VideoMakingActivity activity;
    CraftFailedRunnable(VideoMakingActivity videoMakingActivity) { this.activity = videoMakingActivity; }
    /**
     * Falls back to the template's own video, <zipDir><projectName>/output.mp4, and rebuilds the
     * player for it. The outputPath file is deleted and the field cleared. The background branch
     * mirrors ReadyNotificationRunnable, with the close icon and the video name as text.
     */
    @Override public void run() { Globals.showToast(activity.activity, "Something went wrong!"); activity.templateVideoPath = Globals.getZipDir(activity.activity) + activity.projectName + File.separator + "output.mp4"; activity.releasePlayer(); activity.setupPlayer(); activity.isRendering = false; new File(activity.outputPath).delete(); activity.outputPath = ""; activity.binding.layoutProgress.progressContent.setVisibility(View.GONE); activity.binding.layoutProgress.progressBar.setProgress(0); activity.dismissLoadingDialog(); activity.setProgress(0); if(activity.inBackground){ if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){ activity.notificationBuilder.x(R.drawable.ic_close_2); }else{ activity.notificationBuilder.x(R.drawable.ic_notification); } activity.notificationBuilder.h(activity.getResources().getColor(R.color.colorPrimary)); activity.notificationBuilder.t(false); activity.notificationBuilder.f(true); activity.notificationBuilder.l("Failed to Craft Video"); activity.notificationBuilder.k(activity.videoItem.getName()); activity.notificationBuilder.v(0, 0, false); activity.notificationManager.f(VideoMakingActivity.videomakingnotificationid, activity.notificationBuilder.b());
        }else{ activity.notificationManager.b(VideoMakingActivity.videomakingnotificationid); } }
}
