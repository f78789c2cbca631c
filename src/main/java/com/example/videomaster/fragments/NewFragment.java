/*
 * Shows statuses from WaStatusesLoader in a two-column staggered grid with native ads mixed in,
 * and offers a card that launches the com.whatsapp app. Each load resets the ad cursors, empties
 * the list, then rebuilds it from the loader result, adding an ad entry whenever the size reaches
 * a multiple of 7. Ad entries take an already loaded AdMob or Facebook ad, or stay empty with
 * their index queued until onAdmobAdLoaded or the Facebook listener fills them. A failed AdMob
 * request switches the fragment to Facebook ads.
 */
package com.example.videomaster.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.videomaster.activity.DashboardSDActivity;
import com.example.videomaster.adapter.SdVideoAdapter;
import com.example.videomaster.databinding.ContentListBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.WaStatusesLoader;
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

import java.util.ArrayList;
import java.util.List;

import bellaren.videostatus.boo.R;

public class NewFragment extends Fragment {
    public ArrayList<ModelSD> statuses = new ArrayList<>();
    boolean loading = false;
    /**
     * Set by a failed AdMob request; from then on insertAdAt picks Facebook whatever the
     * preference says.
     */
    boolean useFacebookAds = false;
    /**
     * Indexes of ad entries still without an ad; cleared by each fill pass and by resetAdState.
     */
    List<Integer> pendingPositions = new ArrayList<>();
    /**
     * Round-robin cursor shared by nextAdmobAd and nextFacebookAd; admobIndex and facebookIndex
     * serve the fill passes instead.
     */
    int nextAdIndex = 0;
    AdLoader adLoader;
    List<com.google.android.gms.ads.nativead.NativeAd> admobAds = new ArrayList<>();
    int admobIndex = 0;
    List<NativeAd> facebookAds = new ArrayList<>();
    int facebookIndex = 0;
    private ContentListBinding binding;
    private SdVideoAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private Activity activity;
    /**
     * Holds the most recent loader; each loadStatuses call replaces it.
     */
    WaStatusesLoader statusLoader;


    private void loadNativeAds() {
        if (AppPreferences.getNativeAdNetworkFB(activity) && Globals.isFacebookInstalled(activity)) {
            loadFacebookAds();
        } else {
            loadAdmobAds();
        }
    }


    /**
     * Picks the network as loadNativeAds does, plus the useFacebookAds fallback.
     * placeholderPosition must equal statuses.size() before the append, so a queued index points
     * at the entry added here. A ready ad is used directly; otherwise the entry is appended empty
     * and queued.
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
                // An AdMob batch still loading counts as not ready, so the slot waits for the fill
                // pass in onAdmobAdLoaded.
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
     * Cycles admobAds with admobIndex over the queued slots: 2 ads and 3 slots give ads 0,1,0. A
     * slot whose fill throws is recorded to Crashlytics and dropped when the queue is cleared.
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
        pendingPositions.clear();
        Intent intentLoadAd = new Intent("com.example.videomaster.activity.BR_NATIVE_LOADED1");
        activity.sendBroadcast(intentLoadAd);
    }

    /**
     * Facebook counterpart of fillAdmobPlaceholders, driven by facebookIndex and run from
     * onAdsLoaded.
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
        Intent loadAd = new Intent("com.example.videomaster.activity.BR_NATIVE_LOADED1");
        activity.sendBroadcast(loadAd);
    }

    /**
     * Resets ad state and empties the grid before the loader starts, so refreshStatuses needs no
     * cleanup of its own. The callback builds statuses directly and posts only the view updates
     * through runOnUiThread.
     */
    private void loadStatuses() {
        resetAdState();
        statuses.clear();
        adapter.notifyDataSetChanged();
        statusLoader = new WaStatusesLoader(activity, new WaStatusesLoader.RefreshListener() {
            @Override
            public void onLoadStarted() {
                loading = true;
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStatusesLoaded(ArrayList<ModelSD> statusFiles) {
                try {
                    statuses.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    for (int i = 0; i < statusFiles.size(); i++) {
                        statuses.add(statusFiles.get(i));

                        // an ad slot after every seventh item
                        if (statuses.size() > 0 && statuses.size() % 7 == 0) {
                            // The current size is the index the ad takes, and ad entries count
                            // toward size: 14 files give ads at indexes 7 and 14 and a list of 16
                            // entries.
                            insertAdAt(statuses.size());
                        }
                    }

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // loading stays true until this runs, so updateEmptyView leaves
                            // layoutContainer alone during a load.
                            loading = false;
                            adapter.notifyDataSetChanged();
                            binding.progressBar.setVisibility(View.GONE);

                            if (statuses.size() > 0) {
                                binding.layoutContainer.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                binding.layoutContainer.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);

                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Returns the ad at nextAdIndex and wraps after the last: with 3 ads calls return 0,1,2,0.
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
     * The fill pass waits until the loader reports the whole request done, so it sees every ad of
     * the batch.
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

    private void onWhatsAppClick(View v) {
        Globals.playSound(activity, R.raw.button_tap);
        openWhatsapp();
    }
    /**
     * A missing launch intent becomes NameNotFoundException, so an uninstalled app lands in the
     * empty catch and nothing opens. Before starting, AppOpenManager.isStartAdEnabled is turned
     * off and the host's mClickButton is set; the cast requires the host activity to be
     * DashboardSDActivity.
     */
    private void openWhatsapp() {
        PackageManager packageManager = activity.getPackageManager();
        try {
            Intent intent = packageManager.getLaunchIntentForPackage("com.whatsapp");
            if (intent == null)
                throw new PackageManager.NameNotFoundException();
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            AppOpenManager.isStartAdEnabled = false;
            ((DashboardSDActivity)activity).mClickButton = "whatsapp";
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }


    /**
     * Must run before statuses is rebuilt, so old queued indexes are not filled into the new list.
     */
    private void resetAdState() {
        admobIndex = 0;
        facebookIndex = 0;
        nextAdIndex = 0;
        pendingPositions.clear();
    }
    /**
     * Destroys the previous batch, then requests 3 muted-start native ads. Each ad passes through
     * onAdmobAdLoaded; a failure sets useFacebookAds and loads Facebook ads, whose fill pass
     * replaces queued slots.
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
     * Destroys the previous Facebook batch and requests 3 ads; on success each unique ad joins
     * facebookAds and queued slots are filled.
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
     * loadStatuses already resets ad state and clears the list, so a refresh is just a new load;
     * the ad lists are kept.
     */
    public void refreshStatuses() {
        loadStatuses();
    }
    /**
     * Toggles the empty container only when no load is running; during a load the loader callback
     * decides.
     */
    public void updateEmptyView() {
        adapter.notifyDataSetChanged();
        layoutManager.requestLayout();
        if (!loading) {
            binding.layoutContainer.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Binds the grid to statuses, then starts the list load before the ad request; insertAdAt
     * covers either arrival order by queueing slots.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new, container, false);
        activity = getActivity();
        final StaggeredGridLayoutManager tempLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager = tempLayoutManager;

        binding.recyclerView.setLayoutManager(tempLayoutManager);
        adapter = new SdVideoAdapter(statuses, getActivity());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Index 0 is the first column's position; the scroll-to-top button appears once it
                // passes 5.
                if (tempLayoutManager.findFirstVisibleItemPositions(null)[0] > 5) {
                    binding.fabButton.show();
                } else {
                    binding.fabButton.hide();
                }
            }
        });
        binding.fabButton.setOnClickListener(v -> onScrollTopClick(v));
        loadStatuses();
        binding.cardView.setOnClickListener(v -> onWhatsAppClick(v));
        loadNativeAds();
        return binding.getRoot();
    }

}
