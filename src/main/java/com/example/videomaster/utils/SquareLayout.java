/*
 * A LinearLayout that keeps its height equal to its width. onMeasure passes children a single spec
 * built from the measured width for both dimensions. onLayout sets the layout height to the width
 * and lays children out in a width-by-width box. Example: a 300 px wide layout gets height 300.
 */
package com.example.videomaster.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = width;
        setLayoutParams(layoutParams);
        setMeasuredDimension(width, width);
        // The bottom edge becomes top + width, so the children's box is square whatever bottom was
        // passed in.
        super.onLayout(changed, left, top, right, top + width);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(LinearLayout.getDefaultSize(0, widthMeasureSpec), LinearLayout.getDefaultSize(0, heightMeasureSpec));
        // The same spec is used for width and height, which forces the measured height to equal
        // the measured width.
        int squareSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 1073741824);
        super.onMeasure(squareSpec, squareSpec);
    }
}
