/*
 * Holds typed references to the views of activity_play_video, including an ExoPlayer PlayerView
 * and a native-ad TemplateView, and drives the included no-internet layout along with it.
 * mapBindings collects the root, the included binding and thirteen id-bearing views into a 15-slot
 * array, and the private constructor casts them into fields. Rebinding spans two dirty flags, this
 * binding's own and the no-internet binding's. invalidateAll sets both, hasPendingBindings checks
 * both, and executeBindings clears its own flag and then runs the child.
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
 * Binds activity_play_video: the views its screen reads by field, with the root LinearLayout in slot 0.
 */
public class ActivityPlayVideoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 15 slots: 0 is the root, 1 is the included no-internet layout, and 2 to 14 are the
        // id-bearing views. The include sits inside the slot-0 view, which is why the id slots
        // below start at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[] {"layout_no_internet"},
                new int[] {1},
                new int[] {R.layout.layout_no_internet});
        // Slot numbers here must stay equal to the indexes cast in the private constructor. Adding
        // an id means taking slot 15 and raising the count passed to mapBindings to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_layout, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.banner_container, 4);
        sViewsWithIds.put(R.id.download_button, 5);
        sViewsWithIds.put(R.id.download_layout, 6);
        sViewsWithIds.put(R.id.facebook_native_container, 7);
        sViewsWithIds.put(R.id.favorite_button, 8);
        sViewsWithIds.put(R.id.play_icon, 9);
        sViewsWithIds.put(R.id.player_click_view, 10);
        sViewsWithIds.put(R.id.player_view, 11);
        sViewsWithIds.put(R.id.premium_download_button, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
        sViewsWithIds.put(R.id.template_view, 14);
    }

    @NonNull
    public final NoInternetBinding noInternetLayout;
    @NonNull
    public final LinearLayout adLayout;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final ImageView downloadButton;
    @NonNull
    public final LinearLayout downloadLayout;
    @NonNull
    public final LinearLayout facebookNativeContainer;
    @NonNull
    public final ImageView favoriteButton;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final View playerClickView;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView premiumDownloadButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TemplateView templateView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first. invalidateAll in the constructor then narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count here must equal the size given to IncludedLayouts above, so that every id
        // and include index fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityPlayVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, but onFieldChange refuses every change, so it never
        // causes a rebind.
        super(bindingComponent, root, 1);
        this.noInternetLayout = (NoInternetBinding) bindings[1];
        // Registering the included binding as contained routes its rebind requests through this
        // binding, which matches the cascading calls below.
        setContainedBinding(this.noInternetLayout);
        this.adLayout = (LinearLayout) bindings[2];
        this.backButton = (ImageView) bindings[3];
        this.bannerContainer = (LinearLayout) bindings[4];
        this.downloadButton = (ImageView) bindings[5];
        this.downloadLayout = (LinearLayout) bindings[6];
        this.facebookNativeContainer = (LinearLayout) bindings[7];
        this.favoriteButton = (ImageView) bindings[8];
        this.playIcon = (ImageView) bindings[9];
        this.playerClickView = (View) bindings[10];
        this.playerView = (PlayerView) bindings[11];
        this.premiumDownloadButton = (ImageView) bindings[12];
        this.progressBar = (ProgressBar) bindings[13];
        this.templateView = (TemplateView) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, then setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated after the own flag is set, so the one requestRebind updates
        // both bindings.
        noInternetLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when the own flag is clear. Pending work in the included layout alone still
        // counts as pending for the whole screen.
        if (noInternetLayout.hasPendingBindings()) {
            return true;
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
        // Nothing is observed, so every change report is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // Runs the included layout's pending bindings in the same pass, after this binding's flag
        // is cleared.
        executeBindingsOn(noInternetLayout);
    }
}
