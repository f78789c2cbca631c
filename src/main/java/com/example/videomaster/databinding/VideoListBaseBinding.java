/*
 * Holds every view of a video list screen: the list with its swipe-to-refresh and two progress
 * bars, two floating action buttons, a retry row, and native and banner ad containers. It also
 * holds the bindings of three included layouts, for the toolbar, the no-internet state and a
 * connection problem state. A concrete subclass supplies all seventeen through the protected
 * constructor, and the fields stay fixed afterwards.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class VideoListBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adZone;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final FloatingActionButton fabSort;
    /**
     * The included layout is held as its own binding, and its views are reached through that
     * object.
     */
    @NonNull
    public final LayoutConnectionProblemBinding layoutConnectionProblem;
    @NonNull
    public final NoInternetBinding layoutNoInternet;
    @NonNull
    public final LinearLayout layoutTryMore;
    @NonNull
    public final LinearLayout llAdZone;
    @NonNull
    public final TemplateView nativeTemplate;
    /**
     * pbLoadMore and pbLoading share a type, as do fab and fabSort, so only the argument order
     * keeps them apart.
     */
    @NonNull
    public final ProgressBar pbLoadMore;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final RelativeLayout rlPlaceHolder;
    @NonNull
    public final RecyclerView rvVideoList;
    @NonNull
    public final LinearLayout separator;
    @NonNull
    public final SwipeRefreshLayout swipeVideoList;
    @NonNull
    public final ToolbarMainBinding toolbarMain;
    @NonNull
    public final TextView tvRetryMore;

    /**
     * The parameters run in the same order as the fields, so a subclass can match them one by one.
     * Five LinearLayout and two ProgressBar parameters share types, which means a misplaced
     * argument compiles but binds the wrong view.
     */
    protected VideoListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout adZone, LinearLayout bannerContainer, FloatingActionButton fab, FloatingActionButton fabSort, LayoutConnectionProblemBinding layoutConnectionProblem, NoInternetBinding layoutNoInternet, LinearLayout layoutTryMore, LinearLayout llAdZone, TemplateView nativeTemplate, ProgressBar pbLoadMore, ProgressBar pbLoading, RelativeLayout rlPlaceHolder, RecyclerView rvVideoList, LinearLayout separator, SwipeRefreshLayout swipeVideoList, ToolbarMainBinding toolbarMain, TextView tvRetryMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adZone = adZone;
        this.bannerContainer = bannerContainer;
        this.fab = fab;
        this.fabSort = fabSort;
        this.layoutConnectionProblem = layoutConnectionProblem;
        this.layoutNoInternet = layoutNoInternet;
        this.layoutTryMore = layoutTryMore;
        this.llAdZone = llAdZone;
        this.nativeTemplate = nativeTemplate;
        this.pbLoadMore = pbLoadMore;
        this.pbLoading = pbLoading;
        this.rlPlaceHolder = rlPlaceHolder;
        this.rvVideoList = rvVideoList;
        this.separator = separator;
        this.swipeVideoList = swipeVideoList;
        this.toolbarMain = toolbarMain;
        this.tvRetryMore = tvRetryMore;
    }
}
