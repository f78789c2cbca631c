/*
 * Abstract holder for a native ad layout whose views sit inside a NativeAdLayout, together with a
 * media frame, header, body and action rows, two text views and a progress bar. The protected
 * constructor stores each passed view in a public final field and does nothing else.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class NativeAdBinding extends ViewDataBinding{

    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Views are matched by position: adContainer and mediaContainer are both FrameLayouts and the
     * three LinearLayouts share a type too, so passing them out of this order compiles but stores
     * the wrong views.
     */
    protected NativeAdBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull FrameLayout adContainer
            , @NonNull FrameLayout mediaContainer
            , @NonNull LinearLayout headerLayout
            , @NonNull LinearLayout actionLayout
            , @NonNull LinearLayout bodyLayout
            , @NonNull NativeAdLayout nativeAdLayout
            , @NonNull ProgressBar progressBar
            , @NonNull TextView titleText
            , @NonNull TextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.mediaContainer = mediaContainer;
        this.headerLayout = headerLayout;
        this.actionLayout = actionLayout;
        this.bodyLayout = bodyLayout;
        this.nativeAdLayout = nativeAdLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.bodyText = bodyText;

    }

    @NonNull
    public final NativeAdLayout nativeAdLayout;
}
