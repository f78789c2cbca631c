/*
 * Shared fields tie the pager, the dialogs, the ads and the download together, and currentPos
 * decides which page is paused, played, rewarded or reported back to the list. A create or back
 * tap stores its action in mclickButton, and showInterstitialAd either shows a due interstitial
 * with a dismissal callback or calls continueAfterAd at once. createVideo then downloads the zip,
 * unzips it on a new thread and returns to the main thread to open video making. isPaused,
 * isDownloading and the premium dialog gate playback, and videoMakingPending defers the launch to
 * onResume.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.example.videomaster.adapter.PlayerPagerAdapter;
import com.example.videomaster.databinding.DialogDownloadBinding;
import com.example.videomaster.databinding.DialogLayoutPremiumBinding;
import com.example.videomaster.databinding.VideoScrollBinding;
import com.example.videomaster.fragments.VideoPlayerFragment;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.utils.VideoHelper;
import com.example.videomaster.utils.ZipFileManager;
import com.example.videomaster.viewmodel.AlbumViewModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import bellaren.videostatus.boo.R;

/**
 * Pages the templates of the list that opened it vertically, one VideoPlayerFragment per template
 * (ad slots get the ad fragments). The list is handed over in AppUtils.items with the start index
 * in "currentPos". Likes, "load more" and the template to scroll back to are broadcast to the
 * list on its "listeners" action; the list's "onRefresh" broadcast reloads AppUtils.items here.
 * Create downloads and unzips the template, then opens video making. Premium templates need an
 * earned reward first.
 */
public class VideoScrollActivity extends AppCompatActivity implements VideoPlayerFragment.VideoActionListener {
    /**
     * Same object as this, set in onCreate; used as the Context for toasts, dialogs, ads and
     * downloads.
     */
    public Activity activity;
    VideoScrollBinding binding;
    public FirebaseCrashlytics crashlytics;
    /**
     * Refilled from AppUtils.items in onCreate and onListRefreshed; elements are Object because
     * ad-slot items sit among the ModelVideoList templates, so most reads check the type before
     * casting.
     */
    public ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * Index of the page on screen, changed by page selection and by create and premium taps;
     * pausing, playing, the reward listener and the back broadcast all read it.
     */
    public int currentPos = 0;
    /**
     * The template the last create or premium tap was for.
     */
    public ModelVideoList currentVideo;
    /**
     * Ids of the premium templates whose rewarded ad was watched to the end on this screen.
     */
    public ArrayList<Integer> unlockedPremiumVideos = new ArrayList<>();
    /**
     * The action waiting for the interstitial: "create", "back", "rewardedadshow", or empty.
     */
    public String mclickButton = "";
    /**
     * Recreated by each showPremiumDialog; while it shows, playback stays off, and the
     * interstitial offered in place of a reward may only show while it is open.
     */
    public Dialog premiumDialog;
    private DialogLayoutPremiumBinding premiumDialogBinding;
    public RewardedAd rewardedAd;
    /**
     * Keeps a second RewardedAd.load from starting while one is in flight; both load callbacks
     * clear it.
     */
    private boolean rewardedAdLoading = false;
    /**
     * Set by a watch-ad tap while the rewarded ad is still loading, so the load shows it.
     */
    private boolean rewardRequested = false;
    /**
     * Null until a load succeeds; showInterstitialAd nulls it right after each show so an ad is
     * shown once, and starts the next load.
     */
    private InterstitialAd googleInterstitial;
    private AdView bannerAdView;
    private PlayerPagerAdapter adapter;
    /**
     * Broadcast action taken from the intent; when it is null, sendToList sends nothing.
     */
    private String listeners;
    private BroadcastReceiver refreshReceiver;
    private Dialog downloadDialog;
    private DialogDownloadBinding downloadDialogBinding;
    /**
     * True from the start of a download until onDownloadFinished, which also covers the unzip, so
     * playback and a second createVideo stay blocked the whole time.
     */
    private boolean isDownloading = false;
    /**
     * Set while a downloaded template is being unzipped in the background.
     */
    private boolean isUnzipping = false;
    /**
     * Set when the download dialog was cancelled while the template was being unzipped.
     */
    private boolean unzipCancelled = false;
    /**
     * Mirrors onPause and onResume, and holds back both playback and the start of video making.
     */
    private boolean isPaused = false;
    /**
     * Set when a template finished unzipping while the screen was paused; onResume opens it.
     */
    private boolean videoMakingPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while templates play.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;
        crashlytics = FirebaseCrashlytics.getInstance();
        binding = VideoScrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String fromWhere = getIntent().getStringExtra("fromWhere");
        String onRefresh = getIntent().getStringExtra("onRefresh");
        listeners = getIntent().getStringExtra("listeners");
        // The list is copied before currentPos is checked, so the bounds check runs against the
        // copy.
        arrayList.addAll(AppUtils.items);
        currentPos = getIntent().getIntExtra("currentPos", 0);
        // Records where the screen was opened from, the list size and the start index, so crash
        // reports carry them.
        crashlytics.setCustomKey("DFVideoScroll_fromWhere", fromWhere + " " + arrayList.size() + " " + currentPos);
        // indexOfItem gives -1 for a template the handed-over list no longer holds.
        if (currentPos < 0 || currentPos >= arrayList.size()) {
            currentPos = 0;
        }
        // An empty list finishes the screen before the adapter is made; adapter then stays null,
        // which onPause checks.
        if (arrayList.isEmpty()) {
            finish();
            return;
        }

        AlbumViewModel viewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        adapter = new PlayerPagerAdapter(viewModel, getSupportFragmentManager(), getLifecycle(), arrayList, this);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager.setAdapter(adapter);
        // Jumps to the start page with no scroll animation.
        binding.viewPager.setCurrentItem(currentPos, false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
        // The pager resumes only the page on screen, once it has settled and holds its player.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
                // Registered with the recursive flag false, so only pages held directly by this
                // manager are seen; resuming a neighbour page that the pager creates off-screen
                // does not start it, only the page at currentPos plays.
                if (fragment == getPage(currentPos)) {
                    playCurrentVideo();
                }
            }
        }, false);
        binding.ivBack.setOnClickListener(view -> onBackClick(view));

        if (onRefresh != null) {
            refreshReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onListRefreshed();
                }
            };
            // From API 33 a runtime receiver must declare whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps it to broadcasts from within the app.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(refreshReceiver, new IntentFilter(onRefresh), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(refreshReceiver, new IntentFilter(onRefresh));
            }
        }
        // Caches from index 0, so the templates before the start page are included too.
        preCache(0);
        initAds();
    }

    private void onBackClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * The page that leaves the screen is paused; the new one plays once it resumes. Reaching the
     * last template asks the list for its next page.
     */
    private void onPageChanged(int position) {
        // The old page is paused before currentPos is overwritten; swiping from 3 to 4 pauses page
        // 3 and then sets currentPos to 4.
        pausePage(currentPos);
        currentPos = position;
        // With 10 items this fires on reaching index 9, and again each time that page is
        // reselected, so the list can get several load-more requests.
        if (position == arrayList.size() - 1) {
            sendToList(2, null);
        }
    }

    /**
     * The list appended a page to AppUtils.items; the new templates are added after the shown
     * ones.
     */
    private void onListRefreshed() {
        int oldSize = arrayList.size();
        arrayList.clear();
        arrayList.addAll(AppUtils.items);
        // Example: 10 shown and 15 now: five items are inserted at index 10 and preCache(10)
        // caches only the new ones; the same or a smaller size redraws everything with no caching.
        if (arrayList.size() > oldSize) {
            adapter.notifyItemRangeInserted(oldSize, arrayList.size() - oldSize);
            preCache(oldSize);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Caches the opening bytes of the templates from index start on, so swiping to them starts
     * quickly.
     */
    private void preCache(int start) {
        ArrayList<ModelVideoList> videos = new ArrayList<>();
        for (int i = start; i < arrayList.size(); i++) {
            // Skips items that are not templates, templates with a non-null type and templates
            // with no WebM URL.
            if (arrayList.get(i) instanceof ModelVideoList && ((ModelVideoList) arrayList.get(i)).getType() == null
                    && ((ModelVideoList) arrayList.get(i)).getVideoUrlWebm() != null) {
                videos.add((ModelVideoList) arrayList.get(i));
            }
        }
        // An empty batch is not queued.
        if (!videos.isEmpty()) {
            VideoHelper.companion.enqueuePreCaching(activity, videos);
        }
    }

    /**
     * Types: 1 a liked or unliked template (data), 2 load more, 3 the template to scroll back to
     * (data).
     */
    private void sendToList(int type, ModelVideoList video) {
        // Without a listeners action from the intent, the list is never told of likes, load-more
        // or the scroll-back position.
        if (listeners == null) {
            return;
        }
        Intent intent = new Intent(listeners);
        intent.putExtra("type", type);
        if (video != null) {
            // Only types 1 and 3 pass a template, serialized with Gson into the "data" extra.
            intent.putExtra("data", new Gson().toJson(video));
        }
        sendBroadcast(intent);
    }

    private VideoPlayerFragment getPage(int position) {
        // FragmentStateAdapter tags each page "f" + its item id, which is its position.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + position);
        // Null when the page has no fragment yet or holds an ad fragment.
        return fragment instanceof VideoPlayerFragment ? (VideoPlayerFragment) fragment : null;
    }

    private void pausePage(int position) {
        VideoPlayerFragment page = getPage(position);
        // A page whose player was never built has nothing to pause.
        if (page != null && page.getPlayer() != null) {
            page.pausePlayer();
        }
    }

    /**
     * Plays the shown page unless the screen is paused or a dialog or download covers it.
     */
    void playCurrentVideo() {
        if (isPaused || isDownloading || (premiumDialog != null && premiumDialog.isShowing())) {
            return;
        }
        VideoPlayerFragment page = getPage(currentPos);
        // The page's view may not exist yet; then nothing happens and the fragment resume callback
        // retries later.
        if (page != null && page.getBinding() != null) {
            // An existing player is resumed; otherwise playVideo is started for the position.
            if (page.getPlayer() != null) {
                page.resumePlayer();
            } else {
                page.playVideo(currentPos);
            }
            page.getBinding().ivPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateVideoClick(int position) {
        Globals.playSound(activity, R.raw.button_tap);
        Globals.logFirebaseEvent(activity, "cv_create_video");
        currentPos = position;
        // The item is cast without a type check, so the tapped position must hold a template.
        currentVideo = (ModelVideoList) arrayList.get(position);
        // Only premium level 1 templates not unlocked on this screen open the dialog; everything
        // else, including an unlocked premium one, goes through the interstitial to createVideo.
        if (currentVideo.getPremiumLevel() == 1 && !unlockedPremiumVideos.contains(currentVideo.getVideoId())) {
            showPremiumDialog();
        } else {
            mclickButton = "create";
            showInterstitialAd();
        }
    }

    /**
     * The page has already saved the new like state; the list redraws the template's row.
     */
    @Override
    public void onLikeClick(int position) {
        // Bounds and type are checked before a type 1 broadcast.
        if (position < arrayList.size() && arrayList.get(position) instanceof ModelVideoList) {
            sendToList(1, (ModelVideoList) arrayList.get(position));
        }
    }

    @Override
    public void onPlayerStateChanged(int state) {
    }

    @Override
    public void onPremiumClick(int position) {
        Globals.playSound(activity, R.raw.button_tap);
        currentPos = position;
        currentVideo = (ModelVideoList) arrayList.get(position);
        // A tap on an already unlocked template does nothing.
        if (!unlockedPremiumVideos.contains(currentVideo.getVideoId())) {
            showPremiumDialog();
        }
    }

    /**
     * Offers the rewarded ad that unlocks currentVideo. The ad starts loading as the dialog opens.
     */
    private void showPremiumDialog() {
        // The page is paused before the dialog covers it.
        pausePage(currentPos);
        // Clears a watch request left by an earlier dialog, so a late load does not show an ad by
        // itself.
        rewardRequested = false;
        // Preloads the ad when none is cached or loading, so it may be ready by the time the
        // button is tapped.
        if (rewardedAd == null && !rewardedAdLoading) {
            loadRewardedAd();
        }
        // A new binding replaces the field each time, and showRewardedAd and showInterstitialAd
        // hide the loading view through it.
        premiumDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_layout_premium, null, false);
        premiumDialog = new Dialog(activity, R.style.MyAlertDialog);
        premiumDialog.setContentView(premiumDialogBinding.getRoot());
        // Not cancelable, so only the close, cancel and watch-ad paths dismiss it.
        premiumDialog.setCancelable(false);
        // Every dismissal, including the one in continueAfterAd, tries to resume playback, subject
        // to playCurrentVideo's own checks.
        premiumDialog.setOnDismissListener(dialog -> playCurrentVideo());
        premiumDialogBinding.watchAdButton.setOnClickListener(view -> onWatchAdClick(view));
        premiumDialogBinding.closeButton.setOnClickListener(view -> closePremiumDialog(view));
        premiumDialogBinding.cancelButton.setOnClickListener(view -> closePremiumDialog(view));
        // Not shown on a finishing activity, whose window may already be gone.
        if (!isFinishing()) {
            premiumDialog.show();
        }
    }

    private void closePremiumDialog(View view) {
        // Clearing the request and the action keeps a later load from showing an ad after the
        // dialog is closed.
        rewardRequested = false;
        mclickButton = "";
        premiumDialog.dismiss();
    }

    private void onWatchAdClick(View view) {
        if (!Globals.isNetworkAvailable(activity)) {
            Toast.makeText(activity, "No internet connection!", Toast.LENGTH_SHORT).show();
            return;
        }
        // A cached ad shows at once; otherwise the tap is remembered, the loading view appears,
        // and the load callback shows the ad if the dialog is still open.
        if (rewardedAd != null) {
            showRewardedAd();
        } else {
            rewardRequested = true;
            premiumDialogBinding.loadingView.setVisibility(View.VISIBLE);
            if (!rewardedAdLoading) {
                loadRewardedAd();
            }
        }
    }

    private void loadRewardedAd() {
        rewardedAdLoading = true;
        RewardedAd.load(activity, getString(R.string.gl_rewarded_premium), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAdLoading = false;
                        rewardedAd = ad;
                        // If no tap is waiting or the dialog is gone, the ad stays cached in
                        // rewardedAd for the next tap.
                        if (rewardRequested && premiumDialog != null && premiumDialog.isShowing()) {
                            showRewardedAd();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAdLoading = false;
                        // A failed load leaves no ad cached, so the next tap or dialog starts a
                        // new load.
                        rewardedAd = null;
                        // A tap that waited for the ad gets an interstitial in its place, if one
                        // is ready.
                        if (rewardRequested) {
                            rewardRequested = false;
                            mclickButton = "rewardedadshow";
                            showInterstitialAd();
                        }
                    }
                });
    }

    /**
     * RewardAdLoadCallback continues with the template once the ad closes, if the reward was
     * earned.
     */
    private void showRewardedAd() {
        // Cleared first, so the load callback will not show the same ad again.
        rewardRequested = false;
        premiumDialogBinding.loadingView.setVisibility(View.GONE);
        rewardedAd.setFullScreenContentCallback(new RewardAdLoadCallback(this));
        AppOpenManager.isFullScreenAdShowing = true;
        // The reward listener unlocks the template at currentPos; the contains check keeps each id
        // in the list once.
        rewardedAd.show(activity, rewardItem -> {
            ModelVideoList video = (ModelVideoList) arrayList.get(currentPos);
            if (!unlockedPremiumVideos.contains(video.getVideoId())) {
                unlockedPremiumVideos.add(video.getVideoId());
            }
        });
    }

    private void loadInterstitialAd() {
        // With ads removed or turned off nothing loads, and googleInterstitial keeps its value.
        if (AppPreferences.getRemoveAds(activity) || !AppPreferences.getAdShow(activity)) {
            return;
        }
        InterstitialAd.load(activity, getString(R.string.gl_video_play_inter), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        googleInterstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        googleInterstitial = null;
                    }
                });
    }

    /**
     * Shows a loaded interstitial when one is due and lets its dismissal run mclickButton through
     * continueAfterAd; otherwise the action runs at once. In place of a reward the interstitial
     * shows only while the premium dialog is open; without one the template stays locked.
     */
    public void showInterstitialAd() {
        // The in-place-of-reward case skips the timer, so it is due whenever ads are on.
        boolean inPlaceOfReward = mclickButton.equalsIgnoreCase("rewardedadshow");
        // Example: duration 30000 ms and last shown 25000 ms ago gives 25000 > 20500, so an ad is
        // due; at 20000 ms it is not.
        long diff = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
        boolean due = !AppPreferences.getRemoveAds(activity) && AppPreferences.getAdShow(activity)
                && (inPlaceOfReward || diff > AppPreferences.getAdDuration(activity) - 9500);
        if (due && googleInterstitial != null
                && (!inPlaceOfReward || (premiumDialog != null && premiumDialog.isShowing()))) {
            googleInterstitial.setFullScreenContentCallback(inPlaceOfReward
                    ? new RewardAdDismissCallback(this) : new PremiumAdDismissCallback(this));
            AppOpenManager.isFullScreenAdShowing = true;
            googleInterstitial.show(activity);
            googleInterstitial = null;
            // An ad shown in place of a reward does not restart the timer for later taps.
            if (!inPlaceOfReward) {
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            }
            // The next ad is loaded right away, since the shown one was dropped.
            loadInterstitialAd();
            return;
        }
        // No ad for the reward: the action is dropped, the loading view hidden and a toast shown;
        // the dialog stays open and the template stays locked.
        if (inPlaceOfReward) {
            mclickButton = "";
            if (premiumDialogBinding != null) {
                premiumDialogBinding.loadingView.setVisibility(View.GONE);
            }
            Toast.makeText(activity, "Ad not available, please try again later", Toast.LENGTH_SHORT).show();
            return;
        }
        // Not due or no ad loaded: the action runs at once, with no ad.
        continueAfterAd();
    }

    /**
     * Runs the action stored in mclickButton, after an interstitial or straight away.
     */
    public void continueAfterAd() {
        // Back sends the list the template on screen (type 3) and then finishes; a non-template
        // page sends nothing.
        if (mclickButton.equalsIgnoreCase("back")) {
            mclickButton = "";
            if (currentPos < arrayList.size() && arrayList.get(currentPos) instanceof ModelVideoList) {
                sendToList(3, (ModelVideoList) arrayList.get(currentPos));
            }
            finish();
        } else if (mclickButton.equalsIgnoreCase("rewardedadshow")) {
            mclickButton = "";
            Globals.logFirebaseEvent(activity, "boo_reward_premium_unlocked");
            if (premiumDialog != null && premiumDialog.isShowing()) {
                premiumDialog.dismiss();
            }
            createVideo();
        } else if (mclickButton.equalsIgnoreCase("create")) {
            mclickButton = "";
            createVideo();
        } else {
            // An empty or unknown action is simply cleared.
            mclickButton = "";
        }
    }

    /**
     * "clip.zip" unzips to <zip folder>/clip/output.mp4.
     */
    private boolean isTemplateExtracted(ModelVideoList video) {
        // A name with no dot, or with the dot first, counts as not extracted, and the substring
        // below never runs.
        if (video.getZip() == null || video.getZip().indexOf(".") <= 0) {
            return false;
        }
        // The last dot is used, so "a.b.zip" gives the folder "a.b".
        String folder = video.getZip().substring(0, video.getZip().lastIndexOf("."));
        return new File(Globals.getZipDir(activity) + folder + File.separator + "output.mp4").exists();
    }

    /**
     * Opens video making with currentVideo, downloading and unzipping its template first unless
     * it is already on disk.
     */
    private void createVideo() {
        ModelVideoList video = currentVideo;
        // Refuses to start while a download or an unzip is under way, and when no template was
        // tapped.
        if (video == null || isDownloading || isUnzipping) {
            return;
        }
        // An extracted template opens with no network check.
        if (isTemplateExtracted(video)) {
            openVideoMaking(video);
            return;
        }
        if (!Globals.isNetworkAvailable(activity)) {
            Globals.showToast(activity, "No internet connection!");
            return;
        }
        if (video.getZipUrl() == null || video.getZip() == null) {
            Toast.makeText(activity, "Failed to download", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before the dialog appears, so playback stays off from here on.
        isDownloading = true;
        pausePage(currentPos);
        // The dialog and its binding are built once and reused; only the progress is reset on each
        // download.
        if (downloadDialog == null) {
            downloadDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_download_file, null, false);
            downloadDialog = new Dialog(activity, R.style.DownloadDialog);
            downloadDialog.setCancelable(false);
            downloadDialog.setContentView(downloadDialogBinding.getRoot());
            downloadDialogBinding.btnCancel.setOnClickListener(view -> onDownloadCancel(view));
            if (AppPreferences.getRemoveAds(activity)) {
                downloadDialogBinding.adLayout.setVisibility(View.GONE);
            }
        }
        downloadDialogBinding.progressBar.setProgress(0);
        downloadDialog.show();
        String zipDir = Globals.getZipDir(activity);
        // The zip is saved as zipDir plus the zip name, the same path that the unzip reads and
        // then deletes.
        PRDownloader.download(video.getZipUrl(), zipDir, video.getZip()).build()
                .setOnProgressListener(progress -> {
                    // Example: 2500 of 10000 bytes gives 25 percent; the long product keeps the
                    // multiplication from overflowing int, and an unknown total of 0 is skipped.
                    if (progress.totalBytes > 0) {
                        downloadDialogBinding.progressBar.setProgress((int) (progress.currentBytes * 100 / progress.totalBytes));
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // isDownloading stays true and the dialog stays open through the unzip;
                        // unzipTemplate closes them.
                        isUnzipping = true;
                        unzipCancelled = false;
                        // Unzipping runs on a new thread so the main thread is not held up; its
                        // result comes back through runOnUiThread.
                        new Thread(() -> unzipTemplate(video, zipDir + video.getZip(), zipDir)).start();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // A failed download closes the dialog, shows the error and resumes the
                        // page.
                        onDownloadFinished();
                        Toast.makeText(activity, getString(R.string.download_error_msg), Toast.LENGTH_SHORT).show();
                        playCurrentVideo();
                    }
                });
    }

    /**
     * Runs off the main thread. The zip is deleted afterwards, whether or not it unpacked.
     */
    private void unzipTemplate(ModelVideoList video, String zipPath, String zipDir) {
        boolean unzipped;
        try {
            ZipFileManager.unzip(zipPath, zipDir);
            unzipped = true;
        } catch (Exception e) {
            // Any unzip failure is logged and reported as a failed download.
            crashlytics.recordException(e);
            unzipped = false;
        }
        // The delete result is ignored.
        new File(zipPath).delete();
        // An effectively final copy, so the lambda below can capture it.
        boolean success = unzipped;
        runOnUiThread(() -> {
            isUnzipping = false;
            // After a cancel the dialog is already closed, so the result is dropped with no toast
            // and no launch.
            if (unzipCancelled) {
                unzipCancelled = false;
                return;
            }
            onDownloadFinished();
            if (success) {
                openVideoMaking(video);
            } else {
                Globals.showToast(activity, "Failed to download!");
                playCurrentVideo();
            }
        });
    }

    private void onDownloadFinished() {
        isDownloading = false;
        // Only reached after createVideo has built downloadDialog; it is not dismissed on a
        // finishing activity.
        if (downloadDialog.isShowing() && !isFinishing()) {
            downloadDialog.dismiss();
        }
    }

    private void onDownloadCancel(View view) {
        // Stops every PRDownloader download, not only this screen's.
        PRDownloader.cancelAll();
        // A running unzip cannot be stopped; the flag makes its result be dropped.
        if (isUnzipping) {
            unzipCancelled = true;
        }
        onDownloadFinished();
        Toast.makeText(activity, getString(R.string.download_cancel_msg), Toast.LENGTH_SHORT).show();
        playCurrentVideo();
    }

    private void openVideoMaking(ModelVideoList video) {
        // While paused, the launch waits; onResume retries with currentVideo.
        if (isPaused) {
            videoMakingPending = true;
            return;
        }
        videoMakingPending = false;
        Intent intent = new Intent(activity, VideoMakingActivity.class);
        intent.putExtra("fromBackground", true);
        intent.putExtra("video_object", new Gson().toJson(video));
        startActivity(intent);
    }

    private void initAds() {
        // With ads removed, neither the interstitial nor the banner loads.
        if (AppPreferences.getRemoveAds(activity)) {
            binding.llAdZone.setVisibility(View.GONE);
            return;
        }
        loadInterstitialAd();
        bannerAdView = new AdView(activity);
        bannerAdView.setAdUnitId(getString(R.string.gl_video_detail_banner));
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing the container first keeps a repeat load callback from adding the banner
                // twice.
                binding.bannerContainer.removeAllViews();
                binding.bannerContainer.addView(bannerAdView);
                binding.llAdZone.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                binding.bannerContainer.removeAllViews();
                binding.llAdZone.setVisibility(View.GONE);
            }
        });
        bannerAdView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the interstitial; super is not called, so continueAfterAd
        // finishes the screen.
        mclickButton = "back";
        showInterstitialAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        // adapter is null when onCreate ended early on an empty list.
        if (adapter != null) {
            pausePage(currentPos);
        }
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        // Opens a template that finished unzipping while the screen was in the background.
        if (videoMakingPending && currentVideo != null) {
            openVideoMaking(currentVideo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only when the intent gave an onRefresh action.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        // A download still running is cancelled so it does not outlive the screen.
        if (isDownloading) {
            PRDownloader.cancelAll();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
    }
}
