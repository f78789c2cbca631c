package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import bellaren.videostatus.boo.R;

/**
 * Binding for the status list layout. Its root RelativeLayout stays private; the six mapped views
 * go to the superclass.
 */
public class StatusListBinding extends ContentListBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    private final RelativeLayout mboundView0;
    public StatusListBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots means the root at 0 plus ids 1 to 6. The two numbers must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StatusListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the id numbering. bindings[1],
        // R.id.rv_new_images_videos, is passed fifth as the RecyclerView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Nonzero means pending; invalidateAll() below sets it to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after every field is assigned, so requestRebind() sees no unset view.
        invalidateAll();
    }

    static {
        // Each id's number is its index in the bindings array cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_new_images_videos, 1);
        sViewsWithIds.put(R.id.progress_new_story, 2);
        sViewsWithIds.put(R.id.fab, 3);
        sViewsWithIds.put(R.id.llNoStatus, 4);
        sViewsWithIds.put(R.id.tv_connection_prob, 5);
        sViewsWithIds.put(R.id.cv_go_wa, 6);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so a long written by invalidateAll() or executeBindings() on another thread is never read half-done.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // requestRebind() is called outside the lock so it does not run holding this object's monitor.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
}
