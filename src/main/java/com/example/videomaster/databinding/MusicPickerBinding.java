/*
 * Concrete data binding for a screen layout with a toolbar, a SearchView, two RecyclerViews, a
 * progress bar, a floating action button and ad placeholders. The constructor has mapBindings
 * collect the root and 20 id-tagged views into a 21-slot array. It then casts each slot to its
 * widget type, hands the views to SearchBarBinding2 in that class's parameter order, and keeps
 * only the root LinearLayout itself. The layout declares no variables or observable fields, so
 * binding is just a dirty flag: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bellaren.videostatus.boo.R;

public class MusicPickerBinding extends SearchBarBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 20, and slot 0 is the root, which is why mapBindings
        // receives 21. Adding a view means adding an entry here, raising that size and casting the
        // new slot in the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.btn_album, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.svSongList, 6);
        sViewsWithIds.put(R.id.rv_song_list, 7);
        sViewsWithIds.put(R.id.layout_albums, 8);
        sViewsWithIds.put(R.id.rv_albums, 9);
        sViewsWithIds.put(R.id.llNoSearch, 10);
        sViewsWithIds.put(R.id.tvNoResultDescription, 11);
        sViewsWithIds.put(R.id.pb_loading, 12);
        sViewsWithIds.put(R.id.fab, 13);
        sViewsWithIds.put(R.id.ll_no_music, 14);
        sViewsWithIds.put(R.id.lladzone, 15);
        sViewsWithIds.put(R.id.separator, 16);
        sViewsWithIds.put(R.id.rlPlaceHolder, 17);
        sViewsWithIds.put(R.id.adZone, 18);
        sViewsWithIds.put(R.id.nativeTemplate, 19);
        sViewsWithIds.put(R.id.banner_container, 20);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public MusicPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MusicPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // argument is slot 18 (adZone) and the last is slot 4 (tv_title). A cast that does not
        // match the view's real type in the layout throws ClassCastException at construction.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[3]
                , (FloatingActionButton) bindings[13]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[15]
                , (TemplateView) bindings[19]
                , (ProgressBar) bindings[12]
                , (RelativeLayout) bindings[17]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[7]
                , (LinearLayout) bindings[16]
                , (SearchView) bindings[6]
                , (Toolbar) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
        );
        // The root is not passed to the superclass, so it is kept here. Its tag is cleared before
        // setRootTag tags the root with this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            mDirtyFlags = 0;
        }
    }
}
