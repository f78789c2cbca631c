/*
 * Plays an exported video in an ExoPlayer view and lets the user share it, remove its watermark by
 * watching a rewarded ad, or leave through an interstitial ad. onCreate reads the file path, the
 * video JSON and optional watermark extras from the launching intent. It then builds the player,
 * fetches suggested videos and, unless ads are removed, starts a 500 ms timer that preloads an
 * interstitial. Shared flags steer the handlers: isProcessing blocks sharing and playback while an
 * FFmpeg job runs, paused defers shares until resume, and mClickButton records what should follow
 * an ad. Once a reward is earned, runCommand runs the stored FFmpeg commands and reports progress
 * on screen or in a notification.
 */
package com.example.videomaster.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.example.videomaster.MyApplication;
import com.example.videomaster.adapter.VideoThumbAdapter;
import com.example.videomaster.databinding.PlayerScreenBinding;
import com.example.videomaster.databinding.RewardEarnBaseBinding;
import com.example.videomaster.databinding.StatusItemBaseBinding;
import com.example.videomaster.databinding.VideoItemBaseBinding2;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.model.Model_Video_List;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.utils.RateDialog;
import com.example.videomaster.utils.VideoHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import bellaren.videostatus.boo.R;
import bellaren.videostatus.boo.Secrets;

public class VideoPreviewActivity extends AppCompatActivity implements VideoThumbAdapter.SuggestedVideoClickListener {
    /**
     * Used as the PendingIntent request code and as the notification id in runCommand, so the
     * notify and cancel calls there address the same progress notification.
     */
    public static int videopreviewmakingnotificationid = 234343;
    private PlayerView playerView;
    PlayerScreenBinding binding;
    Activity activity;
    private RateDialog rateUsDialog;
    com.google.android.gms.ads.interstitial.InterstitialAd legacyInterstitial;
    /**
     * Held so that a new suggested-videos request can cancel the one still in flight before it
     * enqueues its own.
     */
    private retrofit2.Call<Model_Video_List> suggestedVideosCall;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    private DataSource.Factory dataSourceFactory;
    private AdsLoader adOverlay;
    private BroadcastReceiver actionReceiver;
    private BroadcastReceiver instaCropReceiver;
    private VideoThumbAdapter videoAdapter;
    ModelVideoList videoData;
    private AdView bannerAdView;
    private InterstitialAd facebookInterstitial;
    private Timer previewTimer;
    /**
     * Set in onPause and cleared in onResume. It is volatile because the timer task reads it off
     * the main thread; the FFmpeg statistics callback and the deferred-share methods also read it.
     */
    volatile boolean paused = false;
    /**
     * Records which share button triggered the storage-permission request, so
     * onRequestPermissionsResult can resume that share. It is reset to empty after a granted
     * request is handled.
     */
    private String pendingShareTarget = "";
    /**
     * True from an interstitial request until an interstitial is shown or the load fails, so the
     * timer requests only one at a time.
     */
    volatile boolean adPending = false;
    /**
     * Makes onResume skip the deferred-share replay on the resume that directly follows onCreate.
     */
    private boolean firstResume = true;
    private String fileName;
    String filePath;
    String originalFilePath;
    /**
     * Saved whenever playback is paused and restored with seekTo when it resumes. The ended state
     * resets it to 0 so that playback starts over from the beginning.
     */
    long playbackPosition = 0;
    /**
     * Action to take after an ad or a resume. The values set in this class are "home", "back",
     * "rewardedadshow", "shareToStory", "shareToFeeds" and ""; handleBackNavigation also accepts
     * "resume". showInterstitialAd, handleBackNavigation and onResume branch on it.
     */
    public String mClickButton = "";
    /**
     * Becomes true the first time the player reports the ready state. Taps on the player area are
     * ignored until then.
     */
    private boolean playerReady = false;
    /**
     * Backing list shared with VideoThumbAdapter. The fetch callbacks append to it and then call
     * notifyDataSetChanged, so repeated fetches add to the list rather than replace it.
     */
    private ArrayList<ModelVideoList> suggestedVideos = new ArrayList<>();
    private String sortOrder = "random";
    /**
     * The three watermark fields are filled only when the launching intent has a FileNameWaterMark
     * extra. videoDuration is the divisor of the progress percentage, and a value of 0 turns
     * progress updates off.
     */
    String watermarkFileName = "";
    private int videoDuration = 0;
    ArrayList<String> watermarkCommands = new ArrayList<>();
    /**
     * True from just before FFmpeg starts until the cancel result clears it in onFfmpegComplete.
     * While it is set, the share, home, back, player-tap and watermark handlers refuse the action
     * or ask for confirmation.
     */
    boolean isProcessing = false;
    /**
     * Id returned by FFmpeg.executeAsync. The back dialog's Yes button cancels the job with it
     * only when it is nonzero.
     */
    long ffmpegExecutionId = 0;

    NotificationCompat.Builder progressNotificationBuilder;
    NotificationManagerCompat notificationManager;
    RewardedAd rewardedAd;
    private Dialog rewardDialog;
    Dialog watermarkDialog;
    private VideoItemBaseBinding2 watermarkDialogBinding;
    private RewardEarnBaseBinding rewardDialogBinding;
    /**
     * Set when the user asks for the rewarded ad before it has loaded, so onAdLoaded shows the ad
     * as soon as it arrives. Closing the dialog or starting a new load resets it.
     */
    private boolean rewardedAdRequested = false;
    Bitmap lastFrameBitmap;
    /**
     * Set by the reward callback and read in onRewardedAdDismissed, which decides from it whether
     * to run the watermark removal or just close the dialog.
     */
    boolean rewardEarned = false;
    private boolean adDismissed = false;
    /**
     * Raised when a fallback interstitial load starts. The 5-second check in
     * requestPlayInterstitial closes the watermark dialog if this flag is still true.
     */
    boolean interstitialLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while the preview plays and while a watermark-removal job may be
        // running in this activity.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = VideoPreviewActivity.this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_preview);
        if (AppPreferences.getRemoveAds(activity)) {
            binding.topBar.setVisibility(View.GONE);
        } else {
            binding.topBar.setVisibility(View.VISIBLE);
        }
        dataSourceFactory = createDataSourceFactory();
        fileName = getIntent().getStringExtra("FileName");
        playerView = binding.playerview;
        binding.ppMute.setOnClickListener(this::onBackButtonClick);
        binding.placeHolder.setOnClickListener(this::handleHomeClick);
        filePath = getIntent().getStringExtra("FilePath");
        originalFilePath = getIntent().getStringExtra("FilePath");
        // The JSON extra is parsed without a null check, and later steps read its category ids,
        // width and height. Launches must therefore always include video_object.
        videoData = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
        // Builds the player and starts preparing the file. Because setupPlayer calls
        // setPlaybackState(true), playback begins as soon as the media is ready.
        setupPlayer(filePath);
        binding.tick.setText(Html.fromHtml("<b><font color='#00C56A'>Click Here</font></b> To Save Without Watermark "));
        // The watermark extras exist only when the video still carries a watermark. Without them,
        // the "Click Here" prompt stays hidden and watermarkCommands stays an empty list.
        if (getIntent().hasExtra("FileNameWaterMark")) {
            binding.tick.setVisibility(View.VISIBLE);
            watermarkFileName = getIntent().getStringExtra("FileNameWaterMark");
            videoDuration = getIntent().getIntExtra("duration", 0);
            watermarkCommands = getIntent().getStringArrayListExtra("commnadwatermark");
        } else {
            binding.tick.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rbView.setLayoutManager(layoutManager);
        videoAdapter = new VideoThumbAdapter(activity, suggestedVideos, VideoPreviewActivity.this);
        binding.rbView.setAdapter(videoAdapter);
        // Requests the first batch of suggestions with sort order "random", this video's category
        // ids and an empty list of already-loaded ids.
        fetchSuggestedVideos(sortOrder, videoData.getCatIds(), "");
        binding.tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.logFirebaseEvent(activity, "share_screen_remove_watermark_click");
                // While the FFmpeg job runs, a tap only plays a sound and shakes the progress
                // panel instead of opening the watermark dialog.
                if (isProcessing) {
                    Globals.playSound(activity, R.raw.button_tap);
                    Animation shakeError = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
                    binding.ubIndicator.ll.startAnimation(shakeError);
                } else {
                    showRemoveWatermarkDialog("Watch video to remove watermark");
                }
            }
        });
        // Gives the player card the video's aspect ratio as a "width:height" ratio string. For
        // example, width 1080 and height 1920 produce "1080:1920", which makes a portrait card.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.playerBottom);
        constraintSet.setDimensionRatio(binding.cvPlayer.getId(), videoData.getWidth() + ":" + videoData.getHeight());
        constraintSet.applyTo(binding.playerBottom);
        binding.shareDialog.setOnClickListener(this::handleWhatsAppShareClick);
        binding.ppOrientation.setOnClickListener(this::handleFacebookShareClick);
        binding.ppShare.setOnClickListener(this::handleInstagramShareClick);
        binding.shareBtn.setOnClickListener(this::handleOtherShareClick);
        // Handles broadcasts from the scroll screen. Type 1 refreshes the row of the liked item,
        // type 2 asks for more items, and type 3 forwards a dismissal; in types 1 and 3 the data
        // extra is the item serialized as Gson JSON. Any other type, including a missing one (-1),
        // is ignored.
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int type = intent.getIntExtra("type", -1);
                if (type == 1) {
                    Gson gson = new Gson();
                    Type type1 = new TypeToken<ModelVideoList>() {
                    }.getType();
                    ModelVideoList modelVideoList = gson.fromJson(intent.getStringExtra("data"), type1);
                    onLikeClick(modelVideoList);
                } else if (type == 2) {
                    loadMoreIfApplicable();
                } else if (type == 3) {
                    Gson gson = new Gson();
                    Type type1 = new TypeToken<ModelVideoList>() {
                    }.getType();
                    ModelVideoList modelVideoList = gson.fromJson(intent.getStringExtra("data"), type1);
                    onDFDismiss(modelVideoList, false);
                }
            }
        };
        // Registered here and unregistered in onDestroy. The action string must stay equal to the
        // listeners extra that onSuggestedVideoClick hands to VideoScrollActivity.
        registerReceiver(actionReceiver, new IntentFilter("listeners_VideoPreviewActivity"));
        // Loads the banner and starts the interstitial timer only when ads have not been removed.
        // When ads are removed, previewTimer stays null.
        startPreviewTimer();

        // Receives the result of the crop screen. If ShareToFeeds is true, the cropped copy is
        // shared after 500 ms; otherwise the original file is shared as a story right away. A null
        // intent is ignored.
        instaCropReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    boolean isFeed = intent.getBooleanExtra("ShareToFeeds", false);
                    if (isFeed) {
                        new Handler().postDelayed(() -> launchFeedsShare(), 500);
                    } else {
                        shareToStory();
                    }
                }
            }

            private void launchFeedsShare() {
                shareToFeeds();
            }
        };

        registerReceiver(instaCropReceiver, new IntentFilter("com.example.videomaster.BR_INSTA_CROP"));
    }

    public void onDFDismiss(ModelVideoList modelVideoList, boolean b) {
    }


    private void onBackButtonClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        Globals.logFirebaseEvent(activity, "share_screen_back_click");
        onBackPressed();
    }

    /**
     * When nothing is processing, the first exit shows the rate dialog, which stores its flag so
     * it appears only once. Later exits set "home" and go through showInterstitialAd, which ends
     * in handleBackNavigation starting MainActivity. During processing, a confirmation dialog is
     * shown instead.
     */
    private void handleHomeClick(View view) {
        Globals.logFirebaseEvent(activity, "share_screen_back_home_click");
        if (!isProcessing) {
            Globals.playSound(activity, R.raw.button_tap);
            if (!AppPreferences.getIsRateUs(activity)) {
                showRateUsDialog();
            } else {
                mClickButton = "home";
                showInterstitialAd();
            }
        } else {
            StatusItemBaseBinding dialogLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_exit_screen, null, false);
            final Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
            dialog.setContentView(dialogLayoutBinding.getRoot());
            dialog.setCancelable(true);
            if (!dialog.isShowing())
                dialog.show();

            // The four buttons use listener classes that receive this activity and the dialog. The
            // third card's listener is cleared, so tapping it does nothing.
            dialogLayoutBinding.frameLayout.setOnClickListener(new MainLayoutClickListener(this, dialog));
            dialogLayoutBinding.imageView.setOnClickListener(new CloseButtonClickListener(this, dialog));
            dialogLayoutBinding.cardOne.setOnClickListener(new NoButtonClickListener(this, dialog));
            dialogLayoutBinding.cardTwo.setOnClickListener(new YesButtonClickListener(this, dialog));
            dialogLayoutBinding.textThree.setText("Cancel remove watermark process?");
            dialogLayoutBinding.cardThree.setOnClickListener(null);
        }
    }

    /**
     * The target is stored before any permission request, so a grant arriving later in
     * onRequestPermissionsResult shares to the same place.
     */
    private void handleWhatsAppShareClick(View view) {
        Globals.logFirebaseEvent(activity, "share_screen_whatsapp_click");
        if (isProcessing) {
            Globals.playSound(activity, R.raw.button_tap);
            Animation shakeError = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
            binding.ubIndicator.ll.startAnimation(shakeError);
        } else {
            pendingShareTarget = "whatsapp";
            Globals.playSound(activity, R.raw.button_tap);
            Globals.logFirebaseEvent(activity, "exported_video_share_whatsapp");
            // Request code 1234 must match the check in onRequestPermissionsResult, or a grant
            // would not resume the share.
            if (!hasPermissions(AppUtils.getStoragePermissions())) {
                ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
            } else {
                shareVideoTo("whatsapp");
            }
        }
    }

    private void handleFacebookShareClick(View view) {
        Globals.logFirebaseEvent(activity, "share_screen_fb_click");
        if (isProcessing) {
            Globals.playSound(activity, R.raw.button_tap);
            Animation shakeError = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
            binding.ubIndicator.ll.startAnimation(shakeError);
        } else {
            pendingShareTarget = "facebook";
            Globals.playSound(activity, R.raw.button_tap);
            Globals.logFirebaseEvent(activity, "exported_video_share_facebook");
            if (!hasPermissions(AppUtils.getStoragePermissions())) {
                ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
            } else {
                shareVideoTo("facebook");
            }
        }
    }

    /**
     * Portrait videos (height greater than width) are shared as a feed post: if no cropped copy
     * named fileName exists yet in the cropped-video folder, the crop screen opens first. For
     * example, a 720x1280 video with no copy opens InstaCropVideoActivity. Landscape and square
     * videos share the original file as a story.
     */
    private void handleInstagramShareClick(View view) {
        Globals.logFirebaseEvent(activity, "share_screen_insta_click");
        if (isProcessing) {
            Globals.playSound(activity, R.raw.button_tap);
            Animation shakeError = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
            binding.ubIndicator.ll.startAnimation(shakeError);
        } else {
            pendingShareTarget = "instagram";
            Globals.playSound(activity, R.raw.button_tap);
            Globals.logFirebaseEvent(activity, "exported_video_share_instagram");
            if (!hasPermissions(AppUtils.getStoragePermissions())) {
                ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
            } else {
                if (isAppInstalled("com.instagram.android")) {
                    if (videoData.getHeight() > videoData.getWidth()) {
                        File existingFile = new File(Globals.getCroppedVideoFolder(activity) + fileName);
                        if (!existingFile.exists()) {
                            openInstaCropScreen();
                        } else {
                            shareToFeeds();
                        }
                    } else {
                        shareToStory();
                    }
                } else {
                    Globals.showToast(activity, "Instagram not installed!");
                }
            }
        }
    }

    private void handleOtherShareClick(View view) {
        Globals.logFirebaseEvent(activity, "share_screen_share_other_click");
        if (isProcessing) {
            Globals.playSound(activity, R.raw.button_tap);
            Animation shakeError = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
            binding.ubIndicator.ll.startAnimation(shakeError);
        } else {
            pendingShareTarget = "other";
            Globals.logFirebaseEvent(activity, "exported_video_share_other");
            Globals.playSound(activity, R.raw.button_tap);
            if (!hasPermissions(AppUtils.getStoragePermissions())) {
                ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
            } else {
                shareVideoTo("other");
            }
        }
    }


    /**
     * Asks the application for its data source factory, passing null as the only argument.
     */
    private DataSource.Factory createDataSourceFactory() {
        return MyApplication.getInstance().buildDataSourceFactory(null);
    }

    /**
     * Queries external MediaStore videos for a row whose display name matches through LIKE and
     * builds a content URI from the first row's _id. Because LIKE is used, % and _ in the name act
     * as wildcards.
     */
    public static Uri getUriFromDisplayName(Context context, String displayName) {
        String[] projection = {"_id"};
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_display_name LIKE ?", new String[]{displayName}, null);
        // On an empty cursor, moveToFirst returns false and the getCount check sends control to
        // the null return, which closes the cursor first.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
            cursor.close();
            return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        }
        cursor.close();
        return null;
    }


    /**
     * Used by the Volley path. The status flag is read with org.json first, and only a true value
     * lets Gson parse the whole body and append its templates. Malformed JSON or a missing status
     * key throws JSONException, and nothing is added.
     */
    private void parseVideoListResponse(String response) {
        try {
            JSONObject o = new JSONObject(response);
            boolean status = o.getBoolean("status");
            if (status) {
                Model_Video_List model_Video_List = new Gson().fromJson(response, Model_Video_List.class);
                ArrayList<ModelVideoList> items = new ArrayList<>(model_Video_List.getData().getTemplates());
                suggestedVideos.addAll(items);
                videoAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Does nothing when the network is unavailable. From Lollipop on, it uses Retrofit and asks
     * for 5 suggested videos; below Lollipop, it sends the same values as a Volley form POST. Both
     * paths append results to suggestedVideos, and both ignore failures.
     */
    private void fetchSuggestedVideos(String sortBy, String catId, String loadedVideoIds) {
        if (Globals.isNetworkAvailable(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RetrofitInterfaces httpRequestSender = RetrofitClient.getApiClient(activity).create(RetrofitInterfaces.class);
                // Cancelling the previous call means only the latest request can still deliver
                // results. Retrofit reports the cancelled call to onFailure, which is empty.
                if (suggestedVideosCall != null) {
                    suggestedVideosCall.cancel();
                }
                suggestedVideosCall = httpRequestSender.getCategoryTemplatesSuggested(sortBy, catId, 5, loadedVideoIds, getString(R.string.app_name_for_api), AppPreferences.getCountryName(activity), new Secrets().getbearer(getPackageName()));
                suggestedVideosCall.enqueue(new retrofit2.Callback<Model_Video_List>() {
                    @Override
                    public void onResponse(retrofit2.Call<Model_Video_List> call, retrofit2.Response<Model_Video_List> response) {
                        // Retrofit leaves the body null on non-2xx responses and on empty bodies.
                        // Those responses, and responses whose status is false, add nothing.
                        if (response.body() != null && response.body().isStatus()) {
                            suggestedVideos.addAll(response.body().getData().getTemplates());
                            videoAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<Model_Video_List> call, Throwable t) {

                    }
                });
            } else {
                // The Bearer authorization header comes from Secrets, which is keyed by the
                // package name. The form keys, including "county", are sent exactly as written.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, new Secrets().getbaseUrl(getPackageName()) + "/api/sechs/get-cat-templates-pagination", response -> parseVideoListResponse(response), error -> {
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<>();
                        params.put("Authorization", new Secrets().getbearer(getPackageName()));
                        return params;
                    }

                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("sort_by", sortBy);
                        params.put("cat_id", catId + "");
                        params.put("suggested_video_count", 5 + "");
                        params.put("video_loaded_ids", loadedVideoIds);
                        params.put("app_name", getString(R.string.app_name_for_api));
                        params.put("county", AppPreferences.getCountryName(activity));
                        return params;
                    }
                };
                // A new Volley request queue is created for every call on this path.
                Volley.newRequestQueue(activity).add(stringRequest);
            }
        }

    }

    /**
     * The banner loads first. The timer then fires every 500 ms after a 500 ms delay. onDestroy
     * checks previewTimer for null because it is created only here.
     */
    private void startPreviewTimer() {
        if (!AppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
            previewTimer = new Timer("PreviewActivity");
            previewTimer.schedule(previewTimerTask, 500, 500);
        }
    }

    /**
     * Worked example: with an ad duration of 60000 ms, a load starts once 50500 ms have passed
     * since the last recorded ad. showInterstitialAd uses the same threshold, so loading begins as
     * soon as a shown ad would be allowed again.
     */
    private TimerTask previewTimerTask = new TimerTask() {
        @Override
        public void run() {
            // This runs every 500 ms on the Timer thread. Once the elapsed time exceeds the
            // interval minus 9500 ms, one interstitial load is started. adPending then blocks
            // further loads until an ad is shown or the load fails, which sets it back to false.
            // Loads are skipped while paused.
            if (AppPreferences.getAdShow(activity) && System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity) > AppPreferences.getAdDuration(activity) - 9500 && !adPending && !paused) {
                // Raised before the request, so the next tick 500 ms later cannot start a second
                // load while the first is still in flight.
                adPending = true;
                requestShareInterstitial();
            }
        }
    };

    /**
     * Banners fall back in a chain. When the preference selects Facebook, its banner loads
     * directly. Otherwise an AdMob banner is tried; if it fails, a native ad is tried, and if that
     * fails, the Facebook banner is tried.
     */
    private void loadBannerAd() {
        if (AppPreferences.getBannerAdNetworkFB(activity)) {
            loadFacebookBanner();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView = new AdView(activity);
            bannerAdView.setAdUnitId(getString(R.string.gl_video_preview_banner));
            bannerAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // The container is cleared before the banner is added, so repeated callbacks
                    // never leave two views in it. A failure also hides the divider view3 until
                    // some fallback ad loads.
                    binding.llAdZone.removeAllViews();
                    binding.view3.setVisibility(View.GONE);
                    loadNativeAd();
                    Globals.logFirebaseEvent(activity, "backed_banner_requested");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    binding.llAdZone.removeAllViews();
                    binding.llAdZone.addView(bannerAdView);
                    binding.view3.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    /**
     * Uses the 50 dp template layout. A loaded ad is bound through bindNativeAd and made visible;
     * a failure hides the template and moves on to the Facebook banner.
     */
    private void loadNativeAd() {
        binding.video.setTemplateType(R.layout.gnt_template_view_50);
        AdLoader.Builder admobBuilder = new AdLoader.Builder(activity, activity.getString(R.string.native_video_preview));
        admobBuilder.forNativeAd(unifiedNativeAd -> bindNativeAd(unifiedNativeAd));
        com.google.android.gms.ads.AdListener listener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                binding.video.setVisibility(View.GONE);
                loadFacebookBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.video.setVisibility(View.VISIBLE);
                binding.view3.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(activity, "backed_banner_displayed");
            }
        };
        admobBuilder.withAdListener(listener);
        AdLoader nativeAdLoader = admobBuilder.build();
        nativeAdLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Applies the default styles from TemplateStyles.StylesHolder before attaching the ad to the
     * template view.
     */
    private void bindNativeAd(NativeAd nativeAd) {
        final TemplateStyles.StylesHolder stylesHelper = new TemplateStyles.StylesHolder();
        final TemplateStyles styles = stylesHelper.getStyles();
        binding.video.setStyles(styles);
        binding.video.setNativeAd(nativeAd);
    }

    /**
     * The ad view is added to llShare immediately, but llShare is made visible only in onAdLoaded.
     * On error, only the divider view3 is hidden.
     */
    private void loadFacebookBanner() {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, getString(R.string.fb_banner11_video_preview_screen), AdSize.BANNER_HEIGHT_50);
        binding.llShare.addView(adView);
        AdListener adListener = new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                binding.view3.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                binding.llShare.setVisibility(View.VISIBLE);
                binding.view3.setVisibility(View.VISIBLE);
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
     * Single place that starts and stops playback, and it returns early when there is no player. A
     * request to play becomes a pause when processing is running or when the watermark, reward or
     * rate dialog is showing. For example, onResume with the watermark dialog open recurses with
     * false, so the video stays paused behind the dialog.
     */
    private void setPlaybackState(boolean playing, int callerId) {

        if (player == null) return;

        if (playing) {
            binding.pp1.setVisibility(View.GONE);
            if (!isProcessing && !(watermarkDialog != null && watermarkDialog.isShowing()) && !(rewardDialog != null && rewardDialog.isShowing()) && !(rateUsDialog != null && rateUsDialog.isShowing())) {
                player.seekTo(playbackPosition);
                player.setPlayWhenReady(true);
                player.getPlaybackState();
                binding.saveBtn.setVisibility(View.GONE);
                binding.progressDialog.setVisibility(View.GONE);
            } else {
                setPlaybackState(false, 8);
            }
        } else {
            // If the position read throws IllegalStateException, it is read again up to two more
            // times, stopping at the first value above zero. A throw from those retries
            // propagates. Other exception types are swallowed, and the previous position is kept.
            try {
                playbackPosition = player.getCurrentPosition();
            } catch (Exception e) {
                if (e instanceof IllegalStateException) {
                    boolean skip = true;
                    boolean passed = false;
                    for (int i = 0; i < 2; i++) {
                        if (skip) {
                            playbackPosition = player.getCurrentPosition();
                            if (playbackPosition > 0) {
                                skip = false;
                                passed = true;
                            }
                        } else {
                            if (passed) break;
                            else throw e;
                        }
                    }
                }
            }
            player.setPlayWhenReady(false);
            player.getPlaybackState();
            // The save overlay appears on pause only when no job is running. During processing it
            // stays hidden, because the progress panel uses that space.
            if (!isProcessing) {
                binding.saveBtn.setVisibility(View.VISIBLE);
            } else {
                binding.saveBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The player and its listeners are created only on the first call; that call also stores file
     * in filePath. Later calls only swap the media through setVideoSource.
     */
    final void setupPlayer(String file) {
        if (player == null) {
            filePath = file;
            player = new SimpleExoPlayer.Builder(activity).build();
            playerView.setPlayer(player);
            playerView.setUseController(false);
            // Taps are ignored until the player has been ready once. At the ended state, a tap
            // rewinds to 0 and playback resumes because playWhenReady is still set. In any other
            // state, the tap toggles between play and pause.
            binding.viewsZeroOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Globals.logFirebaseEvent(activity, "share_screen_viewmain_click");
                    if (!isProcessing) {
                        if (playerReady) {
                            int state = player.getPlaybackState();
                            // 4: playback ended
                            if (state == 4) {
                                binding.saveBtn.setVisibility(View.GONE);
                                player.seekTo(0L);
                            } else {
                                if (player.isPlaying()) {
                                    setPlaybackState(false, 3);
                                } else {
                                    setPlaybackState(true, 4);
                                }
                            }
                        }
                    } else {
                        Globals.playSound(activity, R.raw.button_tap);
                        Animation shakeError = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
                        binding.ubIndicator.ll.startAnimation(shakeError);
                    }
                }
            });

            player.addListener(new Player.Listener() {

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onEvents(Player player, Player.Events events) {

                }

                @Override
                public void onDeviceVolumeChanged(int volume, boolean muted) {

                }

                // In the ended state, the position is reset and setPlaybackState(true) is called,
                // so the video loops. In the ready state, a paused activity pauses playback again
                // so the video does not run in the background.
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // playback states: 1 idle, 2 buffering, 3 ready, 4 ended
                    if (playbackState == 4) {

                        binding.progressDialog.setVisibility(View.GONE);
                        playbackPosition = 0;
                        setPlaybackState(true, 5);

                    } else if (playbackState == 2) {
                        binding.progressDialog.setVisibility(View.VISIBLE);
                    } else if (playbackState == 3) {
                        binding.progressDialog.setVisibility(View.GONE);
                        binding.saveBtn.setVisibility(View.GONE);
                        playerReady = true;
                        if (paused) {
                            setPlaybackState(false, 6);
                        }
                    } else if (playbackState == 1) {
                        binding.progressDialog.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onRenderedFirstFrame() {

                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {

                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

                }

                @Override
                public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {

                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {

                }

                @Override
                public void onPlayerErrorChanged(PlaybackException error) {

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {

                }

                @Override
                public void onCues(com.google.android.exoplayer2.text.CueGroup cues) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onTracksChanged(Tracks tracks) {

                }

                @Override
                public void onCues(List cues) {

                }

                @Override
                public void onMetadata(Metadata metadata) {

                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {

                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerError(PlaybackException error) {

                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {

                }

                @Override
                public void onVolumeChanged(float volume) {

                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {

                } @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

                }

            });
            // Called before any media is set, so it seeks to position 0 and sets playWhenReady.
            // Playback then starts as soon as prepare finishes.
            setPlaybackState(true, 7);
        }
        setVideoSource(file);
    }

    /**
     * prepare() starts loading asynchronously. Buffering, ready and ended changes arrive through
     * the listener registered in setupPlayer.
     */
    private void setVideoSource(String filesString) {

        final MediaItem item = MediaItem.fromUri(Uri.parse(filesString));
        player.setMediaItem(item);
        player.prepare();
    }

    /**
     * Follows the same path as the home button, but with "back", which makes handleBackNavigation
     * simply finish. While processing, the confirmation dialog is built inline here instead of
     * using the listener classes.
     */
    @Override
    public void onBackPressed() {
        Globals.logFirebaseEvent(activity, "share_screen_onbackpressed");
        if (!isProcessing) {
            if (!AppPreferences.getIsRateUs(activity)) {
                showRateUsDialog();
            } else {
                Globals.logFirebaseEvent(activity, "share_screen_onback_intersititial_ad");
                mClickButton = "back";
                showInterstitialAd();
            }
        } else {
            StatusItemBaseBinding dialogLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_exit_screen, null, false);
            final Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
            dialog.setContentView(dialogLayoutBinding.getRoot());
            dialog.setCancelable(true);
            if (!dialog.isShowing())
                dialog.show();

            dialogLayoutBinding.frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Globals.logFirebaseEvent(activity, "share_screen_backdialog_mainlayout_click");
                    Globals.playSound(activity, R.raw.button_tap);
                    dialog.dismiss();
                }
            });

            dialogLayoutBinding.cardOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Globals.logFirebaseEvent(activity, "share_screen_backdialog_no_click");
                    Globals.playSound(activity, R.raw.button_tap);
                    dialog.dismiss();
                }
            });

            dialogLayoutBinding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Globals.logFirebaseEvent(activity, "share_screen_backdialog_close_click");
                    Globals.playSound(activity, R.raw.button_tap);
                    dialog.dismiss();
                }
            });

            // Yes resets rewardEarned, shows the watermark prompt again and cancels the running
            // FFmpeg job. The cancel returns through onFfmpegComplete with RETURN_CODE_CANCEL,
            // which clears isProcessing. Any exception from the cancel is swallowed, and the exit
            // continues in the same way as when nothing is processing.
            dialogLayoutBinding.cardTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Globals.logFirebaseEvent(activity, "share_screen_backdialog_yes_click");
                    Globals.playSound(activity, R.raw.button_tap);
                    dialog.dismiss();
                    try {
                        rewardEarned = false;
                        binding.tick.setVisibility(View.VISIBLE);
                        if (ffmpegExecutionId != 0) {
                            FFmpeg.cancel(ffmpegExecutionId);
                        }
                    } catch (Exception e) {

                    }
                    if (!AppPreferences.getIsRateUs(activity)) {
                        showRateUsDialog();
                    } else {
                        mClickButton = "back";
                        showInterstitialAd();
                    }

                }
            });
            dialogLayoutBinding.textThree.setText("Cancel remove watermark process?");
            dialogLayoutBinding.cardThree.setOnClickListener(null);
        }
    }

    /**
     * Playback is paused first, and the rate flag is stored before the dialog shows, so
     * getIsRateUs returns true on every later exit. While the dialog is open, setPlaybackState
     * also refuses to resume playback.
     */
    final void showRateUsDialog() {
        setPlaybackState(false, 10);
        AppPreferences.setIsRateUs(activity, true);
        Globals.logFirebaseEvent(activity, "share_screen_rateusdialog");
        rateUsDialog = new RateDialog(VideoPreviewActivity.this);
        rateUsDialog.show();
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not found, which is
     * reported as false.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            activity.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * If an app-open ad is showing or the activity is paused, the share is only recorded in
     * mClickButton, and onResume replays it. Otherwise, the original filePath is shared through
     * the "<package>.provider" FileProvider authority to the named app package, inside a chooser
     * with request code 100.
     */
    private void shareToStory() {
        if (AppOpenManager.isAdShowing || paused) {
            mClickButton = "shareToStory";
        } else {
            Globals.logFirebaseEvent(activity, "share_screen_share_to_story");
            File file = new File(filePath);
            Intent shareIntent = new Intent();
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, getPackageName() + ".provider", file));
            mClickButton = "";
            shareIntent.setPackage("com.instagram.android");
            startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), 100);
        }
    }

    /**
     * Same deferral and intent as shareToStory, except that it shares the cropped copy named
     * fileName in the cropped-video folder, which must already exist.
     */
    private void shareToFeeds() {
        if (AppOpenManager.isAdShowing || paused) {
            mClickButton = "shareToFeeds";
        } else {
            File existingFile = new File(Globals.getCroppedVideoFolder(activity) + fileName);
            Intent shareIntent = new Intent();
            shareIntent.setType("video/*");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, getPackageName() + ".provider", existingFile));
            mClickButton = "";
            shareIntent.setPackage("com.instagram.android");
            startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), 100);
        }
    }

    /**
     * Pauses playback and hands the path, the video JSON and the file name to the crop screen. Its
     * result comes back through the BR_INSTA_CROP broadcast handled by instaCropReceiver.
     */
    @SuppressLint("SetTextI18n")
    private void openInstaCropScreen() {
        setPlaybackState(false, 9);
        Globals.logFirebaseEvent(activity, "share_screen_crop_insta_dialog");
        Intent intent = new Intent(activity, InstaCropVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FilePath", filePath);
        intent.putExtra("video_object", new Gson().toJson(videoData));
        intent.putExtra("FileName", fileName);
        startActivity(intent);
    }

    /**
     * The argument is a target key, not a package name. "whatsapp" and "facebook" restrict the
     * intent to their package when it is installed, and otherwise show a toast. Any other key
     * opens an unrestricted chooser.
     */
    private void shareVideoTo(String packageName) {
        Globals.logFirebaseEvent(activity, "share_screen_sahre_file_video");
        File file = new File(filePath);
        Intent shareIntent = new Intent();
        shareIntent.setType("video/*");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, getPackageName() + ".provider", file));
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_video));
        switch (packageName) {
            case "whatsapp":
                String whatsapp = "com.whatsapp";
                boolean installed = isAppInstalled(whatsapp);
                if (installed) {
                    shareIntent.setPackage(whatsapp);
                    activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), 100);
                } else {
                    Globals.showToast(activity, "Whatsapp not installed!");
                }
                break;

            case "facebook":
                String facebook = "com.facebook.katana";
                installed = isAppInstalled(facebook);
                if (installed) {
                    shareIntent.setPackage(facebook);
                    activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), 100);
                } else {
                    Globals.showToast(activity, "Facebook not installed!");
                }
                break;

            default:
                activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), 100);
        }
    }

    /**
     * Returns true below Marshmallow, for a null list, or for an empty list. Otherwise it returns
     * false at the first permission that is not granted.
     */
    private boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The share resumes only when at least two results arrive and the first two are granted. A
     * denial leaves pendingShareTarget set until the next share click overwrites it. An unknown
     * target returns without clearing it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1234) {
            if (grantResults.length > 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    switch (pendingShareTarget) {
                        case "whatsapp":
                            Globals.logFirebaseEvent(activity, "share_screen_onback_whatsapp_share");
                            shareVideoTo("whatsapp");
                            break;
                        case "facebook":
                            Globals.logFirebaseEvent(activity, "share_screen_onback_facebook_share");
                            shareVideoTo("facebook");
                            break;
                        case "instagram":
                            Globals.logFirebaseEvent(activity, "share_screen_onback_insta_share");
                            boolean installed = isAppInstalled("com.instagram.android");
                            if (installed) {
                                if (videoData.getHeight() > videoData.getWidth()) {
                                    File existingFile = new File(Globals.getCroppedVideoFolder(activity) + fileName);
                                    if (!existingFile.exists()) {
                                        openInstaCropScreen();
                                    } else {
                                        shareToFeeds();
                                    }
                                } else {
                                    shareToStory();
                                }
                            } else {
                                Globals.showToast(activity, "Instagram not installed!");
                            }
                            break;
                        case "other":
                            Globals.logFirebaseEvent(activity, "share_screen_onback_ohter_share");
                            shareVideoTo("other");
                            break;
                        default:
                            return;
                    }
                    pendingShareTarget = "";
                }
            }
        }
    }

    /**
     * Marks the activity paused before stopping playback. From then on, deferred shares are
     * queued, and the FFmpeg statistics callback posts progress to the notification instead of
     * cancelling it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        AppOpenManager.isStartAdEnabled = false;
        setPlaybackState(false, 2);
        if (bannerAdView != null)
            bannerAdView.pause();
    }

    /**
     * Clearing paused lets setPlaybackState resume playback, unless a dialog or job blocks it. On
     * later resumes, any deferred share recorded in mClickButton is replayed. lastFrameBitmap,
     * when set, is shown in pp1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        setPlaybackState(true, 1);
        if (firstResume) {
            firstResume = false;
        } else {
            if (mClickButton.equals("shareToStory")) {
                shareToStory();
            } else if (mClickButton.equals("shareToFeeds")) {
                shareToFeeds();
            }
        }

        if (bannerAdView != null)
            bannerAdView.resume();
        binding.saveBtn.setVisibility(View.GONE);
        if (lastFrameBitmap != null) {
            binding.pp1.setImageBitmap(lastFrameBitmap);
        }
    }

    /**
     * The statistics callback is detached first, so FFmpeg progress cannot reach views after
     * destruction. The receivers are unregistered inside one outer try block: if unregistering
     * actionReceiver throws, the ad cleanup and the second unregister are skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Config.enableStatisticsCallback(null);
        if (previewTimer != null) {
            previewTimer.cancel();
        }
        releasePlayer();
        try {
            unregisterReceiver(actionReceiver);
            try {
                if (facebookInterstitial != null) {
                    facebookInterstitial.destroy();
                }
                if (bannerAdView != null) {
                    bannerAdView.destroy();
                }
            } catch (Exception e) {

            }
            unregisterReceiver(instaCropReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Copies the suggestions into the static AppUtils.items list, which VideoScrollActivity reads,
     * and passes the tapped item's index from VideoHelper.indexOfItem. The list size and time are
     * also recorded as a Crashlytics key.
     */
    @Override
    public void onSuggestedVideoClick(ModelVideoList item) {
        setPlaybackState(false, 21);
        ArrayList<Object> list = new ArrayList<>(suggestedVideos);
        FirebaseCrashlytics.getInstance().setCustomKey("DFVideoScroll_IOBEx_VideoPreview_getArrayList().size()", list.size() + " " + Calendar.getInstance().getTime());
        Bundle bundle = new Bundle();
        bundle.putString("action", "From VideoPreview " + Calendar.getInstance().getTime());
        FirebaseAnalytics.getInstance(this).logEvent("DFVideoScroll_IOBEx", bundle);
        Intent intent = new Intent(this, VideoScrollActivity.class);
        AppUtils.items.clear();
        AppUtils.items.addAll(list);
        intent.putExtra("currentPos", VideoHelper.indexOfItem(list, item));
        intent.putExtra("fromWhere", "VideoPreviewActivity");
        // This action string must match the IntentFilter registered in onCreate, so broadcasts
        // from the scroll screen reach actionReceiver.
        intent.putExtra("listeners", "listeners_VideoPreviewActivity");
        startActivity(intent);
    }

    public void loadMoreIfApplicable() {

    }

    /**
     * Refreshes only the row of the matching item. Any exception from the lookup or from
     * notifyItemChanged is swallowed.
     */
    public void onLikeClick(ModelVideoList item) {
        try {
            if (videoAdapter != null) {
                int index = VideoHelper.indexOfVideo(suggestedVideos, item);
                videoAdapter.notifyItemChanged(index);
            }
        } catch (Exception e) {

        }

    }

    /**
     * runCommand's notification intent uses FLAG_ACTIVITY_SINGLE_TOP, so a tap while this activity
     * is on top arrives here. Only videoData is restored, and only when it is null and this is the
     * task root.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && isTaskRoot()) {
            if (videoData == null) {
                if (intent.hasExtra("video_object")) {
                    videoData = new Gson().fromJson(intent.getStringExtra("video_object"), ModelVideoList.class);
                }
            }
        }
    }

    /**
     * Runs on the timer thread. The Facebook ad object is created here, but both networks' loads
     * are posted to the UI thread.
     */
    private void requestShareInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            facebookInterstitial = new InterstitialAd(activity, activity.getResources().getString(R.string.fb_video_preview_share_inter));
            runOnUiThread(() -> loadPendingInterstitial());
        } else {
            final AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadShareInterstitial(adRequest));
        }
    }

    /**
     * Loads the AdMob share interstitial; the result goes to VideoPreviewInterstitialLoadCallback,
     * which receives this activity.
     */
    private void loadShareInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(VideoPreviewActivity.this, getString(R.string.gl_video_preview_share_inter), adRequest, new VideoPreviewInterstitialLoadCallback(this));
    }

    private void loadPendingInterstitial() {

        InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = facebookInterstitial.buildLoadAdConfig().withAdListener(new InterstitialDismissedListener(this));
        facebookInterstitial.loadAd(buildLoadAdConfig.build());
    }

    /**
     * An ad is skipped when ads are removed or the cooldown has not passed. The exception is
     * "rewardedadshow" mode while ads are enabled, which always checks for a loaded ad. For
     * example, with a duration of 60000 and the last ad 30000 ms ago, 30000 ≤ 50500, so navigation
     * runs without an ad. If no ad is loaded, "rewardedadshow" requests a fallback interstitial,
     * and any other mode navigates.
     */
    public void showInterstitialAd() {
        long diff = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
        if ((AppPreferences.getRemoveAds(activity) || diff <= AppPreferences.getAdDuration(activity) - 9500) && !(AppPreferences.getAdShow(activity) && mClickButton.equalsIgnoreCase("rewardedadshow"))) {
            if (mClickButton.equalsIgnoreCase("rewardedadshow")) {
                requestPlayInterstitial();
            } else {
                handleBackNavigation();
            }
            return;
        }
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                if (mClickButton.equalsIgnoreCase("rewardedadshow")) {
                    if (watermarkDialog != null && watermarkDialog.isShowing()) {
                        AppOpenManager.isFullScreenAdShowing = true;
                        facebookInterstitial.show();
                        // Clearing adPending when the ad is shown lets the timer preload the next
                        // one. Only the non-rewarded branch stamps the last ad time.
                        adPending = false;
                    } else {
                        handleBackNavigation();
                    }
                } else {
                    AppOpenManager.isFullScreenAdShowing = true;
                    facebookInterstitial.show();
                    adPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                }
            } else {
                if (mClickButton.equalsIgnoreCase("rewardedadshow")) {
                    requestPlayInterstitial();
                } else {
                    handleBackNavigation();
                }
            }
        } else {
            if (this.legacyInterstitial != null) {
                if (mClickButton.equalsIgnoreCase("rewardedadshow")) {
                    if (watermarkDialog != null && watermarkDialog.isShowing()) {
                        AppOpenManager.isFullScreenAdShowing = true;
                        adPending = false;
                        this.legacyInterstitial.show(activity);
                        // The AdMob interstitial object is dropped after show, so the next exit
                        // needs a fresh load from the timer.
                        this.legacyInterstitial = null;
                    } else {
                        handleBackNavigation();
                    }
                } else {
                    AppOpenManager.isFullScreenAdShowing = true;
                    this.legacyInterstitial.show(activity);
                    this.legacyInterstitial = null;
                    adPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                }
            } else {
                if (mClickButton.equalsIgnoreCase("rewardedadshow")) {
                    requestPlayInterstitial();
                } else {
                    handleBackNavigation();
                }
            }
        }
    }

    /**
     * Checks com.facebook.katana first, then com.facebook.lite. Either package counts as
     * installed.
     */
    private boolean isFacebookInstalled() {
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception ex) {
                return false;
            }
        }
    }

    /**
     * The Facebook path is used only when that network is preferred and one of its apps is
     * installed; otherwise AdMob is used. Both paths set interstitialLoading, the Facebook one
     * inside loadFacebookPlayInterstitial.
     */
    private void requestPlayInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity) && isFacebookInstalled()) {
            runOnUiThread(() -> loadFacebookPlayInterstitial());
        } else {
            interstitialLoading = true;
            final AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadPlayInterstitial(adRequest));
        }
        // Five seconds after a fallback interstitial load starts, the watermark dialog is closed if
        // the load is still flagged as running. No ad was shown, so no reward is given and the
        // watermark stays.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (interstitialLoading) {
                            if (watermarkDialog != null && watermarkDialog.isShowing()) {
                                watermarkDialog.dismiss();
                            }
                        }
                    }
                });
            }
        }, 5000);
    }

    /**
     * A new ad object is created for each call and handed to FacebookInterstitialListener together
     * with this activity, so the listener can show that same object.
     */
    private void loadFacebookPlayInterstitial() {
        InterstitialAd specIntAd = new InterstitialAd(activity, getResources().getString(R.string.fb_video_play_inter));

        InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = specIntAd.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(this, specIntAd));

        interstitialLoading = true;
        specIntAd.loadAd(buildLoadAdConfig.build());
    }

    /**
     * Uses the play-interstitial ad unit, not the share one, and sends the result to
     * VideoPreviewRewardedLoadCallback.
     */
    private void loadPlayInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(VideoPreviewActivity.this, getString(R.string.gl_video_play_inter), adRequest, new VideoPreviewRewardedLoadCallback(this));
    }

    /**
     * The rewarded ad starts loading before the dialog is built, so it may finish while the dialog
     * is open. The secondary label reads "Cancel" for the default message and "Skip" for any
     * other. The dialog is not cancelable, so only the three handlers below close it.
     */
    private void showRemoveWatermarkDialog(String message) {
        rewardedAd = null;
        requestRewardedAd();
        setPlaybackState(false, 11);
        watermarkDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_remove_water_mark_ask, null, false);
        watermarkDialogBinding.subtitleText.setText(message);
        if (message.trim().equalsIgnoreCase("Watch video to remove watermark")) {
            watermarkDialogBinding.durationText.setText("Cancel");
        } else {
            watermarkDialogBinding.durationText.setText("Skip");
        }
        watermarkDialog = new Dialog(activity, R.style.MyAlertDialog);
        watermarkDialog.setContentView(watermarkDialogBinding.getRoot());
        watermarkDialog.setCancelable(false);
        watermarkDialog.setOnDismissListener(dialogInterface -> {

        });
        // Offline taps show only a toast. With a loaded ad, the ad is shown and the dialog closed.
        // Without one, a spinner appears: if rewardedAdRequested is already true, the flow falls
        // back to showInterstitialAd in "rewardedadshow" mode; otherwise the flag is set so
        // onAdLoaded shows the ad when it arrives.
        watermarkDialogBinding.contentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Globals.logFirebaseEvent(activity, "share_screen_watermarkdialog_yes_click");
                boolean is_online = Globals.isNetworkAvailable(activity);
                if (is_online) {
                    // Disabling the content layout and making the header and close views
                    // unclickable locks the dialog while the ad flow runs.
                    watermarkDialogBinding.contentLayout.setEnabled(false);
                    mClickButton = "rewardedadshow";
                    watermarkDialogBinding.durationText.setTextColor(getResources().getColor(R.color.separator_color));
                    watermarkDialogBinding.headerLayout.setClickable(false);
                    watermarkDialogBinding.playImage.setClickable(false);
                    if (rewardedAd != null) {
                        // Replaces the callback set at load time. A failure to show now sets
                        // "rewardedadshow" and falls back to showInterstitialAd.
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onRewardedAdDismissed();

                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        rewardedAd = null;
                                        AppOpenManager.isFullScreenAdShowing = false;
                                        mClickButton = "rewardedadshow";
                                        showInterstitialAd();
                                    }
                                });
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        });
                        AppOpenManager.isFullScreenAdShowing = true;
                        rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (!rewardEarned) {
                                            rewardEarned = true;
                                        }

                                    }
                                });
                            }
                        });
                        if (watermarkDialog != null && watermarkDialog.isShowing()) {
                            watermarkDialog.dismiss();
                        }
                    } else {
                        watermarkDialogBinding.downloadProgress.setVisibility(View.VISIBLE);
                        if (rewardedAdRequested) {
                            rewardedAdRequested = false;
                            mClickButton = "rewardedadshow";
                            showInterstitialAd();
                        } else {
                            rewardedAdRequested = true;
                        }
                    }
                } else {
                    Toast.makeText(activity, "No internet connection!", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Both close handlers dismiss the dialog and clear rewardedAdRequested, so an ad that
        // loads later is not shown. They then resume playback, which is allowed now that the
        // dialog is no longer showing.
        watermarkDialogBinding.headerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Globals.logFirebaseEvent(activity, "share_screen_watermarkdialog_no_click");
                watermarkDialog.dismiss();
                rewardedAdRequested = false;
                setPlaybackState(true, 12);
            }
        });

        watermarkDialogBinding.playImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Globals.logFirebaseEvent(activity, "share_screen_watermarkdialog_close_click");
                watermarkDialog.dismiss();
                rewardedAdRequested = false;
                setPlaybackState(true, 13);
            }
        });
        // Showing a dialog on a finishing activity can throw a bad window token error, so the
        // dialog shows only while the activity is alive.
        if (!isFinishing()) {
            setPlaybackState(false, 14);
            watermarkDialog.show();
        }
    }

    /**
     * A load failure immediately falls back to showInterstitialAd in "rewardedadshow" mode, even
     * if the user has not tapped yet. A loaded ad is stored and shown right away only if the user
     * already tapped while it was loading.
     */
    private void requestRewardedAd() {
        rewardedAdRequested = false;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this,
                getString(R.string.gl_rewarded_remove_watermark), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        rewardedAd = null;
                        runOnUiThread(new Runnable() {
                            public void run() {
                                rewardedAd = null;
                                AppOpenManager.isFullScreenAdShowing = false;
                                mClickButton = "rewardedadshow";
                                showInterstitialAd();
                            }
                        });
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd3) {
                        rewardedAd = rewardedAd3;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onRewardedAdDismissed();

                                    }
                                });
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        });
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (rewardedAd != null && rewardedAdRequested) {
                                    rewardedAdRequested = false;

                                    AppOpenManager.isFullScreenAdShowing = true;
                                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            if (!rewardEarned) {
                                                rewardEarned = true;
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Runs on the UI thread after the rewarded ad closes, from either callback. With a reward, it
     * opens the success dialog, which starts the removal. Without a reward, it only closes the
     * watermark dialog. The prompt is hidden in both cases.
     */
    private void onRewardedAdDismissed() {
        rewardedAd = null;
        AppOpenManager.isFullScreenAdShowing = false;
        if (rewardEarned) {
            binding.tick.setVisibility(View.GONE);
            mClickButton = "rewardedadshow";
            showRewardSuccessDialog();
        } else {
            binding.tick.setVisibility(View.GONE);
            if (watermarkDialog != null && watermarkDialog.isShowing()) {
                watermarkDialog.dismiss();
            }
        }
    }

    /**
     * Playback is paused at several points, because setPlaybackState(false) is idempotent and the
     * animation start may come later. When the one-time animation ends, the dialog is dismissed
     * and runCommand starts the removal job.
     */
    final void showRewardSuccessDialog() {
        if (watermarkDialog != null && watermarkDialog.isShowing()) {
            watermarkDialog.dismiss();
        }
        setPlaybackState(false, 15);
        rewardDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_success_reward, null, false);
        rewardDialog = new Dialog(activity, R.style.MyAlertDialog);
        rewardDialog.setContentView(rewardDialogBinding.getRoot());
        rewardDialog.setCancelable(true);
        rewardDialogBinding.contentLayout.setOnClickListener(null);
        rewardDialogBinding.rewardAnimation.setAnimation(R.raw.reward_earn_anim);
        rewardDialogBinding.rewardAnimation.loop(false);
        rewardDialogBinding.titleText.setVisibility(View.VISIBLE);
        rewardDialogBinding.titleText.setText("Awesome, you did it!");
        setPlaybackState(false, 16);
        rewardDialogBinding.rewardAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setPlaybackState(false, 17);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Globals.logFirebaseEvent(activity, "boo_reward_watermark_removed_share_screen");
                            rewardDialog.dismiss();
                            runCommand();
                        }
                    });
                } catch (Exception e) {
                    e.toString();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        if (!rewardDialog.isShowing()) {
            setPlaybackState(false, 18);
            rewardDialog.show();
        }
    }

    /**
     * Deletes the file at watermarkFileName and any cropped copy first, so a later feed share
     * recrops from the new file. It then builds the progress notification, locks the UI into
     * processing mode and runs the stored commands with FFmpeg.executeAsync.
     */
    public void runCommand() {
        if (new File(watermarkFileName).exists()) {
            new File(watermarkFileName).delete();
        }
        if (new File(Globals.getCroppedVideoFolder(activity) + fileName).exists()) {
            new File(Globals.getCroppedVideoFolder(activity) + fileName).delete();
        }
        // The notification intent carries the same extras as the original launch, so the screen
        // can be rebuilt from it. FLAG_ACTIVITY_SINGLE_TOP sends it to onNewIntent when this
        // activity is on top.
        Intent resultIntent = new Intent(this, getClass());
        resultIntent.putExtra("isDownloadNotification", true);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.putExtra("FilePath", filePath);
        resultIntent.putExtra("FileName", fileName);
        resultIntent.putExtra("video_object", new Gson().toJson(videoData));
        resultIntent.putExtra("FileNameWaterMark", watermarkFileName);
        resultIntent.putExtra("duration", videoDuration);
        resultIntent.putExtra("commnadwatermark", watermarkCommands);
        PendingIntent resultPendingIntent;
        // From Android S on, a PendingIntent must declare its mutability, which is why
        // FLAG_IMMUTABLE is used there. Earlier versions cancel any current PendingIntent with the
        // same request code instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = PendingIntent.getActivity(this, videopreviewmakingnotificationid, resultIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            resultPendingIntent = PendingIntent.getActivity(this, videopreviewmakingnotificationid, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        notificationManager = NotificationManagerCompat.from(this);
        progressNotificationBuilder = createProgressNotification("downloader_channel");
        progressNotificationBuilder.setContentIntent(resultPendingIntent);
        progressNotificationBuilder.setOngoing(true);

        progressNotificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        progressNotificationBuilder.setAutoCancel(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressNotificationBuilder.setSmallIcon(R.drawable.ic_loading);
        } else {
            progressNotificationBuilder.setSmallIcon(R.drawable.ic_notification);
        }
        progressNotificationBuilder.setContentTitle("Crafting your video.....");
        progressNotificationBuilder.setContentText("0%");
        progressNotificationBuilder.setProgress(100, 0, false);
        // The initial 0% notification is posted only if the activity is already paused. After
        // that, the statistics callback posts updates while paused and cancels the notification
        // while in the foreground.
        if (paused) {
            notificationManager.notify(videopreviewmakingnotificationid, progressNotificationBuilder.build());
        }
        binding.tick.setEnabled(true);
        binding.ubIndicator.circleProgress.setProgress(0);
        mClickButton = "";
        setPlaybackState(false, 19);
        binding.pp1.setVisibility(View.VISIBLE);
        binding.saveBtn.setVisibility(View.GONE);
        String[] command = watermarkCommands.toArray(new String[0]);
        binding.ubIndicator.textView16.setText("Removing watermark....Please wait a moment!");
        binding.ubIndicator.progressIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.logFirebaseEvent(activity, "share_screen_exoprtprocesslayout_click");
                Globals.playSound(activity, R.raw.button_tap);
                Animation shakeError = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
                binding.ubIndicator.ll.startAnimation(shakeError);
            }
        });
        try {
            // The percentage is time × 100 ÷ videoDuration, with 0 decimals and rounding mode 4
            // (ROUND_HALF_UP). For example, time 4500 with duration 9000 gives 50. Updates are
            // skipped while time or duration is 0. The ring is set only for values from 6 to 99,
            // and a separate handler sets it to 5 after 5 seconds.
            Config.enableStatisticsCallback(new StatisticsCallback() {
                @Override
                public void apply(Statistics statistics) {
                    int timeE = statistics.getTime();
                    BigDecimal bigDecimal = null;
                    if (timeE > 0 && VideoPreviewActivity.this.videoDuration != 0) {
                        int dd = VideoPreviewActivity.this.videoDuration;
                        bigDecimal = new BigDecimal(timeE).multiply(new BigDecimal(100)).divide(new BigDecimal(dd), 0, 4);
                        String progressips = bigDecimal.toString();
                        if (paused && !isFinishing()) {
                            progressNotificationBuilder.setContentText(progressips + "%");
                            // Integer.parseInt works here because a scale of 0 makes toString
                            // return a whole number with no decimal point.
                            progressNotificationBuilder.setProgress(100, Integer.parseInt(progressips), false);
                            notificationManager.notify(videopreviewmakingnotificationid, progressNotificationBuilder.build());
                        } else {
                            notificationManager.cancel(videopreviewmakingnotificationid);
                        }
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (Integer.parseInt(progressips) > 5 && Integer.parseInt(progressips) < 100) {
                                    binding.ubIndicator.circleProgress.setProgress(Integer.parseInt(progressips));
                                }
                            }
                        });
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (binding.progressDialog.getVisibility() == View.VISIBLE) {
                                    binding.progressDialog.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            });
            // isProcessing is raised after the callback is registered and before the job starts,
            // so the pause below keeps the save overlay hidden.
            isProcessing = true;
            setPlaybackState(false, 20);
            binding.visibleIndicator.llRoot.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.ubIndicator.circleProgress.setProgress(5);
                }
            }, 5000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.ubIndicator.progressIndicator.setVisibility(View.VISIBLE);
                }
            }, 500);
            // The returned id lets the back dialog cancel the job. The completion result is passed
            // to onFfmpegComplete. Any exception thrown in this block is swallowed.
            ffmpegExecutionId = FFmpeg.executeAsync(command, (executionId, returnCode) -> onFfmpegComplete(executionId, returnCode));
        } catch (Exception e) {

        }
    }


    /**
     * Success runs VideoSavedRunnable on the UI thread. A cancel clears isProcessing, resets the
     * player through ResetPlayerRunnable and cancels the notification 100 ms later. Any other
     * return code runs VideoPreviewCraftFailedRunnable.
     */
    private void onFfmpegComplete(long executionId, int returnCodeTemp) {
        if (returnCodeTemp == Config.RETURN_CODE_SUCCESS) {
            Runnable runnable = new VideoSavedRunnable(this);
            runOnUiThread(runnable);
        } else if (returnCodeTemp == Config.RETURN_CODE_CANCEL) {
            isProcessing = false;
            runOnUiThread(new ResetPlayerRunnable(this));
            new Handler().postDelayed(new CancelWatermarkNotificationRunnable(this), 100);
        } else {
            runOnUiThread(new VideoPreviewCraftFailedRunnable(this));
        }
    }

    /**
     * From Android O on, the channel is created before the builder is returned; creating a channel
     * with an existing id does not duplicate it. Low importance keeps progress updates silent, and
     * private lockscreen visibility hides their content on a locked screen.
     */
    private NotificationCompat.Builder createProgressNotification(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager1 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager1 != null) {
                notificationManager1.createNotificationChannel(notificationChannel);
            }
        }
        return new NotificationCompat.Builder(this, channelId);
    }

    /**
     * Releases the overlay ads loader and empties the player's overlay frame. The reference is set
     * to null, so a second call does nothing.
     */
    private void releaseOverlayAd() {
        if (adOverlay != null) {
            adOverlay.release();
            adOverlay = null;
            Objects.requireNonNull(playerView.getOverlayFrameLayout()).removeAllViews();
        }
    }

    /**
     * Saves the position with the same retry as setPlaybackState, then releases the player.
     * Because player is null afterwards, setPlaybackState returns early on any later call.
     */
    final void releasePlayer() {
        if (player != null) {
            try {
                playbackPosition = player.getCurrentPosition();
            } catch (Exception e) {
                if (e instanceof IllegalStateException) {
                    boolean skip = true;
                    boolean passed = false;
                    for (int i = 0; i < 2; i++) {
                        if (skip) {
                            playbackPosition = player.getCurrentPosition();
                            if (playbackPosition > 0) {
                                skip = false;
                                passed = true;
                            }
                        } else {
                            if (passed) break;
                            else throw e;
                        }
                    }
                }
            }
            player.release();
            player = null;
            mediaSource = null;
        }
        if (adOverlay != null) {
            releaseOverlayAd();
        }
    }

    /**
     * "resume" only clears the action. "home" starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and
     * finishes, and "back" just finishes. Any other value, such as "rewardedadshow", leaves the
     * screen and mClickButton unchanged.
     */
    final void handleBackNavigation() {
        if (mClickButton.equalsIgnoreCase("resume")) {
            mClickButton = "";
        } else if (mClickButton.equalsIgnoreCase("home")) {
            mClickButton = "";
            Globals.logFirebaseEvent(activity, "share_screen_onback_home");
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            finish();
        } else if (mClickButton.equalsIgnoreCase("back")) {
            Globals.logFirebaseEvent(activity, "share_screen_onback_back");
            mClickButton = "";
            finish();
        }
    }

}
