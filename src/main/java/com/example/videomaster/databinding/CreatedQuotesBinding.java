/*
 * Abstract binding for the created-quotes activity layout. It holds twelve toolbar, content and ad
 * views as public final fields, filled once by its protected constructor. Its static inflate
 * methods build a binding from R.layout.activity_created_quotes. A concrete subclass supplies the
 * views and the binding logic, and inflate returns whatever binding inflateInternal creates, cast
 * to this type.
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
 * Base abstract class for layout with data binding.
 */
public abstract class CreatedQuotesBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final FrameLayout frameContainer;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout bottomLayout;
    public final TemplateView adTemplate;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomRelativeLayout;
    public final View divider;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * Subclasses must pass the twelve views in exactly this order. Several neighbours share a
     * type, such as the three LinearLayouts, the two ImageViews and the two RelativeLayouts, so a
     * swap compiles yet binds the wrong view.
     */
    protected CreatedQuotesBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout headerLayout
            , LinearLayout contentLayout
            , FrameLayout frameContainer
            , ImageView leftIcon
            , ImageView rightIcon
            , LinearLayout bottomLayout
            , TemplateView adTemplate
            , RelativeLayout topLayout
            , RelativeLayout bottomRelativeLayout
            , View divider
            , Toolbar toolbar
            , TextView titleText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomLayout = bottomLayout;
        this.adTemplate = adTemplate;
        this.topLayout = topLayout;
        this.bottomRelativeLayout = bottomRelativeLayout;
        this.divider = divider;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * Delegates to the two-argument form, using whatever component
     * DataBindingUtil.getDefaultComponent() returns.
     */
    public static CreatedQuotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreatedQuotesBinding inflate(LayoutInflater inflater, Object component) {
        // Passes null as the parent and false for attach, so the root gets no parent layout params
        // and the caller must add it to a view hierarchy itself.
        return (CreatedQuotesBinding) inflateInternal(inflater, R.layout.activity_created_quotes, null, false, component);
    }
}
