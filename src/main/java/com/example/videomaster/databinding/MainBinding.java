/*
 * Abstract holder for the main tabbed screen layout with toolbar, ViewPager and TabLayout, plus
 * banner and native ad areas. A subclass hands every view to the protected constructor, which
 * assigns each to a public final field; nothing here connects the tabs to the pager.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {


    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * The twelve view parameters are positional and ordered differently from both the field
     * declarations and the assignments below, so a subclass must follow this list exactly;
     * same-typed neighbours such as logoImage and menuImage, or bannerLayout and headerLayout,
     * would swap silently if passed out of order.
     */
    protected MainBinding(Object bindingComponent, View root, int localFieldCount
            , @NonNull LinearLayout bannerLayout
            , @NonNull LinearLayout headerLayout
            , @NonNull ImageView logoImage
            , @NonNull ImageView menuImage
            , @NonNull LinearLayout contentLayout
            , @NonNull TemplateView nativeTemplate
            , @NonNull RelativeLayout rlPlaceHolder
            , @NonNull View separator
            , @NonNull TabLayout tabLayout
            , @NonNull Toolbar toolbar
            , @NonNull TextView titleText
            , @NonNull ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerLayout = bannerLayout;
        this.headerLayout = headerLayout;
        this.nativeTemplate = nativeTemplate;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.menuImage = menuImage;
        this.rlPlaceHolder = rlPlaceHolder;
        this.separator = separator;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.titleText = titleText;

    }

    @NonNull
    public final LinearLayout bannerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TemplateView nativeTemplate;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final RelativeLayout rlPlaceHolder;
    @NonNull
    public final View separator;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
}
