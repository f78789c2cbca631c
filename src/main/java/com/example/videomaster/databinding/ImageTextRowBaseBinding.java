/*
 * Holds final references to an ImageView, a LinearLayout and two TextViews, which a subclass
 * supplies at construction.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBaseBinding extends ViewDataBinding {

    /**
     * The two TextViews share a type, so their order is kept only by position.
     */
    protected ImageTextRowBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, LinearLayout llContainer, TextView tvTitle, TextView tvSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public final ImageView ivIcon;
    public final LinearLayout llContainer;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
}
