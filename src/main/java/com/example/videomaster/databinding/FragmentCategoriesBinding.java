/*
 * Concrete data binding for the categories tab layout, which declares no variables. mapBindings
 * fills a six-slot array from the root's tag and the five ids in the static block. The private
 * constructor casts each slot to its view type and passes the views to SearchListBinding. The
 * dirty flag only records whether the rebind requested in the constructor has run yet.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bellaren.videostatus.boo.R;

/**
 * Binds the quote categories tab: the search field with its clear icon, the category list and
 * the scroll-to-top button.
 */
public class FragmentCategoriesBinding extends SearchListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot numbers must be unique and smaller
     * than the array size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_edit, 1);
        sViewsWithIds.put(R.id.ev_search, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        // Adding an id means giving it a new slot and raising the count passed to mapBindings to
        // at least that slot plus one.
        sViewsWithIds.put(R.id.floating_button, 5);
    }

    private long mDirtyFlags = -1L;
    /**
     * The root is kept here because the parent constructor takes only the five inner views.
     */
    private final RelativeLayout mboundView0;

    public FragmentCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the mapped views after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. ev_search sits in slot 2
        // but comes first, and ll_edit from slot 1 comes fourth. Swapping two arguments would put
        // views in the wrong fields or fail a cast.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (FloatingActionButton) bindings[5]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings relied on, then setRootTag records this binding
        // on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only clears the flags that invalidateAll set to 0x1.
            // After that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
