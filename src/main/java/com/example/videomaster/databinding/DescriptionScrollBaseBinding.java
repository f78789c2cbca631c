/*
 * Holds public final references to nine views: a divider View, a LinearLayout, six TextViews and a
 * ScrollView. Subclasses build it and cannot reassign the references afterwards.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DescriptionScrollBaseBinding extends ViewDataBinding {

    /**
     * Subclasses pass views by position. Six TextView parameters sit in a row, so passing two of
     * them in the wrong order still compiles but swaps the fields.
     */
    protected DescriptionScrollBaseBinding(Object bindingComponent, View root, int localFieldCount, View viewDivider, LinearLayout llContainer, TextView tvTitle, TextView tvBody, TextView tvLink, TextView tvFirst, TextView tvSecond, TextView tvThird, ScrollView scrollContent) {
        super(bindingComponent, root, localFieldCount);
        this.viewDivider = viewDivider;
        this.llContainer = llContainer;
        this.tvTitle = tvTitle;
        this.tvBody = tvBody;
        this.tvLink = tvLink;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.scrollContent = scrollContent;
    }

    public final View viewDivider;
    public final LinearLayout llContainer;
    public final TextView tvTitle;
    public final TextView tvBody;
    public final TextView tvLink;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    public final ScrollView scrollContent;
}
