/*
 * Gives the moments screen typed access to the twenty-two id-bearing views of activity_moments,
 * including an ExoPlayer PlayerView and a StoriesProgressView. The public constructor asks
 * mapBindings to collect the tree into a 23-slot array, and the private constructor casts each
 * slot into its field. There are no included layouts, variables or observed fields, so the dirty
 * flag is the only state. invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bellaren.videostatus.boo.R;
import com.google.android.exoplayer2.ui.PlayerView;
import jp.shts.android.storiesprogressview.StoriesProgressView;

/**
 * Binds activity_moments: the views its screen reads by field, with the root LinearLayout in slot 0.
 */
public class ActivityMomentsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no other layouts, so mapBindings only resolves the ids
        // below.
        sIncludes = null;
        // Each id maps to a fixed slot, and the private constructor reads the same numbers. Adding
        // a view therefore means picking the next free slot here, raising the 23 passed to
        // mapBindings and adding a cast for that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_layout, 1);
        sViewsWithIds.put(R.id.image_loading, 2);
        sViewsWithIds.put(R.id.image_progress_bar, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_play, 5);
        sViewsWithIds.put(R.id.iv_profile, 6);
        sViewsWithIds.put(R.id.iv_repost, 7);
        sViewsWithIds.put(R.id.iv_save, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.iv_story, 10);
        sViewsWithIds.put(R.id.iv_thumbnail, 11);
        sViewsWithIds.put(R.id.loading_layout, 12);
        sViewsWithIds.put(R.id.player_view, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.reverse_view, 15);
        sViewsWithIds.put(R.id.skip_view, 16);
        sViewsWithIds.put(R.id.stories_view, 17);
        sViewsWithIds.put(R.id.top_layout, 18);
        sViewsWithIds.put(R.id.tv_full_name, 19);
        sViewsWithIds.put(R.id.tv_time, 20);
        sViewsWithIds.put(R.id.tv_username, 21);
        sViewsWithIds.put(R.id.video_layout, 22);
    }

    @NonNull
    public final LinearLayout imageLayout;
    @NonNull
    public final ProgressBar imageLoading;
    @NonNull
    public final ProgressBar imageProgressBar;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final ImageView ivRepost;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivStory;
    @NonNull
    public final ImageView ivThumbnail;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View reverseView;
    @NonNull
    public final View skipView;
    @NonNull
    public final StoriesProgressView storiesView;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView tvFullName;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final LinearLayout videoLayout;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityMomentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root LinearLayout in slot 0 plus the 22 id slots numbered 1 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityMomentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // Each cast must match the view class in the layout. A different class at that id makes
        // the cast throw ClassCastException while the binding is built.
        this.imageLayout = (LinearLayout) bindings[1];
        this.imageLoading = (ProgressBar) bindings[2];
        this.imageProgressBar = (ProgressBar) bindings[3];
        this.ivClose = (ImageView) bindings[4];
        this.ivPlay = (ImageView) bindings[5];
        this.ivProfile = (ImageView) bindings[6];
        this.ivRepost = (ImageView) bindings[7];
        this.ivSave = (ImageView) bindings[8];
        this.ivShare = (ImageView) bindings[9];
        this.ivStory = (ImageView) bindings[10];
        this.ivThumbnail = (ImageView) bindings[11];
        this.loadingLayout = (LinearLayout) bindings[12];
        this.playerView = (PlayerView) bindings[13];
        this.progressBar = (ProgressBar) bindings[14];
        this.reverseView = (View) bindings[15];
        this.skipView = (View) bindings[16];
        this.storiesView = (StoriesProgressView) bindings[17];
        this.topLayout = (LinearLayout) bindings[18];
        this.tvFullName = (TextView) bindings[19];
        this.tvTime = (TextView) bindings[20];
        this.tvUsername = (TextView) bindings[21];
        this.videoLayout = (LinearLayout) bindings[22];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root. setRootTag then attaches this binding
        // to the root view so it can be recovered from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first scheduled pass runs executeBindings, which
        // here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is touched only inside this monitor, so a call to invalidateAll on one thread
        // and executeBindings on another cannot interleave their writes.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it on this call.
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
        // With no observed fields, every change report is refused and nothing is marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole job. hasPendingBindings then returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
