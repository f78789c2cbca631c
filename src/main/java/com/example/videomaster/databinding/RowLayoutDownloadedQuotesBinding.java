/*
 * Builds the binding for a saved quote row. mapBindings fills a seven-slot array with the root at
 * slot 0 and the six views with ids at slots 1 to 6. The private constructor passes them to the
 * base class in slot order. With no variables or observed fields, the only state is mDirtyFlags:
 * invalidateAll sets it to 0x1 and executeBindings clears it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bellaren.videostatus.boo.R;

/**
 * Binds a saved quote row: the thumbnail box and image and the four action buttons.
 */
public class RowLayoutDownloadedQuotesBinding extends DownloadedQuotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 6, and slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_quote_thumb, 1);
        sViewsWithIds.put(R.id.iv_quote_thumb, 2);
        sViewsWithIds.put(R.id.iv_edit_quote, 3);
        sViewsWithIds.put(R.id.iv_copy_quote, 4);
        sViewsWithIds.put(R.id.iv_share_quote, 5);
        sViewsWithIds.put(R.id.iv_delete_quote, 6);
    }

    private long mDirtyFlags = -1L;

    public RowLayoutDownloadedQuotesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 has to cover the root plus the highest slot in sViewsWithIds, which is 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RowLayoutDownloadedQuotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
        );
        // rootLayout holds the slot-0 LinearLayout, which is the root itself. Its layout tag is
        // cleared before setRootTag stores this binding on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before requestRebind schedules executeBindings.
        // hasPendingBindings reads this flag, not whether a rebind was requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            mDirtyFlags = 0x0L;
        }
    }
}
