/*
 * Restores the screen after a failed render. It points the player back at the template's
 * output.mp4 and rebuilds the player, deletes the partial output and resets the progress views. It
 * then posts a failure notification if the activity is in the background, or cancels the progress
 * notification if it is in the foreground.
 */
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
     * releasePlayer runs before setupPlayer so the new player picks up the reset
     * templateVideoPath. Emptying outputPath makes the next export without changes choose a fresh
     * Boo_<millis>.mp4 name.
     */
    @Override public void run() { Globals.showToast(activity.activity, "Something went wrong!"); activity.templateVideoPath = Globals.getZipDir(activity.activity) + activity.projectName + File.separator + "output.mp4"; activity.releasePlayer(); activity.setupPlayer(); activity.isRendering = false; new File(activity.outputPath).delete(); activity.outputPath = ""; activity.binding.emptyStateInclude.progressIndicator.setVisibility(View.GONE); activity.binding.emptyStateInclude.circleProgress.setProgress(0); activity.dismissLoadingDialog(); activity.setProgress(0); if(activity.inBackground){ if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){ activity.notificationBuilder.setSmallIcon(R.drawable.ic_close_2); }else{ activity.notificationBuilder.setSmallIcon(R.drawable.ic_notification); } activity.notificationBuilder.setColor(activity.getResources().getColor(R.color.colorPrimary)); activity.notificationBuilder.setOngoing(false); activity.notificationBuilder.setAutoCancel(true); activity.notificationBuilder.setContentTitle("Failed to Craft Video"); activity.notificationBuilder.setContentText(activity.videoItem.getTitle()); activity.notificationBuilder.setProgress(0, 0, false); activity.notificationManager.notify(VideoMakingActivity.videomakingnotificationid, activity.notificationBuilder.build());
        }else{ activity.notificationManager.cancel(VideoMakingActivity.videomakingnotificationid); } }
}
