/*
 * Gives a story item's binding typed final fields for the frame and the profile image inside it,
 * set once by the subclass constructor after the base class is initialised.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a story frame and the profile picture inside it.
 */
public abstract class ItemImageFrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flStory;
    @NonNull
    public final ImageView ivProfilePic;

    protected ItemImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flStory
            , ImageView ivProfilePic
            ) {
        // localFieldCount goes unchanged to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.flStory = flStory;
        this.ivProfilePic = ivProfilePic;
    }
}
