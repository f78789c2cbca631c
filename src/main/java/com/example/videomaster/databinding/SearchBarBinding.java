/*
 * Abstract binding base for a search bar that keeps final references to one EditText and six
 * ImageViews. A concrete subclass resolves these from the inflated layout and passes them to the
 * constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
    public final EditText searchInput;
    public final ImageView backButton;
    public final ImageView clearButton;
    public final ImageView micButton;
    public final ImageView filterButton;
    public final ImageView sortButton;
    public final ImageView closeButton;

    /**
     * The six ImageView parameters are told apart only by position, from backButton through
     * closeButton in declared order. A shifted argument compiles and binds the wrong icon.
     */
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchInput
        , ImageView backButton
        , ImageView clearButton
        , ImageView micButton
        , ImageView filterButton
        , ImageView sortButton
        , ImageView closeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.micButton = micButton;
        this.filterButton = filterButton;
        this.sortButton = sortButton;
        this.closeButton = closeButton;
    }
}
