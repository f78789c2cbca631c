/*
 * Finds the views of a status downloader layout and passes them to StatusDownloaderBinding. The
 * public constructor calls mapBindings with a thirteen-slot array, and the private constructor
 * casts slots 1 to 12 into the superclass and keeps slot 0 as the private rootLayout. It then tags
 * the root and calls invalidateAll. With no variables, the rebind cycle only moves mDirtyFlags
 * from the all-ones initial value to 0x1 and then to zero.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatusDownloaderBindingImpl extends StatusDownloaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags need resolving for this layout.
        sIncludes = null;
        // The twelve ids map to slots 1 to 12; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.cvstatusdownloader, 1);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tvseell, 2);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.progressNewStory, 3);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.loadingshimmerDownloadLayout, 4);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_new_thumb, 5);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.rvStatussaver, 6);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.llNoStatus, 7);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.cv_go_wa, 8);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.llStoragePermission, 9);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.cvGrantStoragePermission, 10);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.llScopeStoragePermission, 11);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.cvGrantScopeStoragePermission, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public StatusDownloaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots are the root plus twelve ids; the largest index used below is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StatusDownloaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow StatusDownloaderBinding's parameter order, so slot 8 comes first as
        // cvGoWa and slot 1 is fourth as cvStatusDownloader.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout is not a superclass field, so it is kept here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping.
        this.rootLayout.setTag(null);
        // Records this binding on the root so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Called after all fields are set, so the first scheduled rebind runs on a complete
        // object.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for any field change, so only invalidateAll leads to a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with 0x1, the one flag bit in use.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which then clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads -1 before the constructor's invalidateAll, 0x1 after it, and 0 once
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zero here makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
