/*
 * Maps the ten id-bearing views of activity_play_my_video onto public fields, among them an
 * ExoPlayer PlayerView, a ProgressBar and a native-ad TemplateView. mapBindings gathers them into
 * an 11-slot array, and the private constructor casts each slot into its field. With no includes,
 * variables or observed fields, the single dirty flag is the whole state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bellaren.videostatus.boo.R;
import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binds activity_play_my_video: the views its screen reads by field, with the root LinearLayout in slot 0.
 */
public class ActivityPlayMyVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 10 here match the indexes cast in the private constructor. Renumbering one
        // side without the other assigns views to the wrong fields or fails their casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.banner_container, 3);
        sViewsWithIds.put(R.id.delete_button, 4);
        sViewsWithIds.put(R.id.native_template, 5);
        sViewsWithIds.put(R.id.play_icon, 6);
        sViewsWithIds.put(R.id.player_view, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.share_button, 9);
        sViewsWithIds.put(R.id.video_click_area, 10);
    }

    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final TemplateView nativeTemplate;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final View videoClickArea;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set on creation, so the binding reports pending work before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayMyVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in slot 0 plus the ten id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPlayMyVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, because the layout observes nothing.
        super(bindingComponent, root, 0);
        this.adLayout = (LinearLayout) bindings[1];
        this.backButton = (ImageView) bindings[2];
        this.bannerContainer = (LinearLayout) bindings[3];
        this.deleteButton = (ImageView) bindings[4];
        this.nativeTemplate = (TemplateView) bindings[5];
        this.playIcon = (ImageView) bindings[6];
        this.playerView = (PlayerView) bindings[7];
        this.progress = (ProgressBar) bindings[8];
        this.shareButton = (ImageView) bindings[9];
        // Typed as a plain View, so any view class at video_click_area is accepted.
        this.videoClickArea = (View) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then stores this binding on the root
        // view via setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first pass, which only resets it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor guards every access to the flag, so calls from different threads see one
        // another's writes.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the entire bind step for this layout.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
