/*
 * Holds typed references to a layout with six image views plus a frame and a linear container,
 * which a concrete subclass finds and passes in. It only stores them for callers to use directly.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding extends ViewDataBinding{
    protected IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage
        , ImageView secondImage
        , ImageView thirdImage
        , ImageView fourthImage
        , ImageView fifthImage
        , ImageView sixthImage
        , FrameLayout frameLayout
        , LinearLayout linearLayout
    ) {
        // Each argument is assigned unchecked to its final field. Because the fields are marked
        // @NonNull, the subclass must supply every one of the eight views, and the ImageView
        // parameters must be passed in first-to-sixth order.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
    }
        @NonNull
        public final ImageView firstImage;
        @NonNull
        public final ImageView secondImage;
        @NonNull
        public final ImageView thirdImage;
        @NonNull
        public final ImageView fourthImage;
        @NonNull
        public final ImageView fifthImage;
        @NonNull
        public final ImageView sixthImage;
        @NonNull
        public final FrameLayout frameLayout;
        @NonNull
        public final LinearLayout linearLayout;
}
