/*
 * Hops to the UI thread and runs ProgressDismissRunnable. That step stops waiting for a
 * still-loading ad and calls onExportDone with the stored path.
 */
package com.example.videomaster.activity;

class ProgressDismissScheduler implements Runnable
{
    final VideoMakingActivity activity; final String path;
    ProgressDismissScheduler(VideoMakingActivity videoMakingActivity, String fullPath) { this.activity = videoMakingActivity; this.path = fullPath; }
    @Override public void run() { activity.runOnUiThread(new ProgressDismissRunnable(this)); }
}
