/*
 * Shows one winner's image, name and amount from a WinnerData that arrives as JSON, either in the
 * "winner_object" extra or, from a notification, in the "data" extra. Opening from a notification
 * changes back handling: an interstitial is loaded after the Remote Config fetch and shown on
 * back, or MainActivity opens when no ad is ready. Other entries use normal back and load only a
 * banner.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.databinding.WinnerBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.WinnerData;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import bellaren.videostatus.boo.R;

public class WinnerActivity extends AppCompatActivity {
    WinnerBinding binding;
    WinnerData winner;
    Activity activity;
    /**
     * Set from the isNotification extra, and forced to true when the winner came from the "data"
     * extra. It gates both interstitial loading and the custom back path.
     */
    boolean fromNotification = false;

    private FirebaseRemoteConfig remoteConfig;

    /**
     * Returns false only when getApplicationInfo throws NameNotFoundException for the Facebook app
     * package.
     */
    private boolean isFacebookInstalled() {
        boolean installed;
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private com.google.android.gms.ads.InterstitialAd googleInterstitial;
    private InterstitialAd fbInterstitial;

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_winner);

        activity = this;

        binding.btnBack.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);

            onBackPressed();
        });

        fromNotification = getIntent().getBooleanExtra("isNotification", false);

        // Data
        String data = getIntent().getStringExtra("winner_object");
        // Gson returns null for a null string, so a missing winner_object leaves winner null and
        // the notification payload is tried next.
        winner = new Gson().fromJson(data, WinnerData.class);

        Bundle bundle1 = getIntent().getExtras();

        if (winner == null && bundle1 != null) {
            fromNotification = true;
            winner = new Gson().fromJson(bundle1.getString("data"), WinnerData.class);
        }

        if (winner != null) {

            // Only the first winner seen is stored; a stored value is not replaced here.
            if (AppPreferences.getWinnerData(activity) == null) AppPreferences.setWinnerData(activity, new Gson().toJson(winner));

            int width = Resources.getSystem().getDisplayMetrics().widthPixels - Globals.dpToPx(60.0);
            // Scales the winner's own aspect ratio to the screen. With a 900 px width and a 720 x
            // 1280 winner, the height is 900 * 1280 / 720 = 1600, using integer division.
            int height = (width * winner.getHeight()) / winner.getWidth();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            binding.ivWinner.setLayoutParams(params);

            // Both the memory and disk caches are skipped, so the image is fetched from its URL
            // each time the screen opens.
            Glide.with(activity).load(winner.getImageUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivWinner);

            binding.tvName.setText(winner.getName());
            binding.tvAmount.setText(getString(R.string.won_amount) + " " + winner.getAmount() + " Paytm Cash!");
        }

        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        fetchRemoteConfig();
    }

    private void fetchRemoteConfig() {
        remoteConfig.fetch(3600L) // fetch every 60 minutes
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        remoteConfig.activate();
                        // Interstitials are loaded only for notification entries, since only that
                        // back path shows one.
                        if (fromNotification) loadInterstitialAd();
                        loadBannerAd();
                    }
                });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        binding.adView.setAdListener(new WinnerBannerAdListener(this));
    }

    private void loadInterstitialAd() {
        // Uses the same network choice as the cash screen: Facebook only when KEY_AD_NETWORK is
        // "facebook", ignoring case, and the app is installed, else Google. Facebook SDK
        // exceptions are swallowed, which leaves back to fall through to MainActivity.
        if (remoteConfig.getString(Globals.KEY_AD_NETWORK).equalsIgnoreCase("facebook") && isFacebookInstalled()) {
            try {
                fbInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_winner_back_inter));
                fbInterstitial.loadAd();
                fbInterstitial.setAdListener(new WinnerFbInterstitialListener(this));

            } catch (Exception ignored) {
            }
        } else {
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
            googleInterstitial.setAdUnitId(getString(R.string.gl_winner_back_inter));
            googleInterstitial.loadAd(new AdRequest.Builder().build());
            googleInterstitial.setAdListener(new WinnerInterstitialAdListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // For a notification entry, a loaded Google ad is checked before the Facebook one. Showing
        // either leaves this activity in place, and only when neither is loaded does back open
        // MainActivity with CLEAR_TOP. Other entries finish normally.
        if (fromNotification) {
            if (googleInterstitial != null && googleInterstitial.isLoaded()) {
                googleInterstitial.show();

            } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();

            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else super.onBackPressed();
    }
}
