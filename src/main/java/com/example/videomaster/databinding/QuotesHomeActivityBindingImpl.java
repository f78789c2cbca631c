/*
 * Binds a quotes home screen. Its views include a toolbar with back and create icons and a title,
 * a CustomTabLayout over a ViewPager, and a search area with its own RecyclerView. There is also
 * an ad area with a native template, banner container, placeholder and separator. mapBindings
 * fills fifteen slots; fourteen go to QuotesPagerBaseBinding, while the root RelativeLayout stays
 * in a private field. Nothing is bound to data, so the remaining methods only set, clear or report
 * a dirty flag under the instance lock.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.example.videomaster.quotes.customTabLayout.CustomTabLayout;

import bellaren.videostatus.boo.R;

public class QuotesHomeActivityBindingImpl extends QuotesPagerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, so the binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_app_title, 3);
        sViewsWithIds.put(R.id.iv_create_quote, 4);
        sViewsWithIds.put(R.id.tab_main, 5);
        sViewsWithIds.put(R.id.vp_home, 6);
        sViewsWithIds.put(R.id.rl_search, 7);
        sViewsWithIds.put(R.id.rv_search, 8);
        sViewsWithIds.put(R.id.lladzone, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.rlPlaceHolder, 11);
        sViewsWithIds.put(R.id.adZone, 12);
        sViewsWithIds.put(R.id.nativeTemplate, 13);
        sViewsWithIds.put(R.id.banner_container, 14);
    }

    public QuotesHomeActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Fifteen slots: the root at 0 and the fourteen ids above, from toolbar_main at 1 through
        // banner_container at 14.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private QuotesHomeActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, starting with adZone at slot 12. Slot 5
        // must be a CustomTabLayout and slot 6 a ViewPager, or the casts throw ClassCastException.
        super(bindingComponent, view, 0, (LinearLayout) bindings[12], (LinearLayout) bindings[14],
                (ImageView) bindings[2], (ImageView) bindings[4], (LinearLayout) bindings[9],
                (TemplateView) bindings[13], (RelativeLayout) bindings[11], (RelativeLayout) bindings[7],
                (RecyclerView) bindings[8], (View) bindings[10], (CustomTabLayout) bindings[5],
                (Toolbar) bindings[1], (TextView) bindings[3], (ViewPager) bindings[6]);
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
