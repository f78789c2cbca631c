// Stand-in for Facebook Audience Network's NativeAdBase: every load ends in onError (no fill) on
// the main looper, so no asset is ever there to read.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private NativeAdListener adListener;
    private boolean destroyed;

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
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

    public void loadAd(NativeLoadAdConfig config) {
        adListener = config.adListener;
        loadAd();
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void unregisterView() {
    }

    /**
     * This getter and the ones below give fixed null or false values, because no ad ever loads;
     * the real class returns the loaded ad's assets.
     */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public void destroy() {
        destroyed = true;
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener adListener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(adListener);
        }
    }

    public static class NativeLoadAdConfig {
        private final NativeAdListener adListener;

        private NativeLoadAdConfig(NativeAdListener adListener) {
            this.adListener = adListener;
        }
    }
}
