package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bellaren.videostatus.boo.R;

/**
 * Concrete data binding for a screen layout with a toolbar, a done card, three RecyclerViews, a
 * progress bar, a floating action button and ad placeholders. mapBindings gathers the root and 21
 * id-tagged views into a 22-slot array. The constructor casts each slot and passes the views to
 * HomeBinding in that class's parameter order, and only the root LinearLayout is stored locally.
 * No variables are declared, so the binding cycle reduces to setting mDirtyFlags in invalidateAll,
 * clearing it in executeBindings and reading it in hasPendingBindings, each under the object's
 * lock.
 */
public class PhotoPickerBinding extends HomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 21 are assigned in declaration order here, and slot 0 is the root, hence the
        // 22 given to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.btn_album, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.ivDummy, 6);
        sViewsWithIds.put(R.id.cv_done, 7);
        sViewsWithIds.put(R.id.layout_images, 8);
        sViewsWithIds.put(R.id.rv_photos, 9);
        sViewsWithIds.put(R.id.pb_loading, 10);
        sViewsWithIds.put(R.id.fab, 11);
        sViewsWithIds.put(R.id.llPleaseSelect, 12);
        sViewsWithIds.put(R.id.tv_selection, 13);
        sViewsWithIds.put(R.id.rv_selected_photos, 14);
        sViewsWithIds.put(R.id.layout_albums, 15);
        sViewsWithIds.put(R.id.rv_albums, 16);
        sViewsWithIds.put(R.id.separator, 17);
        sViewsWithIds.put(R.id.layout_ad, 18);
        sViewsWithIds.put(R.id.adZone, 19);
        sViewsWithIds.put(R.id.nativeTemplate, 20);
        sViewsWithIds.put(R.id.banner_container, 21);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PhotoPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private PhotoPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in HomeBinding's parameter order, with slot 19 (adZone) first and slot 4
        // (tv_title) last. Slot 17 (separator) is cast only to View, so any view type is accepted
        // there. Every other slot needs a type compatible with its cast, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[3]
                , (CardView) bindings[7]
                , (FloatingActionButton) bindings[11]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[18]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[12]
                , (TemplateView) bindings[20]
                , (ProgressBar) bindings[10]
                , (RecyclerView) bindings[16]
                , (RecyclerView) bindings[9]
                , (RecyclerView) bindings[14]
                , (View) bindings[17]
                , (Toolbar) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
        );
        // The root is absent from the superclass parameters, so this class keeps it. setRootTag
        // then lets ViewDataBinding map the root view back to this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and requests the first rebind.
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
        // Any variable id is reported as set, though nothing is stored.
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
