/*
 * Posted by VideoReadyRunnable after a 20 ms delay; it only forwards to ReadyNotificationRunnable
 * on the UI thread.
 */
package com.example.videomaster.activity;

class PostNotificationRunnable implements Runnable
{
    final VideoReadyRunnable parent; PostNotificationRunnable(VideoReadyRunnable p) { this.parent=p; }
    @Override public void run() { parent.activity.runOnUiThread(new ReadyNotificationRunnable(this)); }
}
