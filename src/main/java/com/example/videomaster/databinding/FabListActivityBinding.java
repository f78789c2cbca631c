/*
 * Holds the views of a screen built around a RecyclerView and a floating action button. It also
 * holds an ad area made of a native template, a banner container, a placeholder and a separator. A
 * subclass supplies the views, and the protected constructor passes the root and local field count
 * to ViewDataBinding before storing each argument in a public final field that callers read
 * directly.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListActivityBinding extends ViewDataBinding {
    public final LinearLayout adZone;
    public final LinearLayout bannerContainer;
    public final FloatingActionButton fab;
    public final LinearLayout adZoneLayout;
    public final TemplateView nativeTemplate;
    public final RelativeLayout placeHolderLayout;
    public final RecyclerView recyclerView;
    public final View separator;
    /**
     * Holds a nested binding rather than a view; the included layout's own views are reached
     * through it.
     */
    public final IncludedLayoutBinding includedLayout;

    protected FabListActivityBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout adZone,
            LinearLayout bannerContainer, FloatingActionButton fab, LinearLayout adZoneLayout,
            TemplateView nativeTemplate, RelativeLayout placeHolderLayout, RecyclerView recyclerView, View separator,
            IncludedLayoutBinding includedLayout) {
        super(bindingComponent, view, localFieldCount);
        this.adZone = adZone;
        this.bannerContainer = bannerContainer;
        this.fab = fab;
        this.adZoneLayout = adZoneLayout;
        this.nativeTemplate = nativeTemplate;
        this.placeHolderLayout = placeHolderLayout;
        this.recyclerView = recyclerView;
        this.separator = separator;
        this.includedLayout = includedLayout;
    }
}
