/*
 * Binds a song row layout with no expressions or variables. It has a LinearLayout root, song
 * thumbnail and play-pause ImageViews, four TextViews, four CardViews, and ad containers: a
 * FrameLayout and a Facebook NativeAdLayout. mapBindings fills fourteen slots. The private
 * constructor hands slots 1 to 13 to FacebookAdCardBinding and keeps the root in mboundView0. It
 * then schedules one rebind, which only resets mDirtyFlags to 0.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class SongItemBinding extends FacebookAdCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 13 without gaps. Slot 0 is the root, which mapBindings finds by its
        // layout tag, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNote, 1);
        sViewsWithIds.put(R.id.layout_parent, 2);
        sViewsWithIds.put(R.id.iv_song_thumb, 3);
        sViewsWithIds.put(R.id.iv_play_pause, 4);
        sViewsWithIds.put(R.id.tvDuration, 5);
        sViewsWithIds.put(R.id.tv_song_title, 6);
        sViewsWithIds.put(R.id.tv_song_artist, 7);
        sViewsWithIds.put(R.id.layout_use, 8);
        sViewsWithIds.put(R.id.cv_use_music, 9);
        sViewsWithIds.put(R.id.frame_ad_container, 10);
        sViewsWithIds.put(R.id.cvLoadingAd, 11);
        sViewsWithIds.put(R.id.admob_native_container, 12);
        sViewsWithIds.put(R.id.native_ad_container, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SongItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one past the highest slot, 13 for native_ad_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SongItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows FacebookAdCardBinding's parameters. The FrameLayout from slot 12 comes
        // first, then the CardViews from slots 11, 9 and 10. Those CardViews share a type, so
        // swapping them would compile and bind the wrong card to each field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.facebook.ads.NativeAdLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker from the root. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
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
    public void invalidateAll() {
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
    protected void executeBindings(){
        synchronized(this) {
            // hasPendingBindings stays true from construction until this runs.
            mDirtyFlags = 0;
        }
    }

}
