/*
 * Binds the quote editing layout, which has no variables or expressions, to the fields of
 * QuoteChangeBinding. mapBindings fills an eight-slot array with the root LinearLayout in slot 0
 * and the seven IDs of sViewsWithIds in slots 1 to 7. The private constructor casts these into the
 * superclass and keeps the root privately as mboundView0. After that, the dirty-flag methods only
 * track whether a rebind is pending.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class QuoteChangeBindingImpl extends QuoteChangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cancel_quote_change, 1);
        sViewsWithIds.put(R.id.iv_clear_quote_change, 2);
        sViewsWithIds.put(R.id.iv_done_quote_change, 3);
        sViewsWithIds.put(R.id.et_quote_text, 4);
        sViewsWithIds.put(R.id.iv_sample_quotes_random, 5);
        sViewsWithIds.put(R.id.iv_sample_quotes_get, 6);
        sViewsWithIds.put(R.id.iv_sample_quotes_recently, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public QuoteChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuoteChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are crossed relative to parameter order: ivSampleQuotesGet takes slot 6
        // (iv_sample_quotes_get) and ivSampleQuotesRandom takes slot 5 (iv_sample_quotes_random),
        // matching the IDs in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is not one of the superclass fields, so it is held here, and its tag is cleared
        // once mapBindings has run.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a flag set on
        // another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
