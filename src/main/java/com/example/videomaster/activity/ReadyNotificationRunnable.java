package com.example.videomaster.activity;

import android.os.Build;

import bellaren.videostatus.boo.R;

class ReadyNotificationRunnable implements Runnable
{
    final PostNotificationRunnable parent; ReadyNotificationRunnable(PostNotificationRunnable p) { this.parent=p; }
    /**
     * In background, notificationBuilder gets the check icon on Lollipop and newer, the green
     * color and the ready text, and is passed with videomakingnotificationid to
     * notificationManager.f. In foreground, that same id goes to notificationManager.b instead.
     */
    @Override public void run() { if(parent.parent.activity.inBackground){ if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){ parent.parent.activity.notificationBuilder.x(R.drawable.ic_baseline_check_24); }else{ parent.parent.activity.notificationBuilder.x(R.drawable.ic_notification); } parent.parent.activity.notificationBuilder.h(parent.parent.activity.getResources().getColor(R.color.green_dark)); parent.parent.activity.notificationBuilder.t(false); parent.parent.activity.notificationBuilder.f(true); parent.parent.activity.notificationBuilder.l("Wow, your video is Ready!"); parent.parent.activity.notificationBuilder.k("Tap here to watch."); parent.parent.activity.notificationBuilder.v(0, 0, false); parent.parent.activity.notificationManager.f(VideoMakingActivity.videomakingnotificationid, parent.parent.activity.notificationBuilder.b()); }else{ parent.parent.activity.notificationManager.b(VideoMakingActivity.videomakingnotificationid); } }
}
