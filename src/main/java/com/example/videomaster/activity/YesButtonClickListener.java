/*
 * Yes button of the back-to-home dialog. After the log event and the tap sound, it closes the
 * dialog, clears rewardEarned, shows the tick and cancels a running FFmpeg job. It then shows the
 * rate-us dialog when getIsRateUs is false, and otherwise sets mClickButton to home and shows the
 * interstitial.
 */
package com.example.videomaster.activity;

import android.app.Dialog;
import android.view.View;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.AppPreferences;

import bellaren.videostatus.boo.R;

class YesButtonClickListener implements View.OnClickListener {
    final Dialog dialog;
    final VideoPreviewActivity owner;

    YesButtonClickListener(VideoPreviewActivity activity, Dialog dialog) {
        owner = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Globals.logFirebaseEvent(owner.activity, "share_screen_backhomedialog_yes_click");
        Globals.playSound(owner.activity, R.raw.button_tap);
        dialog.dismiss();
        try {
            owner.rewardEarned = false;
            owner.binding.tick.setVisibility(View.VISIBLE);
            // An id of zero is treated as no job running, so cancel is skipped.
            if (owner.ffmpegExecutionId != 0) {
                FFmpeg.cancel(owner.ffmpegExecutionId);
            }
        } catch (Exception ignored) {
        }
        if (!AppPreferences.getIsRateUs(owner.activity)) {
            owner.showRateUsDialog();
        } else {
            owner.mClickButton = "home";
            owner.showInterstitialAd();
        }
    }
}
