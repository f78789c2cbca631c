/*
 * When an ad is dismissed, it clears the shared ad-showing flag on the UI thread. Only if the
 * premium dialog is open does it also close it, set mclickButton to "rewardedadshow" and call
 * continueAfterAd. Errors while handing this to the UI thread are recorded through the activity's
 * crashlytics.
 */
package com.example.videomaster.activity

import com.example.videomaster.utils.AppOpenManager
import com.google.android.gms.ads.FullScreenContentCallback

class RewardAdDismissCallback(private val activity: VideoScrollActivity) :
    FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        try {
            // runOnUiThread runs the block at once when already on the UI thread, and otherwise
            // posts it there.
            activity.runOnUiThread { handleDismissOnUi(activity) }
        } catch (e: Exception) {
            activity.crashlytics.recordException(e)
            activity.crashlytics.setCustomKey("DFVideoScroll_requestNewInterstitialforpremium_onAdDismissedFullScreenContent", "=$e")
        }
    }

    companion object {
        private fun handleDismissOnUi(activity: VideoScrollActivity) {
            AppOpenManager.isFullScreenAdShowing = false

            if (activity.premiumDialog?.isShowing == true) {
                activity.premiumDialog?.dismiss()
                activity.mclickButton = "rewardedadshow"
                activity.continueAfterAd()
            }
        }
    }
}
