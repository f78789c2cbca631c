/*
 * Holds the views of an image-crop screen: an ImageCropView, a StickerView, four ImageViews, an
 * overlay, a FrameLayout, two progress bars, and a toolbar with title and subtitle text. It also
 * holds an ad area of native template, banner container, placeholder and separator. A subclass
 * supplies all nineteen views, and the protected constructor passes the root and local field count
 * to ViewDataBinding before storing each view in a public final field.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.example.videomaster.stickerView.StickerView;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public abstract class ImageCropActivityBinding extends ViewDataBinding {
    public final LinearLayout adZone;
    public final LinearLayout bannerContainer;
    public final ImageCropView imageCropView;
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final ImageView thirdImageView;
    public final ImageView fourthImageView;
    public final RelativeLayout contentLayout;
    public final View overlayView;
    public final RelativeLayout placeHolderLayout;
    public final FrameLayout frameLayout;
    public final TemplateView nativeTemplate;
    public final ProgressBar progressBar;
    public final ProgressBar loadingProgressBar;
    public final View separator;
    public final StickerView stickerView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Order matters: the four ImageViews, the two ProgressBars, the two TextViews and the two
     * plain Views each share a type. Swapped arguments therefore compile yet bind to the wrong
     * fields, such as the loading bar ending up in progressBar.
     */
    protected ImageCropActivityBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout adZone,
            LinearLayout bannerContainer, ImageCropView imageCropView, ImageView firstImageView,
            ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView,
            RelativeLayout contentLayout, View overlayView, RelativeLayout placeHolderLayout, FrameLayout frameLayout,
            TemplateView nativeTemplate, ProgressBar progressBar, ProgressBar loadingProgressBar, View separator,
            StickerView stickerView, Toolbar toolbar, TextView titleText, TextView subtitleText) {
        // Runs before any field below is assigned, so the superclass constructor cannot see these
        // views.
        super(bindingComponent, view, localFieldCount);
        this.adZone = adZone;
        this.bannerContainer = bannerContainer;
        this.imageCropView = imageCropView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.contentLayout = contentLayout;
        this.overlayView = overlayView;
        this.placeHolderLayout = placeHolderLayout;
        this.frameLayout = frameLayout;
        this.nativeTemplate = nativeTemplate;
        this.progressBar = progressBar;
        this.loadingProgressBar = loadingProgressBar;
        this.separator = separator;
        this.stickerView = stickerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
