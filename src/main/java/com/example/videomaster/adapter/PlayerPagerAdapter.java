package com.example.videomaster.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.p;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.videomaster.fragments.FbVideoAdFragment;
import com.example.videomaster.fragments.GoogleVideoAdFragment;
import com.example.videomaster.fragments.VideoPlayerFragment;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.viewmodel.AlbumViewModel;

import h.a0.d.i_2;

import java.util.ArrayList;

/**
 * Pager with one page per filesList entry. Creating each page also republishes the list, the index
 * and the listener through the shared AlbumViewModel.
 */
public final class PlayerPagerAdapter extends FragmentStateAdapter {
    private VideoPlayerFragment.VideoActionListener clickListener;
    private ArrayList<Object>filesList;
    private final AlbumViewModel playerParamViewModel;

    public PlayerPagerAdapter(AlbumViewModel playerParamViewModel, FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<Object>thumbList, VideoPlayerFragment.VideoActionListener clickListener) {
        super(fragmentManager, lifecycle);
        i_2.e(playerParamViewModel, "playerFragParamVM");
        i_2.e(fragmentManager, "fragmentManager");
        i_2.e(lifecycle, "lifecycle");
        i_2.e(thumbList, "filesList");
        i_2.e(clickListener, "clickListener");
        this.playerParamViewModel = playerParamViewModel;
        this.filesList =thumbList;
        this.clickListener = clickListener;
    }

    @Override
    public Fragment createFragment(int position) {
        // Each call overwrites these values, so the view model holds the index of the most
        // recently created page, not necessarily the one on screen. Null holders are skipped.
        p<ArrayList<Object>> albums = this.playerParamViewModel.getAlbums();
        if (albums != null) {
            albums.n(filesList);
        }
        p<Integer> currentPosition = this.playerParamViewModel.getPosition();
        if (currentPosition != null) {
            currentPosition.n(position);
        }
        p<VideoPlayerFragment.VideoActionListener> listener = this.playerParamViewModel.getResult();
        if (listener != null) {
            listener.n(clickListener);
        }
        Object file = this.filesList.get(position);
        i_2.d(file, "filesList[position]");

        Fragment fragment;
        // Entries with a non-null type are ad slots. A type equal to Globals.nativeAdKey gives
        // GoogleVideoAdFragment and any other type gives FbVideoAdFragment. A null type, or an
        // entry that is not a ModelVideoList, becomes a plain player.
        if (file instanceof ModelVideoList) {
            ModelVideoList video=(ModelVideoList)file;

            if (video.getType()!=null) {
                fragment = i_2.a(video.getType(), Globals.nativeAdKey)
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
