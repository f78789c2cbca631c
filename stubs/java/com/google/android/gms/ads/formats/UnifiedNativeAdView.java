// Stand-in for Google Mobile Ads' formats.UnifiedNativeAdView: a plain FrameLayout that keeps the
// asset views it is given. It is a nativead.NativeAdView too (whose asset setters and getters it
// shares), so one ad layout serves the screens of both API generations.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.nativead.NativeAdView;

public class UnifiedNativeAdView extends NativeAdView {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
    }

    public void setMediaView(MediaView view) {
        super.setMediaView(view);
    }
}
