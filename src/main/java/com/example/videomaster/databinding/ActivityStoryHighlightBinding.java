/*
 * Maps the story-highlight layout in one pass. mapBindings walks the root and fills a 10-slot
 * array, with the root at slot 0 and the nine id views at slots 1 to 9. The constructor then
 * copies each slot into a typed public field. No layouts are included and no variables exist, so
 * the dirty flag only records whether the first, empty executeBindings has run.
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
import androidx.recyclerview.widget.RecyclerView;
import bellaren.videostatus.boo.R;
import com.example.videomaster.nativeAdTemplates.TemplateView;

/**
 * Binds activity_story_highlight: the views its screen reads by field, with the root LinearLayout in slot 0.
 */
public class ActivityStoryHighlightBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts, mapBindings only resolves the ids listed below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_placeholder, 1);
        sViewsWithIds.put(R.id.banner_container, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.img_profile, 4);
        sViewsWithIds.put(R.id.native_template_view, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.rv_stories, 7);
        sViewsWithIds.put(R.id.txt_full_name, 8);
        sViewsWithIds.put(R.id.txt_username, 9);
    }

    @NonNull
    public final View adPlaceholder;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgProfile;
    @NonNull
    public final TemplateView nativeTemplateView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvStories;
    @NonNull
    public final TextView txtFullName;
    @NonNull
    public final TextView txtUsername;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityStoryHighlightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is one slot for the root plus one for each id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityStoryHighlightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Cast to plain View, so the view with id ad_placeholder may be of any type.
        this.adPlaceholder = (View) bindings[1];
        this.bannerContainer = (LinearLayout) bindings[2];
        this.imgBack = (ImageView) bindings[3];
        this.imgProfile = (ImageView) bindings[4];
        this.nativeTemplateView = (TemplateView) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        this.rvStories = (RecyclerView) bindings[7];
        this.txtFullName = (TextView) bindings[8];
        this.txtUsername = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag served only to find it while mapping and is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With localFieldCount 0, this binding's own dirty bit is 0x1.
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
        // Returns true for any id, so a caller never sees the call rejected.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to any view, so clearing the flag is the whole pass.
            mDirtyFlags = 0x0L;
        }
    }
}
