/*
 * Completes a watermark removal on the UI thread. It announces the new file by broadcast, deletes
 * the watermarked original and switches the preview player to the new file, then updates the
 * notification after a short delay. Before this runs, watermarkFileName must name the finished
 * output and originalFilePath the old copy.
 */
package com.example.videomaster.activity;

import android.content.Intent;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import com.example.videomaster.globals.Globals;

import java.io.File;

class VideoSavedRunnable implements Runnable {
    final VideoPreviewActivity owner;
    VideoSavedRunnable(VideoPreviewActivity activity) {
        owner = activity;
    }
    @Override
    public void run() {
        owner.binding.visibleIndicator.llRoot.setVisibility(View.VISIBLE);
        owner.binding.tick.setVisibility(View.GONE);
        // Tell listeners that the video without watermark is ready
        Intent broadcastReceiverIntent = new Intent("com.example.videomaster.activity.BR_REMOVE_WATERMARK");
        broadcastReceiverIntent.putExtra("isRemoveWatermark", true);
        broadcastReceiverIntent.putExtra("filepath", owner.watermarkFileName);
        owner.sendBroadcast(broadcastReceiverIntent);
        // Remove the watermarked copy
        File watermarkedFile = new File(owner.originalFilePath);
        if (watermarkedFile.exists()) {
            watermarkedFile.delete();
            Globals.scanMediaFile(owner.activity, watermarkedFile);
        }
        owner.binding.ubIndicator.progressIndicator.setVisibility(View.GONE);
        owner.binding.ubIndicator.circleProgress.setProgress(0);
        // The thumbnail is taken from the new file at MINI_KIND size, and playbackPosition is
        // reset because the player is about to load a different video.
        owner.lastFrameBitmap = ThumbnailUtils.createVideoThumbnail(owner.watermarkFileName, MediaStore.Images.Thumbnails.MINI_KIND);
        owner.playbackPosition = 0;
        owner.isProcessing = false;
        owner.releasePlayer();
        owner.setupPlayer(owner.watermarkFileName);
        Globals.scanMediaFile(owner.activity, new File(owner.watermarkFileName));
        // A Handler built with no arguments posts to the current thread's looper, so the
        // notification step runs 20 ms after this method returns.
        new Handler().postDelayed(new VideoReadyNotificationRunnable(this), 20);
    }
}
