/*
 * Holds five views of a layout, two buttons, an image and two LinearLayouts, in public final
 * fields assigned once; subclasses supply them positionally.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InAppUpgradeBaseBinding extends ViewDataBinding {
    public final Button upgradeButton;

    public final Button skipButton;

    public final ImageView closeImage;

    public final LinearLayout mainLayout;

    public final LinearLayout footerLayout;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its observer array from it; the two
     * LinearLayout parameters sit side by side, so swapping them still compiles.
     */
    protected InAppUpgradeBaseBinding(Object bindingComponent, View root, int localFieldCount, Button upgradeButton, Button skipButton, ImageView closeImage, LinearLayout mainLayout, LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.upgradeButton = upgradeButton;
        this.skipButton = skipButton;
        this.closeImage = closeImage;
        this.mainLayout = mainLayout;
        this.footerLayout = footerLayout;
    }
}
