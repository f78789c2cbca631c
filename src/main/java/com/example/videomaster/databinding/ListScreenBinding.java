/*
 * Abstract binding base for a list screen with a swipe-to-refresh list, two RecyclerViews and
 * several containers and buttons. It keeps final references to the screen's views and to two
 * bindings of included layouts. A concrete subclass resolves all of them and passes them to the
 * one constructor in its declared order. Nothing here changes or observes the views; the class
 * only fixes which reference sits in which field.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final LinearLayout bannerContainer;
    public final LinearLayout bannerFrame;
    /**
     * The three Button fields are adjacent and share a type, so their order in a subclass call is
     * checked only by position.
     */
    public final Button btnLoadMoreRetry;
    public final Button btnUpdate;
    public final Button btnUpdateRestart;
    public final ConstraintLayout headerRoot;
    /**
     * addButton and fabScrollTop are both FloatingActionButton, so they can also be swapped
     * without a compile error.
     */
    public final FloatingActionButton addButton;
    public final FloatingActionButton fabScrollTop;
    public final ImageView ivDrawer;
    /**
     * layoutServerError and layoutNoInternet hold bindings of included layouts, not views. Their
     * inner views are reached through those bindings.
     */
    public final LayoutConnectionProblemBinding layoutServerError;
    public final NoInternetBinding layoutNoInternet;
    public final LinearLayout fbBannerContainer;
    public final LinearLayout layoutLoadMoreError;
    /**
     * ivSearch is a CardView and ivSort is a RelativeLayout. Casting either to ImageView throws
     * ClassCastException.
     */
    public final CardView ivSearch;
    public final RelativeLayout ivSort;
    /**
     * LottieAnimationView comes from the Lottie library, and TemplateView comes from the app's
     * native ad templates package.
     */
    public final LottieAnimationView lottieMoreTools;
    public final TemplateView nativeTemplate;
    /**
     * progressLoadMore and progressLoading are both ProgressBar, with load-more first.
     */
    public final ProgressBar progressLoadMore;
    public final ProgressBar progressLoading;
    public final RelativeLayout layoutUpdate;
    /**
     * rvCategory comes before rvVideoList in both the fields and the parameters.
     */
    public final RecyclerView rvCategory;
    public final RecyclerView rvVideoList;
    /**
     * Plain View type, so any view fits this slot.
     */
    public final View divider;
    public final SwipeRefreshLayout swipeVideoList;
    public final LinearLayout updateProgress;
    public final TextView tvUpdateMessage;
    public final TextView subtitleText;
    public final TextView counterText;

    /**
     * _localFieldCount is passed through to ViewDataBinding unchanged. The twenty-eight other
     * arguments are assigned without checks.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bannerContainer
        , LinearLayout bannerFrame
        , Button btnLoadMoreRetry
        , Button btnUpdate
        , Button btnUpdateRestart
        , ConstraintLayout headerRoot
        , FloatingActionButton addButton
        , FloatingActionButton fabScrollTop
        , ImageView ivDrawer
        , LayoutConnectionProblemBinding layoutServerError
        , NoInternetBinding layoutNoInternet
        , LinearLayout fbBannerContainer
        , LinearLayout layoutLoadMoreError
        , CardView ivSearch
        , RelativeLayout ivSort
        , LottieAnimationView lottieMoreTools
        , TemplateView nativeTemplate
        , ProgressBar progressLoadMore
        , ProgressBar progressLoading
        , RelativeLayout layoutUpdate
        , RecyclerView rvCategory
        , RecyclerView rvVideoList
        , View divider
        , SwipeRefreshLayout swipeVideoList
        , LinearLayout updateProgress
        , TextView tvUpdateMessage
        , TextView subtitleText
        , TextView counterText
    ) {
        // The included bindings for layoutServerError and layoutNoInternet must already exist when
        // passed, because the fields are final and cannot be set later.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.bannerFrame = bannerFrame;
        this.btnLoadMoreRetry = btnLoadMoreRetry;
        this.btnUpdate = btnUpdate;
        this.btnUpdateRestart = btnUpdateRestart;
        this.headerRoot = headerRoot;
        this.addButton = addButton;
        this.fabScrollTop = fabScrollTop;
        this.ivDrawer = ivDrawer;
        this.layoutServerError = layoutServerError;
        this.layoutNoInternet = layoutNoInternet;
        this.fbBannerContainer = fbBannerContainer;
        this.layoutLoadMoreError = layoutLoadMoreError;
        this.ivSearch = ivSearch;
        this.ivSort = ivSort;
        this.lottieMoreTools = lottieMoreTools;
        this.nativeTemplate = nativeTemplate;
        this.progressLoadMore = progressLoadMore;
        this.progressLoading = progressLoading;
        this.layoutUpdate = layoutUpdate;
        this.rvCategory = rvCategory;
        this.rvVideoList = rvVideoList;
        this.divider = divider;
        this.swipeVideoList = swipeVideoList;
        this.updateProgress = updateProgress;
        this.tvUpdateMessage = tvUpdateMessage;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
    }
}
