/*
 * Holds the views of a status list screen: header and footer layouts, a card with an image and
 * text, a floating action button, a RecyclerView, a progress bar and native ad placeholders. It
 * also holds the binding of the included toolbar. A concrete subclass passes all fourteen in once
 * through the protected constructor, and callers read the public final fields, reaching toolbar
 * views through toolbarMain.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class StatusListBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutFooter;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final LinearLayout layoutTryMore;
    @NonNull
    public final LinearLayout llAdZone;
    @NonNull
    public final TemplateView nativeTemplate;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlPlaceHolder;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final LinearLayout separator;
    /**
     * A child binding object, not a View; its views are reached through its own fields.
     */
    @NonNull
    public final ToolbarMainBinding toolbarMain;

    /**
     * layoutHeader is taken before layoutFooter, although it is declared after it. Five
     * LinearLayout parameters share a type, so an order slip compiles silently.
     */
    protected StatusListBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutHeader, LinearLayout layoutFooter, CardView cardView, ImageView imageView, TextView textView, FloatingActionButton fab, LinearLayout layoutTryMore, LinearLayout llAdZone, TemplateView nativeTemplate, ProgressBar progressBar, RelativeLayout rlPlaceHolder, RecyclerView rvList, LinearLayout separator, ToolbarMainBinding toolbarMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
        this.fab = fab;
        this.layoutTryMore = layoutTryMore;
        this.llAdZone = llAdZone;
        this.nativeTemplate = nativeTemplate;
        this.progressBar = progressBar;
        this.rlPlaceHolder = rlPlaceHolder;
        this.rvList = rvList;
        this.separator = separator;
        this.toolbarMain = toolbarMain;
    }
}
