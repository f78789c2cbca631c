/*
 * Supplies the two pages of a tabbed pager, a font-shadow page and a shadow-color page, titled
 * from the list given at construction. The pager asks for each page through instantiateItem.
 * FragmentPagerAdapter reuses an already attached fragment there and calls getItem only when none
 * exists. Each page handed out is recorded by position until destroyItem drops it.
 */
package com.example.videomaster.premium.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.videomaster.createquote.dialog.FontShadowFragment;
import com.example.videomaster.createquote.dialog.ShadowColorFragment2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BackgroundPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held weakly, so a recorded page can still be reclaimed once the fragment manager lets it go.
     */
    private final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();
    private ArrayList<String> titles;

    public BackgroundPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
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
        // Only positions 0 and 1 build a fragment, so the title list is expected to hold two
        // entries.
        switch (position) {
            case 0:
                return new FontShadowFragment();
            case 1:
                return new ShadowColorFragment2();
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
}
