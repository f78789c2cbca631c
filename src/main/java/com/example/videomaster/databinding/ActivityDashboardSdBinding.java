/*
 * Keeps final references to the status saver dashboard's views, so callers reach them as fields
 * instead of looking them up by id. A concrete subclass passes the inflated views to the protected
 * constructor. That constructor hands the binding component, root and local field count to
 * ViewDataBinding, then stores each view once. Because every field is final, none can be rebound
 * after construction.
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

/**
 * Holds the views of the status saver dashboard: toolbar actions, the two tabs, the pager and the ad zones.
 */
public abstract class ActivityDashboardSdBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout admobBannerContainer;
    @NonNull
    public final LinearLayout fbBannerContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivDownloadedTab;
    @NonNull
    public final ImageView ivHelp;
    @NonNull
    public final ImageView ivRecentTab;
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout layoutBanner;
    @NonNull
    public final LinearLayout layoutDownloadedTab;
    @NonNull
    public final LinearLayout layoutMultiSelect;
    @NonNull
    public final LinearLayout layoutRecentTab;
    @NonNull
    public final TextView layoutTitle;
    @NonNull
    public final TemplateView nativeTemplate;
    @NonNull
    public final RelativeLayout rlPlaceHolder;
    @NonNull
    public final LinearLayout separator;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDownloadedTab;
    @NonNull
    public final TextView tvRecentTab;
    @NonNull
    public final TextView tvSelectedCount;
    @NonNull
    public final ViewPager vpDashboard;

    /**
     * The parameters are positional, and their order differs from the field declarations; for
     * example, ivHelp is fourth here. A subclass must pass views in exactly this order. Two views
     * of the same type given in swapped positions would still compile but bind the wrong widgets.
     */
    protected ActivityDashboardSdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout admobBannerContainer
            , LinearLayout fbBannerContainer
            , ImageView ivBack
            , ImageView ivDelete
            , ImageView ivHelp
            , ImageView ivRefresh
            , ImageView ivDownload
            , ImageView ivSelectAll
            , ImageView ivShare
            , ImageView ivDownloadedTab
            , ImageView ivRecentTab
            , LinearLayout layoutDownloadedTab
            , LinearLayout layoutRecentTab
            , LinearLayout layoutBanner
            , LinearLayout layoutMultiSelect
            , TemplateView nativeTemplate
            , RelativeLayout rlPlaceHolder
            , LinearLayout separator
            , Toolbar toolbar
            , TextView layoutTitle
            , TextView tvDownloadedTab
            , TextView tvSelectedCount
            , TextView tvRecentTab
            , ViewPager vpDashboard) {
        // Must run first. ViewDataBinding keeps the binding component, the root view and the count
        // of observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.admobBannerContainer = admobBannerContainer;
        this.fbBannerContainer = fbBannerContainer;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivHelp = ivHelp;
        this.ivRefresh = ivRefresh;
        this.ivDownload = ivDownload;
        this.ivSelectAll = ivSelectAll;
        this.ivShare = ivShare;
        this.ivDownloadedTab = ivDownloadedTab;
        this.ivRecentTab = ivRecentTab;
        this.layoutDownloadedTab = layoutDownloadedTab;
        this.layoutRecentTab = layoutRecentTab;
        this.layoutBanner = layoutBanner;
        this.layoutMultiSelect = layoutMultiSelect;
        this.nativeTemplate = nativeTemplate;
        this.rlPlaceHolder = rlPlaceHolder;
        this.separator = separator;
        this.toolbar = toolbar;
        this.layoutTitle = layoutTitle;
        this.tvDownloadedTab = tvDownloadedTab;
        this.tvSelectedCount = tvSelectedCount;
        this.tvRecentTab = tvRecentTab;
        this.vpDashboard = vpDashboard;
    }
}
