/*
 * Updates the render notification once the video is ready. In the background, it turns the ongoing
 * progress entry into a dismissible one: a check icon on Lollipop and later, a green color and
 * ready text. It posts this under the same id so it replaces the progress entry. In the
 * foreground, the notification is cancelled instead.
 */
package com.example.videomaster.activity;

import android.os.Build;

import bellaren.videostatus.boo.R;

class ReadyNotificationRunnable implements Runnable
{
    final PostNotificationRunnable parent; ReadyNotificationRunnable(PostNotificationRunnable p) { this.parent=p; }
    /**
     * setProgress(0, 0, false) removes the bar. setOngoing(false) and setAutoCancel(true) let the
     * entry be swiped away or cleared by tapping.
     */
    @Override public void run() { if(parent.parent.activity.inBackground){ if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){ parent.parent.activity.notificationBuilder.setSmallIcon(R.drawable.ic_baseline_check_24); }else{ parent.parent.activity.notificationBuilder.setSmallIcon(R.drawable.ic_notification); } parent.parent.activity.notificationBuilder.setColor(parent.parent.activity.getResources().getColor(R.color.green_dark)); parent.parent.activity.notificationBuilder.setOngoing(false); parent.parent.activity.notificationBuilder.setAutoCancel(true); parent.parent.activity.notificationBuilder.setContentTitle("Wow, your video is Ready!"); parent.parent.activity.notificationBuilder.setContentText("Tap here to watch."); parent.parent.activity.notificationBuilder.setProgress(0, 0, false); parent.parent.activity.notificationManager.notify(VideoMakingActivity.videomakingnotificationid, parent.parent.activity.notificationBuilder.build()); }else{ parent.parent.activity.notificationManager.cancel(VideoMakingActivity.videomakingnotificationid); } }
}
