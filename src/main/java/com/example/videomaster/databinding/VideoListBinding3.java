/*
 * Binds a sixteen-slot screen layout to StatusListBinding2's fields, one of them the binding of an
 * included toolbar_main layout. mapBindings fills the array, child binding included; the private
 * constructor passes the slots on, keeps the two LinearLayouts it does not pass, and links the
 * child with setContainedBinding. Each invalidation, pending check and binding pass covers this
 * binding and then the child.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bellaren.videostatus.boo.R;

public class VideoListBinding3 extends StatusListBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 16 is the slot count; the table records which slots hold included layouts.
        sIncludes = new IncludedLayouts(16);
        // The view in slot 1 contains one include of R.layout.toolbar_main whose binding goes into
        // slot 2, so slot 2 holds a ToolbarMainBinding, not a view.
        sIncludes.setIncludes(1
                , new String[] {"toolbar_main"}
                , new int[] {2}
                , new int[] {R.layout.toolbar_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_downloaded_videos, 3);
        sViewsWithIds.put(R.id.progress_video_list, 4);
        sViewsWithIds.put(R.id.fab, 5);
        sViewsWithIds.put(R.id.ll_no_downloaded_item, 6);
        sViewsWithIds.put(R.id.cv_back_to_home, 7);
        sViewsWithIds.put(R.id.empty_imageview_downloaded, 8);
        sViewsWithIds.put(R.id.empty_textview_downloaded, 9);
        sViewsWithIds.put(R.id.lladzone, 10);
        sViewsWithIds.put(R.id.separator, 11);
        sViewsWithIds.put(R.id.rlPlaceHolder, 12);
        sViewsWithIds.put(R.id.adZone, 13);
        sViewsWithIds.put(R.id.nativeTemplate, 14);
        sViewsWithIds.put(R.id.banner_container, 15);
    }

    private long mDirtyFlags = -1L;

    private final LinearLayout contentLayout;

    private final LinearLayout toolbarLayout;

    public VideoListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VideoListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 rather than 0, so the base keeps one observer slot; onFieldChange
        // below still reports no change for it.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[15]
                , (CardView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (FloatingActionButton) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[10]
                , (TemplateView) bindings[14]
                , (ProgressBar) bindings[4]
                , (RelativeLayout) bindings[12]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[11]
                , (ToolbarMainBinding) bindings[2]
        );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.toolbarLayout = (LinearLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        // Makes this binding the container of toolbarMain, so the child's rebind requests go
        // through this binding.
        setContainedBinding(toolbarMain);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Marks this binding and then the included toolbar, so a single call invalidates both.
        toolbarMain.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is due if either this binding's flag or the child says so; the child is checked
        // outside the lock.
        if (toolbarMain.hasPendingBindings()) {
            return true;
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
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // Runs the child's pending bindings after this one's flag is cleared, so one pass settles
        // both.
        executeBindingsOn(toolbarMain);
    }
}
