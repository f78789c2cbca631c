/*
 * Abstract binding base holding three image views and the frame around them. A concrete subclass
 * resolves them from the inflated layout and supplies them.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView centerImage;
    public final ImageView rightImage;
    public final FrameLayout container;

    /**
     * The three ImageView parameters run left, center, right, so swapping them still compiles.
     */
    protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage
        , ImageView centerImage
        , ImageView rightImage
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.container = container;
    }
}
