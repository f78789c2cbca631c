/*
 * Base binding for the row_gallery_native_fb layout, holding two CardViews and a RelativeLayout.
 * The static inflate methods build the layout and return the subclass that the library maps to it.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public abstract class GalleryNativeAdRowBaseBinding extends ViewDataBinding {

    protected GalleryNativeAdRowBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cvFirst, CardView cvSecond, RelativeLayout rlRoot) {
        super(bindingComponent, root, localFieldCount);
        this.cvFirst = cvFirst;
        this.cvSecond = cvSecond;
        this.rlRoot = rlRoot;
    }

    public final CardView cvFirst;
    public final CardView cvSecond;
    public final RelativeLayout rlRoot;

    public static GalleryNativeAdRowBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GalleryNativeAdRowBaseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and no attach, the row's root is returned detached, ready for a
        // caller such as an adapter to add.
        return (GalleryNativeAdRowBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_gallery_native_fb, null, false, bindingComponent);
    }
}
