/*
 * Binds the thirteen id-bearing views of activity_play_fb_video to public fields, including an
 * ExoPlayer PlayerView and a native-ad TemplateView, so the playback screen can reach them without
 * lookups. mapBindings fills a 14-slot array from the inflated root, and the private constructor
 * casts each slot in turn. The layout has no includes or variables. Its only state is a dirty flag
 * that invalidateAll sets, executeBindings clears and hasPendingBindings reads.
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
 * Binds activity_play_fb_video: the views its screen reads by field, with the root LinearLayout in slot 0.
 */
public class ActivityPlayFbVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slot numbers run 1 to 13 in this table and must stay equal to the indexes the private
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.banner_container, 3);
        sViewsWithIds.put(R.id.download_button, 4);
        sViewsWithIds.put(R.id.downloaded_button, 5);
        sViewsWithIds.put(R.id.footer_layout, 6);
        sViewsWithIds.put(R.id.fullscreen_button, 7);
        sViewsWithIds.put(R.id.header_layout, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
        sViewsWithIds.put(R.id.native_template, 10);
        sViewsWithIds.put(R.id.play_icon, 11);
        sViewsWithIds.put(R.id.play_pause_overlay, 12);
        sViewsWithIds.put(R.id.player_view, 13);
    }

    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final ImageView downloadButton;
    @NonNull
    public final ImageView downloadedButton;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView fullscreenButton;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TemplateView nativeTemplate;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final View playPauseOverlay;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first, so the binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayFbVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: slot 0 for the root LinearLayout and slots 1 to 13 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityPlayFbVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, hence zero local field slots.
        super(bindingComponent, root, 0);
        this.adLayout = (LinearLayout) bindings[1];
        this.backButton = (ImageView) bindings[2];
        this.bannerContainer = (LinearLayout) bindings[3];
        this.downloadButton = (ImageView) bindings[4];
        this.downloadedButton = (ImageView) bindings[5];
        this.footerLayout = (LinearLayout) bindings[6];
        this.fullscreenButton = (ImageView) bindings[7];
        this.headerLayout = (LinearLayout) bindings[8];
        this.loadingView = (ProgressBar) bindings[9];
        this.nativeTemplate = (TemplateView) bindings[10];
        this.playIcon = (ImageView) bindings[11];
        // Declared as a plain View, so a view of any class at this id passes the cast.
        this.playPauseOverlay = (View) bindings[12];
        this.playerView = (PlayerView) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on to locate the root, then attaches this binding to
        // the root view through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flag all happen under this binding's monitor, so updates from
        // different threads do not interleave.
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
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here. Resetting the flag to zero is enough to make hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
