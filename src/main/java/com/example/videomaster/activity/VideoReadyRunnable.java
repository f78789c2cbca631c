/*
 * Finishes a successful render. It restores the layouts and deletes the temporary insta file. It
 * also resets progress, builds a thumbnail from the new video, makes the new path both outputPath
 * and templateVideoPath, and releases the player. Playback restart and the ready notification are
 * posted separately after short delays.
 */
package com.example.videomaster.activity;

import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.example.videomaster.globals.Globals;

import java.io.File;

class VideoReadyRunnable implements Runnable
{
    final VideoMakingActivity activity; final String path, action;
    VideoReadyRunnable(VideoMakingActivity videoMakingActivity, String path, String action) {
        this.activity = videoMakingActivity;
        this.path = path;
        this.action = action;
    }
    /**
     * playerPosition is reset to 0 and the player released here; StartPlaybackRunnable rebuilds it
     * 200 ms later on the main looper. Making path the templateVideoPath means later exports or
     * previews use this render.
     */
    @Override public void run() { activity.binding.nativeLayout.setEnabled(true); activity.binding.nativeLayout.setVisibility(View.GONE); if(!activity.watermarkRemoved){ activity.binding.emptyLayout.setVisibility(View.VISIBLE); activity.binding.emptyLayout.setEnabled(true); }else{ activity.binding.emptyLayout.setVisibility(View.GONE); } File file = new File(Globals.getDownloadsDir(activity.activity)+ activity.instaOutputName); if(file.exists()){ file.delete(); } activity.binding.emptyStateInclude.circleProgress.setProgress(0); activity.setProgress(0); activity.binding.emptyStateInclude.progressIndicator.setVisibility(View.GONE); activity.dismissLoadingDialog(); activity.refreshItems(); activity.thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND); if (activity.outputPath != null && new File(activity.outputPath).exists()) { new File(activity.outputPath).delete(); } activity.outputPath = ""; activity.outputPath = path; activity.templateVideoPath = path; activity.playerPosition = 0L; activity.releasePlayer(); new Handler(Looper.getMainLooper()).postDelayed(new StartPlaybackRunnable(this), 200L);
        // flagChanges and isRendering are cleared after the restart is scheduled. The
        // argument-less Handler binds to the calling thread's looper.
        activity.flagChanges = false; activity.isRendering = false; new Handler().postDelayed(new PostNotificationRunnable(this), 20L); }
}
