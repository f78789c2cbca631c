/*
 * Keeps two views of an inflated layout, a FrameLayout and a CardView, in public final fields set
 * once by the constructor, so subclasses and callers use them without looking them up by id.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AdContainerBaseBinding extends ViewDataBinding {
    public final FrameLayout adFrame;

    public final CardView cardContainer;

    protected AdContainerBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adFrame, CardView cardContainer) {
        super(bindingComponent, root, localFieldCount);
        this.adFrame = adFrame;
        this.cardContainer = cardContainer;
    }
}
