/*
 * Maps activity_paytm_winner_list into ten slots, two of which hold child bindings for the
 * included toolbar and no-internet layouts. The rest are views found by id, stored in public
 * fields, with the LinearLayout root kept private. Each binding step is passed down: invalidateAll
 * marks this binding and both children, hasPendingBindings is true if any of the three is dirty,
 * and executeBindings clears its own flag and then runs the children.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import bellaren.videostatus.boo.R;
import com.google.android.gms.ads.AdView;

/**
 * Binds activity_paytm_winner_list: the views its screen reads by field, with the root LinearLayout in slot 0.
 */
public class PaytmWinnerListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten entries match the bindings array; only the root, index 0, includes layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Pairs by position: toolbar_layout_quote fills slot 2 and layout_no_internet fills slot
        // 1, so the id map starts at 3.
        sIncludes.setIncludes(0,
                new String[] {"toolbar_layout_quote", "layout_no_internet"},
                new int[] {2, 1},
                new int[] {R.layout.toolbar_layout_quote, R.layout.layout_no_internet});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 come from ids, so with the root and the two includes all ten slots are
        // used.
        sViewsWithIds.put(R.id.ad_view, 3);
        sViewsWithIds.put(R.id.btn_retry_load, 4);
        sViewsWithIds.put(R.id.btn_scroll_top, 5);
        sViewsWithIds.put(R.id.progress_loading, 6);
        sViewsWithIds.put(R.id.progress_retry, 7);
        sViewsWithIds.put(R.id.retry_layout, 8);
        sViewsWithIds.put(R.id.rv_winners, 9);
    }

    @NonNull
    public final NoInternetBinding noInternet;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final AdView adView;
    @NonNull
    public final Button btnRetryLoad;
    @NonNull
    public final Button btnScrollTop;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final ProgressBar progressRetry;
    @NonNull
    public final LinearLayout retryLayout;
    @NonNull
    public final RecyclerView rvWinners;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PaytmWinnerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PaytmWinnerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.noInternet = (NoInternetBinding) bindings[1];
        // Makes this binding the container of the child, so rebind requests from the no-internet
        // layout are forwarded here; this must happen before invalidateAll touches the child.
        setContainedBinding(this.noInternet);
        // The cast fixes the child type: the toolbar slot must hold a ToolbarBinding, or a
        // ClassCastException is thrown here.
        this.toolbar = (ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.adView = (AdView) bindings[3];
        this.btnRetryLoad = (Button) bindings[4];
        this.btnScrollTop = (Button) bindings[5];
        this.progressLoading = (ProgressBar) bindings[6];
        this.progressRetry = (ProgressBar) bindings[7];
        this.retryLayout = (LinearLayout) bindings[8];
        this.rvWinners = (RecyclerView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Children are marked before requestRebind, so the single pass scheduled here finds them
        // pending.
        noInternet.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flag first; a pending child alone is enough to report true.
        if (noInternet.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run; the children are run from here because their rebind
            // requests are forwarded to this container.
            mDirtyFlags = 0x0L;
        }
        executeBindingsOn(noInternet);
        executeBindingsOn(toolbar);
    }
}
