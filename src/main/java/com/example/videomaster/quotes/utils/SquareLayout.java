/*
 * LinearLayout that keeps itself square by using its width as its height. onMeasure measures the
 * children with the width on both axes, and onLayout copies the width into the layout params'
 * height before laying the children out.
 */
package com.example.videomaster.quotes.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout
{
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = width;
        setLayoutParams(layoutParams);

        int size = width;
        setMeasuredDimension(size, size);

        // Children are laid out in a box whose bottom is t + width, whatever b is, e.g. l=0,
        // r=300, t=50 gives a bottom of 350.
        super.onLayout(changed, l, t, r, t + width);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // getDefaultSize(0, spec) returns the spec's size for AT_MOST and EXACTLY, and 0 for
        // UNSPECIFIED, so an unspecified width gives a 0×0 square.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();

        // measure both dimensions exactly with the measured width to keep the layout square
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        // Passing the same EXACTLY spec for both axes makes LinearLayout measure width×width, e.g.
        // a width of 300 with a height spec of 500 gives 300×300.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }
}
