/*
 * Concrete binding built on ActivityQuotesCategoriesBinding for a screen with a toolbar, a frame,
 * a native ad template and several container layouts. The public constructor has mapBindings fill
 * a thirteen-slot array, with slots 1 to 12 found through the id table in the static block. The
 * private constructor casts slots 1 to 12 into the superclass in its parameter order and keeps
 * slot 0, a RelativeLayout, in its own rootLayout field. The layout has no variables or observed
 * fields, so executeBindings() only clears the mDirtyFlags that invalidateAll() sets.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import bellaren.videostatus.boo.R;

public class HomeActivityBinding extends ActivityQuotesCategoriesBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    /**
     * Slot 0 of the bindings array, the only slot not passed to the superclass constructor.
     */
    private final RelativeLayout rootLayout;
    public HomeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order. Slot 10 (adZone) goes
        // first and slot 1 (toolbar_create_quote) is second to last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.example.videomaster.nativeAdTemplates.TemplateView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Any nonzero value means pending; invalidateAll() sets it to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on slot 0's view before setRootTag() tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so requestRebind() starts on a complete binding.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_create_quote, 1);
        sViewsWithIds.put(R.id.rl_normal_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_app_title, 4);
        sViewsWithIds.put(R.id.ivListGrid, 5);
        sViewsWithIds.put(R.id.framelayout2, 6);
        sViewsWithIds.put(R.id.lladzone, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.rlPlaceHolder, 9);
        sViewsWithIds.put(R.id.adZone, 10);
        sViewsWithIds.put(R.id.nativeTemplate, 11);
        // Twelve ids fill slots 1 to 12; together with slot 0, which has no id here, that gives
        // the count of 13 passed to mapBindings.
        sViewsWithIds.put(R.id.banner_container, 12);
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
