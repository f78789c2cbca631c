/*
 * Binds an album row layout that has no variables, creating a four-slot view array and passing its
 * image, container and two text views to the base class. A dirty flag set by invalidateAll and
 * cleared by executeBindings is the only state, and hasPendingBindings reports true while it is
 * nonzero.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class AlbumItemBinding extends ImageTextRowBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the three IDs fill slots 1 to 3, matching the count of 4 given to
        // mapBindings.
        sViewsWithIds.put(R.id.ivAlbum, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
    }
    private long mDirtyFlags = -1L;
    public AlbumItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class order: slot 1 (ivAlbum), then root slot 0 as
        // llContainer, then slot 3 (tv_count) before slot 2 (tv_title).
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, yet every call reports the id as set, whatever variableId is
        // given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending; requestRebind then schedules
                // executeBindings, which sets the flag back to 0.
                mDirtyFlags = 0x1L;
        }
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
