/*
 * Binds a layout of a PlayerView, two progress bars, three image views, three text views, two
 * linear layouts, a relative layout and a plain view, all under a relative root. mapBindings
 * collects the 13 mapped views plus the root; the constructor passes the 13 to the base binding
 * and keeps the root here. No expressions are evaluated, so the only state of the binding is the
 * mDirtyFlags value that invalidateAll, executeBindings and hasPendingBindings share.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import bellaren.videostatus.boo.R;

public class VideoPlayerBinding3 extends InstaCropVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar id takes slot 1, which the constructor casts to LinearLayout, so the view
        // with that id must be a LinearLayout or a subclass of it.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.llVideoParent, 3);
        sViewsWithIds.put(R.id.exo_insta, 4);
        sViewsWithIds.put(R.id.progressBar_exoplayer, 5);
        sViewsWithIds.put(R.id.ivThumb, 6);
        sViewsWithIds.put(R.id.view_main, 7);
        sViewsWithIds.put(R.id.iv_play_video, 8);
        sViewsWithIds.put(R.id.layout_main, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.progress_make_video, 11);
        sViewsWithIds.put(R.id.tvSkip, 12);
        sViewsWithIds.put(R.id.tvOk, 13);
    }

    private long mDirtyFlags;
    private final RelativeLayout mRootLayout;

    public VideoPlayerBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Fourteen slots are used: slot 0 for the root and 1 to 13 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters follow the base constructor, starting with the PlayerView in slot 4. The
        // three ImageView slots 2, 8 and 6 could be swapped without any error, so their order here
        // must be checked against the base parameters by hand.
        super(bindingComponent, root, 0
                , (PlayerView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[3]
                , (ProgressBar) bindings[5]
                , (ProgressBar) bindings[11]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (View) bindings[7]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 must hold a RelativeLayout, or this cast throws ClassCastException at
        // construction.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
