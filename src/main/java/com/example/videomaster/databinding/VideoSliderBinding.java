/*
 * Binds a video slider layout to the fields of SliderBinding: mapBindings fills an eight-slot
 * array from the static id table and the private constructor casts slots 1–7 into the superclass's
 * ViewPager2, ad zone, banner, native template, placeholder and separator fields. No view values
 * are set; the dirty flag only tells whether the rebind requested at construction has run.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.videomaster.nativeAdTemplates.TemplateView;

public class VideoSliderBinding extends SliderBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final LinearLayout root;
    private long dirtyFlags;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // vp_video_slider takes slot 1 and becomes viewPager; slot 0 is the root LinearLayout.
        viewIds.put(bellaren.videostatus.boo.R.id.vp_video_slider, 1);
        viewIds.put(bellaren.videostatus.boo.R.id.lladzone, 2);
        viewIds.put(bellaren.videostatus.boo.R.id.separator, 3);
        viewIds.put(bellaren.videostatus.boo.R.id.rlPlaceHolder, 4);
        viewIds.put(bellaren.videostatus.boo.R.id.adZone, 5);
        viewIds.put(bellaren.videostatus.boo.R.id.nativeTemplate, 6);
        viewIds.put(bellaren.videostatus.boo.R.id.banner_container, 7);
    }

    public VideoSliderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8
                , includes, viewIds));
    }

    private VideoSliderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings) {
        // Traced: slots 5 (adZone), 7 (banner_container), 2 (lladzone), 6 (nativeTemplate), 4
        // (rlPlaceHolder), 3 (separator, cast to LinearLayout) and 1 (vp_video_slider) fill
        // SliderBinding's parameters in its declared order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5]
                , (LinearLayout) bindings[7], (LinearLayout) bindings[2]
                , (TemplateView) bindings[6], (RelativeLayout) bindings[4]
                , (LinearLayout) bindings[3], (ViewPager2) bindings[1]
        );
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts any id and value with true and stores nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Writes 1 under the lock, then requestRebind schedules executeBindings, which sets it back to
     * 0.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
