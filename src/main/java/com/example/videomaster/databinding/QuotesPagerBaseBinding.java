/*
 * Abstract binding for a pager screen that holds fourteen views as public final fields. They
 * include the toolbar and title, a custom tab layout, a ViewPager, a RecyclerView, a native ad
 * template, and the containers bannerLayout, emptyLayout and progressLayout. The protected
 * constructor builds the ViewDataBinding base, then stores each argument once. A concrete subclass
 * supplies the views, and these final fields are never reassigned.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.videomaster.nativeAdTemplates.TemplateView;

/**
 * Base abstract class for layout with data binding.
 */
public abstract class QuotesPagerBaseBinding extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final LinearLayout tabContainer;
    public final ImageView backImage;
    public final ImageView searchImage;
    public final LinearLayout bannerLayout;
    public final TemplateView nativeTemplate;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout progressLayout;
    public final RecyclerView recyclerView;
    public final View divider;
    public final com.example.videomaster.quotes.customTabLayout.CustomTabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * Order matters where types repeat: three LinearLayouts, two ImageViews and two
     * RelativeLayouts sit among the fourteen parameters. Swapping two views of the same type
     * compiles but binds the wrong view.
     */
    protected QuotesPagerBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout topLayout
            , LinearLayout tabContainer
            , ImageView backImage
            , ImageView searchImage
            , LinearLayout bannerLayout
            , TemplateView nativeTemplate
            , RelativeLayout emptyLayout
            , RelativeLayout progressLayout
            , RecyclerView recyclerView
            , View divider
            , com.example.videomaster.quotes.customTabLayout.CustomTabLayout tabLayout
            , Toolbar toolbar
            , TextView titleText
            , ViewPager viewPager
            ) {
        // The base is built before any field is stored, as Java requires super() first. The fields
        // are final, so this constructor is their only assignment.
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.tabContainer = tabContainer;
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.bannerLayout = bannerLayout;
        this.nativeTemplate = nativeTemplate;
        this.emptyLayout = emptyLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
