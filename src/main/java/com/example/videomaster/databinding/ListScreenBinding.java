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

/**
 * Base for a list screen with twenty-eight members. Most are views, and two are bindings of
 * included layouts.
 */
public abstract class ListScreenBinding extends ViewDataBinding {

    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    /**
     * The three Buttons, two FloatingActionButtons, two ProgressBars, two RecyclerViews and three
     * trailing TextViews each share a type. Subclasses must keep the parameter order, or views get
     * swapped with no compile error.
     */
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final ConstraintLayout constraintContent;
    public final FloatingActionButton addButton;
    public final FloatingActionButton shareButton;
    public final ImageView emptyImage;
    /**
     * emptyState and adContainer hold bindings of included layouts, not views. Their inner views
     * are reached through those bindings.
     */
    public final LayoutConnectionProblemBinding emptyState;
    public final NoInternetBinding adContainer;
    public final LinearLayout topContainer;
    public final LinearLayout bottomContainer;
    public final CardView cardContainer;
    public final RelativeLayout rootLayout;
    public final LottieAnimationView loadingAnimation;
    public final TemplateView nativeAdTemplate;
    public final ProgressBar progressBar;
    public final ProgressBar secondaryProgress;
    public final RelativeLayout placeholderLayout;
    public final RecyclerView listRecycler;
    public final RecyclerView gridRecycler;
    /**
     * divider is typed as plain View, so any view class fits it.
     */
    public final View divider;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout footerLayout;
    public final TextView messageText;
    public final TextView subtitleText;
    public final TextView counterText;

    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftPanel
        , LinearLayout rightPanel
        , Button primaryButton
        , Button secondaryButton
        , Button tertiaryButton
        , ConstraintLayout constraintContent
        , FloatingActionButton addButton
        , FloatingActionButton shareButton
        , ImageView emptyImage
        , LayoutConnectionProblemBinding emptyState
        , NoInternetBinding adContainer
        , LinearLayout topContainer
        , LinearLayout bottomContainer
        , CardView cardContainer
        , RelativeLayout rootLayout
        , LottieAnimationView loadingAnimation
        , TemplateView nativeAdTemplate
        , ProgressBar progressBar
        , ProgressBar secondaryProgress
        , RelativeLayout placeholderLayout
        , RecyclerView listRecycler
        , RecyclerView gridRecycler
        , View divider
        , SwipeRefreshLayout refreshLayout
        , LinearLayout footerLayout
        , TextView messageText
        , TextView subtitleText
        , TextView counterText
    ) {
        // ViewDataBinding setup comes first. Each field below is final and assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.constraintContent = constraintContent;
        this.addButton = addButton;
        this.shareButton = shareButton;
        this.emptyImage = emptyImage;
        this.emptyState = emptyState;
        this.adContainer = adContainer;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.cardContainer = cardContainer;
        this.rootLayout = rootLayout;
        this.loadingAnimation = loadingAnimation;
        this.nativeAdTemplate = nativeAdTemplate;
        this.progressBar = progressBar;
        this.secondaryProgress = secondaryProgress;
        this.placeholderLayout = placeholderLayout;
        this.listRecycler = listRecycler;
        this.gridRecycler = gridRecycler;
        this.divider = divider;
        this.refreshLayout = refreshLayout;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.counterText = counterText;
    }
}
