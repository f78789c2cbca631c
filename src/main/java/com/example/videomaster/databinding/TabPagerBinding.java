/*
 * Abstract data binding base holding a TabLayout, two TextViews and a NonSwipeableViewPager as
 * final public fields. Its protected constructor forwards the component, root and local field
 * count to ViewDataBinding, then stores each view without null checks. A subclass decides which
 * inflated views fill these four references.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.createquote.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull public final TabLayout tabLayout;
  @NonNull public final TextView firstText;
  @NonNull public final TextView secondText;
  @NonNull public final NonSwipeableViewPager viewPager;
  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TextView firstText, TextView secondText,
      NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.viewPager = viewPager;
  }
}
