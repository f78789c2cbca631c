/*
 * Holds nine views of a layout in public final fields: two FrameLayouts, three LinearLayouts, a
 * NativeAdLayout from the Facebook Audience Network library, a ProgressBar and two TextViews.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class NativeAdLayoutBaseBinding extends ViewDataBinding {
    public final FrameLayout adFrameTop;

    public final FrameLayout adFrameBottom;

    public final LinearLayout rootLayout;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    /**
     * NativeAdLayout is that library's container view for rendering a native ad.
     */
    public final NativeAdLayout nativeAdLayout;

    public final ProgressBar loadingProgress;

    public final TextView adTitle;

    public final TextView adDescription;

    /**
     * Subclasses must pass arguments in this order; the two FrameLayouts and the three
     * LinearLayouts can be swapped within their group without a compile error, which misassigns
     * them.
     */
    protected NativeAdLayoutBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adFrameTop, FrameLayout adFrameBottom, LinearLayout rootLayout, LinearLayout leftLayout, LinearLayout rightLayout, NativeAdLayout nativeAdLayout, ProgressBar loadingProgress, TextView adTitle, TextView adDescription) {
        super(bindingComponent, root, localFieldCount);
        this.adFrameTop = adFrameTop;
        this.adFrameBottom = adFrameBottom;
        this.rootLayout = rootLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.nativeAdLayout = nativeAdLayout;
        this.loadingProgress = loadingProgress;
        this.adTitle = adTitle;
        this.adDescription = adDescription;
    }
}
