/*
 * Keeps an ImageView, a LinearLayout and a TextView of an inflated layout in public final fields,
 * set once in the constructor from views a subclass has already cast, so callers reach them
 * without findViewById.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBaseBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final LinearLayout rootLayout;

    public final TextView titleText;

    protected ItemInfoBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, LinearLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
