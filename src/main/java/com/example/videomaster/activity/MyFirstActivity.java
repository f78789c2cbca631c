/*
 * Runs the launch splash screen and decides whether a full-screen interstitial from the Facebook
 * or Google ad SDK is shown before MainActivity. onCreate starts a 3000 ms timer that marks the
 * minimum splash time as elapsed, and, when the preference and network checks pass, requests an ad
 * and arms a 5000 ms timeout that opens MainActivity if nothing loaded. An ad is shown only once
 * it is loaded, the 3000 ms delay has passed and the activity is still in the foreground, so
 * whichever of load or delay finishes second triggers it. MainActivity is started just before the
 * ad shows, and the ad's shown callback finishes this activity, so dismissal lands on
 * MainActivity.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import bellaren.videostatus.boo.R;

public class MyFirstActivity extends AppCompatActivity {
    private Activity hostActivity;
    /**
     * Set by the 3000 ms timer; the show methods refuse to run before it, which keeps the splash
     * visible for at least that long.
     */
    private boolean delayElapsed = false;
    /**
     * True once either SDK delivers an ad; cleared on pause. The 5000 ms timeout only opens
     * MainActivity while this is still false.
     */
    private boolean adLoaded = false;

    String analyticsEvent = "splash_log";
    String analyticsParamKey = "splash_log_string";
    SplashScreen appSession = null;
    /**
     * Guards openMainActivity, which the show methods, the timeout, the skip branch and onResume
     * can all reach, so MainActivity starts only once.
     */
    boolean mainLaunched = false;

    boolean isForeground = true;
    /**
     * Set when an ad actually appears, so onDestroy leaves the shared full-screen flag for the
     * dismiss callback to clear.
     */
    private boolean adOnScreen = false;

    private com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    private InterstitialAd facebookInterstitial;


    /**
     * Returns true if either of two package names resolves; the first lookup's
     * NameNotFoundException falls through to the second, and any failure there means false.
     */
    private boolean isFacebookInstalled() {
        try {
            hostActivity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            try {
                hostActivity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception innerEx) {
                return false;
            }
        }
    }


    private void openMainActivity() {
        if (!mainLaunched) {
            Intent mainIntent = new Intent(MyFirstActivity.this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            mainLaunched = true;
        }
    }

    /**
     * Used as the 5000 ms timeout: if no ad has loaded by then, it skips the ad and leaves. A load
     * after this point cannot show because pausing on finish clears isForeground.
     */
    private void proceedToMainIfReady() {
        if (!adLoaded && isForeground) {
            openMainActivity();
            finish();
        }
    }


    private void loadSplashAd() {
        Bundle bundle = new Bundle();
        bundle.putString(analyticsParamKey, "splash_ad_requested_boo");
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent(analyticsEvent, bundle);
        // The Facebook SDK is used only when the preference selects it and one of the checked apps
        // is installed; otherwise the Google SDK is used.
        if (AppPreferences.getInterAdNetworkFB(hostActivity)&& isFacebookInstalled()) {
            facebookInterstitial = new InterstitialAd(hostActivity, getResources().getString(R.string.fb_start_app_inter));
            InterstitialAd.InterstitialAdLoadConfigBuilder configBuilder = facebookInterstitial.buildLoadAdConfig();

            InterstitialAdListener configListener = new AbstractAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    adLoaded = true;
                    // Shows immediately if the 3000 ms delay already passed; otherwise the show
                    // check fails and the delay timer shows it later. For example, a load at 1200
                    // ms is shown at 3000 ms, a load at 4000 ms at once.
                    showFacebookInterstitial();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    // Clears both shared flags set while the ad was up and announces the close
                    // with an app-defined broadcast action.
                    Globals.isPermissionRequested = false;
                    AppOpenManager.isFullScreenAdShowing = false;
                    Intent closeIntent = new Intent("com.example.videomaster.BROADCAST_SPLASH_AD_CLOSE");
                    sendBroadcast(closeIntent);
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    super.onInterstitialDisplayed(ad);
                    adOnScreen = true;
                    // MainActivity was already started in showFacebookInterstitial, so finishing
                    // here leaves it beneath the ad.
                    hostActivity.finish();
                    Globals.isPermissionRequested = true;
                }
            };

            configBuilder.withAdListener(configListener);
            InterstitialAd.InterstitialLoadAdConfig adConfig = configBuilder.build();
            facebookInterstitial.loadAd(adConfig);
        } else {
            // The preference picks between an image-only and a video ad unit string.
            String adUnitId = AppPreferences.getSplashAdImageOnlyBoo(hostActivity)
                    ? getResources().getString(R.string.gl_splash_inter_image)
                    : getResources().getString(R.string.gl_splash_inter_video);

            com.google.android.gms.ads.interstitial.InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // adLoaded stays false, so the 5000 ms timeout opens MainActivity.
                            adMobInterstitial = null;
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd appOpenAd) {
                            adMobInterstitial = appOpenAd;
                            adLoaded = true;
                            adMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AppOpenManager.isFullScreenAdShowing = false;
                                    Globals.isPermissionRequested = false;
                                    Intent closeIntent = new Intent("com.example.videomaster.BROADCAST_SPLASH_AD_CLOSE");
                                    sendBroadcast(closeIntent);
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    adOnScreen = true;
                                    hostActivity.finish();
                                    Globals.isPermissionRequested = true;
                                }
                            });
                            // Same timing as the Facebook path: this shows now only if the 3000 ms
                            // delay has passed, otherwise the delay timer shows it.
                            showAdMobInterstitial();
                        }
                    });
        }

    }

    private void showAdMobInterstitial() {
        if (!AppOpenManager.isAdShowing && adMobInterstitial != null && delayElapsed && isForeground) {
            // MainActivity is launched first so it sits under the ad; the shown callback then
            // finishes this splash.
            openMainActivity();
            AppOpenManager.isFullScreenAdShowing = true;
            adMobInterstitial.show(hostActivity);
            // Stores the display time in preferences.
            AppPreferences.setLastDateForAds(hostActivity, System.currentTimeMillis());
            Bundle bundle = new Bundle();
            bundle.putString(analyticsParamKey, "splash_ad_displayed_boo");
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent(analyticsEvent, bundle);
        }
    }

    private void showFacebookInterstitial() {
        if (!AppOpenManager.isAdShowing && facebookInterstitial != null
                && facebookInterstitial.isAdLoaded() && delayElapsed && isForeground) {
            openMainActivity();
            AppOpenManager.isFullScreenAdShowing = true;
            facebookInterstitial.show();
            AppPreferences.setLastDateForAds(hostActivity, System.currentTimeMillis());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The androidx splash screen must be installed before super.onCreate.
        appSession = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        bundle.putString(analyticsParamKey, "splash_screen_opened_boo");
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent(analyticsEvent, bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the window draw beyond the system bar limits.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.activity_my_first);
        hostActivity = this;

        Handler splashDisplayHandler = new Handler(Looper.getMainLooper());
        splashDisplayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
                if (adLoaded && isForeground) {
                    if (AppPreferences.getInterAdNetworkFB(hostActivity)&& isFacebookInstalled()) {
                        showFacebookInterstitial();
                    } else
                        showAdMobInterstitial();
                }
            }
        }, 3000);
        // An ad is requested only if no other ad is up, ads are not removed, the start ad is
        // enabled, the policy is accepted, the user is not first-time and a network is reachable;
        // any failure takes the 2000 ms skip path.
        if (!AppOpenManager.isAdShowing && !AppOpenManager.isFullScreenAdShowing&&!AppPreferences.getRemoveAds(hostActivity) && AppPreferences.getStartAdBoo(hostActivity)&&AppPreferences.getPolicyAccept(hostActivity)&&!AppPreferences.getFirstTimeUser(hostActivity)
                &&Globals.isNetworkAvailable(hostActivity))
        {
            loadSplashAd();
            Handler splashLoadHandler = new Handler(Looper.getMainLooper());
            splashLoadHandler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            proceedToMainIfReady();
                        }
                    },
                    5000);
        }
        else
        {
            Bundle bundle0 = new Bundle();
            bundle0.putString(analyticsParamKey, "splash_ad_skipped_boo");
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent(analyticsEvent, bundle0);
            // Clearing the first-time flag lets a later launch pass the first-time check above.
            AppPreferences.setFirstTimeUser(hostActivity,false);
            new Handler().postDelayed(() -> {
                openMainActivity();
                finish();
            }, 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flag unless the ad is still on screen; its dismiss callback clears it
        // then.
        if (!adOnScreen)
            AppOpenManager.isFullScreenAdShowing = false;


    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        // Dropping the loaded flag and both ad references stops a pending timer or load callback
        // from showing an ad once the activity is in the background.
        adLoaded = false;
        if (adMobInterstitial != null)
            adMobInterstitial = null;
        if (facebookInterstitial != null)
            facebookInterstitial = null;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns off the shared start-ad flag each time this screen resumes.
        AppOpenManager.isStartAdEnabled = false;
        // isForeground is false only after a pause and is not set back to true here, so the ad and
        // timeout paths stay inert and this delayed launch takes over, opening MainActivity 2000
        // ms after returning.
        if (!isForeground) {
            new Handler().postDelayed(() -> {
                openMainActivity();
                finish();
            }, 2000);
        }

    }
}
