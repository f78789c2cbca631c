/*
 * Binds a layout with a PlayerView, a RecyclerView, watermark and ad areas, and two included
 * layouts whose bindings it owns. mapBindings fills a 28-slot array in which slots 2 and 3 hold
 * the included bindings, already built, rather than views. The constructor registers both includes
 * with setContainedBinding. invalidateAll, executeBindings and hasPendingBindings each pass on to
 * them, so this binding's pending state covers theirs.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.exoplayer2.ui.PlayerView;

import pl.droidsonroids.gif.GifImageView;

public class VideoMakingBinding extends VideoListLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final RelativeLayout mboundView1;
    private long mDirtyFlags = -1;

    static {
        // setIncludes(1, ...) places the two included layouts inside the view at slot 1;
        // layout_preview_controls gets slot 2 and layout_export_video gets slot 3. The 28 is the
        // total slot count, the same size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, new String[]{"layout_preview_controls", "layout_export_video"}, new int[]{2, 3}, new int[]{bellaren.videostatus.boo.R.layout.layout_preview_controls, bellaren.videostatus.boo.R.layout.layout_export_video});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 27 are plain views found by id; slots 0 and 1 are found by tag and kept
        // locally.
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.toolbar, 4);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ib_back, 5);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.layout_change_music, 6);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.toolbar_title, 7);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_watermark, 8);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.rel_doted_top, 9);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.watermark_top, 10);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.cv_export_video, 11);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.clVideoMaking, 12);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.cv_view, 13);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.exo_video_making, 14);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.view_main, 15);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.exo_thumb, 16);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.progressBar_exoplayer, 17);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.removewatermark, 18);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.llRemoveWatermark, 19);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.rel_doted, 20);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.watermark, 21);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.rv_image_list, 22);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.separator, 23);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.layout_ad, 24);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.adZone, 25);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.nativeTemplate, 26);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.banner_container, 27);
    }

    public VideoMakingBinding(DataBindingComponent bindable, View root) {
        // The size 28 must stay above the highest slot, 27.
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 28, sIncludes, sViewsWithIds));
    }

    private VideoMakingBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The local field count 2 sizes the base class's observer array. Slot 3 is cast to
        // ProgressIndicatorBinding and slot 2 to SimpleContainerBinding, and each cast must match
        // the binding class of that included layout.
        super(_bindingComponent, _root, 2, (LinearLayout) _bindings[25], (LinearLayout) _bindings[27], (ConstraintLayout) _bindings[12], (CardView) _bindings[11], (CardView) _bindings[13], (ImageView) _bindings[16], (PlayerView) _bindings[14], (ImageView) _bindings[5], (RelativeLayout) _bindings[8], (RelativeLayout) _bindings[24], (LinearLayout) _bindings[6], (ProgressIndicatorBinding) _bindings[3], (RelativeLayout) _bindings[19], (TemplateView) _bindings[26], (SimpleContainerBinding) _bindings[2], (ProgressBar) _bindings[17], (RelativeLayout) _bindings[20], (RelativeLayout) _bindings[9], (RelativeLayout) _bindings[18], (RecyclerView) _bindings[22], (View) _bindings[23], (Toolbar) _bindings[4], (TextView) _bindings[7], (View) _bindings[15], (GifImageView) _bindings[21], (GifImageView) _bindings[10]);
        // Links emptyStateInclude to this binding, so a rebind it requests is routed through here.
        // This must come before invalidateAll below, which dereferences both includes and throws
        // NullPointerException if either is null.
        this.setContainedBinding(this.emptyStateInclude);
        this.mboundView0 = (ConstraintLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) _bindings[1];
        // Clears the tag that let mapBindings find slot 1.
        this.mboundView1.setTag(null);
        this.setContainedBinding(this.toolbarInclude);
        // Stores this binding on the root view's tag so it can later be found from the root.
        this.setRootTag(_root);
        this.invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The outer flags are cleared first, then each include flushes its own pending work, so
        // one executePendingBindings on this binding brings both included layouts up to date.
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.emptyStateInclude);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when mDirtyFlags is 0.
        if (this.toolbarInclude.hasPendingBindings() || this.emptyStateInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This uses 4, not the 1 used by the other bindings; hasPendingBindings only tests for
            // non-zero, so either value reads as pending.
            this.mDirtyFlags = 4;
        }
        this.toolbarInclude.invalidateAll();
        // Both includes are invalidated before requestRebind, so the scheduled pass finds all
        // three bindings dirty.
        this.emptyStateInclude.invalidateAll();
        this.requestRebind();
    }
}
