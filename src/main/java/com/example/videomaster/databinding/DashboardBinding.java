/*
 * Binds a screen with a toolbar, progress overlay, WebView, ad zone and an included no-internet
 * layout to the fields of ActivityNewsDetailBinding. mapBindings fills a fourteen-slot array using
 * the static tables, and the private constructor casts each slot to the view type the superclass
 * expects. No view values are set here; executeBindings, hasPendingBindings and invalidateAll each
 * forward to the nested binding in layoutToolbar as well as managing the local dirty flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.nativeAdTemplates.TemplateView;

public class DashboardBinding extends ActivityNewsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long dirtyFlags;

    static {
        // Slot 1 holds the binding for the included layout_no_internet layout, cast to
        // NoInternetBinding in the private constructor; the other twelve ids map to slots 2–13.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0,
                new String[]{"layout_no_internet"},
                new int[]{1},
                new int[]{bellaren.videostatus.boo.R.layout.layout_no_internet});
        viewIds = new SparseIntArray();
        viewIds.put(bellaren.videostatus.boo.R.id.toolbar_dashboard_sd, 2);
        viewIds.put(bellaren.videostatus.boo.R.id.ib_back_button, 3);
        viewIds.put(bellaren.videostatus.boo.R.id.tv_app_title, 4);
        viewIds.put(bellaren.videostatus.boo.R.id.rlprogressbar, 5);
        viewIds.put(bellaren.videostatus.boo.R.id.loading_view, 6);
        viewIds.put(bellaren.videostatus.boo.R.id.webview, 7);
        viewIds.put(bellaren.videostatus.boo.R.id.lladzone, 8);
        viewIds.put(bellaren.videostatus.boo.R.id.separator, 9);
        viewIds.put(bellaren.videostatus.boo.R.id.rlPlaceHolder, 10);
        viewIds.put(bellaren.videostatus.boo.R.id.adZone, 11);
        viewIds.put(bellaren.videostatus.boo.R.id.nativeTemplate, 12);
        viewIds.put(bellaren.videostatus.boo.R.id.banner_container, 13);
    }

    public DashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes,
                viewIds));
    }

    private DashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                             @NonNull Object[] bindings) {
        // Slot 0, the root, is passed as a RelativeLayout, and slot 9 (separator) as a plain View;
        // changing either element's type in the layout needs a matching cast here.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[3]
                , (NoInternetBinding) bindings[1]
                , (LinearLayout) bindings[8]
                , (ProgressBar) bindings[6]
                , (TemplateView) bindings[12]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[0]
                , (View) bindings[9]
                , (Toolbar) bindings[2]
                , (TextView) bindings[4]
                , (WebView) bindings[7]
        );
        this.dirtyFlags = -1;
        // Clears the plain tag on the view the superclass stored under centerPanel before
        // setRootTag ties the root to this binding.
        this.centerPanel.setTag(null);
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding is consulted outside the lock, so pending work there alone makes this
        // return true.
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work pending; invalidating the nested binding as well means
            // the single requestRebind covers both, since executeBindings runs the nested one too.
            this.dirtyFlags = 2;
        }
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

}
