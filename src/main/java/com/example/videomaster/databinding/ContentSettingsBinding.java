package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the background source dialog: the outside area that closes it and the gradient,
 * gallery and premium background choices.
 */
public abstract class ContentSettingsBinding extends ViewDataBinding {
    public final View btnClose;
    public final LinearLayout btnGradient;
    public final LinearLayout btnGallery;
    public final LinearLayout btnPremiumBackgrounds;

    protected ContentSettingsBinding(Object bindingComponent, View root, int localFieldCount
            , View btnClose
            , LinearLayout btnGradient
            , LinearLayout btnGallery
            , LinearLayout btnPremiumBackgrounds
            ) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnGradient = btnGradient;
        this.btnGallery = btnGallery;
        this.btnPremiumBackgrounds = btnPremiumBackgrounds;
    }
}
