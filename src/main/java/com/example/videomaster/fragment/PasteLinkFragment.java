/*
 * Turns a pasted page link into a saved video file and keeps the list of that folder in step with
 * running downloads. The click handler checks the link, parks it in pendingLink while storage
 * permission is missing, and otherwise hands it to fetchVideo, which reads the page on a single
 * background thread and posts the result back through a main-looper handler. startDownload keys
 * each transfer by absolute file path in the progress map; the downloader callbacks update or
 * clear that entry and call refreshData, which rebuilds videoObject from the folder listing. The
 * adapter reads both structures on each bind, and binding is non-null only between onCreateView
 * and onDestroyView.
 */
package com.example.videomaster.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.example.videomaster.activity.FacebookDownloadActivity;
import com.example.videomaster.databinding.FragmentPasteLinkBinding;
import com.example.videomaster.databinding.VideoItemBaseBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bellaren.videostatus.boo.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The saver's "Paste link" tab. A pasted link to a video page is fetched, the video the page
 * names (its og:video tag, else its video element) is downloaded into Boo/Boo Fb, and the videos
 * saved there are listed, newest first, with the progress of running downloads. A tap opens the
 * list in the viewer through the host. Downloads started elsewhere (PlayFbVideoActivity through
 * FacebookFragment) come in through startDownload.
 */
public class PasteLinkFragment extends Fragment {

    /**
     * Two alternatives cover both attribute orders of the meta tag: property before content fills
     * group 1, content before property fills group 2; the optional suffix also accepts
     * og:video:url and og:video:secure_url.
     */
    private static final Pattern OG_VIDEO = Pattern.compile(
            "<meta[^>]+property=[\"']og:video(?::url|:secure_url)?[\"'][^>]*content=[\"']([^\"']+)[\"']"
                    + "|<meta[^>]+content=[\"']([^\"']+)[\"'][^>]*property=[\"']og:video(?::url|:secure_url)?[\"']",
            Pattern.CASE_INSENSITIVE);
    /**
     * Matches only a src attribute written on the video tag itself; a nested source element is not
     * matched.
     */
    private static final Pattern VIDEO_SRC = Pattern.compile("<video[^>]+src=[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    public FragmentPasteLinkBinding binding;
    public ArrayList<ModelSD> videoObject = new ArrayList<>();
    // Percent done of each running download, by file path.
    private final HashMap<String, Integer> progress = new HashMap<>();
    /**
     * One thread runs page fetches one after another; it is shut down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Fetch results are posted here because views may only be touched on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadsAdapter adapter;
    // The link waiting for the storage permission.
    private String pendingLink;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPasteLinkBinding.inflate(inflater, container, false);
        binding.rvDownloads.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DownloadsAdapter();
        binding.rvDownloads.setAdapter(adapter);
        binding.btnDownload.setOnClickListener(this::onDownloadClick);
        // Runs after the adapter is set because refreshData calls notifyDataSetChanged on it; the
        // empty label is therefore right on first show.
        refreshData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescans the folder each time the tab becomes visible again.
        refreshData();
    }

    private void onDownloadClick(View view) {
        Globals.playSound(getActivity(), R.raw.button_tap);
        String link = binding.etLink.getText().toString().trim();
        // isNetworkUrl accepts only http and https links, so a bare domain such as example.com is
        // rejected.
        if (!URLUtil.isNetworkUrl(link)) {
            binding.etLink.setError("Invalid link!");
            return;
        }
        if (!Globals.isNetworkAvailable(requireActivity())) {
            Globals.showToast(getActivity(), "No internet connection!");
            return;
        }
        if (!hasStoragePermission()) {
            // handlePermissionsResult resumes this link, but only for request code 1234, so the
            // host must forward the result.
            pendingLink = link;
            ActivityCompat.requestPermissions(requireActivity(), Globals.storagePermissions, 1234);
            return;
        }
        fetchVideo(link);
    }

    boolean hasStoragePermission() {
        for (String permission : Globals.storagePermissions) {
            // 0 is PackageManager.PERMISSION_GRANTED; one missing permission fails the whole
            // check.
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the page on a background thread and downloads the video it names.
     */
    private void fetchVideo(String link) {
        // Stays disabled until the posted callback runs, so a second tap cannot queue another
        // fetch.
        binding.btnDownload.setEnabled(false);
        executor.execute(() -> {
            String videoUrl = null;
            try {
                Request request = new Request.Builder().url(link)
                        .header("User-Agent", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36")
                        .build();
                // The response is closed by try-with-resources; network errors, a non-2xx status,
                // an empty body or a parse failure all leave videoUrl null, reported below as no
                // video found.
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        // The final request URL is used, so after redirects a relative video path
                        // resolves against the page actually served.
                        videoUrl = findVideoUrl(response.request().url().toString(), response.body().string());
                    }
                }
            } catch (Exception ignored) {
            }
            // Copied into an effectively final local so the lambda can capture it.
            String found = videoUrl;
            mainHandler.post(() -> {
                // The view may have gone while the fetch ran; binding is nulled in onDestroyView.
                if (binding == null || !isAdded()) {
                    return;
                }
                binding.btnDownload.setEnabled(true);
                if (found == null) {
                    Globals.showToast(getActivity(), "No video found at this link!");
                } else {
                    binding.etLink.setText("");
                    startDownload(found);
                }
            });
        });
    }

    /**
     * The video a page names: its og:video tag, else the first video element's source, made
     * absolute against the page's address.
     */
    static String findVideoUrl(String pageUrl, String html) throws Exception {
        Matcher matcher = OG_VIDEO.matcher(html);
        String src = null;
        if (matcher.find()) {
            // Exactly one group is set, depending on which alternative matched.
            src = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
        } else {
            matcher = VIDEO_SRC.matcher(html);
            if (matcher.find()) {
                src = matcher.group(1);
            }
        }
        if (src == null) {
            return null;
        }
        // Undoes entity escaping in the attribute, for example v.mp4?a=1&amp;b=2 becomes
        // v.mp4?a=1&b=2.
        src = src.replace("&amp;", "&").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">");
        return new URL(new URL(pageUrl), src).toString();
    }

    /**
     * Downloads the video into Boo/Boo Fb, under the name PlayFbVideoActivity looks for.
     */
    public void startDownload(String videoUrl) {
        File folder = getFbFolder();
        // The name is guessed from the URL alone, so two links yielding the same name map to one
        // file and the second is refused.
        String fileName = URLUtil.guessFileName(videoUrl, null, null);
        File file = new File(folder, fileName);
        // Checked before exists so a repeat request during a running download returns silently
        // instead of reporting the file as already downloaded.
        if (progress.containsKey(file.getAbsolutePath())) {
            return;
        }
        if (file.exists()) {
            Globals.showToast(getActivity(), "Already downloaded!");
            return;
        }
        // Entered before the download starts so repeat calls for this path are ignored and the
        // adapter shows a ring for it.
        progress.put(file.getAbsolutePath(), 0);
        PRDownloader.download(videoUrl, folder.getAbsolutePath(), fileName).build()
                .setOnProgressListener(current -> {
                    if (current.totalBytes > 0) {
                        // Multiplied by 100 in long before dividing: 45,000,000 of 180,000,000
                        // bytes gives 4,500,000,000 / 180,000,000 = 25; the totalBytes check above
                        // avoids dividing by zero when the size is unknown.
                        progress.put(file.getAbsolutePath(), (int) (current.currentBytes * 100 / current.totalBytes));
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Dropping the entry hides the ring and lets openFile open the row.
                        progress.remove(file.getAbsolutePath());
                        Globals.scanMediaFile(getActivity(), file);
                        Globals.showToast(getActivity(), "Video downloaded!");
                        refreshData();
                    }

                    @Override
                    public void onError(Error error) {
                        progress.remove(file.getAbsolutePath());
                        // Removes any partial file so a retry is not stopped by the exists check
                        // above.
                        file.delete();
                        Globals.showToast(getActivity(), "Download failed!");
                        refreshData();
                    }
                });
        refreshData();
    }

    static File getFbFolder() {
        // Resolved again and created if absent on every call, so callers can list or write into it
        // straight away.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Boo" + File.separator + "Boo Fb");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * Lists the videos saved in Boo/Boo Fb, newest first.
     */
    public void refreshData() {
        if (binding == null) {
            return;
        }
        videoObject.clear();
        // Only plain files are listed; listFiles gives null when the folder cannot be read,
        // leaving the list empty.
        File[] files = getFbFolder().listFiles(File::isFile);
        if (files != null) {
            // Comparing b to a puts the latest modification time first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                videoObject.add(new ModelSD("facebook", file.getName(), file.getAbsolutePath(), 0, 0));
            }
        }
        binding.tvNoDownloads.setVisibility(videoObject.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns from other screens may have changed the saved files.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        refreshData();
    }

    /**
     * Resumes the link that waited for the storage permission, once it is granted.
     */
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission is checked again rather than read from grantResults, so a partial grant does
        // nothing.
        if (requestCode == 1234 && pendingLink != null && hasStoragePermission()) {
            fetchVideo(pendingLink);
        }
        // Cleared in every case so a later, unrelated permission result cannot resume an old link.
        pendingLink = null;
    }

    /**
     * Hands the tapped path and position to the host, which must be a FacebookDownloadActivity or
     * the cast fails; the three fields are set before goNextScreen, which reads them.
     */
    private void openFile(int position) {
        // A running download is not opened until it has finished.
        if (progress.containsKey(videoObject.get(position).getPath())) {
            return;
        }
        Globals.playSound(getActivity(), R.raw.button_tap);
        FacebookDownloadActivity host = (FacebookDownloadActivity) requireActivity();
        host.strClickButton = "OpenFile";
        host.clickPath = videoObject.get(position).getPath();
        host.clickPosition = position;
        host.goNextScreen();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // refreshData and the posted fetch result check this for null before touching views.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lives until onDestroy because the executor is a field of the fragment, not its view;
        // shutdown lets a running fetch finish, and its posted result is then dropped by the
        // binding check.
        executor.shutdown();
    }

    private class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.DownloadViewHolder> {

        @Override
        public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            VideoItemBaseBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_layout_facebook_downloader, parent, false);
            return new DownloadViewHolder(rowBinding);
        }

        @Override
        public void onBindViewHolder(DownloadViewHolder holder, int position) {
            File file = new File(videoObject.get(position).getPath());
            // null means no download is running for this file, which hides the ring below.
            Integer percent = progress.get(file.getAbsolutePath());
            Glide.with(PasteLinkFragment.this).load(file).into(holder.rowBinding.ivDownloadedThumb);
            holder.rowBinding.videoName.setText(file.getName());
            holder.rowBinding.videoSize.setText(Formatter.formatFileSize(getActivity(), file.length()));
            // The shared row layout's time, info, share and delete controls are hidden for this
            // list.
            holder.rowBinding.time.setVisibility(View.GONE);
            holder.rowBinding.ivInfo.setVisibility(View.GONE);
            holder.rowBinding.ivShare.setVisibility(View.GONE);
            holder.rowBinding.ivDelete.setVisibility(View.GONE);
            holder.rowBinding.circleProgress.setVisibility(percent == null ? View.GONE : View.VISIBLE);
            holder.rowBinding.circleProgress.setProgress(percent == null ? 0 : percent);
            // The position is read at tap time, not captured from the bind, so a tap follows the
            // row after the list changes.
            holder.itemView.setOnClickListener(view -> openFile(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return videoObject.size();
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
