// Stand-in for Facebook Audience Network's InterstitialAd: every load ends in onError (no fill) on
// the main looper, so it is never loaded and never shows.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This never requests an ad: the listener always gets NO_FILL on the main looper, unless the
     * ad is destroyed first.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && adListener != null) {
                adListener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        if (config.adListener != null) {
            adListener = config.adListener;
        }
        loadAd();
    }

    /**
     * This is always false, where the real class reports true once an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /**
     * This always returns false, so no interstitial is ever displayed.
     */
    public boolean show() {
        return false;
    }

    public void destroy() {
        destroyed = true;
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener adListener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(adListener);
        }
    }

    public static class InterstitialLoadAdConfig {
        private final InterstitialAdListener adListener;

        private InterstitialLoadAdConfig(InterstitialAdListener adListener) {
            this.adListener = adListener;
        }
    }
}
