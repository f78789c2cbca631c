/*
 * Binds a list screen whose layout has no variables but includes another layout. mapBindings fills
 * 13 slots, with the included layout's own binding in slot 1, and the private constructor passes
 * the views and that child binding to ListLayoutBinding. Each binding step is forwarded to the
 * child: invalidateAll invalidates it too, hasPendingBindings reports its pending work, and
 * executeBindings runs it after clearing this binding's flag. This binding has nothing of its own
 * to set, so its flag only marks whether a pass has run.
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
 * Binds the used premium tab: the pull-to-refresh list, its loading and empty states, the
 * scroll-to-top button and the included try-again card at slot 1.
 */
public class UsedPremiumBindingImpl extends ListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count 13 matches mapBindings. setIncludes(0, ...) places the include inside the root
        // view (index 0), and its binding, created for layout_try_again, is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[] {"layout_try_again"},
                new int[] {1},
                new int[] {R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 12 are the views found by id. Slot 0 is the root and slot 1 the include, so
        // these indexes must keep matching the casts below.
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_used_premium, 3);
        sViewsWithIds.put(R.id.ll_empty, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
        sViewsWithIds.put(R.id.ll_loading, 6);
        sViewsWithIds.put(R.id.pb_loading, 7);
        sViewsWithIds.put(R.id.pb_load_more, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_subtitle, 10);
        sViewsWithIds.put(R.id.tv_error, 11);
        sViewsWithIds.put(R.id.fab, 12);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public UsedPremiumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 and the mapped views after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private UsedPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the binding object of the included layout, not a view, so its cast fixes
        // the type that layout's binding must have.
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[12]
                , (CardItemBinding2) bindings[1]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[7]
                , (ProgressBar) bindings[8]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.includedCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includedCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedCard.hasPendingBindings()) {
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
        executeBindingsOn(includedCard);
    }
}
