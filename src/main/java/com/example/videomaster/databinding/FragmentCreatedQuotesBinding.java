/*
 * Concrete data binding for the created quotes tab layout, which declares no variables.
 * mapBindings fills six slots, the root at 0 and five ids from the static block. The private
 * constructor casts them and passes the inner views to CreatedQuotesBinding2, keeping the root
 * RelativeLayout itself. invalidateAll, hasPendingBindings and executeBindings share one dirty
 * flag that is set, checked and cleared around each rebind.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bellaren.videostatus.boo.R;

/**
 * Binds the created quotes tab: the quote list, its loading indicator, the empty state with its
 * create button and the scroll-to-top button.
 */
public class FragmentCreatedQuotesBinding extends CreatedQuotesBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings. Each slot number must match the index that the private
     * constructor casts.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_quotes, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.layout_empty, 3);
        sViewsWithIds.put(R.id.cv_create, 4);
        // fab takes slot 5, the highest, which is why the array size passed below is 6.
        sViewsWithIds.put(R.id.fab, 5);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public FragmentCreatedQuotesBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the mapped views after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCreatedQuotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order. cv_create from slot 4 comes first
        // and rv_quotes from slot 1 comes last, so each index must be checked against the parent's
        // parameter list when the layout changes.
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (FloatingActionButton) bindings[5]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag that identified the root during mapping is cleared, then setRootTag stores this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag starts at -1 and is narrowed to 0x1 here, and a rebind is queued. It reads as
        // pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
