/*
 * Shows the winner list in a two-column staggered grid, backed by the winners list that the
 * adapter holds. loadWinners requests results for currentKey through Retrofit and hands the
 * response to WinnerListCallback, while WinnerListScrollListener is attached to the grid with this
 * activity. The fields are package-visible so those helpers can reach them. When offline,
 * isFallback chooses between a full no-internet layout and a smaller retry row, and each retry
 * button reloads currentKey. A banner ad loads after Remote Config is fetched.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.videomaster.adapter.WinnerListAdapter;
import com.example.videomaster.databinding.PaytmWinnerListBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.WinnerData;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.quotes.utils.EndlessRecyclerViewScrollListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class PaytmWinnerListActivity extends AppCompatActivity {
    Activity activity;
    PaytmWinnerListBinding binding;
    WinnerListAdapter adapter;
    ArrayList<WinnerData> winners = new ArrayList<>();
    int page = 0;
    /**
     * Selects the offline UI. false uses the noInternet layout with progressRetry, and true uses
     * retryLayout with progressLoading; the same pairing holds in loadWinners and showRetryView.
     */
    boolean isFallback = false;
    EndlessRecyclerViewScrollListener scrollListener;
    /**
     * This is the key passed to getWinnerList. It starts empty for the first request, and both
     * retry buttons reuse it.
     */
    String currentKey = "";

    private FirebaseRemoteConfig remoteConfig;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_paytm_winner_list);

        activity = this;

        binding.toolbar.titleText.setText("Winner List");

        binding.toolbar.backButton.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            onBackPressed();
        });

        adapter = new WinnerListAdapter(winners, activity);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.rvWinners.setLayoutManager(gridLayoutManager);
        binding.rvWinners.setAdapter(adapter);
        // The same grid layout manager is passed for both manager arguments of the listener.
        scrollListener = new WinnerListScrollListener(this, gridLayoutManager, gridLayoutManager);
        binding.rvWinners.addOnScrollListener(scrollListener);

        binding.btnScrollTop.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            binding.rvWinners.smoothScrollToPosition(0);
        });

        // The list starts loading at once, without waiting for Remote Config, which only gates the
        // banner.
        loadWinners(currentKey);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        fetchRemoteConfig();
    }

    private void fetchRemoteConfig() {
        // Values cached within 3600 seconds are reused. The banner is requested only after a
        // successful fetch and activate.
        remoteConfig.fetch(3600L) // fetch every 60 minutes
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        remoteConfig.activate();
                        loadBannerAd();
                    }
                });
    }

    /**
     * When offline, hides whichever spinner the current mode uses and then shows the matching
     * retry view. Nothing is requested until a retry button is pressed.
     */
    void loadWinners(String str) {
        if (Globals.isNetworkAvailable(activity)) {
            RetrofitClient.getClient().create(RetrofitInterfaces.class).getWinnerList(str).enqueue(new WinnerListCallback(this));
        } else {
            if (isFallback) setLoadingVisible(false);
            else setRetryLoadingVisible(false);

            showRetryView();
        }
    }

    void setLoadingVisible(boolean isVisible) {
        binding.progressLoading.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    void setRetryLoadingVisible(boolean isVisible) {
        binding.progressRetry.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        binding.adView.setAdListener(new WinnerListBannerAdListener(this));
    }

    @SuppressLint("SetTextI18n")
    public void showRetryView() {
        if (isFallback) binding.retryLayout.setVisibility(View.VISIBLE);
        else binding.noInternet.rootLayout.setVisibility(View.VISIBLE);

        binding.noInternet.retryButton.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            binding.noInternet.rootLayout.setVisibility(View.GONE);
            setRetryLoadingVisible(true);
            loadWinners(currentKey);
        });
        binding.btnRetryLoad.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            binding.retryLayout.setVisibility(View.GONE);
            setLoadingVisible(true);
            loadWinners(currentKey);
        });
    }
}
