/*
 * Runs the home screen. It pages video templates from the server into a two-column grid and mixes
 * native ad placeholders, a WhatsApp status card and a quote of the day into that same list. It
 * also routes drawer, header and list taps to other screens. Pages travel from loadVideos
 * (Retrofit from API 21, Volley below) through addVideoList into items, the list HomeListAdapter
 * draws, while loadedVideoIds, pageSize and hasMorePages decide whether and how the next page is
 * asked for. Most taps store an action key in strClickButton and call showInterstitialAd, which
 * either shows a loaded interstitial or calls navigateAfterAd at once; for a Google ad, dismissal
 * then calls navigateAfterAd, where that key picks the destination. A 500 ms timer preloads
 * interstitials, the exit dialog carries its own native ad, and onCreate also wires remote config,
 * in-app updates, the install referrer check and the broadcast receivers other screens use to
 * report back.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.videomaster.MyApplication;
import com.example.videomaster.adapter.CategoryAdapter;
import com.example.videomaster.adapter.HomeListAdapter;
import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.activity.CreatedQuotesActivity;
import com.example.videomaster.databinding.DescriptionScrollBaseBinding;
import com.example.videomaster.databinding.DialogNotiPermissionBinding;
import com.example.videomaster.databinding.LoadingBinding;
import com.example.videomaster.databinding.NativeAdCardBinding;
import com.example.videomaster.databinding.NavDrawerBaseBinding;
import com.example.videomaster.databinding.ShareOptionsGridBinding;
import com.example.videomaster.fragments.SearchDialogFragment;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.model.ModelSearchJsonArray;
import com.example.videomaster.model.ModelVideoCat;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.model.Model_Video_List;
import com.example.videomaster.model.WhatsAppStatus;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.quotes.activity.QuotesMainActivity;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.utils.CustomLinearLayoutManager;
import com.example.videomaster.utils.NotificationClearService;
import com.example.videomaster.utils.VideoHelper;
import com.example.videomaster.utils.WaStatusesLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tooltip.Tooltip;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import bellaren.videostatus.boo.R;
import bellaren.videostatus.boo.Secrets;

/**
 * Implements HomeListAdapter.PermissionCallback. The adapter built in onCreate receives this
 * activity as its third argument, so it can ask for storage access through grantStoragePermission
 * and grantScopeStoragePermission.
 */
public class MainActivity extends AppCompatActivity implements HomeListAdapter.PermissionCallback {

    /**
     * Static, so it outlives this activity. loadSearchArray fills it from the cached JSON in
     * AppPreferences by replacing the reference. fetchJsonSearchArray refills it from a background
     * thread. navigateAfterAd hands it to SearchActivity as a Gson string.
     */
    public static ArrayList<String> searchArrayList = new ArrayList<>();
    /**
     * Single worker thread on which checkInstallReferrer starts the referrer client connection,
     * keeping that call off the main thread.
     */
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    /**
     * Key of a boolean in this activity's getPreferences file. Once handleInstallReferrer writes
     * true, checkInstallReferrer returns early on later launches.
     */
    private final String installReferrerPrefKey = "checkedInstallReferrer";
    /**
     * Set by onResume the first time it calls startInAppUpdate, so the update check and its click
     * listeners are set up once per activity instance. onActivityResult starts another check when
     * the update flow is not accepted.
     */
    private boolean hasCheckedUpdate = false;
    /**
     * Backing list shared with HomeListAdapter. It mixes ModelVideoList videos, ModelVideoList ad
     * placeholders typed Globals.nativeAdKey or Globals.nativeAdFbKey, a WhatsAppStatus card and a
     * Quotes entry. Index-based code must therefore check an element's type before casting it.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Status entries from WaStatusesLoader. onLoadStarted clears it in place and onStatusesLoaded
     * appends to it, and insertSpecialItem passes this same list object to the WhatsAppStatus
     * card.
     */
    private ArrayList<ModelSD> whatsAppStatuses = new ArrayList<>();
    private AdView bannerAdView;
    private BroadcastReceiver adBroadcastReceiver;
    private NativeAdView exitNativeAdView;
    private com.google.android.gms.ads.nativead.NativeAd homeNativeAd, exitNativeAd;
    /**
     * Volatile because the Timer thread in adTimerTask reads it. onPause sets it and onResume
     * clears it; while it is true no interstitial is loaded by the timer or shown by
     * showInterstitialAd.
     */
    private volatile boolean isPaused = false;
    /**
     * True while a next-page request is in flight. It keeps the scroll listener and
     * loadMoreIfApplicable from sending a second request, and it decides whether a failure shows a
     * full-page error or only the load-more retry row.
     */
    private boolean isLoadingMore = false;
    /**
     * Set by sortBy and cleared after the first successful response. While it is true, load-more
     * is blocked and the scroll listener calls resetList once row 0 becomes the first visible row.
     */
    private boolean isSorting = false;
    private BroadcastReceiver listenerReceiver;
    private GridLayoutManager gridLayoutManager;
    public HomeListAdapter adapterVideoList;
    /**
     * Server sort key sent as sort_by; the sort dialog sets it to newest, popular, oldest or
     * random.
     */
    private String sortOrder = "newest";
    /**
     * Index read by navigateAfterAd: into items for the rvVideoList action and into
     * categoryArrayList for VideoCat. Both paths reject -1 and any index past the end of their
     * list. onResume also redraws the row at this index.
     */
    public int clickPosition = 0;
    public boolean isInstaStoryFailToload = false;
    private Timer timer;
    private RequestQueue requestQueue;
    private NativeAd fbExitNativeAd;
    /**
     * Volatile because the Timer thread writes it before loading, while showInterstitialAd and the
     * Google load failure clear it on the main thread.
     */
    volatile boolean isAdRequested = false;
    /**
     * True during a swipe refresh. resetList then skips its centre spinner, because the swipe
     * indicator is already showing, and load-more waits until a response clears the flag.
     */
    private boolean isRefreshing = false;
    private Dialog exitDialog;
    private NativeAdCardBinding exitDialogBinding;
    private InterstitialAd fbInterstitialAd;
    /**
     * Server page size, parsed from the first successful response and kept after that; 0 means no
     * page has arrived yet.
     */
    private int pageSize = 0;
    /**
     * Whether another page may be requested. It is recomputed after each successful response from
     * the template count and pageSize, and checked by the scroll listener and
     * loadMoreIfApplicable.
     */
    private boolean hasMorePages = false;
    private FirebaseRemoteConfig remoteConfig;
    private boolean isUpdateAvailable = false;
    /**
     * Latest Retrofit page call. loadVideos cancels it before starting another, so an older
     * response cannot be appended after a newer one.
     */
    private Call<Model_Video_List> videoListCall;
    /**
     * Ids of the videos appended so far, joined by getLoadedIdsString and sent as video_loaded_ids
     * with each next-page request. resetList clears it for a fresh first page.
     */
    private ArrayList<Integer> loadedVideoIds = new ArrayList<>();
    /**
     * Google interstitial from loadInterstitialAd. showInterstitialAd shows it once and then sets
     * the field to null.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private NavDrawerBaseBinding binding;
    private com.facebook.ads.AdView fbBannerAdView;
    /**
     * strSearch is the text passed to SearchActivity. strClickButton holds the pending action key
     * that navigateAfterAd dispatches on; each handled branch empties it, and onResume empties the
     * value other.
     */
    public String strSearch = "", strClickButton = "";
    /**
     * Video decoded from the notification intent's video_object extra. addVideoList compares
     * against its id to skip the same video when the newest list brings it back.
     */
    private ModelVideoList notificationVideo;
    SearchDialogFragment searchFragment;
    LoadingBinding adLoadingBinding;
    Dialog loadingDialog;
    FirebaseCrashlytics crashlytics;
    FirebaseAnalytics firebaseAnalytics;
    public boolean isWhatsAppstutusLoading = false, isInstaStoryLoading = false;
    Activity activity;
    ArrayList<String> pendingStrings = new ArrayList<>();
    /**
     * Filled from the first successful video response only, since both response paths skip it once
     * it has entries. searchDialog passes it to the search fragment as JSON, and navigateAfterAd
     * reads it for VideoCat.
     */
    public ArrayList<ModelVideoCat> categoryArrayList = new ArrayList<>();
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer thread every 500 ms. A load starts once the time since the last
            // interstitial exceeds the configured interval minus 9500 ms; with a 30000 ms interval
            // that is after 20500 ms. isAdRequested blocks further loads until showInterstitialAd
            // shows an ad or the load fails, either of which clears the flag.
            if (AppPreferences.getAdShow(MainActivity.this) &&
                    (System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity)) >
                            AppPreferences.getAdDuration(MainActivity.this) - 9500 &&
                    !isAdRequested && !isPaused) {
                isAdRequested = true;
                loadInterstitialAd();
            }
        }
    };
    /**
     * Progress of insertSpecialItem: 0 before anything is inserted, 1 after the WhatsApp status
     * card, 2 after the quote, after which nothing more is added. resetPagination sets it back to
     * 0.
     */
    int specialItemStage = 0;
    /**
     * Indexes in items of ad placeholders added before any ad of the chosen network was ready.
     * fillRemainingGoogleAds or fillRemainingFbAds fills these slots and then empties the list.
     */
    List<Integer> pendingAdPositions = new ArrayList<>();
    /**
     * Round-robin cursor of getUnifiedNativeAd. It is kept apart from nextGoogleAdIndex, which
     * only fillRemainingGoogleAds moves.
     */
    int nextAdIndex = 0;
    List<com.google.android.gms.ads.nativead.NativeAd> googleNativeAds = new ArrayList<>();
    int nextGoogleAdIndex = 0;
    AdLoader nativeAdLoader;
    /**
     * Facebook native ads from the last NativeAdsManager batch, handed out by nextFbNativeAd and
     * fillRemainingFbAds.
     */
    List<NativeAd> fbNativeAds = new ArrayList<>();
    int nextFbAdIndex = 0;
    /**
     * useFbAds turns true when the Google native batch fails, after which addVideoOrAd uses
     * Facebook placeholders whatever the preference says. openedFromNotification comes from the
     * isNotification intent extra.
     */
    boolean useFbAds = false, openedFromNotification = false;
    /**
     * Rebuilt by each call to initWhatsAppStatusLoader; onPause detaches its listener.
     */
    WaStatusesLoader whatsAppStatusLoader;

    /**
     * Builds the profile URL from the username applyRemoteConfig stores. startActivity throws when
     * no app handles the intent, and the catch turns that into a toast.
     */
    private void openInstagram() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://www.instagram.com/" + AppPreferences.getInstaUsername(activity) + "/"));
            startActivity(intent);
        } catch (Exception exception) {
            Toast.makeText(activity, "No Application Found to Open", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the action key other, which onResume clears, so no pending action survives the trip to
     * ContactUsActivity.
     */
    private void onContactUsClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        strClickButton = "other";
        Intent intent = new Intent(activity, ContactUsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Decodes the drawable and scales it to size by size pixels without filtering, so 100 gives a
     * 100 by 100 bitmap. It then writes it as a PNG at the app folder path followed by fileName.
     * Write errors are swallowed; onCreate calls this only when the file is missing, so a failed
     * write is tried again at the next launch.
     */
    private void saveWatermarkImage(int drawableRes, int size, String fileName) {
        Bitmap bitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(getResources(), drawableRes),
                size, size, false);
        String path = Globals.getAppFolderPath(activity) + fileName;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(new File(path));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception ignored) {
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Shows the tooltip built by showTooltip and schedules dismissTooltip 3000 ms later on the
     * current thread's looper.
     */
    private void hideTooltipAfterDelay() {
        tooltip.show();
        new Handler().postDelayed(this::dismissTooltip, 3000);
    }

    /**
     * Without storage permission, the request goes out with code 1234. The stored key llMyVideoNav
     * lets onRequestPermissionsResult continue to showInterstitialAd once access is granted.
     */
    private void onMyVideosClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        strClickButton = "llMyVideoNav";
        if (!AppUtils.hasPermissions(activity, AppUtils.getStoragePermissions())) {
            ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
        } else
            showInterstitialAd();
    }

    /**
     * getApplicationInfo throws NameNotFoundException when no package named com.whatsapp is
     * installed, and that is read as false.
     */
    private boolean isWhatsAppInstalled() {
        boolean installed;
        try {
            activity.getPackageManager().getApplicationInfo("com.whatsapp", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * ArrayList.toString joins elements with a comma and a space inside brackets, so ids 12, 15
     * and 20 become "12, 15, 20" once the brackets are stripped. An empty list gives an empty
     * string, the value first-page requests send.
     */
    private String getLoadedIdsString() {
        if (!loadedVideoIds.isEmpty())
            return loadedVideoIds.toString().replace("[", "")
                    .replace("]", "").trim();
        else
            return "";
    }

    /**
     * Opens QuotesMainActivity straight away. Unlike the actions routed through strClickButton, no
     * interstitial is offered first; the create and created quote handlers behave the same way.
     */
    private void onQuotesClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        Intent intent = new Intent(activity, QuotesMainActivity.class);
        startActivity(intent);
    }

    /**
     * Built by showTooltip only when WhatsApp is installed. hideTooltipAfterDelay and
     * dismissTooltip run only after that build.
     */
    Tooltip tooltip;

    /**
     * Opens the page through the fb URI scheme, which needs an installed app that handles it;
     * without one startActivity throws and the toast is shown.
     */
    private void openFacebookPage() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/1234567890"));
            startActivity(intent);
        } catch (Exception exception) {
            Toast.makeText(activity, "No Application Found to Open", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the Google exit native ad into exitNativeAdView. On onAdFailedToLoad the Facebook exit
     * ad is requested instead. onAdLoaded puts whichever exit ad is available into the exit dialog
     * when it is showing for an unpurchased user.
     */
    private void loadExitNativeAd() {
        // Runs on each call, that is from initAdsAndConfig and again from onExitDialogDismiss
        // after each exit dialog closes.
        MobileAds.initialize(activity);
        AdLoader.Builder adLoader = new AdLoader.Builder(activity, activity.getString(R.string.native_exit));
        // onExitNativeAdLoaded stores the ad and binds it into exitNativeAdView, so that view must
        // already be inflated. initAdsAndConfig inflates it just before the first call, and later
        // calls reuse it.
        adLoader.forNativeAd(this::onExitNativeAdLoaded);
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoader.withNativeAdOptions(adOptions);
        adLoader.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Globals.logFirebaseEvent(activity, "exit_native_backfill_fb_request_sent_boo");
                loadFbExitNativeAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The dialog may not be open yet. showExitDialog performs the same placement when
                // it opens, so this branch covers an ad that arrives after the dialog is already
                // showing.
                if (exitDialogBinding != null) {
                    if (exitDialog != null && exitDialog.isShowing() && !AppPreferences.getRemoveAds(activity)) {
                        // Placement order: Facebook when it is the native network preference, else
                        // the Google ad with its view, else a loaded Facebook ad requested as
                        // backfill after a Google failure.
                        if (AppPreferences.getNativeAdNetworkFB(activity)) {
                            if (fbExitNativeAd != null) {
                                if (fbExitNativeAd.isAdLoaded()) {
                                    populateFbNativeAd(fbExitNativeAd, exitDialogBinding);
                                }
                            }
                        } else if (exitNativeAd != null && exitNativeAdView != null) {
                            // A view can have only one parent, so exitNativeAdView is detached
                            // from the previous dialog's container before being added to the new
                            // one; addView would throw IllegalStateException otherwise.
                            if (exitNativeAdView.getParent() != null) {
                                ((ViewGroup) exitNativeAdView.getParent()).removeView(exitNativeAdView);
                            }
                            if (exitNativeAd != null) {
                                exitDialogBinding.googleAdContainer.addView(exitNativeAdView);
                            }
                        } else if (fbExitNativeAd != null) {
                            if (fbExitNativeAd.isAdLoaded()) {
                                populateFbNativeAd(fbExitNativeAd, exitDialogBinding);
                            }
                        }
                    }
                }
            }

        });
        AdLoader exitNativeAdLoader = adLoader.build();
        exitNativeAdLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Hands out fbNativeAds round robin: with three ads the calls return indexes 0, 1, 2, 0, and
     * so on. The list must not be empty; addVideoOrAd checks that first. It uses nextFbAdIndex,
     * which resetPagination sets back to 0.
     */
    private NativeAd nextFbNativeAd() {
        NativeAd nativeAd = fbNativeAds.get(nextFbAdIndex);
        nextFbAdIndex = nextFbAdIndex < (fbNativeAds.size() - 1)
                ? nextFbAdIndex + 1
                : 0;
        return nativeAd;
    }

    private void onCreateQuoteClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        Intent intent = new Intent(activity, CreateQuoteActivity.class);
        startActivity(intent);
    }

    /**
     * Adds the Facebook banner to fbBannerContainer at once but makes the container visible only
     * in onAdLoaded; errors change nothing. It is the first choice when the banner preference is
     * Facebook, and otherwise the last step after the Google banner and the home native template
     * fail.
     */
    private void loadBannerFbAd() {
        fbBannerAdView = new com.facebook.ads.AdView(activity,
                getString(R.string.fb_banner2_home_screen),
                AdSize.BANNER_HEIGHT_50);
        binding.includeHeader.fbBannerContainer.addView(fbBannerAdView);
        com.facebook.ads.AdView.AdViewLoadConfigBuilder loadAdConfig = fbBannerAdView.buildLoadAdConfig();
        loadAdConfig.withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                binding.includeHeader.fbBannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        fbBannerAdView.loadAd(loadAdConfig.build());
    }

    /**
     * Requests one page of templates. sortBy is the sort key, loadedIds the comma-separated ids
     * already shown (empty for a first page), and lastVideoAvail tells addVideoList to republish
     * the list to VideoScrollActivity. Apart from a cancelled call, each outcome clears the swipe
     * indicator and the loading flags, and failures go through showErrorState.
     */
    private void loadVideos(String sortBy, String loadedIds, boolean lastVideoAvail) {
        if (Globals.isNetworkAvailable(activity)) {
            // API 21 and up go through Retrofit. Older devices post the same four fields through
            // Volley to the pagination endpoint.
            if (Build.VERSION.SDK_INT >= 21) {
                RetrofitInterfaces apiInterface = RetrofitClient.getApiClient(activity).create(RetrofitInterfaces.class);
                // Only the latest call may deliver. A cancelled call reaches onFailure with
                // isCanceled true and is ignored there.
                if (videoListCall != null) {
                    videoListCall.cancel();
                }

                videoListCall = apiInterface.getVideosPage(sortBy, loadedIds, getString(R.string.app_name_for_api), AppPreferences.getCountryName(activity), new Secrets().getbearer(getPackageName()));
                videoListCall.enqueue(new Callback<Model_Video_List>() {
                    @Override
                    public void onFailure(Call<Model_Video_List> call, Throwable t) {
                        if (!call.isCanceled()) {
                            if (binding.includeHeader.swipeVideoList.isRefreshing()) {
                                binding.includeHeader.swipeVideoList.setRefreshing(false);
                            }
                            setLoading(false);
                            isRefreshing = false;
                            if (!isLoadingMore) {
                                showErrorState(true);
                            } else {
                                isLoadingMore = false;
                            }
                        }
                    }

                    @Override
                    public void onResponse(Call<Model_Video_List> call, Response<Model_Video_List> response) {
                        if (binding.includeHeader.swipeVideoList.isRefreshing()) {
                            binding.includeHeader.swipeVideoList.setRefreshing(false);
                        }
                        if (response.body() != null && response.body().isStatus()) {
                            // Categories arrive with every page but are bound only while the
                            // category list is empty. A reset keeps the first set.
                            if (categoryArrayList.size() == 0) {
                                categoryArrayList.addAll(response.body().getData().getCategories());
                                CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                                CategoryAdapter categoryAdapter = new CategoryAdapter(categoryArrayList, activity);
                                binding.includeHeader.rvCategory.setLayoutManager(layoutManager);
                                binding.includeHeader.rvCategory.setAdapter(categoryAdapter);
                            }
                            addVideoList(new ArrayList<>(response.body().getData().getTemplates()), lastVideoAvail);
                            // pageSize comes from the first response only. With pageSize 20, a
                            // page of 20 gives true (20 > 19 and 20 % 20 == 0), 15 gives false
                            // because 15 > 19 fails, and 0 gives false. 30 passes the first test
                            // but the modulo check turns it false.
                            if (pageSize == 0)
                                pageSize = Integer.parseInt(response.body().getData().getPageSize());
                            hasMorePages = response.body().getData().getTemplates().size() > (pageSize - 1);
                            if ((response.body().getData().getTemplates().size() % pageSize != 0))
                                hasMorePages = false;
                            // Ids are recorded after the templates are appended, so the next
                            // getLoadedIdsString includes this page.
                            for (ModelVideoList model : response.body().getData().getTemplates()) {
                                loadedVideoIds.add(model.getVideoId());
                            }
                            setLoading(false);
                            isRefreshing = false;
                            isLoadingMore = false;
                            // A sort finishes when its first page arrives, which lets load-more
                            // run again.
                            if (isSorting) {
                                isSorting = false;
                            }
                        } else {
                            setLoading(false);
                            isRefreshing = false;
                            if (!isLoadingMore) {
                                showErrorState(true);
                            } else {
                                isLoadingMore = false;
                            }
                        }
                    }
                });

            } else {
                // Volley delivers both callbacks on the main thread. onVideosResponse repeats the
                // Retrofit success path, and onVideosError its failure path.
                StringRequest request = new StringRequest(Request.Method.POST, new Secrets().getbaseUrl(getPackageName()) + "/api/sechs/get-videos-pagination",
                        response -> onVideosResponse(lastVideoAvail, response), this::onVideosError) {
                    // getHeaders returns the Authorization entry; getParams returns the sort order,
                    // loaded ids, app name and country entries.
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("Authorization", new Secrets().getbearer(MainActivity.this.getPackageName()));
                        return params;
                    }

                    @Override
                    protected Map<String, String> getParams() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("sort_by", sortBy);
                        params.put("video_loaded_ids", loadedIds);
                        params.put("app_name", MainActivity.this.getString(R.string.app_name_for_api));
                        params.put("county", AppPreferences.getCountryName(activity));
                        return params;
                    }
                };
                // The queue is created on first use and stopped in onDestroy.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(activity);
                }
                requestQueue.add(request);
            }
        } else {
            // Offline: the retry row is hidden first. showErrorState(false) then shows the full
            // no-internet page for a first load, or during load-more the retry row, unless that
            // page is already up.
            if (binding.includeHeader.swipeVideoList.isRefreshing()) {
                binding.includeHeader.swipeVideoList.setRefreshing(false);
            }
            setLoading(false);
            isRefreshing = false;
            binding.includeHeader.layoutLoadMoreError.setVisibility(View.GONE);
            showErrorState(false);
        }
    }

    /**
     * Facebook counterpart of loadExitNativeAd. The new ad replaces fbExitNativeAd, and onAdLoaded
     * places it into a dialog that is already showing, using the same three-way choice. onError
     * does nothing, so no ad is placed from this request.
     */
    private void loadFbExitNativeAd() {
        fbExitNativeAd = new NativeAd(activity, activity.getResources().getString(R.string.fb_exit_popup_native));
        NativeAdBase.NativeAdLoadConfigBuilder loadAdConfig = fbExitNativeAd.buildLoadAdConfig();
        loadAdConfig.withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (exitDialogBinding != null) {
                    if (exitDialog != null && exitDialog.isShowing() && !AppPreferences.getRemoveAds(activity)) {
                        if (AppPreferences.getNativeAdNetworkFB(activity)) {
                            if (fbExitNativeAd != null) {
                                if (fbExitNativeAd.isAdLoaded()) {
                                    populateFbNativeAd(fbExitNativeAd, exitDialogBinding);
                                }
                            }
                        } else if (exitNativeAd != null && exitNativeAdView != null) {
                            if (exitNativeAdView.getParent() != null) {
                                ((ViewGroup) exitNativeAdView.getParent()).removeView(exitNativeAdView);
                            }
                            if (exitNativeAd != null) {
                                exitDialogBinding.googleAdContainer.addView(exitNativeAdView);
                            }
                        } else if (fbExitNativeAd != null) {
                            if (fbExitNativeAd.isAdLoaded()) {
                                populateFbNativeAd(fbExitNativeAd, exitDialogBinding);
                            }
                        }
                    }
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        fbExitNativeAd.loadAd(loadAdConfig.build());
    }

    /**
     * Below API 30, reading statuses needs the runtime storage permissions. From API 30 it needs a
     * persisted tree URI grant for Globals.whatsAppStatusPath, which requestScopedStorageAccess
     * asks the user for. Either way WhatsApp must be installed, and each passing check builds a
     * new loader.
     */
    private void loadWhatsAppStatusesIfPermitted() {
        if (Build.VERSION.SDK_INT < 30
                ? isWhatsAppInstalled() && AppUtils.hasPermissions(activity, AppUtils.getStoragePermissions())
                : isWhatsAppInstalled() && Globals.hasUriPermission(this, Globals.whatsAppStatusPath)) {
            initWhatsAppStatusLoader();
        }
    }

    private void onCreatedQuotesClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        Intent intent = new Intent(activity, CreatedQuotesActivity.class);
        startActivity(intent);
    }

    /**
     * Second step of the Google banner fallback. It fills nativeTemplate on success and falls
     * through to the Facebook banner on failure.
     */
    private void loadHomeNativeAd() {
        binding.includeHeader.nativeTemplate.setTemplateType(this);
        AdLoader.Builder adLoader = new AdLoader.Builder(activity, activity.getString(R.string.native_home));
        adLoader.forNativeAd(this::onHomeNativeAdLoaded);
        adLoader.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.includeHeader.nativeTemplate.setVisibility(View.GONE);
                loadBannerFbAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.includeHeader.nativeTemplate.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(activity, "backed_banner_displayed");
            }
        });
        AdLoader homeNativeAdLoader = adLoader.build();
        homeNativeAdLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loaded statuses are applied through runOnUiThread; onLoadStarted acts directly. Row 10 is
     * refreshed only when the list has more than 11 entries and that row holds the WhatsAppStatus
     * card. With no statuses and a pending "gowa" tap, the adapter is told none were found.
     */
    private void initWhatsAppStatusLoader() {
        whatsAppStatusLoader = new WaStatusesLoader(activity, new WaStatusesLoader.RefreshListener() {
            @Override
            public void onStatusesLoaded(ArrayList<ModelSD> statuses) {
                if (activity != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (statuses.size() > 0) {
                                // A successful load drops any pending action key, including gowa,
                                // so a waiting tap on the card is not replayed.
                                strClickButton = "";
                                whatsAppStatuses.addAll(statuses);
                                isWhatsAppstutusLoading = false;
                                // Row 10 is where insertSpecialItem puts the status card when the
                                // list reaches 10 entries, so only that row needs redrawing.
                                if (items.size() > 11) {
                                    if (items.get(10) instanceof WhatsAppStatus) {
                                        adapterVideoList.notifyItemChanged(10);
                                    }
                                }
                            } else {
                                isWhatsAppstutusLoading = false;
                                if (items.size() > 11) {
                                    if (items.get(10) instanceof WhatsAppStatus) {
                                        adapterVideoList.notifyItemChanged(10);
                                    }
                                }
                                if (strClickButton.equalsIgnoreCase("gowa")) {
                                    strClickButton = "";
                                    adapterVideoList.openWhatsApp();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onLoadStarted() {
                // Clears the shared list in place, so the card shows no statuses until
                // onStatusesLoaded adds the new ones.
                whatsAppStatuses.clear();
                isWhatsAppstutusLoading = true;
                if (items.size() > 11) {
                    if (items.get(10) instanceof WhatsAppStatus) {
                        adapterVideoList.notifyItemChanged(10);
                    }
                }
            }

        });
    }

    /**
     * Called from the Timer thread. The image-only preference picks the image or video ad unit,
     * and the Google load is posted to the main thread with runOnUiThread. The Facebook branch
     * creates a new InterstitialAd on each call and also loads it on the main thread.
     */
    private void loadInterstitialAd() {
        if (!AppPreferences.getInterAdNetworkFB(activity)) {
            String adUnitId;
            if (AppPreferences.getSplashAdImageOnlyBoo(activity)) {
                adUnitId = getResources().getString(R.string.gl_home_screen_inter_image);
            } else {
                adUnitId = getResources().getString(R.string.gl_home_screen_inter_video);
            }
            AdRequest request = new AdRequest.Builder().build();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this, adUnitId, request, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing the flag lets the timer try again on its next 500 ms tick
                            // while the interval condition still holds.
                            interstitialAd = null;
                            isAdRequested = false;
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                            interstitialAd = ad;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Dismissal ends the full-screen state and restores the status
                                    // bar colour before the pending action runs. For ExitApp it
                                    // instead fades in the title and ends the app 250 ms after the
                                    // animation ends.
                                    super.onAdDismissedFullScreenContent();
                                    AppOpenManager.isFullScreenAdShowing = false;
                                    changeColor(R.color.colorPrimaryDark);
                                    if (!strClickButton.equalsIgnoreCase("ExitApp"))
                                        navigateAfterAd();
                                    else {
                                        strClickButton = "";
                                        if (loadingDialog != null && adLoadingBinding != null) {
                                            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.transparent_to_visible);
                                            adLoadingBinding.titleText.startAnimation(anim);
                                            adLoadingBinding.titleText.setVisibility(View.VISIBLE);
                                            anim.setAnimationListener(new Animation.AnimationListener() {
                                                @Override
                                                public void onAnimationStart(Animation animation) {
                                                }

                                                @Override
                                                public void onAnimationEnd(Animation animation) {
                                                    new Handler().postDelayed(() -> exitApp(), 250);
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation animation) {
                                                }
                                            });
                                        }
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // A failed show is treated as a dismissal, so the pending
                                    // navigation still happens.
                                    onAdDismissedFullScreenContent();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    // For ExitApp, the spinner and message are swapped for the
                                    // layout 500 ms after the ad appears, ready for the fade that
                                    // follows dismissal.
                                    if (strClickButton.equalsIgnoreCase("ExitApp")) {
                                        new Handler().postDelayed(() -> {
                                            adLoadingBinding.loadingIndicator.hide();
                                            adLoadingBinding.messageText.setVisibility(View.GONE);
                                            adLoadingBinding.layout.setVisibility(View.VISIBLE);
                                        }, 500);
                                    }
                                }
                            });
                        }
                    });
                }
            });
        } else {
            // The new object replaces fbInterstitialAd before the main-thread load, and
            // MainInterstitialListener receives its events.
            fbInterstitialAd = new InterstitialAd(activity, getResources().getString(R.string.fb_home_screen_inter));
            runOnUiThread(this::loadFbInterstitialAd);
        }
    }

    /**
     * Carries out the action named by strClickButton after an interstitial or in its place.
     * Handled branches empty the key first, so a second call does nothing, and resume only clears
     * it. An unknown key, or VideoCat with an out-of-range clickPosition, leaves the key set.
     */
    final void navigateAfterAd() {
        Intent intent;
        if (strClickButton.equalsIgnoreCase("resume")) {
            strClickButton = "";

        } else if (strClickButton.equalsIgnoreCase("rvVideoList")) {
            strClickButton = "";
            // The range and type check comes before the cast because items also holds status cards
            // and quotes. Ad placeholders are ModelVideoList objects too.
            if (clickPosition != -1 && clickPosition < items.size() && items.get(clickPosition) instanceof ModelVideoList) {
                ModelVideoList model = (ModelVideoList) items.get(clickPosition);
                if (model != null) {
                    // VideoScrollActivity reads its list from the shared AppUtils.items, so a
                    // filtered copy of items is published there. currentPos is the clicked video's
                    // index in that filtered copy, which can differ from clickPosition. The
                    // onRefresh and listeners extras name the broadcast actions this activity
                    // sends and receives.
                    ArrayList<Object> arrayList = new ArrayList<>(items);
                    arrayList = VideoHelper.filterStories(arrayList);
                    crashlytics.setCustomKey("DFVideoScroll_IOBEx_MainActivity1_getArrayList().size()", arrayList.size() + " " + Calendar.getInstance().getTime());

                    Bundle bundle = new Bundle();
                    bundle.putString("action", "From MainActivity1 " + Calendar.getInstance().getTime());
                    firebaseAnalytics.logEvent("DFVideoScroll_IOBEx", bundle);

                    intent = new Intent(this, VideoScrollActivity.class);
                    AppUtils.items.clear();
                    AppUtils.items.addAll(arrayList);
                    intent.putExtra("currentPos", VideoHelper.indexOfItem(arrayList, model));
                    intent.putExtra("fromWhere", "MainActivity");
                    intent.putExtra("onRefresh", "onRefresh_MainActivity");
                    intent.putExtra("listeners", "listeners_MainActivity");
                    startActivity(intent);
                }
            }
        } else if (strClickButton.equalsIgnoreCase("SearchVid")) {
            strClickButton = "";
            intent = new Intent(activity, SearchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("SearchText", strSearch);

            // A TypeToken keeps the ArrayList<String> generic type for Gson. SearchActivity
            // receives the list as a JSON string.
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            String listString = new Gson().toJson(searchArrayList, type);

            intent.putExtra("SearchList", listString);
            activity.startActivity(intent);

        } else if (strClickButton.equalsIgnoreCase("llMyVideoNav")) {
            strClickButton = "";
            Globals.logFirebaseEvent(activity, "my_videos_opened");
            intent = new Intent(activity, MyVideoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if (clickPosition != -1 && clickPosition < categoryArrayList.size() && strClickButton.equalsIgnoreCase("VideoCat")) {
            strClickButton = "";
            ModelVideoCat cat = categoryArrayList.get(clickPosition);
            Intent intent1 = new Intent(activity, VideoListByCatActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.putExtra("CatID", cat.getId());
            intent1.putExtra("CatName", cat.getName());
            intent1.putExtra("SortBy", cat.getSortBy());
            activity.startActivity(intent1);

        } else if (strClickButton.equalsIgnoreCase("llFavouritesNav")) {
            strClickButton = "";
            intent = new Intent(activity, FavouriteVideoListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);

        } else if (strClickButton.equalsIgnoreCase("StatusSaver")) {
            strClickButton = "";
            Intent intent1 = new Intent(activity, MoreToolsActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent1);

        }
    }

    private void onFavouritesClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        strClickButton = "llFavouritesNav";
        showInterstitialAd();
    }

    /**
     * The frame height is the larger of adSize.getHeightInPixels(this) and 50 dp in pixels. At density 3, 50 dp is
     * 150 px, so any smaller value is raised to 150. The constraints pin the frame to the bottom,
     * left and right of headerRoot.
     */
    private void loadBannerAd() {
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        int normalHeight = (int) AppUtils.dpToPx(50.0F, this);
        int dynamicHeight = Math.max(adSize.getHeightInPixels(this), normalHeight);
        binding.includeHeader.bannerFrame.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, dynamicHeight));
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.includeHeader.headerRoot);
        constraintSet.connect(binding.includeHeader.bannerFrame.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0);
        constraintSet.connect(binding.includeHeader.bannerFrame.getId(), ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0);
        constraintSet.connect(binding.includeHeader.bannerFrame.getId(), ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0);
        constraintSet.applyTo(binding.includeHeader.headerRoot);
        // A Facebook preference goes straight to the Facebook banner. Otherwise a Google
        // SMART_BANNER is tried first, then the home native template, then the Facebook banner.
        if (AppPreferences.getBannerAdNetworkFB(activity)) {
            loadBannerFbAd();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView = new AdView(activity);
            bannerAdView.setAdUnitId(getString(R.string.gl_home_banner));
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(adRequest);
            // The grey background is set on the banner view before it is placed in the container.
            bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));
            bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // On failure the container is emptied and loadHomeNativeAd takes over the
                    // slot.
                    binding.includeHeader.bannerContainer.removeAllViews();
                    loadHomeNativeAd();
                    Globals.logFirebaseEvent(activity, "backed_banner_requested");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // removeAllViews first keeps one banner in the container. This method runs
                    // again after each drawer close and exit dialog dismissal, each time with a
                    // new AdView.
                    binding.includeHeader.bannerContainer.removeAllViews();
                    binding.includeHeader.bannerContainer.addView(bannerAdView);
                }
            });
        }
    }

    private void openPrivacyPolicy() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getResources().getString(R.string.privacy_policy_url)));
            startActivity(intent);
        } catch (Exception exception) {
            Toast.makeText(activity, "No Application Found to Open", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts the ad cursors, the special-item stage and the pending slot queue back to their start,
     * so a rebuilt list places ads and cards as on first load. useFbAds returns to false, so the
     * network preference decides again. Only resetList calls it.
     */
    private void resetPagination() {
        specialItemStage = 0;
        nextGoogleAdIndex = 0;
        nextFbAdIndex = 0;
        nextAdIndex = 0;
        pendingAdPositions.clear();
        useFbAds = false;
    }

    /**
     * The cached array is used when its date is set, Globals.isSearchJsonExpired says it is still
     * fresh, and the stored JSON is non-empty; otherwise a download starts. A cache whose
     * templates list is empty leaves searchArrayList as it was.
     */
    private void loadSearchArray() {
        try {
            if (!AppPreferences.getSearchJsonDate(activity).isEmpty() && !Globals.isSearchJsonExpired(activity) && AppPreferences.getSearchJsonArray(activity) != null && !AppPreferences.getSearchJsonArray(activity).isEmpty()) {
                ModelSearchJsonArray modelSearchJsonArray = new Gson().fromJson(AppPreferences.getSearchJsonArray(activity), ModelSearchJsonArray.class);
                if (modelSearchJsonArray != null && modelSearchJsonArray.getTemplates() != null && modelSearchJsonArray.getTemplates().size() > 0) {
                    searchArrayList.clear();
                    searchArrayList = modelSearchJsonArray.getTemplates();
                }
            } else {
                fetchJsonSearchArray();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to the animated more-tools icon in the header, so there is no drawer to close. As in
     * onMyVideosClick, storage permission is asked for first.
     */
    private void onStatusSaverClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        strClickButton = "StatusSaver";
        Globals.logFirebaseEvent(activity, "status_downloader_opened");
        if (!AppUtils.hasPermissions(activity, AppUtils.getStoragePermissions())) {
            ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
        } else
            showInterstitialAd();
    }

    /**
     * Opens the system folder picker aimed at the WhatsApp statuses folder. From API 29 the
     * initial URI of the primary volume's tree intent is rewritten from a root URI to a document
     * URI, and the percent-encoded Android/media statuses path is appended. The grant flags let
     * onActivityResult persist the chosen tree. AppOpenManager.isStartAdEnabled is set false
     * before the picker opens.
     */
    @SuppressLint("WrongConstant")
    private void requestScopedStorageAccess() {
        AppOpenManager.isStartAdEnabled = false;
        StorageManager storageManager = (StorageManager) getApplication().getSystemService(Context.STORAGE_SERVICE);

        Uri uri = null;
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();

            String targetDirectory = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString();
            String replace = targetDirectory.replace("/root/", "/document/");
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("$replace%3A$B2"));
            String finalUri = replace + "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
            uri = Uri.parse(finalUri);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            String finalUri = "content://com.android.externalstorage.documents/document/primary%3A$B2";
            uri = Uri.parse(finalUri);
        }

        intent.putExtra("android.provider.extra.INITIAL_URI", uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        startActivityForResult(intent, Globals.permissionRequestCode);
    }

    /**
     * Binds exitNativeAd into the inflated exit template. Each asset view is registered with the
     * NativeAdView, then each optional asset that is null is hidden and the rest are filled.
     * setNativeAd comes last, after every view is registered and filled.
     */
    private void populateNativeAdView(NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(exitNativeAd.getHeadline());
        if (exitNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(exitNativeAd.getBody());
        }
        if (exitNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(exitNativeAd.getCallToAction());
        }
        if (exitNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(exitNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (exitNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(exitNativeAd.getPrice());
        }
        if (exitNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(exitNativeAd.getStore());
        }
        if (exitNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(exitNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (exitNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(exitNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(exitNativeAd);
    }

    /**
     * The chooser starts for result with code 100. Its text is the share message, a blank line,
     * then the store path string.
     */
    private void shareApp() {
        try {
            String str = getString(R.string.share_text) +
                    "\n\n" + getResources().getString(R.string.app_playstore_path);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, str);
            activity.startActivityForResult(Intent.createChooser(intent,
                    activity.getResources().getString(R.string.app_name)), 100);
        } catch (Exception exception) {
            Toast.makeText(activity, "No Application Found to Open", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Justifies TextViews before API 26. The work is posted so it runs after layout, when
     * getLayout and getLineCount hold real values, and isJustify limits it to one pass. In each
     * line but the last, the spaces are replaced by transparent ImageSpans that are wider than a
     * normal space.
     */
    private void justifyText(TextView view) {
        AtomicBoolean isJustify = new AtomicBoolean(false);
        String textString = view.getText().toString();
        TextPaint textPaintObj = view.getPaint();
        SpannableStringBuilder cleanTextBuilder = new SpannableStringBuilder();
        view.post(() -> {
            if (!isJustify.get()) {
                int lineCount = view.getLineCount();
                int lineWidthInPixel = view.getWidth();
                for (int i = 0; i < lineCount; ++i) {
                    String lineString = textString.substring(view.getLayout().getLineStart(i), view.getLayout().getLineEnd(i));
                    // The last line is appended unchanged, as in ordinary justified text, and ends
                    // the loop.
                    if (i == lineCount - 1) {
                        cleanTextBuilder.append(new SpannableString(lineString));
                        break;
                    }
                    String trimmedLineString = lineString.trim();
                    String removeSpace = lineString.replaceAll(" ", "");
                    float removeSpaceWidth = textPaintObj.measureText(removeSpace);
                    // Width per space = (view width - width of the line with its spaces removed) /
                    // number of spaces in the trimmed line. A 300 px view and a line whose letters
                    // measure 240 px with two inner spaces gives 30 px per space. A line without
                    // spaces gets no span, since the inner loop finds nothing to replace.
                    float spaceExtraWidth = (lineWidthInPixel - removeSpaceWidth) / (trimmedLineString.length() - removeSpace.length());
                    SpannableString spannableString = new SpannableString(lineString);
                    for (int j = 0; j < trimmedLineString.length(); ++j) {
                        if (trimmedLineString.charAt(j) == ' ') {
                            Drawable drawable = new ColorDrawable(0x00ffffff);
                            drawable.setBounds(0, 0, (int) spaceExtraWidth, 0);
                            ImageSpan span = new ImageSpan(drawable);
                            try {
                                spannableString.setSpan(span, j, j + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    cleanTextBuilder.append(spannableString);
                }
                view.setText(cleanTextBuilder);
                isJustify.set(true);
            }
        });
    }

    private AppUpdateManager appUpdateManager;

    /**
     * Called from onResume, so a download that finished while the app was in the background shows
     * the restart prompt instead of the update button.
     */
    private void showUpdateDownloaded(AppUpdateInfo info) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            binding.includeHeader.layoutUpdate.setVisibility(View.VISIBLE);
            binding.includeHeader.tvUpdateMessage.setText("Restart the app for new version");
            binding.includeHeader.btnUpdate.setVisibility(View.GONE);
            binding.includeHeader.btnUpdateRestart.setVisibility(View.VISIBLE);
            binding.includeHeader.updateProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Per-launch setup after the first page request: the quote of the day, ads for users who have
     * not removed them, and the remote config fetch that applyRemoteConfig applies.
     */
    @SuppressLint("InflateParams")
    private void initAdsAndConfig() {
        // When the day has changed, a random featured quote id is stored along with the current
        // day of month. insertSpecialItem later loads the quote by that id.
        if (AppPreferences.isDateChanged(activity)) {
            QuotesDatabase quotesDatabase = new QuotesDatabase(activity);
            Quotes quotes = quotesDatabase.getRandomFeaturedQuote();
            AppPreferences.setQuoteID(activity, quotes.getQuoteId());
            AppPreferences.setTodayDate(activity, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }
        if (!AppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
            timer = new Timer("MainActivity");
            // First run after 500 ms, then every 500 ms, until onDestroy cancels the timer.
            timer.schedule(adTimerTask, 500, 500);
            if (AppPreferences.getNativeAdNetworkFB(activity)) {
                loadFbExitNativeAd();
            } else {
                // The Google exit template is inflated before loadExitNativeAd, whose callback
                // binds the ad into it.
                exitNativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_google_download, null);
                loadExitNativeAd();
            }
        }
        // 3600 is the minimum age in seconds of cached values before a fetch goes to the network.
        // The activity-scoped listener is removed when the activity stops.
        Task<Void> fetch = remoteConfig.fetch(3600);
        fetch.addOnCompleteListener(this, this::applyRemoteConfig);
    }

    /**
     * Every arriving ad is kept. Queued placeholders are filled once nativeAdLoader.isLoading() is false,
     * and an analytics event records the list size at that point.
     */
    private void onGoogleNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nAd) {
        googleNativeAds.add(nAd);
        if (!nativeAdLoader.isLoading()) {
            Bundle params = new Bundle();
            params.putString("action", "NativeAd loaded > fillAdInRemainPos()");
            params.putInt("arrayList Size", items.size());
            firebaseAnalytics.logEvent("fillAdInRemainPos", params);
            fillRemainingGoogleAds();
        }
    }

    /**
     * Builds a new exit dialog on each back press. Showing it destroys the header ads through
     * destroyAds, and onExitDialogDismiss reloads them. For users with ads, a ready exit ad is
     * placed using the same order as the loaders; for purchased users the ad area is hidden.
     */
    private void showExitDialog() {
        exitDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_layout_exit_app, null, false);
        exitDialog = new Dialog(activity, R.style.MyAlertDialog);

        exitDialog.setContentView(exitDialogBinding.getRoot());
        exitDialog.setCancelable(true);
        exitDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                destroyAds();
            }
        });

        exitDialog.setOnDismissListener(dialog -> onExitDialogDismiss(dialog));

        if (!isFinishing())
            exitDialog.show();
        // setOnClickListener(null) still marks the card clickable, so taps on it are consumed
        // instead of reaching the views behind it.
        exitDialogBinding.dialogCard.setOnClickListener(null);
        exitDialogBinding.btnCancel.setOnClickListener(view -> onExitCancelClick(view));
        if (!AppPreferences.getRemoveAds(activity)) {

            if (AppPreferences.getNativeAdNetworkFB(activity)) {
                if (fbExitNativeAd != null) {
                    if (fbExitNativeAd.isAdLoaded()) {
                        populateFbNativeAd(fbExitNativeAd, exitDialogBinding);
                    }
                }
            } else if (exitNativeAd != null && exitNativeAdView != null) {
                if (exitNativeAdView.getParent() != null) {
                    ((ViewGroup) exitNativeAdView.getParent()).removeView(exitNativeAdView);
                }

                if (exitNativeAd != null) {
                    exitDialogBinding.googleAdContainer.addView(exitNativeAdView);
                }
            } else if (fbExitNativeAd != null) {
                if (fbExitNativeAd.isAdLoaded()) {
                    populateFbNativeAd(fbExitNativeAd, exitDialogBinding);
                }
            }

        } else {
            exitDialogBinding.adLayout.setVisibility(View.GONE);
        }
        exitDialogBinding.btnStay.setOnClickListener(view -> onExitDismissClick(view));
        exitDialogBinding.btnExit.setOnClickListener(view -> onExitAppClick(view));
    }

    /**
     * Keeps the ad so it can be placed and destroyed later, and fills the template at once.
     */
    private void onExitNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        exitNativeAd = nativeAd;
        populateNativeAdView(exitNativeAdView);
    }

    /**
     * Fills the Facebook exit layout. The ad is first unregistered from any earlier view so it can
     * be registered again, then a fresh layout is inflated into fbAdContainer. AdOptionsView goes
     * at index 0 of the choices container. The binding parameter shadows the activity's binding
     * field.
     */
    private void populateFbNativeAd(NativeAd nativeAd, NativeAdCardBinding binding) {
        // Unregister last ad
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.layout_native_fb_download, binding.fbAdContainer, false);
        binding.fbAdContainer.addView(adView);
        LinearLayout nativeAdLayout = adView.findViewById(R.id.native_ad_unit);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, binding.fbAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);

        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());

        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registering the view to the native ad
        nativeAd.registerViewForInteraction(
                adView, nativeAdMedia, nativeAdIcon, clickableViews);
        nativeAdLayout.setVisibility(View.VISIBLE);
    }

    private InstallStateUpdatedListener installStateListener;

    /**
     * Install-state callback registered when the update flow starts. Downloading hides both
     * buttons and shows progress; a finished download offers restart.
     */
    private void onUpdateStateChanged(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            state.bytesDownloaded();
            state.totalBytesToDownload();
            binding.includeHeader.btnUpdate.setVisibility(View.GONE);
            binding.includeHeader.btnUpdateRestart.setVisibility(View.GONE);
            binding.includeHeader.updateProgress.setVisibility(View.VISIBLE);
        }
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            binding.includeHeader.tvUpdateMessage.setText("Restart the app for new version");
            binding.includeHeader.btnUpdate.setVisibility(View.GONE);
            binding.includeHeader.btnUpdateRestart.setVisibility(View.VISIBLE);
            binding.includeHeader.updateProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for notification permission on API 33 and up, when it is missing and AppPreferences
     * does not say to skip. An explanation dialog comes first, 80% of the screen width (864 px on
     * a 1080 px screen), and the date it was shown is recorded. Enable requests the permission
     * with code 1345; the other button just closes the dialog.
     */
    private void requestNotificationPermission() {
        if (!AppPreferences.shouldSkipNotificationPermission(activity) && Build.VERSION.SDK_INT >= 33
                && !AppUtils.hasPermissions(activity, "android.permission.POST_NOTIFICATIONS")) {
            DialogNotiPermissionBinding dialogBinding = DialogNotiPermissionBinding.inflate(getLayoutInflater());
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(dialogBinding.getRoot());

            double screenWidth = getResources().getDisplayMetrics().widthPixels;
            int width = (int) (screenWidth * 0.8);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            window.setBackgroundDrawableResource(R.drawable.rounded_store_status_dialog_bg);
            dialog.show();
            AppPreferences.recordNotificationPermissionShown(activity, VideoHelper.companion.currentDate());
            dialogBinding.tvEnable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    requestPermissions(Globals.NOTIFICATION_PERMISSIONS, 1345);
                }
            });

            dialogBinding.tvNoIamGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Home native template used when the Google banner fails. The ad is kept in homeNativeAd so
     * destroyAds and the remove-ads receiver can destroy it.
     */
    private void onHomeNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        homeNativeAd = nativeAd;
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.includeHeader.nativeTemplate.setStyles(styles);
        binding.includeHeader.nativeTemplate.setNativeAd(homeNativeAd);
    }

    /**
     * Blocking policy dialog on first launch. It cannot be cancelled; tvTitle leads to
     * onPrivacyAccept, which ends the app, and tvThird to onPrivacyAgree. API 26 and up justify
     * four text views natively; below that justifyText handles three of them and leaves tvLink as
     * is.
     */
    @SuppressLint("WrongConstant")
    private void showPrivacyDialog() {
        DescriptionScrollBaseBinding descriptionScrollBaseBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.dialog_privacy_pliocy, null, false);
        Dialog policyDialog = new Dialog(activity, R.style.PolicyDialog);
        policyDialog.setCancelable(false);
        policyDialog.setContentView(descriptionScrollBaseBinding.getRoot());

        if (!isFinishing())
            policyDialog.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            descriptionScrollBaseBinding.tvBody.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            descriptionScrollBaseBinding.tvLink.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            descriptionScrollBaseBinding.tvFirst.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            descriptionScrollBaseBinding.tvSecond.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        } else {
            justifyText(descriptionScrollBaseBinding.tvBody);
            justifyText(descriptionScrollBaseBinding.tvFirst);
            justifyText(descriptionScrollBaseBinding.tvSecond);
        }
        descriptionScrollBaseBinding.viewDivider.setOnClickListener(null);
        descriptionScrollBaseBinding.llContainer.setOnClickListener(null);
        descriptionScrollBaseBinding.tvTitle.setOnClickListener(view -> onPrivacyAccept(policyDialog, view));
        descriptionScrollBaseBinding.tvThird.setOnClickListener(view -> onPrivacyAgree(policyDialog, view));
    }

    /**
     * Only a flexible update reveals the update bar. isUpdateAvailable lets the scroll listener
     * show the bar again on upward scrolls.
     */
    private void checkUpdateAvailable(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                isUpdateAvailable = true;
                binding.includeHeader.layoutUpdate.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * serverError picks the server-error page over the no-internet page. On a first load the
     * chosen page covers the list; during load-more only the retry row appears, and not while the
     * no-internet page is up. Retry listeners are set on each call: no-internet retry reloads the
     * first page, server-error retry also reloads search data, and the row retries the next page.
     */
    @SuppressLint("SetTextI18n")
    private void showErrorState(boolean serverError) {
        if (!isLoadingMore) {
            (serverError ? binding.includeHeader.layoutServerError.rootLayout : binding.includeHeader.layoutNoInternet.rootLayout).setVisibility(View.VISIBLE);
            binding.includeHeader.layoutLoadMoreError.setVisibility(View.GONE);
        } else {
            if (binding.includeHeader.layoutNoInternet.rootLayout.getVisibility() != View.VISIBLE)
                binding.includeHeader.layoutLoadMoreError.setVisibility(View.VISIBLE);
            else
                binding.includeHeader.layoutLoadMoreError.setVisibility(View.GONE);
        }
        binding.includeHeader.layoutNoInternet.retryButton.setOnClickListener(view -> onRetryVideos(view));
        binding.includeHeader.layoutServerError.retryButton.setOnClickListener(view -> onRetryLocal(view));
        binding.includeHeader.btnLoadMoreRetry.setOnClickListener(view -> onLoadMoreClick(view));
    }

    /**
     * Uses the fbInterstitialAd that loadInterstitialAd just created; MainInterstitialListener
     * receives its events.
     */
    private void loadFbInterstitialAd() {
        InterstitialAd.InterstitialAdLoadConfigBuilder builder = fbInterstitialAd.buildLoadAdConfig();
        builder.withAdListener(new MainInterstitialListener(this));
        fbInterstitialAd.loadAd(builder.build());
    }

    /**
     * Shown only when WhatsApp is installed. After 250 ms, hideTooltipAfterDelay shows the tooltip
     * for 3000 ms.
     */
    private void showTooltip() {
        if (isWhatsAppInstalled()) {
            tooltip = new Tooltip.Builder(binding.includeHeader.lottieMoreTools)
                    .setArrowEnabled(true)
                    .setCornerRadius(Globals.dpToPx(5))
                    .setPadding(Globals.dpToPx(7))
                    .setText("Whatsapp Status Downloader!")
                    .setTextColor(Color.WHITE)
                    .setBackgroundColor(ContextCompat.getColor(activity, R.color.tooltipBack))
                    .build();
            new Handler().postDelayed(this::hideTooltipAfterDelay, 250);
        }
    }

    private void onInstallReferrerReady(InstallReferrerClient finalReferrerClient) {
        handleInstallReferrer(finalReferrerClient);
    }

    /**
     * Makes sure the Firebase app is initialized before subscribing this install to the topic.
     */
    private void subscribeToTopic(String topicName) {
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance()
                .subscribeToTopic(topicName)
                .addOnCompleteListener(task -> {
                    String msg = topicName + " subscribed";
                    task.isSuccessful();
                });
    }

    /**
     * Runs when the fetch completes; a failed fetch changes nothing. After activate, each key with
     * a non-empty value overwrites its stored preference, so an empty value keeps the earlier
     * setting. Flags are true for true in any letter case. The three v2 network keys store true
     * when the value is facebook in any case, so Facebook gives true and admob gives false.
     */
    private void applyRemoteConfig(Task<Void> task) {
        if (task.isSuccessful()) {
            remoteConfig.activate();
            if (!remoteConfig.getString("boo_insta_username").isEmpty()) {
                AppPreferences.setInstaUsername(activity, remoteConfig.getString("boo_insta_username"));
            }
            if (!remoteConfig.getString(Globals.KEY_CONFIG_SWITCH).isEmpty()) {
                AppPreferences.setIsNativeAsBannerBoo(activity, remoteConfig.getString(Globals.KEY_CONFIG_SWITCH).equalsIgnoreCase("true"));
            }
            if (!remoteConfig.getString("boo_native_banner_load_media").isEmpty()) {
                AppPreferences.setBooNativeBannerLoadMedia(activity, remoteConfig.getString("boo_native_banner_load_media").equalsIgnoreCase("true"));
            }
            if (!remoteConfig.getString("native_exit_app_boo").isEmpty()) {
                AppPreferences.setNativeExitAppBoo(activity, remoteConfig.getString("native_exit_app_boo").equalsIgnoreCase("true"));
            }
            if (!remoteConfig.getString("start_ad_boo").isEmpty()) {
                AppPreferences.setStartAdBoo(activity, remoteConfig.getString("start_ad_boo").equalsIgnoreCase("true"));
            }
            if (!remoteConfig.getString("boo_insta_saver").isEmpty()) {
                AppPreferences.setBooInstaSaver(activity, remoteConfig.getString("boo_insta_saver").equalsIgnoreCase("true"));
            }
            if (!remoteConfig.getString(Globals.KEY_SHOW_INTERSTITIAL).isEmpty()) {
                AppPreferences.setAdShow(this, remoteConfig.getString(Globals.KEY_SHOW_INTERSTITIAL).equalsIgnoreCase("true"));
            }
            if (!remoteConfig.getString(Globals.KEY_INTERSTITIAL_INTERVAL).isEmpty()) {
                // Stored in milliseconds, since adTimerTask and showInterstitialAd compare it with
                // differences of System.currentTimeMillis.
                AppPreferences.setAdDuration(this, Long.parseLong(remoteConfig.getString(Globals.KEY_INTERSTITIAL_INTERVAL)));
            }
            // Anything other than true here, including an empty string, opens AppStatusActivity
            // with the app link. The key other is set so onResume clears it on return.
            if (!remoteConfig.getString(Globals.KEY_APP_ACTIVE).equalsIgnoreCase("true")) {
                strClickButton = "other";
                Intent intent = new Intent(activity, AppStatusActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("AppLink", remoteConfig.getString(Globals.KEY_APP_LINK));
                startActivity(intent);
            }
            if (!remoteConfig.getString("splash_ad_image_only_boo").isEmpty()) {
                // This key is compared with equals, so only lowercase true turns it on.
                AppPreferences.setSplashAdImageOnlyBoo(activity, remoteConfig.getString("splash_ad_image_only_boo").equals("true"));
            }

            if (!remoteConfig.getString("v2_banner_ad_network_boo").isEmpty()) {
                AppPreferences.setBannerAdNetworkFB(activity, remoteConfig.getString("v2_banner_ad_network_boo").equalsIgnoreCase("facebook"));
            }
            if (!remoteConfig.getString("v2_native_ad_network_boo").isEmpty()) {
                AppPreferences.setNativeAdNetworkFB(activity, remoteConfig.getString("v2_native_ad_network_boo").equalsIgnoreCase("facebook"));
            }
            if (!remoteConfig.getString("v2_inter_ad_network_boo").isEmpty()) {
                AppPreferences.setInterAdNetworkFB(activity, remoteConfig.getString("v2_inter_ad_network_boo").equalsIgnoreCase("facebook"));
            }

            if (!remoteConfig.getString("insta_app_url_boo").isEmpty()) {
                AppPreferences.setInstaAppUrl(activity, remoteConfig.getString("insta_app_url_boo"));
            }
            if (!remoteConfig.getString("insta_visible_boo").isEmpty()) {
                AppPreferences.setInstaVisible(activity, remoteConfig.getString("insta_visible_boo").equalsIgnoreCase("true"));
            }
        }
    }

    /**
     * Volley path, doing the same work as the Retrofit callback. A JSONException is handled like
     * a request error.
     */
    private void onVideosResponse(boolean lastVideoAvail, String response) {
        try {
            if (binding.includeHeader.swipeVideoList.isRefreshing()) {
                binding.includeHeader.swipeVideoList.setRefreshing(false);
            }
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("status")) {
                // The body is parsed twice: JSONObject reads the status flag, then Gson maps the
                // whole body into Model_Video_List.
                Model_Video_List model = new Gson().fromJson(response, Model_Video_List.class);
                if (categoryArrayList.size() == 0) {
                    categoryArrayList.addAll(model.getData().getCategories());
                    CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    CategoryAdapter categoryAdapter = new CategoryAdapter(categoryArrayList, activity);
                    binding.includeHeader.rvCategory.setLayoutManager(layoutManager);
                    binding.includeHeader.rvCategory.setAdapter(categoryAdapter);
                }
                addVideoList(new ArrayList<>(model.getData().getTemplates()), lastVideoAvail);
                if (pageSize == 0)
                    pageSize = Integer.parseInt(model.getData().getPageSize());
                hasMorePages = model.getData().getTemplates().size() > (pageSize - 1);
                if ((model.getData().getTemplates().size() % pageSize != 0))
                    hasMorePages = false;

                for (ModelVideoList modelThumbList : model.getData().getTemplates()) {
                    loadedVideoIds.add(modelThumbList.getVideoId());
                }

                setLoading(false);
                isRefreshing = false;
                isLoadingMore = false;
                if (isSorting) {
                    isSorting = false;
                }
            } else {
                setLoading(false);
                isRefreshing = false;
                if (!isLoadingMore) {
                    showErrorState(true);
                } else {
                    isLoadingMore = false;
                }
            }
        } catch (JSONException jsonException) {
            onVideosError(new VolleyError(jsonException));
        }
    }

    /**
     * Reverses the onShow cleanup. The banner is reloaded unless the activity is finishing, and
     * the used exit ad is destroyed and replaced by a fresh request for the next dialog. The
     * branches follow the placement order, so the ad that could have been shown is the one
     * replaced. With no exit ad at all, no new request is made.
     */
    private void onExitDialogDismiss(DialogInterface dialog) {
        if (!AppPreferences.getRemoveAds(activity)) {
            if (!isFinishing())
                loadBannerAd();

            if (AppPreferences.getNativeAdNetworkFB(activity)) {
                if (fbExitNativeAd != null) {
                    fbExitNativeAd.destroy();
                    fbExitNativeAd = null;
                    loadFbExitNativeAd();
                }
            } else if (exitNativeAd != null) {
                exitNativeAd.destroy();
                exitNativeAd = null;
                loadExitNativeAd();
            } else if (fbExitNativeAd != null) {
                fbExitNativeAd.destroy();
                fbExitNativeAd = null;
                loadFbExitNativeAd();
            }
        }
    }

    /**
     * Shared failure path of the Volley request and of JSON errors in onVideosResponse.
     */
    private void onVideosError(VolleyError volleyError) {
        if (binding.includeHeader.swipeVideoList.isRefreshing()) {
            binding.includeHeader.swipeVideoList.setRefreshing(false);
        }
        setLoading(false);
        isRefreshing = false;
        if (!isLoadingMore) {
            showErrorState(true);
        } else {
            isLoadingMore = false;
        }
    }

    private void onExitCancelClick(View view) {
        AppPreferences.getRemoveAds(activity);
        exitDialog.dismiss();
    }

    /**
     * The drawer sits at the END edge, the edge onBackPressed checks too.
     */
    private void onDrawerOpenClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.openDrawer(Gravity.END);
    }

    private void onExitDismissClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        exitDialog.dismiss();
        AppPreferences.getRemoveAds(activity);
    }

    /**
     * Stores the sound switch state; onCreate reads the same preference for the switch's starting
     * position.
     */
    private void onToggleSetting(CompoundButton compoundButton, boolean checked) {
        AppPreferences.setSoundOn(activity, checked);
    }

    /**
     * finishAffinity closes this task's activities, and System.exit then ends the process;
     * isHomeScreen is cleared first.
     */
    private void onExitAppClick(View view) {
        MyApplication.isHomeScreen = false;
        Globals.playSound(activity, R.raw.button_tap);
        exitDialog.dismiss();
        finishAffinity();
        System.exit(0);
    }

    private void onPrivacyPolicyClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        openPrivacyPolicy();
    }

    /**
     * Dismisses the policy dialog and ends the app through exitApp; showPrivacyDialog wires it to
     * tvTitle.
     */
    private void onPrivacyAccept(Dialog policyDialog, View view) {
        policyDialog.dismiss();
        exitApp();
    }

    /**
     * True when either of the two Facebook app packages is installed. addVideoOrAd and
     * loadNativeAds use Facebook native ads by preference only when this holds.
     */
    private Boolean getInstalled() {
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception exception) {
                return false;
            }
        }
    }

    /**
     * Round robin over googleNativeAds: with two ads, successive calls return indexes 0, 1, 0, 1.
     * The list must not be empty; addVideoOrAd checks that first.
     */
    private com.google.android.gms.ads.nativead.NativeAd getUnifiedNativeAd() {
        com.google.android.gms.ads.nativead.NativeAd ad = googleNativeAds.get(nextAdIndex);
        nextAdIndex = nextAdIndex < (googleNativeAds.size() - 1)
                ? nextAdIndex + 1
                : 0;
        return ad;
    }

    private void onShareClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        shareApp();
    }

    /**
     * Stores acceptance, asks for storage permission if it is missing, and shows the tooltip. When
     * the permission request goes out, its result handler then offers the notification permission.
     */
    private void onPrivacyAgree(Dialog policyDialog, View view) {
        Globals.playSound(MainActivity.this, R.raw.button_tap);
        AppPreferences.setPolicyAccept(MainActivity.this, true);
        if (!AppUtils.hasPermissions(this, AppUtils.getStoragePermissions()))
            ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
        policyDialog.dismiss();
        showTooltip();
    }

    private void onRateClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        Globals.rateApp(activity);
    }

    /**
     * Retry from the no-internet page. It asks for a first page with no ids and starts a new
     * native ad batch, which destroys the previous one.
     */
    private void onRetryVideos(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        isLoadingMore = false;
        binding.includeHeader.layoutNoInternet.rootLayout.setVisibility(View.GONE);
        setLoading(true);
        loadVideos(sortOrder, "", false);
        loadNativeAds();
    }

    private void onFacebookClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        openFacebookPage();
    }

    /**
     * Retry from the server-error page. Along with the first page and the ads, it reloads the
     * search array.
     */
    private void onRetryLocal(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.includeHeader.layoutServerError.rootLayout.setVisibility(View.GONE);
        setLoading(true);
        loadSearchArray();
        loadVideos(sortOrder, "", false);
        loadNativeAds();
    }

    private void onInstagramClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.drawerLayout.closeDrawers();
        openInstagram();
    }

    /**
     * Retry row for a failed next page; it sends the loaded ids, as a scroll-triggered load-more
     * does.
     */
    private void onLoadMoreClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.includeHeader.layoutLoadMoreError.setVisibility(View.GONE);
        binding.includeHeader.progressLoadMore.setVisibility(View.VISIBLE);
        loadVideos(sortOrder, getLoadedIdsString(), false);
    }

    private void onSortClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        showSortByDialog();
    }

    /**
     * Appends one ad placeholder. Java precedence reads the condition as (Facebook preference and
     * a Facebook app installed) or useFbAds. With an ad ready, the placeholder gets the next one
     * in turn; otherwise it is added with no ad and its index is queued for the fill methods.
     */
    private void addVideoOrAd(Integer position) {
        ModelVideoList dummyModel;
        if (AppPreferences.getNativeAdNetworkFB(activity) && getInstalled() || useFbAds) {
            dummyModel = new ModelVideoList();
            dummyModel.setType(Globals.nativeAdFbKey);
            if (!fbNativeAds.isEmpty()) {
                dummyModel.setNativeAdFb(nextFbNativeAd());
                items.add(dummyModel);
            } else {
                dummyModel.setNativeAdFb(null);
                items.add(dummyModel);
                pendingAdPositions.add(position);
            }
        } else {
            dummyModel = new ModelVideoList();
            dummyModel.setType(Globals.nativeAdKey);
            // A loaded Google ad is used directly only when nativeAdLoader.isLoading() is false, the same
            // condition onGoogleNativeAdLoaded waits on before filling queued slots.
            if (!googleNativeAds.isEmpty() && !nativeAdLoader.isLoading()) {
                dummyModel.setNativeAd(getUnifiedNativeAd());
                items.add(dummyModel);
            } else {
                dummyModel.setNativeAd(null);
                items.add(dummyModel);
                pendingAdPositions.add(position);
            }
        }
    }

    /**
     * Each sort card handler dismisses the dialog, stores its key and rebuilds the list through
     * sortBy.
     */
    private void onSortPopularClick(Dialog dialog, View view) {
        Globals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
        sortOrder = "popular";
        sortBy();
    }

    /**
     * Rebuilds the list from the first page. The recycled view pool is cleared along with items so
     * old holders are not reused for the new rows, and statuses load again. The whole body is
     * inside a try, so a failure is only printed.
     */
    private void resetList() {
        try {
            if (!isRefreshing)
                setLoading(true);
            resetPagination();
            items.clear();
            loadedVideoIds.clear();
            binding.includeHeader.rvVideoList.getRecycledViewPool().clear();
            adapterVideoList.notifyDataSetChanged();
            binding.includeHeader.layoutLoadMoreError.setVisibility(View.GONE);
            loadWhatsAppStatusesIfPermitted();
            // When opened from a notification and sorting by newest, the notification video is put
            // back 50 ms later; addVideoList skips its copy from the server.
            if (openedFromNotification) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (sortOrder.equalsIgnoreCase("newest")) {
                            notificationVideo = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
                            notificationVideo.setNotificationVideo(true);
                            items.add(notificationVideo);
                        }
                    }
                }, 50);

            }

            loadVideos(sortOrder, "", false);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Called when items reaches 10, 21 or 32 entries. With WhatsApp installed, size 10 adds the
     * status card (stage 1), 21 adds the quote of the day (stage 2), and 32 adds nothing. Without
     * WhatsApp, size 10 adds the quote and jumps to stage 2, so later sizes add nothing. The quote
     * is read from QuotesDatabase by the id initAdsAndConfig stored.
     */
    private void insertSpecialItem() {
        QuotesDatabase quotesDatabase;
        Quotes quotes;
        if (specialItemStage == 0) {
            if (!isWhatsAppInstalled()) {
                quotesDatabase = new QuotesDatabase(activity);
                quotes = quotesDatabase.getQuoteById(AppPreferences.getQuoteID(activity));
                items.add(quotes);
                specialItemStage = 2;
            } else {
                items.add(new WhatsAppStatus(whatsAppStatuses));
                specialItemStage = 1;
            }
        } else if (specialItemStage == 1) {
            quotesDatabase = new QuotesDatabase(activity);
            quotes = quotesDatabase.getQuoteById(AppPreferences.getQuoteID(activity));
            items.add(quotes);
            specialItemStage = 2;
        }
    }

    /**
     * Does nothing until categories have loaded, since the search dialog is given them.
     */
    private void onSearchClick(View view) {
        if (categoryArrayList.size() > 0) {
            Globals.playSound(activity, R.raw.button_tap);
            searchDialog();
        }
    }

    /**
     * installStateListener is passed to registerListener just before the flexible flow starts and
     * to unregisterListener when restart is tapped. A tap on layoutUpdate is forwarded to
     * whichever button is visible.
     */
    private void startInAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        installStateListener = state -> onUpdateStateChanged(state);
        appUpdateInfoTask.addOnSuccessListener((OnSuccessListener<AppUpdateInfo>) info -> checkUpdateAvailable(info));
        binding.includeHeader.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appUpdateInfoTask.addOnSuccessListener(info -> {
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            try {
                                appUpdateManager.registerListener(installStateListener);
                                appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, MainActivity.this, 110);
                            } catch (IntentSender.SendIntentException ignored) {
                            }
                        }
                    }
                });
            }
        });
        binding.includeHeader.btnUpdateRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appUpdateManager.completeUpdate();
                appUpdateManager.unregisterListener(installStateListener);
            }
        });
        binding.includeHeader.layoutUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.includeHeader.btnUpdate.getVisibility() == View.VISIBLE) {
                    binding.includeHeader.btnUpdate.performClick();
                } else if (binding.includeHeader.btnUpdateRestart.getVisibility() == View.VISIBLE) {
                    binding.includeHeader.btnUpdateRestart.performClick();
                }
            }
        });
    }

    private void onSortNewestClick(Dialog dialog, View view) {
        Globals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
        sortOrder = "newest";
        sortBy();
    }

    /**
     * isRefreshing is set before resetList so it skips the centre spinner and the scroll listener
     * holds off load-more during the reset.
     */
    private void onSwipeRefresh() {
        isRefreshing = true;
        Bundle params = new Bundle();
        params.putString("action", "swipeVideoList.setOnRefreshListener > resetList");
        firebaseAnalytics.logEvent("fillAdInRemainPos", params);
        resetList();
    }

    /**
     * Loads a Facebook batch when that network is preferred and a Facebook app is installed.
     * Otherwise it loads a Google batch, whose failure falls back to Facebook.
     */
    private void loadNativeAds() {
        if (AppPreferences.getNativeAdNetworkFB(activity) && getInstalled())
            LoadMultipleNativeAdsFB();
        else
            LoadMultipleNativeAds();
    }

    /**
     * Destroys the Google banner, the home native ad and the Facebook banner that fill the header
     * slot, each in its own try so one failure does not stop the rest. The fields are set to null
     * so later null checks skip them.
     */
    private void destroyAds() {
        if (bannerAdView != null) {
            try {
                bannerAdView.destroy();
                bannerAdView = null;
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }
            try {
                binding.includeHeader.bannerContainer.removeAllViews();
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }

        if (homeNativeAd != null) {
            try {
                homeNativeAd.destroy();
                homeNativeAd = null;
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }
            try {
                binding.includeHeader.nativeTemplate.destroy();
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
            try {
                binding.includeHeader.nativeTemplate.setVisibility(View.GONE);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (fbBannerAdView != null) {
            try {
                fbBannerAdView.destroy();
                fbBannerAdView = null;
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }
            try {
                binding.includeHeader.nativeTemplate.setVisibility(View.GONE);
            } catch (Exception exception1) {
                exception1.printStackTrace();
            }
        }
    }

    private void onSortOldestClick(Dialog dialog, View view) {
        Globals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
        sortOrder = "oldest";
        sortBy();
    }

    /**
     * Same shutdown as the exit button, without the tap sound. It runs after the exit interstitial
     * and when the policy dialog is left through tvTitle.
     */
    final void exitApp() {
        MyApplication.isHomeScreen = false;
        finishAffinity();
        System.exit(0);
    }

    private void onScrollTopClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.includeHeader.rvVideoList.smoothScrollToPosition(0);
    }

    /**
     * Fills queued slots with Google ads in turn: with two ads and slots 6, 13 and 20, they
     * receive ads 0, 1 and 0. A failure, such as an empty ad list or a slot past the end of items,
     * is recorded in Crashlytics with the sizes, and the loop moves on. The queue is emptied
     * afterwards in all cases, so a failed slot stays without an ad.
     */
    private void fillRemainingGoogleAds() {
        for (int p : pendingAdPositions) {
            try {
                ModelVideoList dummyModel;
                dummyModel = new ModelVideoList();
                dummyModel.setType(Globals.nativeAdKey);
                dummyModel.setNativeAd(googleNativeAds.get(nextGoogleAdIndex));
                items.set(p, dummyModel);
                nextGoogleAdIndex = nextGoogleAdIndex < (googleNativeAds.size() - 1)
                        ? nextGoogleAdIndex + 1
                        : 0;
                adapterVideoList.notifyItemChanged(p);
            } catch (Exception exception) {
                FirebaseCrashlytics errorCrashlytics = FirebaseCrashlytics.getInstance();
                errorCrashlytics.recordException(exception);
                errorCrashlytics.setCustomKeys(new CustomKeysAndValues.Builder()
                        .putInt("fillAdInRemainPos arrayList=", items.size())
                        .putInt("fillAdInRemainPos nativeAds=", googleNativeAds.size())
                        .putInt("fillAdInRemainPos lastRemainFetchedAdPos=", nextGoogleAdIndex)
                        .build());
            }
        }
        pendingAdPositions.clear();
    }

    private void onSortRandomClick(Dialog dialog, View view) {
        Globals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
        sortOrder = "random";
        sortBy();
    }

    /**
     * Facebook counterpart of fillRemainingGoogleAds. It is called from onAdsLoaded once the whole
     * batch is appended, so the queued slots take the ads in turn.
     */
    private void fillRemainingFbAds() {
        for (int p : pendingAdPositions) {
            try {
                ModelVideoList dummyModel;
                dummyModel = new ModelVideoList();
                dummyModel.setType(Globals.nativeAdFbKey);
                dummyModel.setNativeAdFb(fbNativeAds.get(nextFbAdIndex));
                items.set(p, dummyModel);
                nextFbAdIndex = nextFbAdIndex < (fbNativeAds.size() - 1)
                        ? nextFbAdIndex + 1
                        : 0;
                adapterVideoList.notifyItemChanged(p);
            } catch (Exception exception) {
                FirebaseCrashlytics errorCrashlytics = FirebaseCrashlytics.getInstance();
                errorCrashlytics.recordException(exception);
                errorCrashlytics.setCustomKeys(new CustomKeysAndValues.Builder()
                        .putInt("fillAdInRemainPosFB arrayList=", items.size())
                        .putInt("fillAdInRemainPosFB nativeAds=", fbNativeAds.size())
                        .putInt("fillAdInRemainPosFB lastRemainFetchedAdPos=", nextFbAdIndex)
                        .build());
            }
        }
        pendingAdPositions.clear();
    }

    /**
     * Only answers with a toast for users who have removed ads, and onCreate shows this row only
     * for them.
     */
    private void onPurchaseClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        if (AppPreferences.getRemoveAds(activity))
            Globals.showToast(activity, "You already purchased it, enjoy!");
    }

    private void dismissTooltip() {
        tooltip.dismiss();
    }

    /**
     * Sets up views and listeners and asks for the first page. It then sets up ads and remote
     * config, the policy or notification prompt, watermark files, receivers, search data, the
     * topic subscription and the list native ads, in that order.
     */
    @Override
    @SuppressLint({"HardwareIds", "SetTextI18n"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = MainActivity.this;

        // On API 19 only, the status bar is made translucent and a 24 dp view in colorPrimary is
        // added to the decor view to colour the area behind it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBar = Globals.dpToPx(24);
            View view = new View(this);
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            view.getLayoutParams().height = statusBar;
            ((ViewGroup) w.getDecorView()).addView(view);
            view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        checkInstallReferrer();
        MyApplication.isHomeScreen = true;

        crashlytics = FirebaseCrashlytics.getInstance();
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        binding.tvSubtitle.setText("Version 9.2");

        // onDrawerOpened and a dragging state destroy the ads, and onDrawerClosed loads the banner
        // again.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                destroyAds();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                loadBannerAd();
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                if (newState == DrawerLayout.STATE_DRAGGING) {
                    destroyAds();
                }
            }
        });
        // While locked closed, the drawer ignores swipe gestures. ivDrawer opens it through
        // openDrawer, and back closes it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        if (getIntent().hasExtra("isNotification")) {
            openedFromNotification = getIntent().getBooleanExtra("isNotification", false);
            // A notification launch puts the notified video into the empty items list and opens
            // VideoScrollActivity on it, so currentPos is 0. The first page is then requested with
            // lastVideoAvail set, so the list is pushed to that screen when it arrives.
            if (openedFromNotification) {
                Bundle params = new Bundle();
                params.putString("boo_notification_click",
                        "boo_notification_click");
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getApplicationContext());
                analytics.logEvent("boo_notification_click", params);
                notificationVideo = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
                notificationVideo.setNotificationVideo(true);
                items.add(notificationVideo);
                ArrayList<Object> arrayList = new ArrayList<>(items);
                crashlytics.setCustomKey("DFVideoScroll_IOBEx_MainActivity2_getArrayList().size()", arrayList.size() + " " + Calendar.getInstance().getTime());

                Bundle bundle = new Bundle();
                bundle.putString("action", "From MainActivity2 " + Calendar.getInstance().getTime());
                analytics.logEvent("DFVideoScroll_IOBEx", bundle);

                Intent intent = new Intent(this, VideoScrollActivity.class);
                AppUtils.items.clear();
                AppUtils.items.addAll(arrayList);
                intent.putExtra("currentPos", VideoHelper.indexOfItem(arrayList, notificationVideo));
                intent.putExtra("fromWhere", "MainActivity");
                intent.putExtra("onRefresh", "onRefresh_MainActivity");
                intent.putExtra("listeners", "listeners_MainActivity");
                startActivity(intent);
            }
        }
        binding.navHeader.setOnClickListener(null);
        binding.includeHeader.ivDrawer.setOnClickListener(view -> onDrawerOpenClick(view));
        // Purchased users see the saved row with the no-ads icon and title.
        if (AppPreferences.getRemoveAds(activity)) {
            binding.llSaved.setVisibility(View.VISIBLE);
            binding.ivMenu.setImageResource(R.drawable.ic_no_ads);
            binding.ivMenu.setColorFilter(ContextCompat.getColor(activity, R.color.suceess_dialog));
            binding.tvTitle.setText("No Ads");
        } else {
            binding.llSaved.setVisibility(View.GONE);
        }

        binding.includeHeader.lottieMoreTools.setImageAssetsFolder("images/");
        binding.includeHeader.lottieMoreTools.setAnimation(R.raw.more_tools_anim);
        binding.switchSound.setChecked(AppPreferences.getIsSoundOn(activity));
        binding.switchSound.setOnCheckedChangeListener((compoundButton, checked) -> onToggleSetting(compoundButton, checked));
        binding.llSaved.setOnClickListener(view -> onPurchaseClick(view));
        // The drawer rows are wired by id, and the ids do not name their actions. llRate opens
        // contact, llHome my videos, llAbout quotes, llCreate quote creation, llSettings created
        // quotes, and llFeedback favourites. llLanguage opens the privacy policy, llHelp rating,
        // llLogout the Facebook page and llPrivacy Instagram.
        binding.llRate.setOnClickListener(view -> onContactUsClick(view));
        binding.llHome.setOnClickListener(view -> onMyVideosClick(view));
        binding.llAbout.setOnClickListener(view -> onQuotesClick(view));
        binding.llCreate.setOnClickListener(view -> onCreateQuoteClick(view));
        binding.llSettings.setOnClickListener(view -> onCreatedQuotesClick(view));
        binding.llFeedback.setOnClickListener(view -> onFavouritesClick(view));
        binding.includeHeader.lottieMoreTools.setOnClickListener(view -> onStatusSaverClick(view));
        binding.llLanguage.setOnClickListener(view -> onPrivacyPolicyClick(view));
        binding.llShare.setOnClickListener(view -> onShareClick(view));
        binding.llHelp.setOnClickListener(view -> onRateClick(view));
        binding.llLogout.setOnClickListener(view -> onFacebookClick(view));
        binding.llPrivacy.setOnClickListener(view -> onInstagramClick(view));
        binding.includeHeader.ivSort.setOnClickListener(view -> onSortClick(view));
        binding.includeHeader.ivSearch.setOnClickListener(view -> onSearchClick(view));
        gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 4, 5 and 6 take the full row
                if (adapterVideoList.getItemViewType(position) != 4 &&
                        adapterVideoList.getItemViewType(position) != 5 &&
                        adapterVideoList.getItemViewType(position) != 6) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        binding.includeHeader.rvVideoList.setLayoutManager(gridLayoutManager);
        // The adapter holds this same items list, so each change here is followed by a notify
        // call.
        adapterVideoList = new HomeListAdapter(items, activity, this);
        binding.includeHeader.rvVideoList.setAdapter(adapterVideoList);

        binding.includeHeader.swipeVideoList.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.includeHeader.swipeVideoList.setOnRefreshListener(() -> onSwipeRefresh());

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                int firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();

                // The scroll-to-top button appears once the first visible row is past row 5.
                if (firstVisiblePosition > 5) {
                    binding.includeHeader.fabScrollTop.show();
                } else {
                    binding.includeHeader.fabScrollTop.hide();
                }
                if (firstVisiblePosition == 0 && isSorting) {
                    Bundle params = new Bundle();
                    params.putString("action", "onScrolled > resetList");
                    firebaseAnalytics.logEvent("fillAdInRemainPos", params);
                    resetList();
                }
                // Load-more starts when the last visible row is within six of the end. With 40
                // items, row 35 passes (35 > 34) and row 34 does not.
                if (lastVisiblePosition > adapterVideoList.getItemCount() - 6) {
                    if (!isLoadingMore && !isRefreshing && hasMorePages && !isSorting) {
                        isLoadingMore = true;
                        binding.includeHeader.progressLoadMore.setVisibility(View.VISIBLE);
                        loadVideos(sortOrder, getLoadedIdsString(), false);
                    }
                }

                // Scrolling up shows the update bar when an update was found, and scrolling down
                // hides it.
                if (dy < 0) {
                    binding.includeHeader.layoutUpdate.setVisibility(isUpdateAvailable ? View.VISIBLE : View.GONE);
                } else if (dy > 0) {
                    binding.includeHeader.layoutUpdate.setVisibility(View.GONE);
                }
            }
        };
        binding.includeHeader.rvVideoList.addOnScrollListener(scrollListener);
        binding.includeHeader.fabScrollTop.setOnClickListener(view -> onScrollTopClick(view));

        // The first page is requested before ads and remote config are set up.
        // openedFromNotification makes its arrival republish the list to VideoScrollActivity.
        loadVideos(sortOrder, "", openedFromNotification);

        // Firebase Remote Config
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config);
        initAdsAndConfig();

        // First launch shows the blocking policy dialog. Once it has been accepted, later launches
        // go straight to the notification prompt.
        if (!AppPreferences.getPolicyAccept(activity)) {
            showPrivacyDialog();
        } else {
            requestNotificationPermission();
        }

        // Saving Watermark Image in Storage if does not exist
        String pathWhatsAppLogo = Globals.getAppFolderPath(activity)
                + getString(R.string.watermark_image);
        File file = new File(pathWhatsAppLogo);
        if (!file.exists()) {
            saveWatermarkImage(R.drawable.watermark, 100, getString(R.string.watermark_image));
        }
        // Big Logo
        String pathRateApp = Globals.getAppFolderPath(activity)
                + getString(R.string.watermark_big_image);
        file = new File(pathRateApp);
        if (!file.exists()) {
            saveWatermarkImage(R.drawable.watermark_big, 150, getString(R.string.watermark_big_image));
        }

        // The splash-ad-close action restores the status bar colour. The only other action in its
        // filter, remove-ads, destroys the Google banner if there is one, else the home native ad.
        adBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getAction() != null
                        && intent.getAction().equalsIgnoreCase("com.example.videomaster.BROADCAST_SPLASH_AD_CLOSE")) {
                    AppOpenManager.isFullScreenAdShowing = false;
                    changeColor(R.color.colorPrimaryDark);
                } else if (bannerAdView != null) {
                    bannerAdView.destroy();
                    bannerAdView = null;
                    binding.includeHeader.bannerContainer.setVisibility(View.GONE);
                } else if (homeNativeAd != null) {
                    homeNativeAd.destroy();
                    homeNativeAd = null;
                    binding.includeHeader.nativeTemplate.setVisibility(View.GONE);
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.videomaster.BROADCAST_REMOVE_ADS");
        intentFilter.addAction("com.example.videomaster.BROADCAST_SPLASH_AD_CLOSE");
        registerAppReceiver(adBroadcastReceiver, intentFilter);
        loadSearchArray();
        subscribeToTopic("all_boo_dynamic");
        try {
            // startService can throw when the app may not start services, and the failure is only
            // printed.
            startService(new Intent(this, NotificationClearService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Stores the lowercase display name of the device's country code in the default
            // locale's language, so code IN on an English device gives india. Each page request
            // sends it.
            AppPreferences.setCountryName(this, (new Locale("", Globals.getCountryCode(this))).getDisplayCountry().toLowerCase());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Receives on the action name passed to VideoScrollActivity as listeners. Type 1 redraws a
        // liked video's row, 2 loads the next page and republishes it, and 3 scrolls to the given
        // video. A missing type reads as -1 and does nothing.
        listenerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int method = intent.getIntExtra("type", -1);
                if (method == 1) {
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<ModelVideoList>() {
                    }.getType();
                    ModelVideoList modelVideoList = gson1.fromJson(intent.getStringExtra("data"), type1);
                    onLikeClick(modelVideoList);
                } else if (method == 2) {
                    loadMoreIfApplicable();
                } else if (method == 3) {
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<ModelVideoList>() {
                    }.getType();
                    ModelVideoList modelVideoList = gson1.fromJson(intent.getStringExtra("data"), type1);
                    onDFDismiss(modelVideoList, false);
                }
            }
        };
        registerAppReceiver(listenerReceiver, new IntentFilter("listeners_MainActivity"));

        loadNativeAds();
    }

    /**
     * From API 33 the receiver is registered as not exported, so broadcasts from other apps do not
     * reach it.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Scrolls to the video's index in items, or to the row before it when isFirst is true.
     */
    public void onDFDismiss(ModelVideoList item, boolean isFirst) {
        if (isFirst) {
            binding.includeHeader.rvVideoList.scrollToPosition(VideoHelper.indexOfItem(items, item) - 1);
        } else {
            binding.includeHeader.rvVideoList.scrollToPosition(VideoHelper.indexOfItem(items, item));
        }
    }

    /**
     * Stops the interstitial timer thread and the Volley queue, then releases receivers and ads in
     * separate try blocks, so one failure does not skip the later cleanup.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        try {
            unregisterReceiver(listenerReceiver);
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            if (fbExitNativeAd != null) {
                fbExitNativeAd.destroy();
            }

            if (fbInterstitialAd != null) {
                fbInterstitialAd.destroy();
                fbInterstitialAd = null;
            }

            if (exitNativeAd != null) {
                exitNativeAd.destroy();
                exitNativeAd = null;
            }

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    ((com.google.android.gms.ads.nativead.NativeAd) items.get(i)).destroy();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }

        } catch (Exception exception) {
        }
        try {
            unregisterReceiver(adBroadcastReceiver);
        } catch (Exception exception) {
        }

        try {
            for (com.google.android.gms.ads.nativead.NativeAd ad : googleNativeAds) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        } catch (Exception exception) {
        }

        try {
            for (NativeAd fbAd : fbNativeAds) {
                if (fbAd != null) {
                    fbAd.destroy();
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Redraws the row holding an equal video, found through VideoHelper.indexOfItem; exceptions
     * are ignored.
     */
    public void onLikeClick(ModelVideoList modelList) {
        try {
            if (adapterVideoList != null)
                adapterVideoList.notifyItemChanged(VideoHelper.indexOfItem(items, modelList));
        } catch (Exception exception) {
        }
    }

    /**
     * isPaused stops timer loads and ad showing. The status listener is detached so results that
     * arrive while paused do not touch the list; onResume builds a new loader when access still
     * holds.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }

        isPaused = true;
        if (whatsAppStatusLoader != null)
            whatsAppStatusLoader.setRefreshListener(null);
    }

    /**
     * For storage request code 1234, a grant loads statuses, and a pending llinstasavernav,
     * llMyVideoNav or StatusSaver action continues through showInterstitialAd. Granted or not, the
     * notification prompt follows.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1234) {
            if (AppUtils.hasPermissions(activity, AppUtils.getStoragePermissions())) {
                loadWhatsAppStatusesIfPermitted();
                switch (strClickButton) {
                    case "llinstasavernav":
                    case "llMyVideoNav":
                    case "StatusSaver":
                        showInterstitialAd();
                        break;
                }
            }
            requestNotificationPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        isPaused = false;
        try {
            // Redraws the last clicked row on return, when clickPosition still falls inside items.
            if (adapterVideoList != null && clickPosition < items.size()) {
                adapterVideoList.notifyItemChanged(clickPosition);
            }
        } catch (Exception exception) {
        }
        // The update check starts once. It is skipped while a full-screen ad is showing and below
        // API 21.
        if (!hasCheckedUpdate && !AppOpenManager.isFullScreenAdShowing && Build.VERSION.SDK_INT > 20) {
            hasCheckedUpdate = true;
            startInAppUpdate();
        }
        if (!strClickButton.isEmpty() && strClickButton.equalsIgnoreCase("other"))
            strClickButton = "";
        // The status bar is black while a full-screen ad is up and primary dark otherwise.
        changeColor(AppOpenManager.isFullScreenAdShowing || AppOpenManager.isFullScreenAdShowing ? R.color.black : R.color.colorPrimaryDark);
        loadWhatsAppStatusesIfPermitted();
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> showUpdateDownloaded(info));
        }
    }

    /**
     * Appends one page to items, mixing in ad placeholders and special items, then announces the
     * new range. With start 20 and 22 new entries, notifyItemRangeInserted(20, 22) covers indexes
     * 20 to 41.
     */
    void addVideoList(List<Object> objects, boolean lastVideoAvail) {
        Bundle params = new Bundle();
        params.putString("action", "addDataWithNativeAd()");
        params.putInt("arrayList Size", items.size());
        firebaseAnalytics.logEvent("fillAdInRemainPos", params);
        int start = items.size();
        for (Object object : objects) {
            // The video opened from the notification is already at the top of the newest list
            if (!openedFromNotification || !sortOrder.equalsIgnoreCase("newest") ||
                    notificationVideo == null ||
                    ((ModelVideoList) object).getVideoId() != notificationVideo.getVideoId()) {
                items.add(object);
            }
            // An ad placeholder is added each time the list size reaches a multiple of
            // Globals.adInterval. The position passed is the current size, which is exactly the
            // index the placeholder takes, so an index queued in pendingAdPositions points
            // straight at it.
            if (items.size() > 0 && items.size() % Globals.adInterval == 0) {
                addVideoOrAd(items.size());
            }
            if (items.size() == 10 || items.size() == 21 || items.size() == 32) {
                insertSpecialItem();
            }
        }
        adapterVideoList.notifyItemRangeInserted(start, items.size() - start);
        // When requested, the filtered list is republished to AppUtils.items and
        // onRefresh_MainActivity is broadcast, the action name VideoScrollActivity received as
        // onRefresh.
        if (lastVideoAvail) {
            ArrayList<Object> arrayList = new ArrayList<>(items);
            arrayList = VideoHelper.filterStories(arrayList);
            AppUtils.items.clear();
            AppUtils.items.addAll(arrayList);
            Intent intent = new Intent("onRefresh_MainActivity");
            sendBroadcast(intent);
        }
    }

    public void removeItem(Integer i) {
    }

    /**
     * Categories go to SearchDialogFragment as JSON under CategoryObject. The fragment is kept so
     * closeSearch can dismiss it.
     */
    public void searchDialog() {
        searchFragment = new SearchDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CategoryObject", new Gson().toJson(categoryArrayList));
        searchFragment.setArguments(bundle);
        searchFragment.show(getSupportFragmentManager(), "SearchTemplate");
    }

    /**
     * Hiding clears both the centre spinner and the load-more spinner.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.includeHeader.progressLoading.setVisibility(View.VISIBLE);
        } else {
            binding.includeHeader.progressLoading.setVisibility(View.GONE);
            binding.includeHeader.progressLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the timer's threshold: with a 30000 ms interval, an ad may show once more than 20500 ms
     * have passed since the last one. When ads are not removed, that time has passed and the
     * activity is not paused, a loaded ad of the chosen network is shown. isAdRequested is then
     * cleared so the timer can preload the next ad, and the show time is stored. Otherwise
     * navigateAfterAd runs at once. A Google interstitial is single use, so its field is nulled.
     */
    public void showInterstitialAd() {
        boolean checkPLimit = (System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity)) >
                AppPreferences.getAdDuration(this) - 9500;
        if (!AppPreferences.getRemoveAds(activity) && checkPLimit && !isPaused) {
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                if ((fbInterstitialAd != null) && fbInterstitialAd.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    changeColor(R.color.black);
                    fbInterstitialAd.show();
                    isAdRequested = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                } else {
                    navigateAfterAd();
                }
            } else if (interstitialAd != null) {
                AppOpenManager.isFullScreenAdShowing = true;
                changeColor(R.color.black);
                interstitialAd.show(activity);
                interstitialAd = null;
                isAdRequested = false;
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            } else {
                navigateAfterAd();
            }
        } else {
            navigateAfterAd();
        }
    }

    /**
     * The four cards map to sort keys: firstCard newest, secondCard oldest, thirdCard popular,
     * fourthCard random. The current card is drawn in colorPrimary with a white icon, the others
     * white with dark text. A tap on optionsFrame, outside the row, dismisses the dialog.
     */
    public void showSortByDialog() {
        ShareOptionsGridBinding sortOptionGridBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.dialog_layout_sortby_list,
                null,
                false);
        Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
        dialog.setContentView(sortOptionGridBinding.getRoot());
        dialog.show();
        sortOptionGridBinding.optionsFrame.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // A null listener still makes the row clickable, so taps inside it do not reach
        // optionsFrame.
        sortOptionGridBinding.optionsRow.setOnClickListener(null);
        if (sortOrder.equalsIgnoreCase("popular")) {
            sortOptionGridBinding.thirdCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            sortOptionGridBinding.firstCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.secondCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.fourthCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.thirdLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            sortOptionGridBinding.firstLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.secondLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.fourthLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.thirdIcon.setColorFilter(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.firstIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.secondIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.fourthIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
        } else if (sortOrder.equalsIgnoreCase("newest")) {
            sortOptionGridBinding.thirdCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.firstCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            sortOptionGridBinding.secondCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.fourthCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.thirdLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.firstLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            sortOptionGridBinding.secondLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.fourthLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.thirdIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.firstIcon.setColorFilter(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.secondIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.fourthIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
        } else if (sortOrder.equalsIgnoreCase("oldest")) {
            sortOptionGridBinding.thirdCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.firstCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.secondCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            sortOptionGridBinding.fourthCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.thirdLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.firstLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.secondLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            sortOptionGridBinding.fourthLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.thirdIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.firstIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.secondIcon.setColorFilter(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.fourthIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
        } else if (sortOrder.equalsIgnoreCase("random")) {
            sortOptionGridBinding.thirdCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.firstCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.secondCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            sortOptionGridBinding.fourthCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            sortOptionGridBinding.thirdLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.firstLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.secondLabel.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.fourthLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            sortOptionGridBinding.thirdIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.firstIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.secondIcon.setColorFilter(ContextCompat.getColor(activity, R.color.black_light));
            sortOptionGridBinding.fourthIcon.setColorFilter(ContextCompat.getColor(activity, R.color.white));
        }
        sortOptionGridBinding.thirdCard.setOnClickListener(view -> onSortPopularClick(dialog, view));
        sortOptionGridBinding.firstCard.setOnClickListener(view -> onSortNewestClick(dialog, view));
        sortOptionGridBinding.secondCard.setOnClickListener(view -> onSortOldestClick(dialog, view));
        sortOptionGridBinding.fourthCard.setOnClickListener(view -> onSortRandomClick(dialog, view));
    }

    /**
     * Hides any error screen and sets isSorting, which blocks load-more. When scrolled past row 2,
     * the list scrolls to the top and the scroll listener runs resetList once row 0 is first
     * visible. Nearer the top, or with one item or none, the list resets right away.
     */
    public void sortBy() {
        if (binding.includeHeader.layoutNoInternet.rootLayout.getVisibility() == View.VISIBLE) {
            binding.includeHeader.layoutNoInternet.rootLayout.setVisibility(View.GONE);
        }
        if (binding.includeHeader.layoutServerError.rootLayout.getVisibility() == View.VISIBLE) {
            binding.includeHeader.layoutServerError.rootLayout.setVisibility(View.GONE);
        }
        isSorting = true;
        if (items.size() > 1) {
            if (gridLayoutManager.findFirstVisibleItemPosition() > 2) {
                binding.includeHeader.rvVideoList.scrollToPosition(0);
            } else {
                Bundle params = new Bundle();
                params.putString("action", "sortBy > resetList");
                firebaseAnalytics.logEvent("fillAdInRemainPos", params);
                resetList();
            }
        } else {
            resetList();
        }
    }

    /**
     * From API 21, colours the status bar, and the action bar when there is one; errors are
     * ignored.
     */
    public void changeColor(int resourceId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), resourceId));
                if (getSupportActionBar() != null)
                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(resourceId)));
            }
        } catch (Exception exception) {
        }
    }

    public void closeSearch() {
        if (searchFragment != null) {
            searchFragment.dismiss();
        }
    }

    /**
     * Downloads the search JSON on a new thread, since network access is not allowed on the main
     * thread. The URL comes from the searchJson.url system property when set, otherwise from the
     * built-in default. A non-200 reply leaves the body empty, which Gson reads as null, so
     * nothing is stored. A parsed object updates the stored date, the stored JSON and
     * searchArrayList.
     */
    public void fetchJsonSearchArray() {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (Globals.isNetworkAvailable(activity)) {
                            StringBuilder result = new StringBuilder();
                            URL url = new URL(System.getProperty("searchJson.url", "https://cdn.app.example/search-json/search-json-object.json"));
                            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                                BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()), 8192);
                                String line;
                                while ((line = reader.readLine()) != null) {
                                    result.append(line);
                                }
                                reader.close();
                            }
                            ModelSearchJsonArray modelSearchJsonArray = new Gson().fromJson(result.toString(), ModelSearchJsonArray.class);
                            if (modelSearchJsonArray != null) {
                                AppPreferences.setSearchJsonDate(activity, VideoHelper.companion.currentDate());
                                searchArrayList.clear();
                                AppPreferences.setSearchJsonArray(activity, new Gson().toJson(modelSearchJsonArray));
                                searchArrayList.addAll(modelSearchJsonArray.getTemplates());
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
            thread.start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Adapter callback that opens the statuses folder picker; the result arrives in
     * onActivityResult.
     */
    @Override
    public void grantScopeStoragePermission() {
        requestScopedStorageAccess();
    }

    /**
     * Adapter callback; the result arrives in onRequestPermissionsResult with code 1234.
     */
    @Override
    public void grantStoragePermission() {
        ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
    }

    /**
     * Called for listener type 2. It uses the same guards as the scroll listener, but
     * lastVideoAvail is true, so the new page is republished to VideoScrollActivity.
     */
    public void loadMoreIfApplicable() {
        if (!isLoadingMore && !isRefreshing && hasMorePages && !isSorting) {
            isLoadingMore = true;
            binding.includeHeader.progressLoadMore.setVisibility(View.VISIBLE);
            loadVideos(sortOrder, getLoadedIdsString(), true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1344 && resultCode == 1344) {
            data.getIntExtra("position", 0);
            if (data.hasExtra("isclose")) {
                data.getBooleanExtra("isclose", false);
            }
        }
        // If update flow code 110 is not accepted, the update check starts again and the bar goes
        // back to the update button.
        if (requestCode == 110) {
            if (resultCode != RESULT_OK) {
                startInAppUpdate();
                binding.includeHeader.tvUpdateMessage.setText("Better, new app version is available");
                binding.includeHeader.btnUpdate.setVisibility(View.VISIBLE);
                binding.includeHeader.btnUpdateRestart.setVisibility(View.GONE);
                binding.includeHeader.updateProgress.setVisibility(View.GONE);
            }
        }
        // For the folder picker's code, the chosen tree gets a persisted read and write grant and
        // its URI is stored in AppPreferences.
        if (requestCode == Globals.permissionRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Uri treeUri = data.getData();
                getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                AppPreferences.setWAUri(MainActivity.this, treeUri.toString());
            }
        }
    }

    /**
     * Back closes an open drawer first; otherwise it opens the exit dialog instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawers();
        } else {
            showExitDialog();
        }
    }

    /**
     * Skips the referrer lookup once it has succeeded. Otherwise the client is built here and
     * connected on backgroundExecutor.
     */
    void checkInstallReferrer() {
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        if (sharedPref.getBoolean(installReferrerPrefKey, false)) {
            return;
        }
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        backgroundExecutor.execute(() -> onInstallReferrerReady(referrerClient));
    }

    /**
     * On OK, the referrer details are read, the done flag is committed synchronously and the
     * connection is closed. Other response codes and a RemoteException leave the flag unset, so
     * the next onCreate tries again.
     */
    void handleInstallReferrer(InstallReferrerClient client) {
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    ReferrerDetails response;
                    try {
                        response = client.getInstallReferrer();
                    } catch (RemoteException exception) {
                        exception.printStackTrace();
                        return;
                    }
                    response.getInstallReferrer();
                    // Remember that the referrer was recorded so the connection is not opened again
                    SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
                    sharedPref.edit().putBoolean(installReferrerPrefKey, true).commit();
                    client.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    /**
     * Replaces the Google list-ad batch. Old ads are destroyed, then up to three ads with muted
     * video are requested in one loadAds call. Each arrival goes to onGoogleNativeAdLoaded; a
     * failure sets useFbAds and switches to a Facebook batch.
     */
    public void LoadMultipleNativeAds() {
        Bundle params = new Bundle();
        params.putString("action", "LoadMultipleNativeAds()");
        firebaseAnalytics.logEvent("fillAdInRemainPos", params);
        try {
            for (com.google.android.gms.ads.nativead.NativeAd nativeAd : googleNativeAds) {
                nativeAd.destroy();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        googleNativeAds.clear();
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setRequestCustomMuteThisAd(true).build();
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.gl_video_list_native));
        builder.forNativeAd(this::onGoogleNativeAdLoaded);
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                useFbAds = true;
                LoadMultipleNativeAdsFB();
            }
        });
        builder.withNativeAdOptions(nativeAdOptions);
        nativeAdLoader = builder.build();
        nativeAdLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    /**
     * Replaces the Facebook list-ad batch through a NativeAdsManager asking for three ads. When
     * they load, each unique ad is taken once and the queued placeholders are filled. onAdError
     * does nothing, so queued slots keep no ad.
     */
    public void LoadMultipleNativeAdsFB() {
        Bundle params = new Bundle();
        params.putString("action", "LoadMultipleNativeAdsFB()");
        firebaseAnalytics.logEvent("fillAdInRemainPos", params);
        try {
            for (NativeAd nativeAd : fbNativeAds) {
                nativeAd.destroy();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        fbNativeAds.clear();
        NativeAdsManager manager = new NativeAdsManager(activity, activity.getResources().getString(R.string.fb_video_list_native), 3);
        manager.loadAds();
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
                    NativeAd nativeAd = manager.nextNativeAd();
                    fbNativeAds.add(nativeAd);
                }
                fillRemainingFbAds();
            }

            @Override
            public void onAdError(AdError adError) {
            }

        });
    }

}
