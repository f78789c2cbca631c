// Stand-in for Google Mobile Ads' AdListener. The failure with a LoadAdError also reaches the older
// onAdFailedToLoad(int) form, so callers overriding either one hear of it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
