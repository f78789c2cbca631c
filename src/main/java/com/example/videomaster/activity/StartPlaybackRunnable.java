package com.example.videomaster.activity;

class StartPlaybackRunnable implements Runnable
{
    final VideoReadyRunnable r; StartPlaybackRunnable(VideoReadyRunnable r) { this.r = r; }
    /**
     * In background, export is deferred by setting nextAction to VideoPreviewActivity, and preview
     * only prepares the player paused.
     */
    @Override public void run() { if(r.action.equalsIgnoreCase("preview")){ r.activity.setupPlayer(); if(!r.activity.inBackground){ r.activity.setPlayerPlaying(true); r.activity.showPreviewOnResume = true; }else{ r.activity.setPlayerPlaying(false); } }else{ if(!r.activity.inBackground){ r.activity.showPreviewOnResume = true; r.activity.exportOrPreview(r.path, r.action); }else{ r.activity.nextAction = "VideoPreviewActivity"; r.activity.setPlayerPlaying(false); } } }
}
