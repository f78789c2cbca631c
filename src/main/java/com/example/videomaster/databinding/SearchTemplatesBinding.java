/*
 * Binds the template search screen layout to the fields of ViewSearchBinding: a back icon, search
 * box, clear icon, result list and a trending section with its own list. mapBindings fills an
 * eight-slot array from the static id table and the private constructor casts the slots up to the
 * superclass. No view values are set, so the dirty flag only tracks whether a rebind is still
 * owed.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SearchTemplatesBinding extends ViewSearchBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final LinearLayout root;
    private long dirtyFlags;
    static {
        includes = null;
        // Slot indexes 1–7 follow the order of the ids; slot 0 is the root LinearLayout.
        viewIds = new SparseIntArray();
        viewIds.put(bellaren.videostatus.boo.R.id.iv_back, 1);
        viewIds.put(bellaren.videostatus.boo.R.id.et_search, 2);
        viewIds.put(bellaren.videostatus.boo.R.id.iv_cancel_search, 3);
        viewIds.put(bellaren.videostatus.boo.R.id.rv_search_templates, 4);
        viewIds.put(bellaren.videostatus.boo.R.id.layout_trending, 5);
        viewIds.put(bellaren.videostatus.boo.R.id.tv_trending, 6);
        viewIds.put(bellaren.videostatus.boo.R.id.rv_trending_templates, 7);
    }

    public SearchTemplatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes,
                viewIds));
    }

    private SearchTemplatesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // Slots are passed by type rather than by index order, e.g. bindings[2] (et_search) goes
        // first as the EditText and bindings[7] (rv_trending_templates) is the second RecyclerView
        // after bindings[4].
        super(bindingComponent, root, 0, (EditText) bindings[2], (ImageView) bindings[1]
                , (ImageView) bindings[3], (LinearLayout) bindings[5], (RecyclerView) bindings[4],
                (RecyclerView) bindings[7], (TextView) bindings[6]);
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Setting 1 and calling requestRebind makes hasPendingBindings true until the scheduled
     * executeBindings resets it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
