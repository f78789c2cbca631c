/*
 * Resumes after a render, posted 200 ms later by VideoReadyRunnable. For preview, it rebuilds the
 * player and plays only in the foreground. For other actions in the foreground, it calls
 * exportOrPreview with the new file. In the background, it sets nextAction to
 * "VideoPreviewActivity" and keeps playback paused.
 */
package com.example.videomaster.activity;

class StartPlaybackRunnable implements Runnable
{
    final VideoReadyRunnable readyRunnable; StartPlaybackRunnable(VideoReadyRunnable readyRunnable) { this.readyRunnable = readyRunnable; }
    @Override public void run() { if(readyRunnable.action.equalsIgnoreCase("preview")){ readyRunnable.activity.setupPlayer(); if(!readyRunnable.activity.inBackground){ readyRunnable.activity.setPlayerPlaying(true); readyRunnable.activity.showPreviewOnResume = true; }else{ readyRunnable.activity.setPlayerPlaying(false); } }else{ if(!readyRunnable.activity.inBackground){ readyRunnable.activity.showPreviewOnResume = true; readyRunnable.activity.exportOrPreview(readyRunnable.path, readyRunnable.action); }else{ readyRunnable.activity.nextAction = "VideoPreviewActivity"; readyRunnable.activity.setPlayerPlaying(false); } } }
}
