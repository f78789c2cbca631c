/*
 * Abstract data-binding holder for the download dialog's nine views. Subclasses supply the views
 * through the protected constructor, which passes the component, root and local field count to
 * ViewDataBinding and then assigns each final field once.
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

/**
 * Holds the views of the download progress dialog with its native ad containers.
 */
public abstract class DialogDownloadBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final LinearLayout btnCancel;
    /**
     * NativeAdLayout comes from the com.facebook.ads package, so compiling this binding needs that
     * library.
     */
    @NonNull
    public final NativeAdLayout fbAdContainer;
    @NonNull
    public final LinearLayout layoutDownload;
    @NonNull
    public final LinearLayout layoutUploading;
    @NonNull
    public final FrameLayout nativeAdContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvAd;
    @NonNull
    public final TextView tvDownload;

    /**
     * Parameters are grouped by view type rather than listed in field order. The two FrameLayouts,
     * three LinearLayouts and two TextViews share types, so swapping nativeAdContainer with
     * adLayout, for example, still compiles but binds the wrong view.
     */
    protected DialogDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout nativeAdContainer
            , FrameLayout adLayout
            , LinearLayout layoutDownload
            , LinearLayout layoutUploading
            , LinearLayout btnCancel
            , NativeAdLayout fbAdContainer
            , ProgressBar progressBar
            , TextView tvAd
            , TextView tvDownload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeAdContainer = nativeAdContainer;
        this.adLayout = adLayout;
        this.layoutDownload = layoutDownload;
        this.layoutUploading = layoutUploading;
        this.btnCancel = btnCancel;
        this.fbAdContainer = fbAdContainer;
        this.progressBar = progressBar;
        this.tvAd = tvAd;
        this.tvDownload = tvDownload;
    }
}
