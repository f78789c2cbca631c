/*
 * Handles a rewarded ad shown from VideoScrollActivity, running both outcomes on the UI thread and
 * clearing the shared ad-showing flag and the activity's rewardedAd. After dismissal, the activity
 * continues only if the current video's id is in unlockedPremiumVideos. If the ad fails to show,
 * an interstitial is shown instead.
 */
package com.example.videomaster.activity

import com.example.videomaster.model.ModelVideoList
import com.example.videomaster.utils.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class RewardAdLoadCallback(private val activity: VideoScrollActivity) :
    FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        activity.runOnUiThread { showRewardIfUnlocked(activity) }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        activity.runOnUiThread { handleAdFailedToShow(activity) }
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
    }

    companion object {
        private fun showRewardIfUnlocked(activity: VideoScrollActivity) {
            activity.rewardedAd = null
            AppOpenManager.isFullScreenAdShowing = false

            // Reads the item at currentPos and casts it, so an item there that is not a
            // ModelVideoList throws ClassCastException.
            activity.currentVideo = activity.arrayList[activity.currentPos] as ModelVideoList
            if (activity.unlockedPremiumVideos.contains(activity.currentVideo!!.videoId)) {
                activity.mclickButton = "rewardedadshow"
                activity.continueAfterAd()
            }
        }

        private fun handleAdFailedToShow(activity: VideoScrollActivity) {
            AppOpenManager.isFullScreenAdShowing = false
            activity.rewardedAd = null
            activity.mclickButton = "rewardedadshow"

            // mclickButton is set to the same value the dismissal path uses before handing over to
            // the interstitial.
            activity.showInterstitialAd()
        }
    }
}
