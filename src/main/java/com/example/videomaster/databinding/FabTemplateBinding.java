/*
 * Abstract data binding base that keeps one final reference per view of the quotes list screen. A
 * subclass constructor finds every view in the inflated tree and hands it in. includedItem is the
 * nested binding of the included toolbar layout, so the toolbar's own views are reached through it
 * and not through fields here.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.example.videomaster.nativeAdTemplates.TemplateView;

/**
 * Holds the views of a quotes list screen with a floating button, an included toolbar and ad zones.
 */
public abstract class FabTemplateBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adZone;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ToolbarBinding includedItem;
    @NonNull
    public final TemplateView nativeTemplate;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlPlaceHolder;
    @NonNull
    public final View separator;
    @NonNull
    public final LinearLayout topLayout;

    protected FabTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout topLayout
            , LinearLayout bottomLayout
            , FloatingActionButton fab
            , LinearLayout adZone
            , TemplateView nativeTemplate
            , RelativeLayout rlPlaceHolder
            , RecyclerView recyclerView
            , View separator
            , ToolbarBinding includedItem) {
        // The parent is set up first. _localFieldCount tells ViewDataBinding how many observable
        // fields the subclass will listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.fab = fab;
        this.adZone = adZone;
        this.nativeTemplate = nativeTemplate;
        this.rlPlaceHolder = rlPlaceHolder;
        this.recyclerView = recyclerView;
        this.separator = separator;
        this.includedItem = includedItem;
    }
}
