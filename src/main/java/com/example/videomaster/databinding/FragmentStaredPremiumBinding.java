/*
 * Maps the starred premium layout into nine view fields and one included binding. mapBindings
 * fills a 10-slot array from an includes table for the try-again layout and an id table; the
 * private constructor casts each slot and registers the include as contained. After handling this
 * binding's own dirty flags, invalidateAll, hasPendingBindings and executeBindings each pass the
 * call on to errorLayout, so one call covers both layouts.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bellaren.videostatus.boo.R;

/**
 * Binds the starred premium tab: the pull-to-refresh list, its loading, empty and error states,
 * the load-more retry row and the scroll-to-top button, with the included try-again card at slot 1.
 * The views are public final fields set once in the constructor.
 */
public class FragmentStaredPremiumBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table is sized to all 10 slots; index 0 places the include under the root view, and
        // the parallel arrays put its binding at slot 1, built from layout_try_again.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"layout_try_again"},
                new int[] {1},
                new int[] {R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_stared_premium, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.ll_empty, 5);
        sViewsWithIds.put(R.id.layout_load_more_error, 6);
        sViewsWithIds.put(R.id.tv_load_more_retry, 7);
        sViewsWithIds.put(R.id.pb_load_more, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }

    public final LinearLayout emptyView;
    public final CardItemBinding2 errorLayout;
    public final LinearLayout loadMoreErrorLayout;
    public final ProgressBar loadMoreProgress;
    public final TextView loadMoreRetryButton;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final FloatingActionButton scrollTopButton;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * All bits start set so the binding is pending until the first pass; the constructor then sets
     * it to 1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public FragmentStaredPremiumBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and the mapped views after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentStaredPremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.emptyView = (LinearLayout) bindings[5];
        // Slot 1 holds the include's binding object, not a view, so the cast requires that binding
        // to be a CardItemBinding2.
        this.errorLayout = (CardItemBinding2) bindings[1];
        this.loadMoreErrorLayout = (LinearLayout) bindings[6];
        this.loadMoreProgress = (ProgressBar) bindings[8];
        this.loadMoreRetryButton = (TextView) bindings[7];
        this.progressBar = (ProgressBar) bindings[4];
        this.recyclerView = (RecyclerView) bindings[3];
        this.scrollTopButton = (FloatingActionButton) bindings[9];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the include to this binding as its container, so a rebind the include requests
        // goes through this binding.
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated as well, so one call refreshes both layouts.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the value is ignored.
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
        // Brings the include up to date in the same pass, after this binding's flags are cleared.
        executeBindingsOn(errorLayout);
    }
}
