/*
 * Binds a trim dialog layout that has views but no bound expressions. The public constructor asks
 * ViewDataBinding.mapBindings to fill a ten-slot array, with slot 0 the root and slots 1 to 9 the
 * views listed in sViewsWithIds. The private constructor hands those slots to the parent in the
 * parent's argument order. mDirtyFlags is the only state: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public class AudioTrimDialogBinding extends RangeSeekBarBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the array that mapBindings returns; a slot number
        // decides which cast that view gets in the private constructor, so a new entry here needs
        // a matching argument there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.dialog_close, 1);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_gap_start_dur, 2);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_gap_end_dur, 3);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_music_wave, 4);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.audio_seeb_bar, 5);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_start_dur, 6);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_end_dur, 7);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.btn_cancel, 8);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.btn_ok, 9);
    }

    public AudioTrimDialogBinding(DataBindingComponent bindable, View root) {
        // The array size 10 is one more than the highest slot used, 9.
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 10, sIncludes, sViewsWithIds));
    }

    private AudioTrimDialogBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments follow the parent's order, not slot order: slot 5 comes first, and slot 0
        // stays local.
        super(_bindingComponent, _root, 0, (CrystalRangeSeekbar) _bindings[5], (LinearLayout) _bindings[8], (LinearLayout) _bindings[9], (View) _bindings[1], (ImageView) _bindings[4], (TextView) _bindings[7], (TextView) _bindings[3], (TextView) _bindings[2], (TextView) _bindings[6]);
        this.mboundView0 = (LinearLayout) _bindings[0];
        // Clears the tag that mapBindings used to find the root, so the view's tag is free again.
        this.mboundView0.setTag(null);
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
