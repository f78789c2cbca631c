package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the reward dialog. Unlike the other bindings, the root view, slot 0, is handed to the
 * parent and stored there as infoLayout, so there is no local mboundView0 field.
 */
public class RewardDialogBinding extends VideoItemBaseBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Stays dirty until the first binding pass clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // No included layouts, so mapBindings only walks the ID map below.
        sIncludes = null;
        // IDs take slots 1 to 11. The 12 passed to mapBindings adds slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.layout_main, 1);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_alert, 2);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tvDescription, 3);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.lock_image, 4);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.cv_no, 5);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_no, 6);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.cv_yes, 7);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.img, 8);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_yes, 9);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.progress_bar_reward, 10);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_close, 11);
    }

    public RewardDialogBinding(DataBindingComponent bindable, View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 12, sIncludes, sViewsWithIds));
    }

    private RewardDialogBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments follow the parent's order: slot 0 is the fifth argument and becomes
        // infoLayout.
        super(_bindingComponent, _root, 0, (LinearLayout) _bindings[5], (RelativeLayout) _bindings[7], (ImageView) _bindings[8], (ImageView) _bindings[11], (LinearLayout) _bindings[0], (CardView) _bindings[1], (ImageView) _bindings[4], (ProgressBar) _bindings[10], (TextView) _bindings[2], (TextView) _bindings[3], (TextView) _bindings[6], (TextView) _bindings[9]);
        // infoLayout is slot 0, so this clears the root's mapping tag through the parent's field.
        this.infoLayout.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0 marks everything dirty; executeBindings only resets it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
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
