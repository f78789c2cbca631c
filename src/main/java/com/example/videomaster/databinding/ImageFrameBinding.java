/*
 * Abstract binding base storing final references to an image, a frame, a linear layout and a text
 * view, which a concrete subclass resolves from the inflated layout.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final TextView textView;

    /**
     * Each parameter has a distinct view type, so arguments in the wrong order fail at compile
     * time or at the subclass's cast.
     */
    protected ImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , FrameLayout frameLayout
        , LinearLayout linearLayout
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }
}
