/*
 * Binds a video pick list item to the fields of ItemVideoBinding: a parent card, three ImageViews
 * and a label. mapBindings fills a six-slot array from the static id table, and the private
 * constructor passes the slots up by type. No view values are ever set, so the dirty flag only
 * records whether the scheduled rebind has run.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VideoPickItemBinding extends ItemVideoBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final LinearLayout root;
    private long dirtyFlags;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(bellaren.videostatus.boo.R.id.cv_parent_layout, 1);
        viewIds.put(bellaren.videostatus.boo.R.id.iv_video_image, 2);
        viewIds.put(bellaren.videostatus.boo.R.id.iv_plus, 3);
        viewIds.put(bellaren.videostatus.boo.R.id.ivPick, 4);
        viewIds.put(bellaren.videostatus.boo.R.id.tvPick, 5);
    }

    public VideoPickItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot (5, tvPick); slot 0 holds the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , includes, viewIds));
    }

    private VideoPickItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                 @NonNull Object[] bindings) {
        // The three ImageViews go up in the order bindings[4] (ivPick), [3] (iv_plus), [2]
        // (iv_video_image), the reverse of their slot numbers, so reordering them silently swaps
        // images.
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[4]
                , (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[5]);
        // The -1 never survives construction: invalidateAll below overwrites it with 1.
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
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

    /**
     * Resets the flag and sets nothing else.
     */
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

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}
