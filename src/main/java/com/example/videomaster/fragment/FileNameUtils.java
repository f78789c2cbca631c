/*
 * Lists saved files by reading every download from StoryDownloadDb on each refresh, splitting its
 * comma-joined file path and keeping only the files still on disk. Each file becomes a new
 * DownloadItem whose size, video flag and duration are read from the file. In the plain mode these
 * items go straight into items; in the grouped mode they are gathered into their download's
 * mediaList, and the download is listed once. The selected tab's background is the only record of
 * the mode. A tap stores the chosen path and position on the host activity and asks it to show an
 * interstitial ad.
 */
package com.example.videomaster.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.videomaster.activity.InstaDownloadActivity;
import com.example.videomaster.databinding.FragmentInstaDownloadsBinding;
import com.example.videomaster.databinding.VideoItemBaseBinding;
import com.example.videomaster.db.DownloadItem;
import com.example.videomaster.db.StoryDownloadDb;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.MediaFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import bellaren.videostatus.boo.R;

/**
 * The saved Instagram files listed in InstaDownloadActivity: every download recorded in
 * StoryDownloadDb whose file is still on disk, newest first. The "All" tab lists one entry per
 * file; the group tab (marked by its background) one entry per download, its files in
 * getMediaList. A tap hands the file to the host, which opens it in the viewer.
 */
public class FileNameUtils extends Fragment {

    public FragmentInstaDownloadsBinding binding;
    /**
     * Shared with DownloadsAdapter, which reads it by position; refreshData rebuilds it in place.
     */
    public ArrayList<DownloadItem> items = new ArrayList<>();
    private DownloadsAdapter adapter;
    // The host announces a newly stored username with "isUsername".
    private final BroadcastReceiver usernameReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("isUsername")) {
                refreshData();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInstaDownloadsBinding.inflate(inflater, container, false);
        binding.rvDownloads.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DownloadsAdapter();
        binding.rvDownloads.setAdapter(adapter);
        binding.allTab.setOnClickListener(view -> selectTab(false));
        binding.groupTab.setOnClickListener(view -> selectTab(true));
        // Starts in the plain mode, because refreshData reads the mode from the group tab's
        // background, which stays null here.
        binding.allTab.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.separator_color));
        IntentFilter filter = new IntentFilter("com.example.videomaster.BR_INSTA_LOGIN");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireActivity().registerReceiver(usernameReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else requireActivity().registerReceiver(usernameReceiver, filter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requireActivity().unregisterReceiver(usernameReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    private void selectTab(boolean grouped) {
        Globals.playSound(getActivity(), R.raw.button_tap);
        int selected = ContextCompat.getColor(requireActivity(), R.color.separator_color);
        // Both backgrounds are cleared before one is set, so exactly one tab is marked and
        // refreshData can read the mode from the group tab alone.
        binding.allTab.setBackground(null);
        binding.groupTab.setBackground(null);
        (grouped ? binding.groupTab : binding.allTab).setBackgroundColor(selected);
        refreshData();
    }

    /**
     * Reads the downloads again and shows the user row when a username is stored.
     */
    public void refreshData() {
        // The broadcast or the host can call this before onCreateView, when there is no binding
        // yet.
        if (binding == null) {
            return;
        }
        String username = AppPreferences.getInstaLoginUsername(requireActivity());
        binding.userLayout.setVisibility(username.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvUsername.setText("@" + username);

        boolean grouped = binding.groupTab.getBackground() != null;
        items.clear();
        // getDownloads builds fresh items on each call, so adding to a download's mediaList below
        // never piles up across refreshes.
        for (DownloadItem download : new StoryDownloadDb(requireActivity()).getDownloads()) {
            // A post's files share one row, with their paths joined by commas. For "a.jpg,b.mp4"
            // with both files present, the plain tab gets two items and the grouped tab gets one
            // download holding both.
            for (String path : download.getFilePath().split(",")) {
                File file = new File(path);
                if (file.exists()) {
                    DownloadItem fileItem = toFileItem(download, file);
                    if (grouped) {
                        download.getMediaList().add(fileItem);
                    } else {
                        items.add(fileItem);
                    }
                }
            }
            // A grouped entry takes its video flag, duration and size from its first surviving
            // file only, and a download whose files are all gone is left out. Its filePath stays
            // the joined string, so pathOf uses the first media file instead.
            if (grouped && download.getMediaList().size() > 0) {
                DownloadItem first = download.getMediaList().get(0);
                download.setVideo(first.isVideo());
                download.setDuration(first.getDuration());
                download.setSize(first.getSize());
                items.add(download);
            }
        }
        // Follows the filtered list, so the message also shows when rows exist but none of their
        // files do.
        binding.tvNoDownloads.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private DownloadItem toFileItem(DownloadItem download, File file) {
        DownloadItem fileItem = new DownloadItem();
        fileItem.setFilePath(file.getAbsolutePath());
        fileItem.setUsername(download.getUsername());
        fileItem.setCaption(download.getCaption());
        fileItem.setProfilePic(download.getProfilePic());
        fileItem.setUrl(download.getUrl());
        fileItem.setSourceUrl(download.getSourceUrl());
        fileItem.setSize((int) file.length());
        // Any file whose extension is not in IMAGE_EXTENSIONS counts as a video, including files
        // with unknown extensions.
        boolean video = !Arrays.asList(MediaFileUtils.IMAGE_EXTENSIONS).contains(MediaFileUtils.getFileExtension(file.getPath()));
        fileItem.setVideo(video);
        if (video) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The retriever gives the duration in milliseconds as text; "95400" becomes 95
                // seconds, truncated. A missing value or any failure leaves the duration at 0.
                fileItem.setDuration(millis == null ? 0 : (int) (Long.parseLong(millis) / 1000));
            } catch (Exception e) {
            } finally {
                // release is wrapped on its own, so a failure there cannot escape toFileItem
                // either.
                try {
                    retriever.release();
                } catch (Exception e) {
                }
            }
        }
        return fileItem;
    }

    private String pathOf(DownloadItem item) {
        // A grouped entry opens its first file; a plain file item has an empty media list and uses
        // its own path.
        return item.getMediaList().size() > 0 ? item.getMediaList().get(0).getFilePath() : item.getFilePath();
    }

    private void openFile(int position) {
        Globals.playSound(getActivity(), R.raw.button_tap);
        InstaDownloadActivity host = (InstaDownloadActivity) requireActivity();
        // The choice is passed through the host's fields, which are all set before
        // showInterstitialAd is called.
        host.strClickButton = "OpenFile";
        host.clickPath = pathOf(items.get(position));
        host.clickPosition = position;
        host.showInterstitialAd();
    }

    private class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.DownloadViewHolder> {

        @Override
        public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reuses the downloader's row layout, whose binding is a VideoItemBaseBinding.
            VideoItemBaseBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_layout_facebook_downloader, parent, false);
            return new DownloadViewHolder(rowBinding);
        }

        @Override
        public void onBindViewHolder(DownloadViewHolder holder, int position) {
            DownloadItem item = items.get(position);
            String path = pathOf(item);
            Glide.with(FileNameUtils.this).load(new File(path)).into(holder.rowBinding.ivDownloadedThumb);
            int files = item.getMediaList().size();
            // A grouped entry of three files shows its first file's name followed by " +2".
            holder.rowBinding.videoName.setText(files > 1 ? new File(path).getName() + " +" + (files - 1) : new File(path).getName());
            holder.rowBinding.videoSize.setText(Formatter.formatFileSize(getActivity(), item.getSize()));
            holder.rowBinding.time.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
            // Minutes are not wrapped into hours: 125 seconds shows as 02:05, and 3725 shows as
            // 62:05.
            holder.rowBinding.time.setText(String.format("%02d:%02d", item.getDuration() / 60, item.getDuration() % 60));
            // The info, share and delete actions and the progress circle are hidden, because this
            // list only opens files.
            holder.rowBinding.ivInfo.setVisibility(View.GONE);
            holder.rowBinding.ivShare.setVisibility(View.GONE);
            holder.rowBinding.ivDelete.setVisibility(View.GONE);
            holder.rowBinding.circleProgress.setVisibility(View.GONE);
            // The holder's current position is read when the row is tapped, not the position
            // passed to this bind.
            holder.itemView.setOnClickListener(view -> openFile(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class DownloadViewHolder extends RecyclerView.ViewHolder {
            final VideoItemBaseBinding rowBinding;

            DownloadViewHolder(VideoItemBaseBinding rowBinding) {
                super(rowBinding.getRoot());
                this.rowBinding = rowBinding;
            }
        }
    }
}
