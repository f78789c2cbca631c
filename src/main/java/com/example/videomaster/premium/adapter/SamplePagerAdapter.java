/*
 * Supplies a two-page pager with a solid color palette page and a gradient page, titled from the
 * list passed in. instantiateItem lets FragmentPagerAdapter reuse an attached page or build one
 * via getItem, then records it weakly by position. getExistingFragment returns that record so a
 * caller can reach the live page, and destroyItem clears it.
 */
package com.example.videomaster.premium.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.videomaster.createquote.dialog.ColorPaletteFragment;
import com.example.videomaster.createquote.dialog.GradientFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SamplePagerAdapter extends FragmentPagerAdapter {
    private final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
    private ArrayList<String> titles;

    public SamplePagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentRefs.remove(position); // Clear reference on destroy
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
        // Only positions 0 and 1 build a page, so the title list is expected to have two entries.
        switch (position) {
            case 0:
                return new ColorPaletteFragment();
            case 1:
                return new GradientFragment();
            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    /**
     * Null when the position was never shown, has been destroyed, or its fragment was collected.
     */
    public Fragment getExistingFragment(int position) {
        WeakReference<Fragment> fragmentWeakReference = fragmentRefs.get(position);
        return (fragmentWeakReference != null) ? fragmentWeakReference.get() : null;
    }
}
