/*
 * Binds a story item's frame and profile image into the fields of its parent binding and keeps the
 * root LinearLayout as mRoot. mapBindings walks the root into 3 slots: slot 0 for the root, and
 * slots 1 and 2 from the id table. The private constructor casts slot 1 to a FrameLayout and slot
 * 2 to an ImageView for the parent. A pending rebind is tracked by one flag word under the
 * instance lock.
 */
package com.example.videomaster.databinding;

import android.view.View;

import bellaren.videostatus.boo.R;

public class StoryProfileBinding extends ItemImageFrameBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flStory, 1);
        sViewsWithIds.put(R.id.ivProfilePic, 2);
    }
    // views
    private final android.widget.LinearLayout mRoot;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * The body of this binding is the bindings for just the views in the root.
     * There are no runtime variables here.
     */
    public StoryProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 3 is the root plus the two ids in sViewsWithIds; a view added to the
        // table needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoryProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // No expressions are bound, so running the bindings only clears the flag.
            // hasPendingBindings then returns false until invalidateAll sets the flag again.
            synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
            requestRebind();    }
}
