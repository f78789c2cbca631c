/*
 * Holds final references to a Material TextInputEditText and the TextInputLayout that a subclass
 * supplies.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBaseBinding extends ViewDataBinding {

    /**
     * Both fields are fixed at construction and never reassigned.
     */
    protected TextInputBaseBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText etInput, TextInputLayout tilInput) {
        super(bindingComponent, root, localFieldCount);
        this.etInput = etInput;
        this.tilInput = tilInput;
    }

    public final TextInputEditText etInput;
    public final TextInputLayout tilInput;
}
