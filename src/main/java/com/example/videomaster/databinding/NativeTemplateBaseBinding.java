/*
 * Holds final references to a layout made of six LinearLayout and TextView pairs, three ImageViews
 * plus a preview image, a SquareLayout, a native ad TemplateView inside a CardView and
 * RelativeLayout, and two divider Views. One field is a nested binding rather than a view.
 * Subclasses pass every reference through the single constructor, and the fields cannot change
 * after it returns.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.example.videomaster.utils.SquareLayout;

public abstract class NativeTemplateBaseBinding extends ViewDataBinding {

    /**
     * Twenty-five references follow localFieldCount in a fixed positional order. Many share a
     * type, so a misordered subclass still compiles. tvThree alone is declared as an
     * AppCompatTextView, so a plain TextView cannot be passed in that position.
     */
    protected NativeTemplateBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llTop, LinearLayout llBottom, ImageView ivPreview, ImageView ivOne, ImageView ivTwo, ImageView ivThree, SquareLayout squareLayout, LinearLayout llOne, LinearLayout llTwo, LinearLayout llThree, LinearLayout llFour, LinearLayout llFive, LinearLayout llSix, TemplateView templateView, CardView cvAd, RelativeLayout rlAd, View viewDividerOne, View viewDividerTwo, ToolbarBinding includedFooter, TextView tvOne, TextView tvTwo, AppCompatTextView tvThree, TextView tvFour, TextView tvFive, TextView tvSix) {
        super(bindingComponent, root, localFieldCount);
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.ivPreview = ivPreview;
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.ivThree = ivThree;
        this.squareLayout = squareLayout;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.llThree = llThree;
        this.llFour = llFour;
        this.llFive = llFive;
        this.llSix = llSix;
        this.templateView = templateView;
        this.cvAd = cvAd;
        this.rlAd = rlAd;
        this.viewDividerOne = viewDividerOne;
        this.viewDividerTwo = viewDividerTwo;
        this.includedFooter = includedFooter;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
        this.tvSix = tvSix;
    }

    public final LinearLayout llTop;
    public final LinearLayout llBottom;
    public final ImageView ivPreview;
    public final ImageView ivOne;
    public final ImageView ivTwo;
    public final ImageView ivThree;
    public final SquareLayout squareLayout;
    public final LinearLayout llOne;
    public final LinearLayout llTwo;
    public final LinearLayout llThree;
    public final LinearLayout llFour;
    public final LinearLayout llFive;
    public final LinearLayout llSix;
    public final TemplateView templateView;
    public final CardView cvAd;
    public final RelativeLayout rlAd;
    public final View viewDividerOne;
    public final View viewDividerTwo;
    /**
     * This is a ToolbarBinding for an included layout, not a View. Its views are reached through
     * that binding's own fields.
     */
    public final ToolbarBinding includedFooter;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final AppCompatTextView tvThree;
    public final TextView tvFour;
    public final TextView tvFive;
    public final TextView tvSix;
}
