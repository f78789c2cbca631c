/*
 * Declares the binding type for activity_quotes_categories. It holds the toolbar, its title and
 * icons, the two ImageViews, a content FrameLayout, the surrounding Linear and RelativeLayouts, a
 * divider and a native-ad TemplateView. A concrete subclass supplies the twelve views through the
 * protected constructor, which only stores them in final fields. The static inflate methods
 * inflate the layout through inflateInternal and cast the result to this type. The cast succeeds
 * only if the binding created for that layout is a subclass of this class.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.nativeAdTemplates.TemplateView;

import bellaren.videostatus.boo.R;

/**
 * Base for the quote categories screen: toolbar, content frame and ad area. Subclasses must pass
 * the twelve views in the parameter order below.
 */
public abstract class ActivityQuotesCategoriesBinding extends ViewDataBinding {
    public final LinearLayout llTop;
    public final LinearLayout llBottom;
    public final FrameLayout frameContainer;
    public final ImageView ivFirst;
    public final ImageView rightIcon;
    public final LinearLayout bottomLayout;
    public final TemplateView templateView;
    public final RelativeLayout topLayout;
    public final RelativeLayout rlSecond;
    public final View divider;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * Several parameters share a type: three LinearLayouts, two ImageViews and two
     * RelativeLayouts. Swapped arguments therefore still compile and silently bind the wrong views
     * to these fields.
     */
    protected ActivityQuotesCategoriesBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout llTop
            , LinearLayout llBottom
            , FrameLayout frameContainer
            , ImageView ivFirst
            , ImageView rightIcon
            , LinearLayout bottomLayout
            , TemplateView templateView
            , RelativeLayout topLayout
            , RelativeLayout rlSecond
            , View divider
            , Toolbar toolbar
            , TextView titleText
            ) {
        // localFieldCount is passed unchanged to the base class, so the subclass decides how many
        // observed field slots exist.
        super(bindingComponent, root, localFieldCount);
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.frameContainer = frameContainer;
        this.ivFirst = ivFirst;
        this.rightIcon = rightIcon;
        this.bottomLayout = bottomLayout;
        this.templateView = templateView;
        this.topLayout = topLayout;
        this.rlSecond = rlSecond;
        this.divider = divider;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Uses the default component set on DataBindingUtil. If none was set, null is passed on as the
     * component.
     */
    public static ActivityQuotesCategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQuotesCategoriesBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching. The caller gets an unattached root from
        // getRoot and must place it, for example with setContentView.
        return (ActivityQuotesCategoriesBinding) inflateInternal(inflater, R.layout.activity_quotes_categories, null, false, component);
    }
}
