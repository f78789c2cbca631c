/*
 * Binds the video player screen to the fields of VideoPlayerBinding: two player widgets (a
 * JZVideoPlayerStandard and an ExoPlayer PlayerView), their ConstraintLayout holders, a preview
 * image, a play icon, a progress bar, an empty-state row and a toolbar and bottom bar of action
 * buttons. mapBindings fills an eighteen-slot array from the static table, and the private
 * constructor casts each slot and passes it up. As in the item bindings, rebinding only clears a
 * dirty flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayerBinding2 extends VideoPlayerBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags;

    static {
        includes = null;
        // Slots 1–17 follow the order of the ids; exo_player_view (slot 1) is cast to
        // JZVideoPlayerStandard, while playerView (slot 5) becomes the PlayerView.
        viewIds = new SparseIntArray();
        viewIds.put(bellaren.videostatus.boo.R.id.exo_player_view, 1);
        viewIds.put(bellaren.videostatus.boo.R.id.cvExoPlayer, 2);
        viewIds.put(bellaren.videostatus.boo.R.id.imageViewMain, 3);
        viewIds.put(bellaren.videostatus.boo.R.id.clPlayer, 4);
        viewIds.put(bellaren.videostatus.boo.R.id.playerView, 5);
        viewIds.put(bellaren.videostatus.boo.R.id.llEmptyView, 6);
        viewIds.put(bellaren.videostatus.boo.R.id.ivPlay, 7);
        viewIds.put(bellaren.videostatus.boo.R.id.pbMain, 8);
        viewIds.put(bellaren.videostatus.boo.R.id.iv_slider_image, 9);
        viewIds.put(bellaren.videostatus.boo.R.id.rltoolbar, 10);
        viewIds.put(bellaren.videostatus.boo.R.id.ib_back_button, 11);
        viewIds.put(bellaren.videostatus.boo.R.id.llbottom, 12);
        viewIds.put(bellaren.videostatus.boo.R.id.ib_repost_item, 13);
        viewIds.put(bellaren.videostatus.boo.R.id.ib_copy_caption, 14);
        viewIds.put(bellaren.videostatus.boo.R.id.ib_delete_item, 15);
        viewIds.put(bellaren.videostatus.boo.R.id.ib_share_item, 16);
        viewIds.put(bellaren.videostatus.boo.R.id.ib_save_item, 17);
    }

    public VideoPlayerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes
                , viewIds));
    }

    private VideoPlayerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                @NonNull Object[] bindings) {
        // Nine ImageViews are passed in a row, so their order decides which field each lands in:
        // slots 11, 14, 15, 13, 17, 16 (back, copy caption, delete, repost, save, share), then 3,
        // 7, 9 (main image, play, slider image).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[2], (JZVideoPlayerStandard) bindings[1]
                , (ImageView) bindings[11], (ImageView) bindings[14], (ImageView) bindings[15]
                , (ImageView) bindings[13], (ImageView) bindings[17], (ImageView) bindings[16]
                , (ImageView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[9]
                , (LinearLayout) bindings[6], (LinearLayout) bindings[12]
                , (ProgressBar) bindings[8], (PlayerView) bindings[5]
                , (RelativeLayout) bindings[10]
        );
        this.dirtyFlags = -1;
        // The root is a RelativeLayout here, not a LinearLayout as in the item bindings, so the
        // layout's outer element must stay a RelativeLayout.
        this.root = (RelativeLayout) bindings[0];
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is nonzero, so hasPendingBindings reports true until executeBindings runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
