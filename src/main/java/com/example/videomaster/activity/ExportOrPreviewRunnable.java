package com.example.videomaster.activity;

import android.view.View;

import com.example.videomaster.globals.Globals;

import java.io.File;

/**
 * Runs after the reward animation ends: marks the watermark removed, hides both watermark buttons,
 * then exports or previews depending on the action.
 */
class ExportOrPreviewRunnable implements Runnable
{
    final AnimatorEndListener parent; ExportOrPreviewRunnable(AnimatorEndListener p) { this.parent=p; }
    /**
     * flagChanges is set only on the first removal after images changed, meaning the video must be
     * rendered again. Export without changes reuses outputPath and picks a fresh timestamped name
     * such as Boo_<millis>.mp4 when it is empty or the file is missing. Preview without changes
     * starts the preview and hides the loader again. Any other action stops after hiding the buttons.
     */
    @Override public void run() { VideoMakingActivity videoMakingActivity = parent.activity; if((videoMakingActivity.imagesChanged) && !videoMakingActivity.watermarkRemoved){ parent.activity.flagChanges = true; } Globals.logFirebaseEvent(parent.activity.activity, "boo_reward_watermark_removed"); parent.activity.watermarkRemoved = true; parent.activity.nextAction =""; parent.activity.rewardDialog.dismiss(); parent.activity.binding.nativeLayout.setVisibility(View.GONE); parent.activity.binding.emptyLayout.setVisibility(View.GONE); if(parent.action.equalsIgnoreCase("export")){ if(!parent.activity.flagChanges){ if(parent.activity.outputPath.equals("") || (!new File(parent.activity.outputPath).exists())){ long unixTime = System.currentTimeMillis(); parent.activity.outputName = "Boo_"+unixTime+".mp4"; parent.activity.instaOutputName = "Boo_Insta"+unixTime+".mp4"; parent.activity.outputPath = new File(Globals.getDownloadsDir(parent.activity.activity)+parent.activity.outputName).getAbsolutePath(); } parent.activity.exportOrPreview(parent.activity.templateVideoPath, "export"); }else{ parent.activity.binding.emptyStateInclude.textView16.setText("Removing watermark..."+
                    "Please wait a moment!"); parent.activity.setStatusText("Removing watermark..."+
                    "Please wait a moment!"); parent.activity.startRender(parent.action); } }else if(parent.action.equalsIgnoreCase("preview")){ if(!parent.activity.imagesChanged){ parent.activity.setPlayerPlaying(false); parent.activity.binding.toolbarInclude.llRoot.setVisibility(View.GONE); parent.activity.binding.progressBar.setVisibility(View.VISIBLE); parent.activity.binding.emptyStateInclude.textView16.setText("Crafting your video… Please wait a moment!"); parent.activity.setStatusText("Crafting your video… Please wait a moment!"); parent.activity.exportOrPreview(parent.activity.templateVideoPath, "preview"); parent.activity.binding.progressBar.setVisibility(View.GONE);
                }else{ parent.activity.binding.emptyStateInclude.textView16.setText("Removing watermark....Please wait a moment!"); parent.activity.setStatusText("Removing watermark....Please wait a moment!"); parent.activity.startRender(parent.action); } } }
}
