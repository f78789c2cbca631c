/*
 * Shows the splash layout and then opens MainActivity, sometimes through a start-up interstitial
 * ad. When no ad is up, ads are not removed, the start ad and the policy are enabled, the user is
 * not new and the network is available, it loads an interstitial and schedules a 5-second
 * fallback; otherwise it marks the user as not new and schedules a 2-second move. Whichever fires
 * first wins: a loaded ad sets adShown, opens MainActivity and shows itself, while the timer sets
 * navigated and opens MainActivity unless adShown is already set. The ad callbacks finish this
 * activity once the ad appears and send BROADCAST_SPLASH_AD_CLOSE when it closes.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import bellaren.videostatus.boo.R;

public class SplashActivity extends AppCompatActivity {

    private Activity activity;
    /**
     * Each path sets its own flag and checks the other's, so the ad and the timer never both open
     * MainActivity.
     */
    private boolean navigated = false, adShown = false;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the system bars and colors the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.activity_splash);

        activity = this;

        if (!AppOpenManager.isAdShowing && !AppOpenManager.isFullScreenAdShowing && !AppPreferences.getRemoveAds(this)) {

            if (AppPreferences.getStartAdBoo(activity)
                    && AppPreferences.getPolicyAccept(activity)
                    && !AppPreferences.getFirstTimeUser(activity)) {
                // Without a network no ad is tried, and the user is marked as not new right away.
                if (Globals.isNetworkAvailable(activity)) {
                    loadStartAppInterstitial();
                    //skip ad after delay
                    new Handler().postDelayed(this::goNextAfterDelay, 5000);
                } else {
                    AppPreferences.setFirstTimeUser(activity, false);
                    new Handler().postDelayed(this::goNextAfterDelay, 2000);
                }
            } else {
                AppPreferences.setFirstTimeUser(activity, false);
                new Handler().postDelayed(this::goNextAfterDelay, 2000);
            }
        } else {
            AppPreferences.setFirstTimeUser(activity, false);
            new Handler().postDelayed(this::goNextAfterDelay, 2000);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Once the timer has navigated, coming back to this screen opens MainActivity again.
        if(navigated){
            goNextScreen();
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, so this
     * returns true only if either of the two packages is found.
     */
    private boolean isFacebookInstalled(){
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana",0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try{
                activity.getPackageManager().getApplicationInfo("com.facebook.lite",0);
                return true;
            } catch (Exception ignored){
                return false;
            }

        }
    }

    private void loadStartAppInterstitial() {
        // The Facebook ad is used only when the preference selects it and isFacebookInstalled
        // returns true; otherwise the Google interstitial is loaded.
        if (AppPreferences.getInterAdNetworkFB(activity) && isFacebookInstalled()) {
                fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, getResources().getString(R.string.fb_start_app_inter));
                com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder b = fbInterstitialAd.buildLoadAdConfig();
                 b.withAdListener(new AbstractAdListener() {

                     @Override
                     public void onAdLoaded(Ad ad) {
                         super.onAdLoaded(ad);
                         if (!AppOpenManager.isAdShowing && fbInterstitialAd != null && fbInterstitialAd.isAdLoaded() && !navigated) {
                             adShown = true;
                             // MainActivity is started before the ad is shown, so it is already
                             // underneath when the ad closes.
                             goNextScreen();
                             AppOpenManager.isFullScreenAdShowing = true;
                             fbInterstitialAd.show();
                             AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                         }

                     }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        Globals.isSplashAdShowing = false;
                        AppOpenManager.isFullScreenAdShowing = false;
                        Intent intentStartAd = new Intent("com.example.videomaster.BROADCAST_SPLASH_AD_CLOSE");
                        sendBroadcast(intentStartAd);
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);
                        // This activity finishes only once the ad is on screen, and
                        // isSplashAdShowing makes onDestroy leave isFullScreenAdShowing set while
                        // the ad is up.
                        activity.finish();
                        Globals.isSplashAdShowing = true;
                    }
                });
                InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = b.build();
                fbInterstitialAd.loadAd(interstitialLoadAdConfig);

        } else {
            interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.gl_start_app_inter));
            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AppOpenManager.isFullScreenAdShowing = false;
                    Globals.isSplashAdShowing = false;
                    Intent intentStartAd = new Intent("com.example.videomaster.BROADCAST_SPLASH_AD_CLOSE");
                    sendBroadcast(intentStartAd);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Uses the same guards as the Facebook path: no ad already showing, a loaded
                    // ad, and the timer has not navigated yet.
                    if (!AppOpenManager.isAdShowing && interstitialAd != null && interstitialAd.isLoaded() && !navigated) {
                        adShown = true;
                        goNextScreen();
                        AppOpenManager.isFullScreenAdShowing = true;
                        interstitialAd.show();
                        AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    }

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    activity.finish();
                    Globals.isSplashAdShowing = true;
                }
            });
        }
    }

    /**
     * CLEAR_TOP clears any activities above an existing MainActivity in the task instead of
     * stacking another copy on top.
     */
    private void goNextScreen() {

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * Runs from the posted delay: it opens MainActivity only if no ad has been shown, and sets
     * navigated so that an ad loading later is not shown.
     */
    private void goNextAfterDelay() {
        if(AppPreferences.getInterAdNetworkFB(activity) && isFacebookInstalled()){
            if(!adShown){
                navigated = true;
                goNextScreen();
            }
        }
        else {

            if (!adShown) {
                navigated = true;
                goNextScreen();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared unless a splash ad is still up; in that case the ad's close callback
        // clears it.
        if (!Globals.isSplashAdShowing) {
            AppOpenManager.isFullScreenAdShowing = false;
        }
    }
}
