/*
 * Maps the try-again layout into five slots and passes them into the card item fields of its
 * parent, so code reading those fields gets these views. The root lands in contentLayout, the card
 * in card, and the three texts in titleText, subtitleText and footerText. Like the other bindings
 * here with no variables, a rebind only clears the dirty flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bellaren.videostatus.boo.R;

/**
 * Binds the try-again layout: the root that is shown or hidden, two message texts and the try-again card with its label.
 */
public class LayoutTryAgainBindingImpl extends LayoutTryAgainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 4, and slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        // The slot chosen here decides the parent field: slot 1 becomes card, 2 titleText, 3
        // subtitleText and 4 footerText, as read in the private constructor.
        sViewsWithIds.put(R.id.cv_try_again, 1);
        sViewsWithIds.put(R.id.tv_try_again_title, 2);
        sViewsWithIds.put(R.id.tv_try_again_message, 3);
        sViewsWithIds.put(R.id.tv_try_again, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutTryAgainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutTryAgainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as contentLayout, so contentLayout is the same view as
        // getRoot(); the views mapped by id go to the other four fields.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.contentLayout.setTag(null);
        setRootTag(root);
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
        // Nothing is bound here; clearing the flag is what makes hasPendingBindings return false
        // after a pass.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
