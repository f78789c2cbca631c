/*
 * Builds a two-column grid of the videos in the downloads folder. On first run, older videos are
 * moved into that folder before the scan. ScanVideosTask reads each .mp4/.3gp file's size newest
 * first and appends it to arrayList, and every seventh entry gets a native ad slot from
 * addNativeAd. A slot with no ad ready has its index queued in pendingIndices, and the Google or
 * Facebook batch-of-three loaders fill the queued slots round-robin when they finish. A 500 ms
 * timer preloads an interstitial, and showInterstitialAd plus continueAfterAd decide whether to
 * show it and then finish or open VideoSliderActivity.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.videomaster.adapter.MyVideoAdapter;
import com.example.videomaster.databinding.StatusListBinding2;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

/* Lists the videos of the downloads folder in a grid with native ads between them
 * and reloads the list when a video is deleted.
 */


public class MyVideoActivity extends AppCompatActivity {

    StatusListBinding2 binding;
    private Activity activity;
    /**
     * Backing list of the adapter, holding video entries and ad-slot entries interleaved;
     * continueAfterAd also hands it to Globals.sliderItems.
     */
    public ArrayList<ModelSD> arrayList = new ArrayList<>();
    /**
     * Sent as the Position extra when continueAfterAd opens the slider, so it indexes arrayList
     * including ad slots.
     */
    public int lastClicked = 0;

    /**
     * Only the value "PlayVideo" (case ignored) makes continueAfterAd open the slider, which then
     * resets it to empty.
     */
    public String strClickButton = "";

    BroadcastReceiver receiver;
    private MyVideoAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    private AdView bannerView;
    private InterstitialAd fbInterstitial;
    com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    private Timer timer;
    /**
     * True from the start of an interstitial load until one is shown or the load fails.
     */
    boolean interstitialPending = false;
    /**
     * Set by onBackPressed; makes continueAfterAd finish the activity instead of acting on
     * pendingAction or strClickButton.
     */
    private boolean exiting = false;
    /**
     * Blocks the timer from preloading interstitials while the activity is paused.
     */
    private boolean paused = false;
    /**
     * When it equals "resume", continueAfterAd only clears it and does nothing else.
     */
    String pendingAction = "";

    /**
     * Google loader for list ads; its isLoading() state decides whether slots are filled now or
     * just queued.
     */
    AdLoader nativeAdLoader;
    /**
     * Set after a Google native load fails so later slots are built as Facebook slots; cleared
     * again by resetIndices.
     */
    boolean useFbNative = false;


    /**
     * Back is routed through the interstitial path; with exiting set, continueAfterAd finishes the
     * activity when the ad is skipped or, for Google, after it is dismissed.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        showInterstitialAd();

    }

    // Loads an interstitial shortly before the minimum interval between two interstitials has passed.
    private TimerTask interstitialTask = new TimerTask() {
        @Override
        public void run() {
            // Preloading starts 9.5 s before the interval ends: with an ad duration of 30000 ms, a
            // load begins once more than 20500 ms have passed since the last ad. The task runs on
            // the Timer's own thread, not the main thread.
            if (AppPreferences.getAdShow(activity) && System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity) > AppPreferences.getAdDuration(activity) - 9500L && !interstitialPending && !paused) {
                // Stays true until an ad is shown in showInterstitialAd or the load fails, so later
                // ticks don't start another load.
                interstitialPending = true;
                loadInterstitial();
            }
        }
    };

    /**
     * Sets up the grid, receiver and scroll button, then fills the list; ad setup starts without
     * waiting for the scan.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_video);

        binding.toolbarMain.titleText.setText(getString(R.string.my_video));

        binding.toolbarMain.backButton.setOnClickListener(this::onNavigationClick);

        binding.cardView.setOnClickListener(this::onBackButtonClick);
        // Two vertical columns; this same instance is detached and reattached by ScanVideosTask
        // after each scan.
        final StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager = gridLayoutManager;
        binding.rvList.setLayoutManager(layoutManager);
        adapter = new MyVideoAdapter(arrayList, activity);
        binding.rvList.setAdapter(adapter);

        // findFirstVisibleItemPositions(null) returns one position per column, and only the first
        // column's value is checked.
        binding.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // the scroll-to-top button is only shown once the list is scrolled past the first rows
                if (gridLayoutManager.findFirstVisibleItemPositions(null)[0] > 5)
                    binding.fab.show();
                else
                    binding.fab.hide();

            }
        });
        binding.fab.setOnClickListener(this::onScrollTopClick);

        // If registration throws, the exception is ignored and the list will not reload on
        // deletions.
        try {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A delete broadcast rebuilds the whole list and requests fresh native ads.
                    reloadVideos();
                }
            };
            activity.registerReceiver(receiver, new IntentFilter("com.example.videomaster.activity.BR_DELETE_VIDEO"));

        } catch (Exception e) {

        }


        // The flag is only set in CopyFilesTask.onPostExecute, so the move is attempted on every
        // open until one run completes.
        if (!AppPreferences.getOldVideoGoted(activity)) {
            new CopyFilesTask().execute();
        } else
            new ScanVideosTask(this).execute();

        startInterstitialTimer();
        loadNativeAds();

    }

    /**
     * Ad cursors and queued slots are reset first, so positions recorded for the old list are not
     * filled into the new one. The list is cleared and the adapter notified before the background
     * scan starts appending again.
     */
    private void reloadVideos() {
        resetIndices();

        loadNativeAds();

        arrayList.clear();
        adapter.notifyDataSetChanged();

        new ScanVideosTask(this).execute();
    }

    private void onNavigationClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    private void onBackButtonClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    private void onScrollTopClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.rvList.smoothScrollToPosition(0);
    }

    /**
     * Reaches the activity through a WeakReference; doInBackground fills arrayList off the main
     * thread and onPostExecute redraws the grid.
     */
    private static class ScanVideosTask extends AsyncTask<Void, Void, Void> {
        Context context;

        private final WeakReference<MyVideoActivity> activityRef;

        ScanVideosTask(MyVideoActivity ctx) {
            context = ctx;
            activityRef = new WeakReference<>(ctx);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MyVideoActivity context = activityRef.get();

            // The folder is created if absent; listFiles can still return null, which the code
            // below checks.
            File pathDownload = new File(Globals.getDownloadsDir(context.activity));
            if (!pathDownload.exists()) {
                pathDownload.mkdirs();
            }

            File[] mDownload = pathDownload.listFiles();

            // newest first
            if (mDownload != null) {
                // Comparing rhs to lhs gives descending modification time.
                Arrays.sort(mDownload, (lhs, rhs) -> Long.compare(rhs.lastModified(), lhs.lastModified()));
            }
            try {
                if (mDownload != null && mDownload.length > 0) {
                    for (File picFile : mDownload) {
                        if (picFile != null) {
                            if (!picFile.getAbsolutePath().isEmpty()) {

                                try {
                                    // Only names ending in .mp4 or .3gp are read, and endsWith is
                                    // case-sensitive.
                                    if (picFile.getName().endsWith(".mp4") || picFile.getName().endsWith(".3gp")) {
                                        int secondWidth, secondHeight;
                                        // Missing width, height or rotation makes parseInt throw;
                                        // the catch around this file then skips only this file,
                                        // and finally still releases the retriever.
                                        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                        try {
                                        mmr.setDataSource(picFile.getAbsolutePath());

                                        secondWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                        secondHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                        int degNowa = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));

                                        // rotated videos swap their width and height
                                        if (degNowa == 90 || degNowa == 270) {
                                            // For example, a 1920x1080 recording with rotation 90
                                            // is stored as width 1080 and height 1920.
                                            int first = secondWidth;
                                            secondWidth = secondHeight;
                                            secondHeight = first;

                                        }


                                        // The constructor receives height before width.
                                        ModelSD download = new ModelSD("download", picFile.getName(), picFile.getAbsolutePath(), secondHeight, secondWidth);
                                        // Locks the activity, the same monitor held by
                                        // onGoogleNativeLoaded, fillGoogleAdSlots and the Facebook
                                        // onAdsLoaded block, so appending and slot filling do not
                                        // interleave.
                                        synchronized (context) {
                                        context.arrayList.add(download);

                                        // every seventh item is followed by a native ad slot
                                        if (context.arrayList.size() > 0 && context.arrayList.size() % 7 == 0) {
                                            context.addNativeAd(context.arrayList.size());
                                        }
                                        }


                                        } finally {
                                            mmr.release();
                                        }

                                    }

                                } catch (Exception err) {

                                }

                            }
                        }
                    }
                }


            } catch (Exception err) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            MyVideoActivity context = activityRef.get();
            // The progress bar hides once the scan ends, and an empty list shows the try-more
            // layout instead of the grid.
            context.binding.progressBar.setVisibility(View.GONE);
            if (context.arrayList.size() == 0) {
                context.adapter.notifyDataSetChanged();
                context.binding.layoutTryMore.setVisibility(View.VISIBLE);
                context.binding.rvList.setVisibility(View.GONE);
            } else {
                // Detaching and reattaching both the adapter and the layout manager makes the grid
                // lay out again from scratch with the new items.
                context.binding.rvList.setAdapter(null);
                context.binding.rvList.setLayoutManager(null);
                context.adapter.notifyDataSetChanged();
                context.binding.rvList.setLayoutManager(context.layoutManager);
                context.binding.rvList.setAdapter(context.adapter);
                context.binding.layoutTryMore.setVisibility(View.GONE);
                context.binding.rvList.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            MyVideoActivity context = activityRef.get();
            if (context != null) {
                context.binding.progressBar.setVisibility(View.VISIBLE);
                context.binding.layoutTryMore.setVisibility(View.GONE);
                context.binding.rvList.setVisibility(View.GONE);
            }
        }


    }

    /**
     * The timer is cancelled first so no later tick starts a load. unregisterReceiver throws if
     * registration had failed, and the catch swallows that along with any ad teardown error.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timer != null) timer.cancel();
        try {
            if (bannerView != null) bannerView.destroy();
            if (fbInterstitial != null) fbInterstitial.destroy();
            activity.unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) bannerView.pause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerView != null) bannerView.resume();
        paused = false;
    }

    /**
     * An ad is shown only when ads are not removed and more than the ad duration minus 9.5 s has
     * passed since the last one, the same threshold the timer uses to preload. Every other path
     * calls continueAfterAd at once. A shown ad records the time, which restarts the interval, and
     * clears interstitialPending so the timer can preload the next one.
     */
    public void showInterstitialAd() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnough = true;
        if (currentTimeMillis - AppPreferences.getLastDateForAds(activity) <= AppPreferences.getAdDuration(activity) - 9500L) {
            isEnough = false;
        }
        if (AppPreferences.getRemoveAds(activity) || !isEnough) {
            this.continueAfterAd();
        } else if (AppPreferences.getInterAdNetworkFB(activity)) {
            // The Facebook ad is shown only once loaded; loadInterstitial creates a new
            // InterstitialAd object for each load.
            if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                AppOpenManager.isFullScreenAdShowing = true;
                fbInterstitial.show();
                interstitialPending = false;
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                return;
            } else
                this.continueAfterAd();

        } else {
            if (adMobInterstitial != null) {
                AppOpenManager.isFullScreenAdShowing = true;
                adMobInterstitial.show(activity);
                // The Google ad object is used once and dropped after show; continueAfterAd then
                // runs from FullScreenCallback on dismissal.
                adMobInterstitial = null;
                interstitialPending = false;
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                return;
            } else {
                this.continueAfterAd();
            }
        }
    }


    /**
     * Runs after an ad is dismissed, fails or is skipped. Exiting takes priority over everything.
     * Otherwise a pending "resume" is consumed alone, and only then does a pending PlayVideo open
     * the slider.
     */
    final void continueAfterAd() {
        if (!exiting) {
            if (pendingAction.equalsIgnoreCase("resume")) {
                pendingAction = "";
                return;
            }
            if (strClickButton.equalsIgnoreCase("PlayVideo")) {
                strClickButton = "";

                Intent intent = new Intent(activity, VideoSliderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Position", lastClicked);
                intent.putExtra("isDownloadScreen", true);
                intent.putExtra("isrepost", false);
                intent.putExtra("isseekbar", false);
                // The whole list, ad slots included, reaches the slider through this static field
                // rather than the intent.
                Globals.sliderItems = arrayList;

                intent.putExtra("isGetFromStatic", true);
                startActivity(intent);

            }

        } else {
            activity.finish();
        }

    }


    /**
     * Non-static, it uses the enclosing activity's binding. It moves videos from the movies folder
     * and the storage root into the downloads folder, marks the move done, then starts the scan.
     */
    private class CopyFilesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Globals.moveFilesTo(activity, new File(Globals.getMoviesDir(activity)), Globals.getDownloadsDir(activity));
            Globals.moveFilesTo(activity, new File(Globals.getAbsoluteStorageDir(activity)), Globals.getDownloadsDir(activity));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            AppPreferences.markOldVideoGoted(activity);

            new ScanVideosTask(MyVideoActivity.this).execute();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.layoutTryMore.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.GONE);
        }


    }

    /**
     * && binds tighter than ||, so useFbNative alone is enough to pick Facebook slots. A slot is
     * always appended; when no ad is ready it holds a null ad and its position is queued for a
     * fill method.
     */
    private void addNativeAd(Integer position) {
        ModelSD modelSD;
        if (AppPreferences.getNativeAdNetworkFB(activity) && Globals.isFacebookInstalled(activity) || useFbNative) {
            modelSD = new ModelSD();
            modelSD.setName(Globals.nativeAdFbKey);
            // Takes the next Facebook ad round-robin when any are loaded.
            if (!fbNativeAds.isEmpty()) {
                modelSD.setFacebookAd(nextFbNativeAd());
                arrayList.add(modelSD);
            } else {
                modelSD.setFacebookAd(null);
                arrayList.add(modelSD);
                pendingIndices.add(position);
            }
        } else {
            modelSD = new ModelSD();
            modelSD.setName(Globals.nativeAdKey);
            // A Google ad is taken only while nativeAdLoader.isLoading() is false, the same check that
            // gates filling in onGoogleNativeLoaded.
            if (!googleNativeAds.isEmpty() && !nativeAdLoader.isLoading()) {
                modelSD.setAdMobAd(getUnifiedNativeAd());
                arrayList.add(modelSD);
            } else {
                modelSD.setAdMobAd(null);
                arrayList.add(modelSD);
                pendingIndices.add(position);
            }
        }
    }

    // positions of ad slots that are still waiting for a loaded ad
    List<Integer> pendingIndices = new ArrayList<>();

    /**
     * Replaces each queued placeholder with a new entry holding the next Google ad, cycling
     * googleAdIndex; with 3 ads and 5 queued slots they get ads 0, 1, 2, 0, 1. A slot that throws
     * is reported to Crashlytics and left as is, but the queue is still cleared, so it is not
     * retried.
     */
    private synchronized void fillGoogleAdSlots() {
        for (int index : pendingIndices) {
            try {

                ModelSD md = new ModelSD();
                md.setName(Globals.nativeAdKey);
                md.setAdMobAd(googleNativeAds.get(googleAdIndex));

                arrayList.set(index, md);

                if (googleAdIndex < googleNativeAds.size() - 1) {
                    googleAdIndex++;
                } else {
                    googleAdIndex = 0;
                }
                adapter.notifyItemChanged(index);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        pendingIndices.clear();
        sendBroadcast(new Intent("com.example.videomaster.activity.BR_NATIVE_LOADED1"));
    }

    /**
     * Same fill as the Google version but over fbNativeAds with fbAdIndex; it runs under the
     * activity lock taken by its caller in onAdsLoaded.
     */
    private void fillFbAdSlots() {
        for (int index : pendingIndices) {
            try {

                ModelSD md = new ModelSD();
                md.setName(Globals.nativeAdFbKey);

                md.setFacebookAd(fbNativeAds.get(fbAdIndex));

                arrayList.set(index, md);

                if (fbAdIndex < fbNativeAds.size() - 1) {
                    fbAdIndex++;
                } else {
                    fbAdIndex = 0;
                }

                adapter.notifyItemChanged(index);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        pendingIndices.clear();
        sendBroadcast(new Intent("com.example.videomaster.activity.BR_NATIVE_LOADED1"));
    }

    /**
     * googleAdIndex and fbAdIndex are used only by the fill methods, while fbNativeIndex is
     * advanced by both nextFbNativeAd and getUnifiedNativeAd when slots are built during a scan.
     */
    List<com.google.android.gms.ads.nativead.NativeAd> googleNativeAds = new ArrayList<>();
    int googleAdIndex = 0;
    List<NativeAd> fbNativeAds = new ArrayList<>();
    int fbAdIndex = 0;

    /**
     * The loader calls this once per ad of the batch.
     */
    private synchronized void onGoogleNativeLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        googleNativeAds.add(nativeAd);
        // Slots are filled only when nativeAdLoader.isLoading() is false; otherwise the ad just
        // accumulates in the list.
        if (!nativeAdLoader.isLoading()) {
            fillGoogleAdSlots();
        }
    }


    /**
     * Destroys and drops the previous Google ads, then requests a new batch with video muted at
     * start. A failed load switches slot creation to Facebook and starts a Facebook batch instead.
     */
    public void LoadMultipleNativeAds() {
        try {
            for (com.google.android.gms.ads.nativead.NativeAd googleNativeAd : googleNativeAds) {
                googleNativeAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        googleNativeAds.clear();
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions nInOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setRequestCustomMuteThisAd(true)
                .build();
        // nativeAdLoader is replaced here, so the isLoading checks in addNativeAd and
        // onGoogleNativeLoaded refer to this request.
        nativeAdLoader = new AdLoader.Builder(this, getResources().getString(R.string.gl_video_list_native))
                .forNativeAd(this::onGoogleNativeLoaded)
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        super.onAdFailedToLoad(error);
                        useFbNative = true;
                        LoadMultipleNativeAdsFB();
                    }

                })
                .withNativeAdOptions(nInOptions).build();
        // Requests up to 3 ads in one request; onGoogleNativeLoaded runs for each that arrives.
        nativeAdLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    int fbNativeIndex = 0;

    /**
     * Returns the ad at the cursor and wraps: with 3 ads the cursor goes 0, 1, 2, 0. The caller
     * checks the list is non-empty first.
     */
    private NativeAd nextFbNativeAd() {
        NativeAd nativeAd1 = fbNativeAds.get(fbNativeIndex);

        if (fbNativeIndex < fbNativeAds.size() - 1) {
            fbNativeIndex++;
        } else {
            fbNativeIndex = 0;
        }

        return nativeAd1;
    }

    /**
     * Same round-robin over googleNativeAds, advancing the shared fbNativeIndex cursor.
     */
    private com.google.android.gms.ads.nativead.NativeAd getUnifiedNativeAd() {
        com.google.android.gms.ads.nativead.NativeAd nativeAd1 = googleNativeAds.get(fbNativeIndex);

        if (fbNativeIndex < googleNativeAds.size() - 1) {
            fbNativeIndex++;
        } else {
            fbNativeIndex = 0;
        }

        return nativeAd1;
    }


    /**
     * Destroys old Facebook ads, then requests 3. On success every unique ad is collected and the
     * queued slots are filled under the activity lock. An error leaves queued slots holding null
     * ads.
     */
    public void LoadMultipleNativeAdsFB() {
        try {
            for (NativeAd fbNativeAd : fbNativeAds) {
                fbNativeAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fbNativeAds.clear();

        NativeAdsManager adsManager = new NativeAdsManager(this, getResources().getString(R.string.fb_video_list_native),3);
        adsManager.loadAds();
        adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                synchronized (MyVideoActivity.this) {
                    for (int i = 0; i < adsManager.getUniqueNativeAdCount(); i++) {
                        fbNativeAds.add(adsManager.nextNativeAd());
                    }
                    fillFbAdSlots();
                }
            }

            @Override
            public void onAdError(AdError adError) {

            }
        });
    }

    /**
     * Starts loading the Facebook interstitial created by loadInterstitial with a
     * MyVideoInterstitialDismissListener attached; showInterstitialAd displays it later once
     * isAdLoaded is true.
     */
    private void showFbInterstitial() {
        InterstitialAd.InterstitialAdLoadConfigBuilder adLoadConfigBuilder = fbInterstitial.buildLoadAdConfig();
        InterstitialAdListener adListener = new MyVideoInterstitialDismissListener(this);
        adLoadConfigBuilder.withAdListener(adListener);
        fbInterstitial.loadAd(adLoadConfigBuilder.build());
    }

    /**
     * Starts an asynchronous Google load; MyVideoInterstitialLoadCallback stores the result in
     * adMobInterstitial or clears interstitialPending on failure.
     */
    private void showGoogleInterstitial(AdRequest request) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.gl_my_video_inter), request, new MyVideoInterstitialLoadCallback(this));
    }

    /**
     * Shows a loaded ad in nativeTemplate with default TemplateStyles.
     */
    private void bindNativeAdTemplate(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.nativeTemplate.setStyles(styles);
        binding.nativeTemplate.setNativeAd(nativeAd);
    }

    /**
     * Second step of the banner fallback chain: a failed Google banner tries a Google native ad in
     * the template, and if that also fails the template is hidden and a Facebook banner is tried.
     */
    private void loadNativeBanner() {

        binding.nativeTemplate.setTemplateType(activity);
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.native_my_videos));
        builder.forNativeAd(this::bindNativeAdTemplate);
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.nativeTemplate.setVisibility(View.GONE);
                showFbBanner();
            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.nativeTemplate.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(activity, "backed_banner_displayed");
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * The view is added at once, but the footer is made visible only on load; an error leaves the
     * footer as it was.
     */
    private void showFbBanner() {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, getString(R.string.fb_banner1_common), AdSize.BANNER_HEIGHT_50);
        binding.layoutFooter.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                binding.layoutFooter.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }


    /**
     * Called from the timer thread, so the load calls are posted to the main thread.
     */
    private void loadInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            fbInterstitial = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_my_video_inter));

            runOnUiThread(this::showFbInterstitial);
        } else {
            final AdRequest request = new AdRequest.Builder().build();
            runOnUiThread(() -> showGoogleInterstitial(request));
        }
    }

    /**
     * Sizes the placeholder to the larger of the smart banner height and 50 dp before loading; at
     * density 2, for example, that is at least 100 px.
     */
    private void loadBanner() {
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        int adHeight = Math.max(adSize.getHeightInPixels(this), (int) AppUtils.dpToPx(50, this));

        binding.rlPlaceHolder.getLayoutParams().height = adHeight;

        if (AppPreferences.getBannerAdNetworkFB(activity)) {
            showFbBanner();
        } else {
            final AdRequest request = new AdRequest.Builder().build();
            bannerView = new AdView(activity);
            bannerView.setAdUnitId(getString(R.string.gl_my_video_list_banner));
            bannerView.setAdSize(adSize);
            bannerView.loadAd(request);
            bannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // On failure the header is emptied and the native-ad fallback begins.
                    binding.layoutHeader.removeAllViews();
                    loadNativeBanner();
                    Globals.logFirebaseEvent(activity, "backed_banner_requested");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    binding.layoutHeader.removeAllViews();
                    binding.layoutHeader.addView(bannerView);
                }
            });
        }
    }

    /**
     * Rewinds all three ad cursors, forgets queued slots and allows Google slots again;
     * reloadVideos calls it before a new scan.
     */
    private void resetIndices() {
        googleAdIndex = 0;
        fbAdIndex = 0;
        fbNativeIndex = 0;
        pendingIndices.clear();
        useFbNative = false;
    }

    /**
     * With ads removed neither the banner nor the timer starts, so no interstitial is preloaded.
     * Otherwise the task first runs after 500 ms and then every 500 ms.
     */
    private void startInterstitialTimer() {
        if (!AppPreferences.getRemoveAds(activity)) {
            loadBanner();
            timer = new Timer("MyVideoActivity");
            timer.schedule(interstitialTask, 500L, 500L);
        }
    }

    /**
     * Same network choice as addNativeAd, without the useFbNative fallback flag.
     */
    private void loadNativeAds() {
        if (AppPreferences.getNativeAdNetworkFB(activity) && Globals.isFacebookInstalled(activity)) {
            LoadMultipleNativeAdsFB();
        } else {
            LoadMultipleNativeAds();
        }
    }
}
