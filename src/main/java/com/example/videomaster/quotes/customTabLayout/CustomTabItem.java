package com.example.videomaster.quotes.customTabLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.example.videomaster.StyleableIds;

public class CustomTabItem extends View {
    final CharSequence text;
    final Drawable icon;
    final int resourceId;

    public CustomTabItem(Context context)
    {
        this(context, null);
    }

    public CustomTabItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Obtain the styled attributes of this tab item
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.attrIdsA0, 0, 0);

        // Retrieve the values from the TypedArray and store into
        // fields of this class
        text = array.getText(2);
        // Indexes 0, 1 and 2 must follow the order of StyleableIds.attrIdsA0; reordering
        // that array changes which attribute feeds each field.
        icon = array.getDrawable(0);
        // Yields 0 when the attribute is not set.
        resourceId  = array.getResourceId(1, 0);

        // Release the TypedArray
        array.recycle();
    }
}
