/*
 * Abstract binding holder for a form of four Material text inputs, for title, description, tag and
 * link, each paired with its TextInputLayout wrapper. It also holds a CardView and a nested
 * ToolbarMainBinding kept as adBinding. A concrete subclass passes the views once to the protected
 * constructor, which stores each in a final field for direct access.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {
  public final CardView cardView;
  public final ToolbarMainBinding adBinding;
  public final TextInputEditText descriptionInput;
  public final TextInputLayout descriptionLayout;
  public final TextInputEditText linkInput;
  public final TextInputLayout linkLayout;
  public final TextInputEditText tagInput;
  public final TextInputLayout tagLayout;
  public final TextInputEditText titleInput;
  public final TextInputLayout titleLayout;

/**
 * Four TextInputEditText and four TextInputLayout parameters share types, so passing them out of
 * order compiles but attaches the wrong input or wrapper to a field. The nested binding comes
 * last.
 */
protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextInputEditText titleInput, TextInputEditText descriptionInput,
      TextInputEditText tagInput, TextInputEditText linkInput, TextInputLayout titleLayout,
      TextInputLayout descriptionLayout, TextInputLayout tagLayout, TextInputLayout linkLayout,
      ToolbarMainBinding adBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleInput = titleInput;
    this.descriptionInput = descriptionInput;
    this.tagInput = tagInput;
    this.linkInput = linkInput;
    this.titleLayout = titleLayout;
    this.descriptionLayout = descriptionLayout;
    this.tagLayout = tagLayout;
    this.linkLayout = linkLayout;
    this.adBinding = adBinding;
  }
}
