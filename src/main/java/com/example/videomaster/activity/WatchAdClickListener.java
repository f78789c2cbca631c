/*
 * Click handler for the watch-ad control of the remove-watermark view, bound to one placement
 * string. With a network, it locks the controls, cancels any render and shows the loaded rewarded
 * ad with callbacks tied to this listener; with no ad loaded, it shows a progress view and goes by
 * rewardPending. Without a network it only shows a toast.
 */
package com.example.videomaster.activity;

import android.view.View;
import android.widget.Toast;

import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.AppOpenManager;

import bellaren.videostatus.boo.R;

class WatchAdClickListener implements View.OnClickListener {
    final VideoMakingActivity owner;
    final String placement;

    WatchAdClickListener(VideoMakingActivity owner, String placement) {
        this.owner = owner;
        this.placement = placement;
    }

    @Override
    public void onClick(View view) {
        if (Globals.isNetworkAvailable(this.owner.activity)) {
            owner.removeWatermarkBinding.contentLayout.setEnabled(false);
            owner.nextAction = "rewardedadshow";
            owner.removeWatermarkBinding.durationText.setTextColor(owner.getResources().getColor(R.color.separator_color));
            owner.removeWatermarkBinding.headerLayout.setClickable(false);
            owner.removeWatermarkBinding.playImage.setClickable(false);
            owner.cancelRender();
            if (owner.rewardedAd != null) {
                // The callback is set before show, so that failure and dismissal events reach this
                // listener's owner and placement.
                owner.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
                AppOpenManager.isFullScreenAdShowing = true;
                owner.rewardedAd.show(this.owner, new RewardEarnedListener(WatchAdClickListener.this));
                // Once the ad is shown, the watermark dialog is closed if it is open, and both
                // branches end the click here.
                if (owner.watermarkDialog != null && owner.watermarkDialog.isShowing()) {
                    owner.watermarkDialog.dismiss();
                    return;
                }
                return;
            }
            owner.removeWatermarkBinding.downloadProgress.setVisibility(View.VISIBLE);
            // A second tap while no ad is loaded continues without the ad
            if (owner.rewardPending) {
                owner.rewardPending = false;
                owner.nextAction = "rewardedadshow";
                owner.showAdThenNext(placement);
                return;
            }
            // A first tap with no ad only records the wait, and the controls disabled above stay
            // disabled.
            owner.rewardPending = true;
            return;
        }
        Toast.makeText(this.owner.activity, "No internet connection!", Toast.LENGTH_SHORT).show();
    }
}
