/*
 * Handles a full-screen ad for VideoScrollActivity closing or failing to show. In both cases it
 * clears the shared ad-showing flag, closes the activity's premium dialog if it is open, and
 * resumes through continueAfterAd.
 */
package com.example.videomaster.activity

import com.example.videomaster.utils.AppOpenManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class PremiumAdDismissCallback(private val activity: VideoScrollActivity) :
    FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        AppOpenManager.isFullScreenAdShowing = false

        // Auto-dismiss premium dialog if showing
        if (activity.premiumDialog?.isShowing == true) {
            activity.premiumDialog?.dismiss()
        }

        activity.continueAfterAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // A failed show takes the same path as a dismissal, so the activity still continues.
        onAdDismissedFullScreenContent()
    }
}
