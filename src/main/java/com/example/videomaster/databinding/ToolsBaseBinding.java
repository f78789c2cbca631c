/*
 * Abstract binding that holds thirteen views of a tools layout as public final fields: nine
 * ImageViews, three LinearLayouts and one divider View. The protected constructor builds the
 * ViewDataBinding base with the component, root and observed-field count, then stores each
 * argument once. A concrete subclass looks up the views and passes them in.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base abstract class for layout with data binding.
 */
public abstract class ToolsBaseBinding extends ViewDataBinding {
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    public final ImageView iconSeven;
    public final ImageView iconEight;
    public final ImageView iconNine;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final LinearLayout layoutThree;
    public final View divider;

    /**
     * With nine ImageViews and then three LinearLayouts in a row, the compiler cannot catch a
     * swapped argument. Position alone decides which field each view lands in; for example, the
     * fifth ImageView becomes iconFive.
     */
    protected ToolsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconOne
            , ImageView iconTwo
            , ImageView iconThree
            , ImageView iconFour
            , ImageView iconFive
            , ImageView iconSix
            , ImageView iconSeven
            , ImageView iconEight
            , ImageView iconNine
            , LinearLayout layoutOne
            , LinearLayout layoutTwo
            , LinearLayout layoutThree
            , View divider
            ) {
        super(bindingComponent, root, localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.divider = divider;
    }
}
