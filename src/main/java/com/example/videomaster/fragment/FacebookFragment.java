/*
 * Shows Facebook's mobile site in a web view and injects a script after each page load. The script
 * reports, through a JavaScript bridge, each video the user starts playing, and that video then
 * opens in PlayFbVideoActivity. Download requests come back as a broadcast and go to the
 * paste-link fragment at tab 0. When storage permission is missing, the address waits in
 * pendingUrl until handlePermissionsResult is called.
 */
package com.example.videomaster.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.example.videomaster.activity.FacebookDownloadActivity;
import com.example.videomaster.activity.PlayFbVideoActivity;
import com.example.videomaster.databinding.FragmentFacebookBinding;
import com.example.videomaster.globals.Globals;

/**
 * The saver's "Facebook" tab: Facebook's mobile site in a web view, where the user signs in and
 * browses. A video that starts playing there is opened in PlayFbVideoActivity ("filepath" = the
 * video's address). The download that screen asks for (BR_FB_DOWNLOAD_PROGRESS, type
 * "newdownload") is run by the paste-link tab, which lists the saved videos.
 */
public class FacebookFragment extends Fragment {

    public static final String HOME_URL = "https://m.facebook.com/";
    // Reports each video the page starts playing, once per page.
    private static final String FIND_VIDEOS = "javascript:(function(){if(window.booVideos)return;window.booVideos=true;"
            + "document.addEventListener('play',function(e){var v=e.target;if(v&&v.tagName=='VIDEO'){"
            + "v.pause();BooVideos.onVideo(v.currentSrc||v.src);}},true);})()";

    public FragmentFacebookBinding binding;
    // The download waiting for the storage permission.
    private String pendingUrl;

    /**
     * Acts only on "newdownload" broadcasts that carry a url extra; other types sent on the same
     * action are ignored.
     */
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("newdownload".equals(intent.getStringExtra("type")) && intent.getStringExtra("url") != null) {
                download(intent.getStringExtra("url"));
            }
        }
    };

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFacebookBinding.inflate(inflater, container, false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.addJavascriptInterface(new VideoFinder(), "BooVideos");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire more than once per page, so the script's window flag
                // limits it to one listener. The listener is on the capture phase because media
                // play events do not bubble, and it pauses the video before reporting its source.
                view.loadUrl(FIND_VIDEOS);
            }
        });
        binding.webView.loadUrl(HOME_URL);

        IntentFilter filter = new IntentFilter("com.example.videomaster.activity.BR_FB_DOWNLOAD_PROGRESS");
        // From Android 13 a receiver must declare whether other apps may send to it; not exported
        // limits it to this app's broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireActivity().registerReceiver(downloadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else requireActivity().registerReceiver(downloadReceiver, filter);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a recreated view does not register a
        // second time.
        requireActivity().unregisterReceiver(downloadReceiver);
        binding.webView.destroy();
    }

    private void download(String url) {
        // The paste-link tab owns the download and the storage check. If its fragment has not been
        // created yet, the request is dropped.
        PasteLinkFragment pasteLinkFragment = (PasteLinkFragment) ((FacebookDownloadActivity) requireActivity()).adapterDashFragments.getFragment(0);
        if (pasteLinkFragment == null) {
            return;
        }
        if (!pasteLinkFragment.hasStoragePermission()) {
            // Only one address waits at a time; a second request before the result replaces the
            // first.
            pendingUrl = url;
            ActivityCompat.requestPermissions(requireActivity(), Globals.storagePermissions, 1234);
            return;
        }
        pasteLinkFragment.startDownload(url);
    }

    /**
     * Runs the download that waited for the storage permission, once it is granted.
     */
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared first, so one result runs the download at most once. The permission is checked
        // again instead of being read from grantResults.
        String url = pendingUrl;
        pendingUrl = null;
        PasteLinkFragment pasteLinkFragment = (PasteLinkFragment) ((FacebookDownloadActivity) requireActivity()).adapterDashFragments.getFragment(0);
        if (requestCode == 1234 && url != null && pasteLinkFragment != null && pasteLinkFragment.hasStoragePermission()) {
            pasteLinkFragment.startDownload(url);
        }
    }

    /** Called by the page's script when a video starts playing. */
    class VideoFinder {
        @JavascriptInterface
        public void onVideo(String url) {
            // Skips empty and non-http addresses such as blob: sources, which cannot be fetched
            // outside the page.
            if (url == null || !url.startsWith("http")) {
                return;
            }
            // Bridge methods are called on a WebView background thread, so the activity is started
            // on the UI thread.
            requireActivity().runOnUiThread(() -> {
                Intent intent = new Intent(getActivity(), PlayFbVideoActivity.class);
                intent.putExtra("filepath", url);
                startActivity(intent);
            });
        }
    }
}
