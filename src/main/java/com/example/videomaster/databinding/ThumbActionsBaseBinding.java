/*
 * Keeps three ImageViews and their RelativeLayout container in public final fields set once at
 * construction, so callers reach them without lookups.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbActionsBaseBinding extends ViewDataBinding {
    public final ImageView leftIcon;

    public final ImageView centerIcon;

    public final ImageView rightIcon;

    public final RelativeLayout containerLayout;

    /**
     * The three ImageView parameters share a type, so the caller's argument order alone decides
     * left, center and right.
     */
    protected ThumbActionsBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, RelativeLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.containerLayout = containerLayout;
    }
}
