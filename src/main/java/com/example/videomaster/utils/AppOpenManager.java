/*
 * Loads and shows an app-open ad each time the whole process comes to the foreground. The
 * constructor registers the instance for activity callbacks, which keep currentActivity pointed at
 * the latest started or resumed activity. It also registers the instance as a process lifecycle
 * observer, whose start event calls showAdIfAvailable. A loaded ad is kept in appOpenAd together
 * with its loadTime and counts as available for four hours. Showing an ad clears it through the
 * content callback, which then loads the next one. isFullScreenAdShowing and isAdShowing block a
 * show, and isStartAdEnabled set to false skips one start event.
 */
package com.example.videomaster.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.videomaster.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import bellaren.videostatus.boo.R;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static boolean isFullScreenAdShowing = false;
    public static boolean isStartAdEnabled = true;
    Context context;
    public static boolean isAdShowing = false;
    /**
     * True while an app-open ad request is on its way.
     */
    public static boolean isLoadingAd = false;
    /**
     * The activity in which show() draws the ad; it is set to null whenever any activity is
     * destroyed, until the next start or resume sets it again.
     */
    private Activity currentActivity;
    private final MyApplication application;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        context = myApplication;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
    }

    /**
     * Runs on each process-wide start, that is, when the app comes back to the foreground, not on
     * every switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * True while fewer than the given hours have passed since loadTime; with hours 4 the limit is
     * 3600000 * 4 = 14,400,000 ms.
     */
    private boolean isLoadTimeWithin(long hours) {
        return new Date().getTime() - this.loadTime < 3600000 * hours;
    }

    /**
     * Does nothing while isAdAvailable holds. Otherwise it sets isLoadingAd and requests a new ad.
     * On success the callback stores the ad and stamps loadTime; on failure it only clears
     * isLoadingAd.
     */
    public void loadAd() {
        if (!isAdAvailable()) {
            this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    isLoadingAd = false;
                }

                public void onAdLoaded(AppOpenAd appOpenAd) {
                    super.onAdLoaded(AppOpenManager.this.appOpenAd);
                    AppOpenManager.this.appOpenAd = appOpenAd;
                    isLoadingAd = false;
                    AppOpenManager.this.loadTime = new Date().getTime();
                }
            };
            isLoadingAd = true;
            AppOpenAd.load(this.application, this.context.getString(R.string.app_open_ad_id), createAdRequest(), 1, this.loadCallback);
            return;
        }
    }

    /**
     * An ad older than four hours counts as unavailable, so the next show attempt requests a
     * replacement instead.
     */
    public boolean isAdAvailable() {
        return this.appOpenAd != null && isLoadTimeWithin(4);
    }

    /**
     * When an ad is already on screen, or no fresh ad is held, it only asks for a load and
     * returns. Otherwise it writes the show time to last_date_for_ads in MP_BOO, the value
     * AppPreferences.getLastDateForAds reads, and shows the ad in currentActivity.
     */
    public void showAdIfAvailable() {
        if (isStartAdEnabled) {
            if (isFullScreenAdShowing || isAdShowing || !isAdAvailable()) {
                loadAd();
                return;
            }

            // Dismissal and a failure to show both drop the used ad and clear isAdShowing before
            // loading a replacement, so a later start event can show again.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    AppOpenManager.this.appOpenAd = null;

                    AppOpenManager.isAdShowing = false;
                    AppOpenManager.this.loadAd();
                }

                public void onAdFailedToShowFullScreenContent(AdError setAdError) {
                    AppOpenManager.this.appOpenAd = null;

                    AppOpenManager.isAdShowing = false;
                    AppOpenManager.this.loadAd();
                }

                public void onAdShowedFullScreenContent() {
                }
            };
            context.getSharedPreferences("MP_BOO", Context.MODE_PRIVATE).edit().putLong("last_date_for_ads", System.currentTimeMillis()).apply();

            // Set before show() so a start event during the ad cannot show a second one; the dismiss
            // callback clears it.
            isAdShowing = true;
            this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            this.appOpenAd.show(this.currentActivity);
        } else {
            // A disabled start ad is skipped only once: the flag is set back to true here, so the
            // following start shows an ad unless something clears the flag first.
            isStartAdEnabled = true;
        }
    }
}
