/*
 * Backs a three-tab pager of premium pages (category, starred and used) and styles the tabs'
 * custom views. FragmentPagerAdapter builds a page through getItem only when none is attached.
 * instantiateItem records each returned page weakly by position. getExistingFragment lets a caller
 * reach the live page without forcing one to be created. The two styling methods recolor one tab's
 * label and icon each.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.videomaster.createquote.dialog.PremiumCategoryFragment;
import com.example.videomaster.createquote.dialog.StarredPremiumFragment;
import com.example.videomaster.createquote.dialog.UsedPremiumFragment;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class CustomTabPagerAdapter extends FragmentPagerAdapter {
    private final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
    private ArrayList<String> titles;

    public CustomTabPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 build a page, so the title list is expected to hold three entries.
        switch (position) {
            case 0: return new PremiumCategoryFragment();
            case 1: return new StarredPremiumFragment();case 2: return new UsedPremiumFragment();
            default: return null;
        }
    }

    /**
     * Needs the tab at this position to have a custom view containing tv_custom_tab and
     * iv_custom_tab; text and icon are both tinted lightBlack. getTabAt returns null for an
     * out-of-range index, which ends in a NullPointerException here.
     */
    public void setTabUnselectedStyle(Activity activity, TabLayout tabLayout, int unselectedTabPosition) {
        View tabView = tabLayout.getTabAt(unselectedTabPosition).getCustomView();
        TextView categoryTextView = tabView.findViewById(R.id.tv_custom_tab);
        categoryTextView.setTextColor(activity.getResources().getColor(R.color.lightBlack));
        ImageView imageView = tabView.findViewById(R.id.iv_custom_tab);
        imageView.setColorFilter(activity.getResources().getColor(R.color.lightBlack));
    }

    /**
     * Same lookups as setTabUnselectedStyle, tinting both label and icon with the grey color
     * instead.
     */
    public void setTabSelectedStyle(Activity activity, TabLayout tabLayout, int selectedTabPosition) {
        View tabView = tabLayout.getTabAt(selectedTabPosition).getCustomView();
        TextView categoryTextView = tabView.findViewById(R.id.tv_custom_tab);
        categoryTextView.setTextColor(activity.getResources().getColor(R.color.grey));
        ImageView imageView = tabView.findViewById(R.id.iv_custom_tab);
        imageView.setColorFilter(activity.getResources().getColor(R.color.grey));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    /**
     * Returns null when the page was never instantiated, was destroyed, or its fragment was
     * garbage collected, so callers must check before use.
     */
    public Fragment getExistingFragment(int position) {
        WeakReference<Fragment> fragmentWeakReference = fragmentRefs.get(position);
        return (fragmentWeakReference != null) ? fragmentWeakReference.get() : null;
    }
}
