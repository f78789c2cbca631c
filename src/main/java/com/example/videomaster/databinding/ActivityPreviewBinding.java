/*
 * Gives the preview screen typed access to the eight id-bearing views of activity_preview, among
 * them a RecyclerView, a Button, an avatar ImageView and a native-ad TemplateView. mapBindings
 * fills a 9-slot array from the inflated root, and the private constructor casts each slot into
 * its field. There are no includes, variables or observed fields, so a single dirty flag is the
 * only state. invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import bellaren.videostatus.boo.R;
import com.example.videomaster.nativeAdTemplates.TemplateView;

/**
 * Binds activity_preview: the views its screen reads by field, with the root LinearLayout in slot 0.
 */
public class ActivityPreviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 8 here match the casts in the private constructor. Both sides and the count
        // of 9 must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_placeholder, 1);
        sViewsWithIds.put(R.id.banner_container, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.img_avatar, 4);
        sViewsWithIds.put(R.id.native_template, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.txt_full_name, 7);
        sViewsWithIds.put(R.id.txt_username, 8);
    }

    @NonNull
    public final View adPlaceholder;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final ImageView imgAvatar;
    @NonNull
    public final TemplateView nativeTemplate;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtFullName;
    @NonNull
    public final TextView txtUsername;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root LinearLayout in slot 0 and the eight ids in slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since the layout observes nothing.
        super(bindingComponent, root, 0);
        this.adPlaceholder = (View) bindings[1];
        this.bannerContainer = (LinearLayout) bindings[2];
        // A Button cast, so the view at btn_back must be a Button or a subclass of it, or the
        // binding fails with ClassCastException.
        this.btnBack = (Button) bindings[3];
        this.imgAvatar = (ImageView) bindings[4];
        this.nativeTemplate = (TemplateView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.txtFullName = (TextView) bindings[7];
        this.txtUsername = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then attaches this binding to the root
        // view through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules the first pass, which only resets it.
        invalidateAll();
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
        // Every access to the flag goes through this monitor, so writes from other threads are
        // seen.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so resetting the flag completes the pass.
            mDirtyFlags = 0x0L;
        }
    }
}
