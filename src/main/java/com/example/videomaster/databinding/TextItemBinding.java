/*
 * Abstract binding base holding a LinearLayout and a TextView, which a concrete subclass resolves
 * from the inflated layout and passes to the constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;

    /**
     * Both arguments are stored unchecked.
     */
    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
