/*
 * Hosts two pages, Recent (NewFragment, page 0) and Downloaded (DownloadedFragment, page 1), under
 * a toolbar that switches to a multi-select bar for downloading, sharing and deleting the selected
 * items. Selection state is split between this activity's lists and counter and static flags on
 * SdVideoAdapter and DashboardSdAdapter. Each path that leaves multi-select (page change, back,
 * download, delete) resets both sides together. A Timer checks every 500 ms whether the ad
 * interval has passed and preloads an AdMob or Facebook interstitial. showInterstitialAd shows
 * that ad on back, and resumeAfterAd then finishes the activity or opens the slider, either
 * directly or from the dismiss callbacks. A separate share interstitial is loaded on share and
 * shown from onActivityResult.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.example.videomaster.MyApplication;
import com.example.videomaster.adapter.DashboardPagerAdapter;
import com.example.videomaster.adapter.DashboardSdAdapter;
import com.example.videomaster.adapter.SdVideoAdapter;
import com.example.videomaster.databinding.ActivityDashboardSdBinding;
import com.example.videomaster.databinding.DialogCloseScreenBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.fragments.DownloadedFragment;
import com.example.videomaster.fragments.NewFragment;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.utils.VideoHelper;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class DashboardSDActivity extends AppCompatActivity {

    ActivityDashboardSdBinding binding;
    Activity activityContext;
    /**
     * resumeAfterAd reads strClickButton and clickPosition: when strClickButton equals OpenFile
     * (ignoring case) after an ad, the slider opens at clickPosition and the marker is cleared.
     */
    public String strClickButton = "";
    public int clickPosition = 0;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Set by AdMobInterstitialCallback and cleared after one show in showInterstitialAd or on a
     * failed load; null means no AdMob ad is ready.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    /**
     * Filled by AdMobShareInterstitialCallback and shown from onActivityResult after the share
     * target returns.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd adMobShareInterstitial;
    /**
     * True from the moment the ad timer starts a load until the ad is shown or the load fails;
     * while it is true the timer requests nothing.
     */
    boolean adShowing = false;
    /**
     * Set only by onBackPressed; it makes resumeAfterAd finish the activity once any exit ad is
     * done.
     */
    private boolean mExit = false;

    private AdView adView;
    private Timer adTimer;

    /**
     * Maintained by onPause and onResume so the timer thread does not start ad loads while the
     * screen is not in front.
     */
    private boolean inBackground = false;

    /**
     * Static, so the value is shared by every instance. It mirrors whichever selection list is
     * active, and onShareClick tests it before sending.
     */
    public static int selectedCount = 0;

    /**
     * Items selected on the Recent page; selectedDownloadedArrayList holds those on the Downloaded
     * page. Each page's reset clears only its own list.
     */
    public ArrayList<ModelSD> selectedArrayList = new ArrayList<>();
    public ArrayList<ModelSD> selectedDownloadedArrayList = new ArrayList<>();
    public TextView tvSelectedCount;
    public DashboardPagerAdapter adapterDashFragments;
    /**
     * Marker checked in onResume and resumeAfterAd; each clears it after acting on it.
     */
    public String mClickButton = "";
    private com.facebook.ads.InterstitialAd fbShareInterstitial;
    /**
     * Tracks the select-all toggle: false means the next tap selects every item, true means the
     * next tap clears them.
     */
    boolean selectionMode = false;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout here, and every view used below comes from binding, so
        // this must run before any other setup.
        binding = DataBindingUtil.setContentView(DashboardSDActivity.this, R.layout.activity_dashboard_sd);

        activityContext = this;
        tvSelectedCount = binding.tvSelectedCount;

        // The screen starts outside multi-select, so only the normal title bar shows.
        binding.layoutMultiSelect.setVisibility(View.GONE);

        setSupportActionBar(binding.toolbar);
        // setVpDashboard sets adapterDashFragments. The click handlers below cast pages from it
        // without null checks, so it has to exist before any click.
        setVpDashboard(binding.vpDashboard);


        // A null listener still makes the bar clickable, so taps on its empty areas are consumed
        // instead of reaching the views beneath it.
        binding.layoutMultiSelect.setOnClickListener(null);
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivSelectAll.setOnClickListener(this::toggleSelectAll);
        binding.ivDownload.setOnClickListener(this::onDownloadClick);
        binding.ivShare.setOnClickListener(this::onShareClick);
        binding.ivDelete.setOnClickListener(this::onDeleteClick);
        binding.ivRefresh.setOnClickListener(this::onRefreshClick);

        binding.vpDashboard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Changing page always leaves multi-select: the bar is hidden and the counter and
                // toggle are reset before the adapters' static flags are cleared.
                binding.layoutMultiSelect.setVisibility(View.GONE);
                binding.layoutTitle.setVisibility(View.VISIBLE);
                binding.ivHelp.setVisibility(View.VISIBLE);
                selectedCount = 0;
                selectionMode = false;

                // Only one adapter's mode is reset per page change, with Recent checked first;
                // that page's list is cleared and its fragment is redrawn.
                if (SdVideoAdapter.multiSelectMode) {
                    SdVideoAdapter.multiSelectMode = false;
                    SdVideoAdapter.showCheckboxes = false;
                    SdVideoAdapter.checkboxState = 0;
                    selectedArrayList.clear();
                    if (adapterDashFragments != null && adapterDashFragments.getFragment(0) instanceof NewFragment) {
                        ((NewFragment) adapterDashFragments.getFragment(0)).refreshStatuses();
                    }

                } else if (DashboardSdAdapter.multiSelectMode) {
                    DashboardSdAdapter.multiSelectMode = false;
                    DashboardSdAdapter.showCheckboxes = false;
                    DashboardSdAdapter.checkboxState = 0;
                    selectedDownloadedArrayList.clear();
                    if (adapterDashFragments != null && adapterDashFragments.getFragment(1) instanceof DownloadedFragment) {
                        ((DownloadedFragment) adapterDashFragments.getFragment(1)).updateEmptyView();
                    }
                }

                // Landing on Downloaded always asks that fragment to update its empty view, even
                // when no selection was active.
                if (position == 1) {
                    if (adapterDashFragments != null && adapterDashFragments.getFragment(1) instanceof DownloadedFragment) {
                        ((DownloadedFragment) adapterDashFragments.getFragment(1)).updateEmptyView();
                    }
                }

                updateTabColors(position);
            }
        });

        binding.ivHelp.setOnClickListener(this::onAppIntroClick);

        setupAds();
    }





    private void setupAds() {
        // With ads removed, neither the banner nor the timer is created, so adTimer stays null and
        // onDestroy skips cancelling it.
        if (!AppPreferences.getRemoveAds(this)) {
            loadBanner();
            adTimer = new Timer("SDActivity");
            // The first tick comes after 500 ms and then every 500 ms on the timer's own thread,
            // which is why the loads it starts are posted to the UI thread.
            adTimer.schedule(adTimerTask, 500, 500);
        }
    }

    /**
     * Tints the selected tab with colorPrimary and the other with #CCCCCC and black_light. The
     * refresh button appears only on Recent (position 0), and positions other than 0 and 1 change
     * nothing.
     */
    private void updateTabColors(int position) {
        switch (position) {
            case 1:
                binding.ivRecentTab.setColorFilter(Color.parseColor("#CCCCCC"));
                binding.tvRecentTab.setTextColor(ContextCompat.getColor(activityContext, R.color.black_light));
                binding.ivDownloadedTab.setColorFilter(ContextCompat.getColor(activityContext, R.color.colorPrimary));
                binding.tvDownloadedTab.setTextColor(ContextCompat.getColor(activityContext, R.color.colorPrimary));
                binding.ivRefresh.setVisibility(View.GONE);
                break;
            case 0:
                binding.ivRecentTab.setColorFilter(ContextCompat.getColor(activityContext, R.color.colorPrimary));
                binding.tvRecentTab.setTextColor(ContextCompat.getColor(activityContext, R.color.colorPrimary));
                binding.ivDownloadedTab.setColorFilter(Color.parseColor("#CCCCCC"));
                binding.tvDownloadedTab.setTextColor(ContextCompat.getColor(activityContext, R.color.black_light));
                binding.ivRefresh.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onBackClick(View view) {
        Globals.playSound(activityContext, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * Sets MyApplication.isUserGoneOut before refreshing Recent; the cast assumes page 0 is a
     * NewFragment.
     */
    private void onRefreshClick(View view) {
        MyApplication.isUserGoneOut = true;
        Globals.playSound(activityContext, R.raw.button_tap);
        ((NewFragment) adapterDashFragments.getFragment(0)).refreshStatuses();
    }

    /**
     * Acts on Recent when SdVideoAdapter.multiSelectMode is set, and on Downloaded in every other
     * case. checkboxState is set to 1 when selecting all and 2 when clearing all, before the
     * fragment's updateEmptyView is called.
     */
    private void toggleSelectAll(View view) {
        Globals.playSound(activityContext, R.raw.button_tap);

        if (!selectionMode) {
            if (SdVideoAdapter.multiSelectMode) {
                SdVideoAdapter.checkboxState = 1;
                NewFragment newFragment = (NewFragment) adapterDashFragments.getFragment(0);
                newFragment.updateEmptyView();
                selectedArrayList.clear();
                // Entries named Globals.nativeAdKey or nativeAdFbKey are ad slots and are skipped;
                // for example, 6 statuses that include one ad slot give a count of 5.
                for (ModelSD pojo : newFragment.statuses) {
                    if (!pojo.getName().equals(Globals.nativeAdKey) && !pojo.getName().equals(Globals.nativeAdFbKey)) {
                        selectedArrayList.add(pojo);
                    }
                }
                selectionMode = true;
                selectedCount = selectedArrayList.size();
                tvSelectedCount.setText(String.valueOf(selectedCount));
            } else {
                DashboardSdAdapter.checkboxState = 1;
                DownloadedFragment downloadsFragment = (DownloadedFragment) adapterDashFragments.getFragment(1);
                downloadsFragment.updateEmptyView();
                selectedDownloadedArrayList.clear();
                for (ModelSD pojo : downloadsFragment.statuses) {
                    if (!pojo.getName().equals(Globals.nativeAdKey) && !pojo.getName().equals(Globals.nativeAdFbKey)) {
                        selectedDownloadedArrayList.add(pojo);
                    }
                }
                selectionMode = true;
                selectedCount = selectedDownloadedArrayList.size();
                tvSelectedCount.setText(String.valueOf(selectedCount));
            }
        } else {
            if (SdVideoAdapter.multiSelectMode) {
                SdVideoAdapter.checkboxState = 2;
                NewFragment newFragment = (NewFragment) adapterDashFragments.getFragment(0);
                newFragment.updateEmptyView();
                // Clearing all empties the list and sets the count to 0, so the next tap selects
                // all again.
                selectedArrayList.clear();
                selectionMode = false;
                selectedCount = 0;
                tvSelectedCount.setText(String.valueOf(selectedCount));
            } else {
                DashboardSdAdapter.checkboxState = 2;
                DownloadedFragment downloadsFragment = (DownloadedFragment) adapterDashFragments.getFragment(1);
                downloadsFragment.updateEmptyView();
                selectedDownloadedArrayList.clear();
                selectionMode = false;
                selectedCount = 0;
                tvSelectedCount.setText(String.valueOf(selectedCount));
            }


        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing AppIntroActivity in the task
     * rather than stacking a new one on top.
     */
    private void onAppIntroClick(View view) {
        Globals.playSound(activityContext, R.raw.button_tap);
        Intent intent = new Intent(activityContext, AppIntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void onShareClick(View view) {
        Globals.playSound(activityContext, R.raw.button_tap);



        // One ACTION_SEND_MULTIPLE intent carries every selected file as content URIs in
        // EXTRA_STREAM; the mixed image and video type lets targets of either kind accept it.
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        share_intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + getResources().getString(R.string.app_name));
        share_intent.setType("image/*,video/*");
        ArrayList<Uri> arrayList = new ArrayList<>();
        if (binding.vpDashboard.getCurrentItem() == 0) {


            // On API 30 and above, Recent items are shared from copies in the downloads folder. A
            // missing copy is first made from the item's URI and scanned, so FileProvider gets a
            // real file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {


                for (ModelSD wpmodel : selectedArrayList) {
                    String destinationPath = Globals.getStatusDownloaderDownloadsDir(activityContext) + wpmodel.getFolder();

                    File file = new File(destinationPath);
                    if (!file.exists()) {
                        VideoHelper.companion.copyUriToFile(Uri.parse(wpmodel.getPath()), new File(destinationPath), activityContext);
                        Globals.scanMediaFile(activityContext, file);
                    }

                    // The authority must match a FileProvider declared in the manifest as the
                    // package name plus .provider. A file outside that provider's configured paths
                    // makes getUriForFile throw IllegalArgumentException.
                    arrayList.add(FileProvider.getUriForFile(activityContext, getPackageName() + ".provider", file));
                }



            } else {
                // Below API 30 the item's path is a file path and is shared directly, without
                // copying.
                for (ModelSD wpmodel : selectedArrayList) {

                    final File file = new File(wpmodel.getPath());


                    arrayList.add(FileProvider.getUriForFile(activityContext, getPackageName() + ".provider", file));

                }
            }

            share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);

            // The check uses the shared selectedCount, not the list size; with nothing selected a
            // toast is shown and no share target opens.
            if (selectedCount > 0) {
                // AppOpenManager.isStartAdEnabled is cleared just before the app leaves for the
                // share target.
                AppOpenManager.isStartAdEnabled = false;
                // Request code 100 is what onActivityResult matches to show the share interstitial
                // on return.
                startActivityForResult(share_intent, 100);
            } else {
                Toast.makeText(activityContext, "No files selected!", Toast.LENGTH_SHORT).show();
            }
        } else {
            for (ModelSD wpmodel : selectedDownloadedArrayList) {

                final File file = new File(wpmodel.getPath());

                arrayList.add(FileProvider.getUriForFile(activityContext, getPackageName() + ".provider", file));
            }
            share_intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);

            if (selectedCount > 0) {
                AppOpenManager.isStartAdEnabled = false;
                startActivityForResult(share_intent, 100);
            } else {
                Toast.makeText(activityContext, "No files selected!", Toast.LENGTH_SHORT).show();
            }
        }
        // The share ad is requested after the share intent is launched, so it loads while the user
        // is away, and onActivityResult shows it only if it has finished by then. This runs even
        // when nothing was selected.
        loadShareInterstitial();
    }

    @Override
    protected void onActivityResult(int i, int resultCode, Intent intent) {
        super.onActivityResult(i, resultCode, intent);

        // For a share return the AdMob share ad wins over the Facebook one. When neither is ready
        // the method returns before recording an ad time, so the interval does not restart.
        if (i == 100) {
            if (adMobShareInterstitial != null) {
                AppOpenManager.isFullScreenAdShowing = true;
                adMobShareInterstitial.show(activityContext);
            } else {
                if (fbShareInterstitial != null && fbShareInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    fbShareInterstitial.show();
                } else {
                    return;
                }
            }
            // Recording the time restarts the interval that adTimerTask and showInterstitialAd
            // compare against.
            AppPreferences.setLastDateForAds(this, System.currentTimeMillis());
        }
    }


    private void downloadSelected() {

        // Only the Recent selection is downloaded; the Downloaded page has no download action.
        if (selectedArrayList==null || selectedArrayList.size() <= 0){
            Toast.makeText(this, "No files selected!", Toast.LENGTH_LONG).show();
            return;
        }

        String folder = Globals.getStatusDownloaderDownloadsDir(activityContext);


        // Copies run one after another. An IOException stops the loop, and files copied before it
        // stay in the downloads folder.
        try {
            // Each item's target is the downloads folder plus getFolder(). Items whose target
            // already exists are skipped, so repeating a download copies nothing twice.
            for (ModelSD modelSD : selectedArrayList) {
                String stringURL = modelSD.getPath();
                File file = new File(Globals.getStatusDownloaderDownloadsDir(activityContext) + modelSD.getFolder());
                if (!file.exists()) {
                    // From API 30 the source is read through its content URI; earlier versions
                    // copy the file path with Commons IO.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        String destinationPath = Globals.getStatusDownloaderDownloadsDir(activityContext) + modelSD.getFolder();
                        VideoHelper.companion.copyUriToFile(Uri.parse(modelSD.getPath()), new File(destinationPath), activityContext);
                        Globals.scanMediaFile(activityContext, file);
                    } else {

                        org.apache.commons.io.FileUtils.copyFileToDirectory(new File(stringURL), new File(folder));
                        // copyFileToDirectory keeps the source file's name, so the scanned path is
                        // the folder plus the part of stringURL after its last occurrence of char
                        // code 47.
                        Globals.scanMediaFile(activityContext, new File(folder + stringURL.substring(stringURL.lastIndexOf(47) + 1)));

                    }

                }

            }

            // After every copy succeeds, the Recent selection is fully reset and both pages
            // refresh, so Downloaded lists the new files and Recent drops its checkboxes.
            Toast.makeText(activityContext, "Downloaded successfully!", Toast.LENGTH_SHORT).show();
            selectedArrayList.clear();
            selectedCount=0;
            selectionMode = false;
            binding.layoutMultiSelect.setVisibility(View.GONE);
            binding.layoutTitle.setVisibility(View.VISIBLE);
            SdVideoAdapter.multiSelectMode = false;
            SdVideoAdapter.showCheckboxes = false;
            SdVideoAdapter.checkboxState = 0;
            ((DownloadedFragment) adapterDashFragments.getFragment(1)).refreshStatuses();

            ((NewFragment) adapterDashFragments.getFragment(0)).refreshStatuses();
            return;

        } catch (IOException e) {
            // A failed copy leaves the selection as it is.
            Toast.makeText(activityContext, "Download failed!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The help icon is shown again whether or not anything was selected or the download succeeded.
     */
    private void onDownloadClick(View view) {
        Globals.playSound(activityContext, R.raw.button_tap);

        downloadSelected();
        binding.ivHelp.setVisibility(View.VISIBLE);
    }

    private void onDeleteClick(View view) {
        Globals.playSound(activityContext, R.raw.button_tap);

        // Deleting works only on the Downloaded selection, and the dialog shows its size; for
        // example, 3 selected items give "Do you want to delete 3 file(s)?".
        if (selectedDownloadedArrayList.size() > 0) {
            DialogCloseScreenBinding dialogNotNowBinding = DataBindingUtil.inflate(LayoutInflater.from(activityContext), R.layout.dialog_close_screen, null, false);

            Dialog dialog = new Dialog(activityContext, R.style.MyAlertDialog);
            dialog.setCancelable(true);
            dialog.setContentView(dialogNotNowBinding.getRoot());
            dialog.show();

            dialogNotNowBinding.tvTitle.setText("Delete");
            dialogNotNowBinding.tvMessage.setText("Do you want to delete " + selectedDownloadedArrayList.size() + " file(s)?");

            // A tap on the outer area closes the dialog. The null listener on the inner layout
            // still makes it clickable, so taps inside it are consumed and do not reach the outer
            // layout.
            dialogNotNowBinding.layoutOuter.setOnClickListener(view1 -> dialog.dismiss());
            dialogNotNowBinding.layoutInner.setOnClickListener(null);
            // Cancel and the close icon both just play the tap sound and dismiss; only confirm
            // deletes.
            dialogNotNowBinding.btnCancel.setOnClickListener(v -> onDialogCancel(dialog, v));
            dialogNotNowBinding.ivClose.setOnClickListener(v -> onDialogDismiss(dialog, v));
            dialogNotNowBinding.btnConfirm.setOnClickListener(v -> onDeleteConfirm(dialog, v));
        } else {
            Toast.makeText(activityContext, "No files selected!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onDialogCancel(Dialog dialog, View view) {
        Globals.playSound(activityContext, R.raw.button_tap);
        dialog.dismiss();
    }

    private void onDialogDismiss(Dialog dialog, View view) {
        Globals.playSound(activityContext, R.raw.button_tap);
        dialog.dismiss();
    }

    private void onDeleteConfirm(Dialog dialog, View view) {
        dialog.dismiss();
        Globals.playSound(activityContext, R.raw.button_tap);

        boolean allDeleted = true;
        for (int i = 0; i < selectedDownloadedArrayList.size(); i++) {
            File file = new File(selectedDownloadedArrayList.get(i).getPath());
            // A missing file counts as deleted. Only a failed delete keeps the item in the
            // fragment's list and switches the message. For example, with three items and one
            // failure, two leave the list, the toast reports the failure, and the whole selection
            // is still cleared below.
            if (file.exists() && !file.delete()) {
                allDeleted = false;
                continue;
            }
            ((DownloadedFragment) adapterDashFragments.getFragment(1)).statuses.remove(selectedDownloadedArrayList.get(i));
            // The deleted path goes to Globals.scanMediaFile, the same call used after copies.
            Globals.scanMediaFile(activityContext, file);
        }

        Toast.makeText(activityContext, allDeleted ? "Deleted successfully!" : "Could not delete this video.", Toast.LENGTH_SHORT).show();
        // The selection and the Downloaded adapter's static flags are reset even when some deletes
        // failed.
        selectedCount=0;
        selectionMode = false;
        DashboardSdAdapter.multiSelectMode = false;
        DashboardSdAdapter.showCheckboxes = false;
        DashboardSdAdapter.checkboxState = 0;
        ((DownloadedFragment) adapterDashFragments.getFragment(1)).updateEmptyView();
        selectedDownloadedArrayList.clear();
        ((NewFragment) adapterDashFragments.getFragment(0)).refreshStatuses();
        binding.layoutMultiSelect.setVisibility(View.GONE);
        binding.layoutTitle.setVisibility(View.VISIBLE);
        binding.ivHelp.setVisibility(View.VISIBLE);
    }

    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {

            // Runs on the Timer thread; AppPreferences.getAdShow turns the whole check off.
            if (!AppPreferences.getAdShow(activityContext))
                return;

            long lastDateMillis = AppPreferences.getLastDateForAds(activityContext);
            long nowMillis = System.currentTimeMillis();
            long diffMillis = nowMillis - lastDateMillis;

            // The interval is the stored ad duration minus 9500 ms. For example, a duration of
            // 30000 gives a threshold of 20500, so a load starts once more than 20.5 s have passed
            // since the last shown ad.
            long thresholdMillis = AppPreferences.getAdDuration(activityContext) - 9500L;

            if (diffMillis > thresholdMillis) {
                // adShowing stays true after a load is started, so the timer does not request
                // again until showInterstitialAd resets it or the load fails.
                if (!adShowing && !inBackground) {
                    adShowing = true;
                    // loadInterstitial posts the actual load to the UI thread.
                    loadInterstitial();
                }
            }
        }
    };


    private void showFbBanner() {
        // Each call adds a new Facebook banner view to fbBannerContainer; the container becomes
        // visible only once that banner loads.
        com.facebook.ads.AdView fbBanner = new com.facebook.ads.AdView(activityContext, getString(R.string.fb_banner4_WA_downloader_screen), AdSize.BANNER_HEIGHT_50);

        binding.fbBannerContainer.addView(fbBanner);

        AdListener bannerAdListener = new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                binding.fbBannerContainer.setVisibility(View.VISIBLE);
            }
        };

        fbBanner.loadAd(fbBanner.buildLoadAdConfig().withAdListener(bannerAdListener).build());
    }

    private void loadAdMobNative() {
        // Used when the AdMob banner fails: the native template is shown only after a native ad
        // loads and is hidden on failure.
        binding.nativeTemplate.setTemplateType(this);
        final AdLoader adLoader = new AdLoader.Builder(activityContext, activityContext.getString(R.string.native_my_videos))
                .forNativeAd(this::loadNativeAd)
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        binding.nativeTemplate.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        binding.nativeTemplate.setVisibility(View.VISIBLE);
                        // A loaded native ad also triggers a Facebook banner request and logs the
                        // backed_banner_displayed event.
                        showFbBanner();
                        Globals.logFirebaseEvent(DashboardSDActivity.this.activityContext, "backed_banner_displayed");
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void loadBanner() {
        com.google.android.gms.ads.AdSize adaptiveSizeThisWay = com.google.android.gms.ads.AdSize.SMART_BANNER;
        final int adHeight50dp = (int) AppUtils.dpToPx(50.0F, this);
        // The banner area is at least the dpToPx(50) height. For example, if that gives 150 px and
        // the smart banner reports 90 px, the layout gets 150 px.
        final int adHeight = Math.max(adaptiveSizeThisWay.getHeightInPixels(this), adHeight50dp);
        binding.layoutBanner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, adHeight));

        // The banner network is chosen from preferences, and only the AdMob path falls back to a
        // native ad on failure.
        if (AppPreferences.getBannerAdNetworkFB(activityContext)) {
            showFbBanner();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();

            adView = new AdView(activityContext);
            adView.setAdUnitId(getString(R.string.gl_my_video_list_banner));
            adView.setAdSize(adaptiveSizeThisWay);
            adView.loadAd(adRequest);

            com.google.android.gms.ads.AdListener bannerAdMobListener = new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // The container is emptied before the native fallback, and the AdView is added
                    // to it only after a successful load, so it appears only once it has loaded.
                    binding.admobBannerContainer.removeAllViews();
                    loadAdMobNative();
                    Globals.logFirebaseEvent(DashboardSDActivity.this.activityContext, "backed_banner_requested");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    binding.admobBannerContainer.removeAllViews();
                    binding.admobBannerContainer.addView(adView);
                }
            };
            adView.setAdListener(bannerAdMobListener);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // adTimerTask reads inBackground on the timer thread.
        inBackground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        inBackground = false;
        // Recent is refreshed only when mClickButton holds the marker compared here (ignoring
        // case). The marker is cleared first, so the refresh happens once per return.
        if (mClickButton.isEmpty() || !mClickButton.equalsIgnoreCase("whatsapp"))
            return;
        mClickButton = "";
        ((NewFragment) adapterDashFragments.getFragment(0)).refreshStatuses();

    }

    /**
     * Called from the timer thread: the Facebook ad object is created here, but the loads for both
     * networks are posted to the UI thread.
     */
    private void loadInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activityContext)) {

            fbInterstitial = new com.facebook.ads.InterstitialAd(activityContext,
                    getResources().getString(R.string.fb_status_saver_inter));
            runOnUiThread(() -> loadFbInterstitial());
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> {
            });
            runOnUiThread(() -> loadAdMobInterstitial(adRequest));
        }
    }

    private void loadFbInterstitial() {
        final com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfig = fbInterstitial
                .buildLoadAdConfig();

        // InterstitialDismissListener resets adShowing on error and calls resumeAfterAd after
        // dismissal.
        interstitialAdLoadConfig.withAdListener(new InterstitialDismissListener(this));

        fbInterstitial.loadAd(interstitialAdLoadConfig.build());
    }

    /**
     * The result arrives in AdMobInterstitialCallback, which stores it in adMobInterstitial.
     */
    private void loadAdMobInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                getString(R.string.gl_status_saver_inter),
                adRequest,
                new AdMobInterstitialCallback(this));
    }

    void resumeAfterAd() {
        // The checks run in a fixed order: a pending exit comes first, then the resume marker,
        // then a pending file open; with none set, nothing happens.
        if (mExit) {
            activityContext.finish();
        } else if(mClickButton.equalsIgnoreCase("resume")){
            mClickButton = "";
            return;
        } else if (strClickButton.equalsIgnoreCase("OpenFile")) {
            strClickButton = "";

            Intent intent = new Intent(activityContext, VideoSliderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Position", clickPosition);
            // The slider gets the current page's status list through the static
            // Globals.sliderItems rather than the intent; only the position and flags travel as
            // extras.
            ArrayList<ModelSD> list;
            if (binding.vpDashboard.getCurrentItem() == 0) {
                intent.putExtra("isDownloadScreen", false);
                list = ((NewFragment) adapterDashFragments.getFragment(0)).statuses;
            } else {
                intent.putExtra("isDownloadScreen", true);
                list = ((DownloadedFragment) adapterDashFragments.getFragment(1)).statuses;

            }
            Globals.sliderItems = list;
            intent.putExtra("isGetFromStatic", true);
            intent.putExtra("isFromWAStatus", true);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves multi-select on the current page and stays there. Only outside
        // multi-select does it mark the exit and go through showInterstitialAd, which finishes the
        // activity directly or after the ad is dismissed.
        if (binding.vpDashboard.getCurrentItem() == 0) {
            if (SdVideoAdapter.multiSelectMode) {
                selectedArrayList.clear();
                selectionMode = false;
                selectedCount = 0;
                SdVideoAdapter.showCheckboxes = false;
                SdVideoAdapter.checkboxState = 0;
                SdVideoAdapter.multiSelectMode = false;
                NewFragment newFragment = (NewFragment) adapterDashFragments.getFragment(0);
                newFragment.updateEmptyView();
                binding.layoutMultiSelect.setVisibility(View.GONE);
                binding.layoutTitle.setVisibility(View.VISIBLE);
                binding.ivHelp.setVisibility(View.VISIBLE);
                return;
            }
        } else if (binding.vpDashboard.getCurrentItem() == 1) {
            if (DashboardSdAdapter.multiSelectMode) {
                selectedDownloadedArrayList.clear();
                selectionMode = false;
                selectedCount = 0;
                DashboardSdAdapter.showCheckboxes = false;
                DashboardSdAdapter.checkboxState = 0;
                DashboardSdAdapter.multiSelectMode = false;
                DownloadedFragment downloadsFragment = (DownloadedFragment) adapterDashFragments.getFragment(1);
                downloadsFragment.updateEmptyView();
                binding.layoutMultiSelect.setVisibility(View.GONE);
                binding.layoutTitle.setVisibility(View.VISIBLE);
                binding.ivHelp.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            // A page index other than 0 or 1 ignores the back press.
            return;
        }

        // super.onBackPressed is not called; finishing is left to resumeAfterAd through mExit.
        mExit = true;
        showInterstitialAd();
    }

    public void showInterstitialAd() {

        long lastDateMillis = AppPreferences.getLastDateForAds(activityContext);
        long nowMillis = System.currentTimeMillis();
        long diffMillis = nowMillis - lastDateMillis;

        // Uses the same threshold as the timer. With a 30000 ms duration, an ad last shown 15000
        // ms ago gives a diff below 20500, so no ad is shown and resumeAfterAd runs at once.
        long thresholdMillis = AppPreferences.getAdDuration(activityContext) - 9500L;

        // If Ads are On and Interval time completed
        if (!AppPreferences.getRemoveAds(activityContext) && diffMillis > thresholdMillis) {

            // Use FaceBook Network?
            if (AppPreferences.getInterAdNetworkFB(activityContext)) {
                // Only a ready ad is shown. If the chosen network has none, the code falls through
                // to resumeAfterAd, so the pending action still runs.
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    fbInterstitial.show();
                    adShowing = false;
                    AppPreferences.setLastDateForAds(DashboardSDActivity.this, System.currentTimeMillis());
                    return;
                }
            } else {
                if (adMobInterstitial != null) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    adMobInterstitial.show(activityContext);
                    // An AdMob interstitial can be shown only once, so the reference is dropped
                    // and adShowing is reset to let the timer load the next one.
                    adMobInterstitial = null;
                    adShowing = false;
                    AppPreferences.setLastDateForAds(DashboardSDActivity.this, System.currentTimeMillis());
                    return;
                }
            }

        }
        // Reached when ads are removed, the interval has not passed, or no ad is ready.
        resumeAfterAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its thread stops calling into the destroyed activity;
        // exceptions from ad cleanup are ignored.
        if (adTimer != null)
            adTimer.cancel();
        try {
            if (adView != null)
                adView.destroy();
            if (fbInterstitial != null)
                fbInterstitial.destroy();
            if (fbShareInterstitial != null)
                fbShareInterstitial.destroy();

        } catch (Exception exception) {
        }
    }

    /**
     * Applies default TemplateStyles to the native template before handing it the ad.
     */
    private void loadNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        final TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.nativeTemplate.setStyles(styles);
        binding.nativeTemplate.setNativeAd(nativeAd);

    }

    public void setVpDashboard(ViewPager viewPager) {

        ArrayList<String> list = new ArrayList<>();
        list.add("Recent");
        list.add("Downloaded");


        // The two titles fix the page order: index 0 is Recent and index 1 is Downloaded, the
        // indices every getFragment call here relies on.
        this.adapterDashFragments = new DashboardPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapterDashFragments);
        // An offscreen limit of 2 keeps both pages' fragments alive, so the fragment of the hidden
        // page can still be cast and updated.
        viewPager.setOffscreenPageLimit(2);
        binding.layoutRecentTab.setOnClickListener(view -> selectRecentTab(view));
        binding.layoutDownloadedTab.setOnClickListener(view -> selectDownloadedTab(view));
        // Colors start on Recent because the pager opens on page 0.
        updateTabColors(0);
    }

    private void selectRecentTab(View view) {
        binding.vpDashboard.setCurrentItem(0);

    }

    private void selectDownloadedTab(View view) {
        binding.vpDashboard.setCurrentItem(1);

    }

    /**
     * Downloaded items have no download action, so share, delete and select-all stay in the bar.
     */
    public void turnOnMultipleDownloaded() {
        // Unlike turnOnMultipleNew, this leaves selectedCount unchanged.
        binding.layoutMultiSelect.setVisibility(View.VISIBLE);
        binding.layoutTitle.setVisibility(View.GONE);
        binding.ivDownload.setVisibility(View.GONE);
        binding.ivHelp.setVisibility(View.GONE);
        binding.ivDelete.setVisibility(View.VISIBLE);


    }

    /**
     * Shows the bar for Recent with download in place of delete, and adds one to selectedCount on
     * each call.
     */
    public void turnOnMultipleNew() {
        binding.layoutMultiSelect.setVisibility(View.VISIBLE);
        binding.ivDownload.setVisibility(View.VISIBLE);
        binding.ivHelp.setVisibility(View.GONE);
        binding.layoutTitle.setVisibility(View.GONE);
        binding.ivDelete.setVisibility(View.GONE);
        selectedCount++;
    }


    public void loadShareInterstitial() {
        // Ignores the ad interval: it checks only that ads are not removed, then picks the network
        // from preferences.
        if (!AppPreferences.getRemoveAds(activityContext)) {

            if (AppPreferences.getInterAdNetworkFB(activityContext)) {
                fbShareInterstitial = new com.facebook.ads.InterstitialAd(activityContext,
                        getResources().getString(R.string.fb_my_video_share_inter));
                com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfig = fbShareInterstitial
                        .buildLoadAdConfig();
                // Dismissing the Facebook share ad clears the full-screen flag and runs
                // resumeAfterAd, so a pending exit or file open still happens.
                interstitialAdLoadConfig.withAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        AppOpenManager.isFullScreenAdShowing = false;
                        resumeAfterAd();
                    }
                });

                fbShareInterstitial.loadAd(interstitialAdLoadConfig.build());

            } else {
                AdRequest adRequest = new AdRequest.Builder().build();

                runOnUiThread(() -> loadAdMobShareInterstitial(adRequest));
            }

        }
    }

    /**
     * The result lands in AdMobShareInterstitialCallback, which stores it in
     * adMobShareInterstitial.
     */
    private void loadAdMobShareInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                getString(R.string.gl_my_video_share_inter),
                adRequest,
                new AdMobShareInterstitialCallback(this));
    }
}
