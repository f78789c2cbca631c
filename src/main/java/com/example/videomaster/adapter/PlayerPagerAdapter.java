/*
 * Supplies ViewPager2 pages for a list of mixed items, choosing for each either an ad fragment or
 * a video player. Before building any page, it writes the full list, the requested position and
 * the action listener into the shared AlbumViewModel. VideoPlayerFragment is built with no
 * arguments, and these view model values are what the adapter passes along for it.
 */
package com.example.videomaster.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.videomaster.fragments.FbVideoAdFragment;
import com.example.videomaster.fragments.GoogleVideoAdFragment;
import com.example.videomaster.fragments.VideoPlayerFragment;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.viewmodel.AlbumViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PlayerPagerAdapter extends FragmentStateAdapter {
    private VideoPlayerFragment.VideoActionListener clickListener;
    private ArrayList<Object>filesList;
    private final AlbumViewModel playerParamViewModel;

    public PlayerPagerAdapter(AlbumViewModel playerParamViewModel, FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<Object>thumbList, VideoPlayerFragment.VideoActionListener clickListener) {
        super(fragmentManager, lifecycle);
        // The Intrinsics checks throw at once on a null argument, putting the given name in the
        // message.
        Intrinsics.checkNotNullParameter(playerParamViewModel, "playerFragParamVM");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(thumbList, "filesList");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.playerParamViewModel = playerParamViewModel;
        this.filesList =thumbList;
        this.clickListener = clickListener;
    }

    @Override
    public Fragment createFragment(int position) {
        MutableLiveData<ArrayList<Object>> albums = this.playerParamViewModel.getAlbums();
        if (albums != null) {
            // LiveData.setValue must run on the main thread, which is where ViewPager2 calls
            // createFragment.
            albums.setValue(filesList);
        }
        MutableLiveData<Integer> currentPosition = this.playerParamViewModel.getPosition();
        if (currentPosition != null) {
            // The position is overwritten on each call, so it holds whichever page ViewPager2
            // created last. That may be a neighbour being prefetched rather than the page on
            // screen.
            currentPosition.setValue(position);
        }
        MutableLiveData<VideoPlayerFragment.VideoActionListener> listener = this.playerParamViewModel.getResult();
        if (listener != null) {
            listener.setValue(clickListener);
        }
        Object file = this.filesList.get(position);
        Intrinsics.checkNotNullExpressionValue(file, "filesList[position]");

        Fragment fragment;
        if (file instanceof ModelVideoList) {
            ModelVideoList video=(ModelVideoList)file;

            // A ModelVideoList with a non-null type is an ad slot: a type equal to
            // Globals.nativeAdKey gets GoogleVideoAdFragment, and any other non-null type gets
            // FbVideoAdFragment. A null type, or an item that is not a ModelVideoList, gets a
            // plain VideoPlayerFragment.
            if (video.getType()!=null) {
                fragment = Intrinsics.areEqual(video.getType(), Globals.nativeAdKey)
                        ? new GoogleVideoAdFragment(video)
                        : new FbVideoAdFragment(video);
            } else {
                fragment = new VideoPlayerFragment();
            }
        } else {
            fragment = new VideoPlayerFragment();
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.filesList.size();
    }
}
