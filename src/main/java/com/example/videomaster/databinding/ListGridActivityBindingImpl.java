/*
 * Binds a screen layout with a toolbar, back and ivListGrid icons, a title, a content frame and an
 * ad area, passing twelve of its thirteen mapped views to CreatedQuotesBinding. The root stays in
 * a private field here, since the superclass call takes no root argument. No variables or
 * observable fields are bound, so after construction only a dirty flag changes: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.nativeAdTemplates.TemplateView;

import bellaren.videostatus.boo.R;

public class ListGridActivityBindingImpl extends CreatedQuotesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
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
        sViewsWithIds.put(R.id.banner_container, 12);
    }

    public ListGridActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots: the root at 0 and the twelve ids above, from toolbar_create_quote at 1
        // to banner_container at 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ListGridActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order: adZone, slot 10, is passed first, and
        // slot 0 is left out.
        super(bindingComponent, view, 0, (LinearLayout) bindings[10], (LinearLayout) bindings[12],
                (FrameLayout) bindings[6], (ImageView) bindings[3], (ImageView) bindings[5],
                (LinearLayout) bindings[7], (TemplateView) bindings[11], (RelativeLayout) bindings[2],
                (RelativeLayout) bindings[9], (View) bindings[8], (Toolbar) bindings[1], (TextView) bindings[4]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that marked the root for mapBindings; setRootTag then attaches
        // this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(view);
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
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
