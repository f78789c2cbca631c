package com.example.videomaster.quotes.customTabLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import bellaren.videostatus.boo.R;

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
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabItem, 0, 0);

        // Retrieve the values from the TypedArray and store into
        // fields of this class
        text = array.getText(R.styleable.TabItem_android_text);
        icon = array.getDrawable(R.styleable.TabItem_android_icon);
        // Yields 0 when the attribute is not set.
        resourceId  = array.getResourceId(R.styleable.TabItem_android_layout, 0);

        // Release the TypedArray
        array.recycle();
    }
}
