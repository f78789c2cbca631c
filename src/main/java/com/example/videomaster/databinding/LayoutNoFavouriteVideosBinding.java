/*
 * Included by FragmentVideoListBindingImpl at slot 6, where it is held as a CardContainerBinding.
 * mapBindings fills a 3-slot array with the root at 0, within_layout at 1 and main_layout at 2,
 * and the private constructor casts them in the order that CardContainerBinding's constructor
 * takes them. Dirty state is a single long: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings tests it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bellaren.videostatus.boo.R;

/**
 * Binds the empty favourites view: the root as contentLayout, the message as footerLayout and the
 * back card as cardView. It has no variables.
 */
public class LayoutNoFavouriteVideosBinding extends CardContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // within_layout goes to slot 1, cast to LinearLayout, and main_layout to slot 2, cast to
        // CardView.
        sViewsWithIds.put(R.id.within_layout, 1);
        sViewsWithIds.put(R.id.main_layout, 2);
    }

    private long mDirtyFlags = -1L;

    public LayoutNoFavouriteVideosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutNoFavouriteVideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
        );
        // The tag is cleared through the superclass field contentLayout, since this class keeps no
        // root field of its own.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after every field is set.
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
        // Returns true for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, as nothing is bound to a view.
            mDirtyFlags = 0x0L;
        }
    }
}
