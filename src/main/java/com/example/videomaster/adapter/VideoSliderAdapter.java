/*
 * Builds ViewPager2 pages for a list of ModelSD items. An item whose name equals
 * Globals.nativeAdKey becomes a GoogleAdFragment, one whose name equals Globals.nativeAdFbKey
 * becomes an FbAdFragment, and any other becomes a VideoSliderFragment that receives only the flag
 * and its position.
 */
package com.example.videomaster.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.videomaster.fragments.FbAdFragment;
import com.example.videomaster.fragments.GoogleAdFragment;
import com.example.videomaster.fragments.VideoSliderFragment;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VideoSliderAdapter extends FragmentStateAdapter {
    private boolean isFromWaStatus;

    public VideoSliderAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<ModelSD> arrayList, boolean isFromWaStatus) {
        super(fragmentManager, lifecycle);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        this.statusList = arrayList;
        this.isFromWaStatus = isFromWaStatus;
    }

    @Override
    public Fragment createFragment(final int position) {
        // Any exception, such as equals being called on a null name, falls back to a
        // VideoSliderFragment, so every position still gets a page.
        try {
            return statusList.get(position).getName().equals(Globals.nativeAdKey)
                    ? new GoogleAdFragment(statusList.get(position))
                    : statusList.get(position).getName().equals(Globals.nativeAdFbKey)
                    ? new FbAdFragment(statusList.get(position))
                    : new VideoSliderFragment(isFromWaStatus, position);
        }catch (Exception e){
            return new VideoSliderFragment(isFromWaStatus, position);
        }
    }

    @Override
    public int getItemCount() {
        return this.statusList.size();
    }

    /**
     * Assigned only in the constructor; the list is held, not copied, so later changes made by the
     * caller show up in getItemCount.
     */
    private ArrayList<ModelSD> statusList;
}
