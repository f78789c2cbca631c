/*
 * Wires a quotes layout that declares no variables into the fields of VideoListBinding. The public
 * constructor has mapBindings walk the inflated tree into a 10-slot array, using the id table
 * built in the static block, and the private constructor casts each slot and passes it up. Dirty
 * state is one long: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it for nonzero.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bellaren.videostatus.boo.R;

/**
 * Binds the quotes tab: the search field with its clear icon, the pull-to-refresh list, the
 * scroll-to-top button and the notice card with its title and message.
 */
public class FragmentQuotesBinding2 extends VideoListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no include tags, so mapBindings gets no includes table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the array slot that the private constructor casts, so a change here needs
        // the matching cast changed too; ev_search at 2, for example, becomes the EditText
        // argument.
        sViewsWithIds.put(R.id.ll_edit, 1);
        sViewsWithIds.put(R.id.ev_search, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.no_data_layout, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.tv_empty_result, 8);
        sViewsWithIds.put(R.id.floating_button, 9);
    }

    /**
     * All bits start set, so the binding counts as pending before the first pass; the
     * constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public FragmentQuotesBinding2(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and the mapped views after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentQuotesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; slot 9, the floating
        // button, goes second.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (FloatingActionButton) bindings[9]
                , (ImageView) bindings[3]
                , (CardView) bindings[6]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
        );
        // Slot 0 is the root; its plain tag is cleared, then setRootTag records this binding on
        // the root so it can be found from the view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, because it schedules a rebind.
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
            // Read under the same lock that invalidateAll and executeBindings write the flags
            // with.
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
        // Returns true for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, as no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
}
