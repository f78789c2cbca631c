/*
 * Shows saved status files in a two-column staggered grid and mixes native ads into the list. On
 * first use a background task moves files from the status downloader storage directory into its
 * downloads directory and marks a preference; after that, each load goes straight to
 * WaDownloadsLoader, whose result replaces statuses and gains ad entries as it grows. Ads come
 * from AdMob or Facebook, and a slot whose ad is not ready yet is queued in pendingPositions and
 * filled once a batch of ads arrives. Save and delete broadcasts trigger a full reload, and both
 * receivers are unregistered when the view or fragment is destroyed.
 */
package com.example.videomaster.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.videomaster.adapter.DashboardSdAdapter;
import com.example.videomaster.databinding.RecyclerScreenBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.WaDownloadsLoader;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bellaren.videostatus.boo.R;

public class DownloadedFragment extends Fragment {
    /**
     * Backing list given to the adapter: status files interleaved with ad entries named
     * Globals.nativeAdKey or Globals.nativeAdFbKey.
     */
    public ArrayList<ModelSD> statuses = new ArrayList<>();
    boolean loading = false;
    /**
     * Set when an AdMob request fails, so later slots go to Facebook even when the preference
     * selects AdMob.
     */
    boolean useFacebookAds = false;
    /**
     * Indexes into statuses of ad entries created without an ad; emptied after each fill pass and
     * by resetAdState.
     */
    List<Integer> pendingPositions = new ArrayList<>();
    /**
     * Round-robin cursor shared by nextAdmobAd and nextFacebookAd for slots filled at insertion
     * time.
     */
    int nextAdIndex = 0;
    AdLoader adLoader;
    List<com.google.android.gms.ads.nativead.NativeAd> admobAds = new ArrayList<>();
    /**
     * Cursor used only when filling queued AdMob slots, separate from nextAdIndex; facebookIndex
     * plays the same role for Facebook.
     */
    int admobIndex = 0;
    List<NativeAd> facebookAds = new ArrayList<>();
    int facebookIndex = 0;
    private RecyclerScreenBinding binding;
    private DashboardSdAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private Activity activity;
    private BroadcastReceiver saveReceiver;
    private BroadcastReceiver deleteReceiver;
    /**
     * Picks the network from the preference and whether Facebook is installed, as insertAdAt does;
     * insertAdAt also checks the fallback flag.
     */
    private void loadNativeAds() {
        if (AppPreferences.getNativeAdNetworkFB(activity) && Globals.isFacebookInstalled(activity)) {
            loadFacebookAds();
        } else {
            loadAdmobAds();
        }
    }
    /**
     * Appends one ad entry; the caller passes statuses.size(), so placeholderPosition is the index
     * this entry lands at. Facebook is chosen when the preference and the installed check agree or
     * after an AdMob failure, otherwise AdMob. An already loaded ad is used at once; with none
     * loaded, or while the AdMob loader is still fetching, the entry goes in with a null ad and
     * its index is queued for the fill methods.
     */
    private void insertAdAt(Integer placeholderPosition) {
        ModelSD adStatus;
        boolean fbAds = AppPreferences.getNativeAdNetworkFB(activity) && Globals.isFacebookInstalled(activity);
        if (fbAds || useFacebookAds) {
            adStatus = new ModelSD();
            adStatus.setName(Globals.nativeAdFbKey);
            if (!facebookAds.isEmpty()) {
                adStatus.setFacebookAd(nextFacebookAd());
                statuses.add(adStatus);
                return;
            } else {
                adStatus.setFacebookAd(null);
            }
        } else {
            adStatus = new ModelSD();
            adStatus.setName(Globals.nativeAdKey);
            if (!admobAds.isEmpty()) {
                // While the batch is still arriving the slot is queued instead, and
                // onAdmobAdLoaded fills it once isLoading turns false.
                if (!adLoader.isLoading()) {
                    adStatus.setAdMobAd(nextAdmobAd());
                    statuses.add(adStatus);
                    return;
                } else {
                    adStatus.setAdMobAd(null);
                }
            } else {
                adStatus.setAdMobAd(null);
            }
        }
        // empty slot, filled once ads have loaded
        statuses.add(adStatus);
        pendingPositions.add(placeholderPosition);
    }
    /**
     * Replaces each queued slot with a fresh entry, cycling through admobAds: with 3 ads and 4
     * queued slots, admobIndex goes 0,1,2,0, so the slots get ads 0,1,2,0. The index is kept
     * between passes, so the next pass continues the cycle.
     */
    private void fillAdmobPlaceholders() {
        for (int adPosition : pendingPositions) {
            try {
                ModelSD ad = new ModelSD();
                ad.setName(Globals.nativeAdKey);
                ad.setAdMobAd(admobAds.get(admobIndex));
                statuses.set(adPosition, ad);
                if (admobIndex < admobAds.size() - 1) {
                    admobIndex++;
                } else {
                    admobIndex = 0;
                }
                adapter.notifyItemChanged(adPosition);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Cleared after the loop, so a slot whose fill threw is dropped from the queue rather than
        // retried.
        pendingPositions.clear();
        Intent intentLoadAd = new Intent("com.example.videomaster.activity.BR_NATIVE_LOADED1");
        activity.sendBroadcast(intentLoadAd);
    }
    /**
     * Same pass as fillAdmobPlaceholders over facebookAds with facebookIndex; it runs once per
     * onAdsLoaded callback.
     */
    private void fillFacebookPlaceholders() {
        for (int adPosition : pendingPositions) {
            try {
                ModelSD ad = new ModelSD();
                ad.setName(Globals.nativeAdFbKey);
                ad.setFacebookAd(facebookAds.get(facebookIndex));
                statuses.set(adPosition, ad);
                if (facebookIndex < facebookAds.size() - 1) {
                    facebookIndex++;
                } else {
                    facebookIndex = 0;
                }
                adapter.notifyItemChanged(adPosition);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        pendingPositions.clear();
        Intent intentLoadAd = new Intent("com.example.videomaster.activity.BR_NATIVE_LOADED1");
        activity.sendBroadcast(intentLoadAd);
    }
    /**
     * The file move runs only until LoadStatusesTask.onPostExecute marks the preference; later
     * calls load the list directly.
     */
    private void loadStatuses() {
        if (!AppPreferences.getOldWAStatusGoted(activity)) {
            new LoadStatusesTask().execute();
        } else {
            loadStatusList();
        }
    }

    /**
     * Returns the ad at nextAdIndex and advances it, wrapping to 0 after the last: with 3 ads
     * successive calls return 0,1,2,0. The cursor is shared with nextFacebookAd and reset by
     * resetAdState.
     */
    private com.google.android.gms.ads.nativead.NativeAd nextAdmobAd() {
        com.google.android.gms.ads.nativead.NativeAd ad = admobAds.get(nextAdIndex);
        nextAdIndex = nextAdIndex < admobAds.size() - 1 ? nextAdIndex + 1 : 0;
        return ad;
    }

    private NativeAd nextFacebookAd() {
        NativeAd ad = facebookAds.get(nextAdIndex);
        nextAdIndex = nextAdIndex < facebookAds.size() - 1 ? nextAdIndex + 1 : 0;
        return ad;
    }
    /**
     * Runs once per delivered ad; the fill pass waits until isLoading reports the request
     * finished, so it cycles over the whole batch.
     */
    private void onAdmobAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        admobAds.add(nativeAd);
        if (!adLoader.isLoading()) {
            fillAdmobPlaceholders();
        }
    }
    private void onScrollTopClick(View v) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Called before statuses is rebuilt, so queued indexes from the old list are never filled into
     * the new one.
     */
    private void resetAdState() {
        admobIndex = 0;
        facebookIndex = 0;
        nextAdIndex = 0;
        pendingPositions.clear();
    }
    /**
     * onLoadStarted hides the empty view and shows progress; the result is applied inside
     * runOnUiThread, replacing the list rather than adding to it.
     */
    private void loadStatusList() {
        new WaDownloadsLoader(activity, new WaDownloadsLoader.RefreshListener() {
            @Override
            public void onLoadStarted() {
                loading = true;
                binding.emptyLayout.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onDownloadsLoaded(ArrayList<ModelSD> statusFiles) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The latest load replaces the list instead of adding to it.
                        statuses.clear();
                        resetAdState();
                        for (int i = 0; i < statusFiles.size(); i++) {
                            statuses.add(statusFiles.get(i));
                            // an ad slot after every seventh item
                            if (statuses.size() > 0 && statuses.size() % 7 == 0) {
                                // statuses.size() before the append is the index the ad takes. Ad
                                // entries count toward size, so slots land at 7, 14, 21: seven
                                // files before the first ad and six between later ones.
                                insertAdAt(statuses.size());
                            }
                        }
                        // loading stays true from onLoadStarted until here, which keeps
                        // updateEmptyView from toggling the empty layout mid-load.
                        loading = false;
                        binding.progressBar.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        if (statuses.size() > 0) {
                            binding.emptyLayout.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView unregisters the same receivers first; unregisterReceiver throws
        // IllegalArgumentException for a receiver no longer registered, and these catches absorb
        // it.
        try {
            activity.unregisterReceiver(deleteReceiver);
        } catch (Exception ignored) {
        }
        try {
            activity.unregisterReceiver(saveReceiver);
        } catch (Exception ignored) {
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            activity.unregisterReceiver(deleteReceiver);
        } catch (Exception ignored) {
        }
        try {
            activity.unregisterReceiver(saveReceiver);
        } catch (Exception ignored) {
        }
    }
    /**
     * Destroys the previous batch, then requests 3 native ads with video starting muted and custom
     * mute requested. Each ad goes through onAdmobAdLoaded; a failure sets useFacebookAds and
     * starts a Facebook load, whose fill pass replaces queued AdMob slots with Facebook entries.
     */
    public void loadAdmobAds() {
        try {
            for (com.google.android.gms.ads.nativead.NativeAd ad : admobAds) {
                ad.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        admobAds.clear();
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setRequestCustomMuteThisAd(true)
                .build();
        adLoader = new AdLoader.Builder(activity, getResources().getString(R.string.gl_video_list_native)).forNativeAd(nativeAd -> onAdmobAdLoaded(nativeAd)).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                useFacebookAds = true;
                loadFacebookAds();
            }

        }).withNativeAdOptions(adOptions).build();
        adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }
    /**
     * Destroys the previous Facebook batch and asks NativeAdsManager for 3 ads; on success every
     * unique ad is moved into facebookAds and the queued slots are filled.
     */
    public void loadFacebookAds() {
        try {
            for (NativeAd ad : facebookAds) {
                ad.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        facebookAds.clear();
        NativeAdsManager manager = new NativeAdsManager(activity, activity.getResources().getString(R.string.fb_video_list_native), 3);
        manager.loadAds();
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
                    facebookAds.add(manager.nextNativeAd());
                }
                fillFacebookPlaceholders();
            }
            @Override
            public void onAdError(AdError adError) {
            }
        });
    }


    /**
     * Both broadcast receivers call this. The grid empties at once and queued slots are forgotten,
     * but the ad lists are kept, so the rebuilt list can take ads without a new request.
     */
    public void refreshStatuses() {
        statuses.clear();
        adapter.notifyDataSetChanged();
        resetAdState();
        loadStatuses();
    }
    /**
     * Shows the empty layout only when the adapter has no items; during a load, visibility is left
     * to the loader callback.
     */
    public void updateEmptyView() {
        adapter.notifyDataSetChanged();
        layoutManager.requestLayout();
        if (!loading) {
            binding.emptyLayout.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Binds the grid to statuses, registers the receivers, then starts the list load and the ad
     * request. These may finish in either order: insertAdAt uses an ad already loaded or queues
     * the slot for the fill methods.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_downloaded, container, false);
        activity = getActivity();
        final StaggeredGridLayoutManager tempLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager = tempLayoutManager;

        binding.recyclerView.setLayoutManager(tempLayoutManager);
        adapter = new DashboardSdAdapter(statuses, activity);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPositions returns one position per span; index 0 is the
                // first column, so the button shows once that column's first visible item is past
                // position 5.
                if (tempLayoutManager.findFirstVisibleItemPositions(null)[0] > 5) {
                    binding.fab.show();
                } else {
                    binding.fab.hide();
                }
            }
        });

        binding.fab.setOnClickListener(v -> onScrollTopClick(v));
        saveReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshStatuses();
            }
        };
        activity.registerReceiver(saveReceiver, new IntentFilter("com.example.videomaster.activity.BR_SAVE_STATUS"));
        deleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshStatuses();
            }
        };
        activity.registerReceiver(deleteReceiver, new IntentFilter("com.example.videomaster.activity.BR_DELETE_STATUS"));
        loadStatuses();
        loadNativeAds();
        return binding.getRoot();
    }

    /**
     * Moves files from the storage directory into the downloads directory off the UI thread, then
     * on the UI thread marks the move done, so loadStatuses skips it afterwards, and loads the
     * list.
     */
    private class LoadStatusesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            loading = true;
            File statusDownloaderDir = new File(Globals.getStatusDownloaderStorageDir(activity));
            Globals.moveFilesTo(activity, statusDownloaderDir, Globals.getStatusDownloaderDownloadsDir(activity));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loading = false;
            AppPreferences.markOldWAStatusGoted(activity);
            loadStatusList();
        }
    }
}
