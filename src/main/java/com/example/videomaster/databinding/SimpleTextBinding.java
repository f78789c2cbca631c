/*
 * Holds a LinearLayout and a TextView as final fields, set once by the protected constructor after
 * it passes the component, root and local field count to ViewDataBinding.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public final android.widget.LinearLayout mainLayout;
    public final android.widget.TextView titleText;

    protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mainLayout
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.titleText = titleText;
    }

}
