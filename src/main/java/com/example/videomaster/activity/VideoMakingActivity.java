package com.example.videomaster.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.example.videomaster.adapter.CommandImageAdapter;
import com.example.videomaster.databinding.DialogCraftingBinding;
import com.example.videomaster.databinding.RewardEarnBaseBinding;
import com.example.videomaster.databinding.VideoItemBaseBinding2;
import com.example.videomaster.databinding.VideoMakingBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelCommandImages;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.RecyclerItemClickListener;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import bellaren.videostatus.boo.R;

/**
 * Makes a video from a downloaded template. The template unzips to
 * Globals.getZipDir()/&lt;zip name without extension&gt;/: output.mp4 is the template's video, and an
 * optional template.json names what the user may change: "texts" (the entries TextPickerActivity
 * edits, each drawn over the video at its "x"/"y" with "size", "color" and an optional "font" file
 * of the folder), "images" (slots the user fills from GalleryAlbumActivity: "label" placeholder
 * file, "width"/"height" and "x"/"y" where the picked image is laid over the video) and
 * "audio_gap" (the seconds of music SongListActivity cuts; the video's length by default).
 * <p>
 * A render runs FFmpeg on output.mp4 with those changes, the chosen music and, until a rewarded
 * ad pays for its removal, the watermark image. It writes Boo_&lt;ms&gt;.mp4 into
 * Globals.getDownloadsDir() with a progress notification while the screen is in the background.
 * Export hands the file to VideoPreviewActivity, together with the FFmpeg arguments that redo it
 * without the watermark.
 */
public class VideoMakingActivity extends AppCompatActivity {

    static int videomakingnotificationid = 2341;

    /**
     * The template's image slots, shared with GalleryAlbumActivity, which fills their
     * descriptions with the picked images and then sends BR_NEW_IMAGE_CHANGE. Each slot is a
     * ModelCommandImages of command "image" with count = width and position = height of the slot,
     * label = its placeholder image and items = [the slot's template.json entry].
     */
    public static ArrayList<ModelCommandImages> imageSlots = new ArrayList<>();

    Activity activity;
    VideoMakingBinding binding;
    Dialog watermarkDialog;
    VideoItemBaseBinding2 removeWatermarkBinding;
    Dialog rewardDialog;
    RewardedAd rewardedAd;
    InterstitialAd googleInterstitialAd;
    NotificationCompat.Builder notificationBuilder;
    NotificationManagerCompat notificationManager;

    /**
     * The last rendered file ("" before any render). A new render deletes it, so it is cleared
     * once the file is handed to VideoPreviewActivity.
     */
    String outputPath = "";
    String outputName = "";
    String instaOutputName = "";
    /**
     * The video the player shows: the template's output.mp4, then the last render.
     */
    String templateVideoPath = "";
    /**
     * The template's folder name: the zip name without its extension.
     */
    String projectName = "";
    ModelVideoList videoItem;
    Bitmap thumbnail;
    long playerPosition = 0L;

    boolean watermarkRemoved = false;
    /**
     * A render is needed before the next export: something changed since the last one.
     */
    boolean flagChanges = false;
    /**
     * The user changed the template (texts, images or music) at least once.
     */
    boolean imagesChanged = false;
    boolean rewardPending = false;
    /**
     * "rewardedadshow" while an interstitial stands in for a rewarded ad that could not be shown;
     * "VideoPreviewActivity" when an export finished in the background and waits for onResume.
     */
    String nextAction = "";
    /**
     * The action a preloaded interstitial finishes when it closes.
     */
    String pendingAdAction = "";
    /**
     * Set while an interstitial is loaded for the open watermark dialog.
     */
    boolean adLoadingFlag = false;
    boolean inBackground = false;
    boolean isRendering = false;
    boolean showPreviewOnResume = false;

    private ExoPlayer player;
    private Dialog loadingDialog;
    private DialogCraftingBinding craftingBinding;
    private JSONArray textValues;
    private final ArrayList<ModelCommandImages> commandImages = new ArrayList<>();
    private CommandImageAdapter imageAdapter;
    private String audioPath = "";
    private long audioSeek = 0, audioEnd = 0;
    private long audioGap = 0;
    /**
     * Length of the template video in ms, 0 when it cannot be read.
     */
    private int videoDuration = 0;
    private long ffmpegExecutionId = 0;
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private BroadcastReceiver changeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_making);
        notificationManager = NotificationManagerCompat.from(activity);
        videoItem = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
        String zip = videoItem.getZip();
        projectName = zip.lastIndexOf('.') > 0 ? zip.substring(0, zip.lastIndexOf('.')) : zip;
        templateVideoPath = templateOutput();
        binding.titleText.setText(videoItem.getTitle());
        videoDuration = readDuration(templateVideoPath);
        audioGap = (videoDuration + 999) / 1000;
        loadTemplate();

        imageAdapter = new CommandImageAdapter(activity, commandImages);
        binding.downloadedList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.downloadedList.setAdapter(imageAdapter);
        binding.downloadedList.addOnItemTouchListener(new RecyclerItemClickListener(activity, (view, position) -> onItemClicked(position)));
        if (commandImages.isEmpty()) {
            binding.downloadedList.setVisibility(View.GONE);
        }

        binding.selectedImage.setOnClickListener(v -> onBackPressed());
        binding.lladZoneLayout.setOnClickListener(this::onMusicClicked);
        binding.cardBack.setOnClickListener(this::onExportClicked);
        binding.emptyLayout.setOnClickListener(v -> {
            Globals.playSound(activity, R.raw.button_tap);
            showWatermarkDialog("preview");
        });
        binding.toolbarInclude.llRoot.setOnClickListener(v -> {
            Globals.playSound(activity, R.raw.button_tap);
            startRender("preview");
        });
        binding.emptyStateInclude.circleProgress.setMax(100);

        changeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onChangeReceived(intent);
            }
        };
        IntentFilter filter = new IntentFilter("com.example.videomaster.BR_NEW_IMAGE_CHANGE");
        filter.addAction("com.emergingcoders.videomaster.activity.BROADCAST_AUDIO_FILE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(changeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(changeReceiver, filter);
        }

        setupPlayer();
        if (!AppPreferences.getRemoveAds(activity)) {
            loadInterstitial();
        } else {
            binding.adZoneLayout.setVisibility(View.GONE);
        }
    }

    private String templateOutput() {
        return Globals.getZipDir(activity) + projectName + File.separator + "output.mp4";
    }

    private int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads template.json of the template folder, if there is one, into the editable texts and
     * the image slots. The strip shows a "text" entry first, then one entry per slot.
     */
    private void loadTemplate() {
        commandImages.clear();
        imageSlots = new ArrayList<>();
        String folder = Globals.getZipDir(activity) + projectName + File.separator;
        File json = new File(folder + "template.json");
        if (!json.exists()) {
            return;
        }
        try {
            JSONObject template = new JSONObject(readText(json));
            audioGap = template.optLong("audio_gap", audioGap);
            textValues = template.optJSONArray("texts");
            if (textValues != null && textValues.length() > 0) {
                commandImages.add(new ModelCommandImages("text", textValues));
            }
            JSONArray images = template.optJSONArray("images");
            for (int i = 0; images != null && i < images.length(); i++) {
                JSONObject slot = images.getJSONObject(i);
                ModelCommandImages image = new ModelCommandImages("image", slot.optInt("height"), slot.optInt("width"),
                        folder + slot.optString("label"), new JSONArray().put(slot), null);
                image.setEnabled(true);
                imageSlots.add(image);
            }
            commandImages.addAll(imageSlots);
        } catch (IOException | JSONException e) {
            Globals.showToast(activity, "Something went wrong!");
        }
    }

    private static String readText(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        }
    }

    /**
     * The text entry opens TextPickerActivity with the texts; an image slot opens
     * GalleryAlbumActivity on the slots, starting at the tapped one.
     */
    private void onItemClicked(int position) {
        if (position < 0 || position >= commandImages.size() || isRendering) {
            return;
        }
        Globals.playSound(activity, R.raw.button_tap);
        setPlayerPlaying(false);
        ModelCommandImages item = commandImages.get(position);
        if (item.getCommand().equals("text")) {
            Intent intent = new Intent(activity, TextPickerActivity.class);
            intent.putExtra("TextJSON", textValues.toString());
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, GalleryAlbumActivity.class);
            intent.putExtra("SelectedPosition", imageSlots.indexOf(item));
            startActivity(intent);
        }
    }

    private void onMusicClicked(View view) {
        if (isRendering) {
            return;
        }
        Globals.playSound(activity, R.raw.button_tap);
        setPlayerPlaying(false);
        Intent intent = new Intent(activity, SongListActivity.class);
        intent.putExtra("audio_gap", audioGap);
        startActivity(intent);
    }

    /**
     * The pickers' answers: new text values (IsTextPicker), new images in imageSlots, or the
     * chosen music with its cut. Each one asks for a new render.
     */
    private void onChangeReceived(Intent intent) {
        if ("com.emergingcoders.videomaster.activity.BROADCAST_AUDIO_FILE".equals(intent.getAction())) {
            audioPath = intent.getStringExtra("audio_path");
            audioSeek = intent.getLongExtra("seek_pos", 0);
            audioEnd = intent.getLongExtra("gap_end_value", 0);
        } else if (intent.getBooleanExtra("IsTextPicker", false)) {
            try {
                textValues = new JSONArray(intent.getStringExtra("TextValues"));
                commandImages.set(0, new ModelCommandImages("text", textValues));
            } catch (JSONException e) {
                return;
            }
        }
        imagesChanged = true;
        flagChanges = true;
        refreshItems();
        binding.toolbarInclude.llRoot.setVisibility(View.VISIBLE);
    }

    private void onExportClicked(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        if (isRendering) {
            Globals.showToast(activity, "Crafting your video… Please wait a moment!");
            return;
        }
        Globals.logFirebaseEvent(activity, "boo_video_making_export_click");
        if (watermarkRemoved) {
            exportVideo();
        } else {
            showWatermarkDialog("export");
        }
    }

    /**
     * Without the watermark and without changes the template's own video is the result; a render
     * made after the removal is used as it is; anything else is rendered.
     */
    private void exportVideo() {
        if (watermarkRemoved && (!imagesChanged || (!flagChanges && new File(outputPath).exists()))) {
            if (outputPath.equals("") || !new File(outputPath).exists()) {
                newOutputName();
            }
            exportOrPreview(templateVideoPath, "export");
        } else {
            startRender("export");
        }
    }

    private void newOutputName() {
        long unixTime = System.currentTimeMillis();
        outputName = "Boo_" + unixTime + ".mp4";
        instaOutputName = "Boo_Insta" + unixTime + ".mp4";
        outputPath = new File(Globals.getDownloadsDir(activity) + outputName).getAbsolutePath();
    }

    /**
     * Asks to remove the watermark by watching a rewarded ad, which starts loading now. "Skip"
     * on export goes on with the watermark after an interstitial; the dialog stays open until
     * the ad is done.
     */
    private void showWatermarkDialog(String action) {
        rewardedAd = null;
        rewardPending = false;
        nextAction = "";
        setPlayerPlaying(false);
        RewardedAd.load(activity, getString(R.string.gl_rewarded_remove_watermark), new AdRequest.Builder().build(),
                new RewardedLoadCallback(this, action));
        removeWatermarkBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_remove_water_mark_ask, null, false);
        removeWatermarkBinding.titleText.setText("Remove Watermark");
        removeWatermarkBinding.subtitleText.setText("Watch video to remove watermark");
        removeWatermarkBinding.sizeText.setText("Watch Ad");
        removeWatermarkBinding.durationText.setText(action.equalsIgnoreCase("export") ? "Skip" : "Cancel");
        watermarkDialog = new Dialog(activity, R.style.MyAlertDialog);
        watermarkDialog.setContentView(removeWatermarkBinding.getRoot());
        watermarkDialog.setCancelable(false);
        removeWatermarkBinding.contentLayout.setOnClickListener(new WatchAdClickListener(this, action));
        removeWatermarkBinding.headerLayout.setOnClickListener(v -> {
            Globals.playSound(activity, R.raw.button_tap);
            rewardPending = false;
            if (action.equalsIgnoreCase("export")) {
                removeWatermarkBinding.headerLayout.setClickable(false);
                removeWatermarkBinding.contentLayout.setEnabled(false);
                removeWatermarkBinding.downloadProgress.setVisibility(View.VISIBLE);
                showAdThenNext(action);
            } else {
                watermarkDialog.dismiss();
                setPlayerPlaying(true);
            }
        });
        removeWatermarkBinding.playImage.setOnClickListener(v -> {
            Globals.playSound(activity, R.raw.button_tap);
            rewardPending = false;
            watermarkDialog.dismiss();
            setPlayerPlaying(true);
        });
        if (!isFinishing()) {
            watermarkDialog.show();
        }
    }

    /**
     * Shows an interstitial, then finishes the action in onExportDone. A preloaded ad is shown at
     * once; otherwise one is loaded for the open watermark dialog, which waits at most 8 s for
     * it. Ad-free users, and ads shown too recently, go straight on; an interstitial standing in
     * for the rewarded ad ignores the interval.
     */
    void showAdThenNext(String action) {
        long diff = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
        boolean rewardFallback = nextAction.equalsIgnoreCase("rewardedadshow");
        boolean dialogOpen = watermarkDialog != null && watermarkDialog.isShowing();
        if (AppPreferences.getRemoveAds(activity) || (!rewardFallback
                && (!AppPreferences.getAdShow(activity) || diff <= AppPreferences.getAdDuration(activity) - 9500))) {
            if (dialogOpen) {
                watermarkDialog.dismiss();
            }
            onExportDone(action);
            return;
        }
        if (googleInterstitialAd != null) {
            pendingAdAction = action;
            AppOpenManager.isAdShowing = true;
            AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            googleInterstitialAd.show(activity);
            googleInterstitialAd = null;
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            pendingAdAction = action;
            AppOpenManager.isAdShowing = true;
            AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            facebookInterstitial.show();
        } else if (dialogOpen) {
            adLoadingFlag = true;
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, getString(R.string.fb_video_play_inter));
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener(this, action, interstitialAd)).build());
            } else {
                InterstitialAd.load(activity, getString(R.string.gl_video_play_inter), new AdRequest.Builder().build(),
                        new AppOpenLoadCallback(this, action));
            }
            new Handler(Looper.getMainLooper()).postDelayed(new ProgressDismissScheduler(this, action), 8000);
        } else {
            onExportDone(action);
        }
    }

    /**
     * Runs once the interstitial (or its absence) is done with the action. An interstitial shown
     * in place of the rewarded ad pays no reward: the watermark stays and nothing more happens.
     */
    void onExportDone(String action) {
        adLoadingFlag = false;
        if (nextAction.equalsIgnoreCase("rewardedadshow")) {
            nextAction = "";
            setPlayerPlaying(true);
            return;
        }
        if (action.equalsIgnoreCase("export")) {
            exportVideo();
        } else if (action.equalsIgnoreCase("preview")) {
            startRender("preview");
        }
    }

    /**
     * The rewarded ad closed. Only an earned reward (watermarkRemoved, set by the reward
     * listeners) plays the success animation, which then exports or previews without the
     * watermark.
     */
    void onRewardedAdClosed(String action) {
        rewardedAd = null;
        rewardPending = false;
        AppOpenManager.isAdShowing = false;
        AppOpenManager.isFullScreenAdShowing = false;
        if (watermarkDialog != null && watermarkDialog.isShowing()) {
            watermarkDialog.dismiss();
        }
        if (!watermarkRemoved) {
            setPlayerPlaying(true);
            return;
        }
        RewardEarnBaseBinding rewardBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_success_reward, null, false);
        rewardDialog = new Dialog(activity, R.style.MyAlertDialog);
        rewardDialog.setContentView(rewardBinding.getRoot());
        rewardDialog.setCancelable(false);
        rewardBinding.titleText.setVisibility(View.VISIBLE);
        rewardBinding.titleText.setText("Awesome, you did it!");
        rewardBinding.rewardAnimation.setAnimation(R.raw.reward_earn_anim);
        rewardBinding.rewardAnimation.loop(false);
        rewardBinding.rewardAnimation.addAnimatorListener(new AnimatorEndListener(this, action));
        if (!isFinishing()) {
            rewardDialog.show();
            rewardBinding.rewardAnimation.playAnimation();
        }
    }

    /**
     * Export hands the video to VideoPreviewActivity: path is copied to outputPath unless it is
     * that file (without the watermark and without changes the template's own video is used).
     * The extras describe how to redo the export without the watermark. Preview plays path.
     */
    void exportOrPreview(String path, String action) {
        if (!action.equalsIgnoreCase("export")) {
            templateVideoPath = path;
            releasePlayer();
            setupPlayer();
            setPlayerPlaying(true);
            return;
        }
        String source = watermarkRemoved && !imagesChanged ? templateOutput() : path;
        if (outputPath.equals("")) {
            newOutputName();
        }
        File output = new File(outputPath);
        try {
            if (!new File(source).getAbsolutePath().equals(output.getAbsolutePath())) {
                copyFile(new File(source), output);
            }
        } catch (IOException e) {
            runOnUiThread(new CraftFailedRunnable(this));
            return;
        }
        Globals.scanMediaFile(activity, output);
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra("FilePath", output.getAbsolutePath());
        intent.putExtra("FileName", outputName);
        intent.putExtra("video_object", new Gson().toJson(videoItem));
        if (!watermarkRemoved) {
            long unixTime = System.currentTimeMillis();
            if (("Boo_" + unixTime + ".mp4").equals(outputName)) {
                unixTime++;
            }
            String noWatermarkPath = new File(Globals.getDownloadsDir(activity) + "Boo_" + unixTime + ".mp4").getAbsolutePath();
            intent.putExtra("FileNameWaterMark", noWatermarkPath);
            intent.putExtra("duration", videoDuration);
            intent.putExtra("commnadwatermark", buildCommand(noWatermarkPath, false));
        }
        // The file now belongs to the preview screen; a later render must not delete it.
        outputPath = "";
        showPreviewOnResume = false;
        startActivity(intent);
    }

    private static void copyFile(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        }
    }

    /**
     * Renders the template with the user's changes into a new Boo_&lt;ms&gt;.mp4, with the
     * watermark unless it was removed. VideoReadyRunnable, CraftFailedRunnable or the cancel
     * branch take over when FFmpeg returns.
     */
    void startRender(String action) {
        if (isRendering) {
            return;
        }
        isRendering = true;
        setPlayerPlaying(false);
        binding.toolbarInclude.llRoot.setVisibility(View.GONE);
        long unixTime = System.currentTimeMillis();
        outputName = "Boo_" + unixTime + ".mp4";
        instaOutputName = "Boo_Insta" + unixTime + ".mp4";
        String path = new File(Globals.getDownloadsDir(activity) + outputName).getAbsolutePath();
        ArrayList<String> command = buildCommand(path, !watermarkRemoved);

        String text = watermarkRemoved ? "Removing watermark....Please wait a moment!" : "Crafting your video… Please wait a moment!";
        binding.emptyStateInclude.progressIndicator.setVisibility(View.VISIBLE);
        binding.emptyStateInclude.circleProgress.setProgress(0);
        binding.emptyStateInclude.textView16.setText(text);
        if (watermarkRemoved) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.nativeLayout.setVisibility(View.VISIBLE);
            binding.nativeLayout.setEnabled(false);
        }
        showLoadingDialog();
        setStatusText(text);

        Intent resultIntent = new Intent(this, getClass());
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, videomakingnotificationid, resultIntent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);
        notificationBuilder = createProgressNotification("downloader_channel");
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setSmallIcon(R.drawable.ic_loading);
        notificationBuilder.setContentTitle("Crafting your video.....");
        notificationBuilder.setContentText("0%");
        notificationBuilder.setProgress(100, 0, false);
        if (inBackground) {
            notificationManager.notify(videomakingnotificationid, notificationBuilder.build());
        }

        Config.enableStatisticsCallback(statistics -> {
            if (videoDuration <= 0 || !isRendering) {
                return;
            }
            int progress = (int) Math.min(99, (long) statistics.getTime() * 100 / videoDuration);
            binding.emptyStateInclude.circleProgress.setProgress(progress);
            if (craftingBinding != null) {
                craftingBinding.progressDownloadVideo.setProgress(progress);
            }
            if (inBackground) {
                notificationBuilder.setContentText(progress + "%");
                notificationBuilder.setProgress(100, progress, false);
                notificationManager.notify(videomakingnotificationid, notificationBuilder.build());
            }
        });
        ffmpegExecutionId = FFmpeg.executeAsync(command.toArray(new String[0]), (executionId, returnCode) -> {
            if (returnCode == Config.RETURN_CODE_SUCCESS) {
                runOnUiThread(new VideoReadyRunnable(this, path, action));
            } else {
                new File(path).delete();
                if (returnCode == Config.RETURN_CODE_CANCEL) {
                    runOnUiThread(this::onRenderCancelled);
                } else {
                    runOnUiThread(new CraftFailedRunnable(this));
                }
            }
        });
    }

    private void onRenderCancelled() {
        isRendering = false;
        binding.emptyStateInclude.progressIndicator.setVisibility(View.GONE);
        binding.emptyStateInclude.circleProgress.setProgress(0);
        binding.nativeLayout.setVisibility(View.GONE);
        dismissLoadingDialog();
        notificationManager.cancel(videomakingnotificationid);
        setPlayerPlaying(true);
        if (flagChanges) {
            binding.toolbarInclude.llRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The FFmpeg arguments of a render into outputFile: the template video, the texts drawn
     * over it, the picked images laid over their slots, the watermark in the lower right corner
     * if asked for, and the chosen music from its cut (else the template's own sound).
     */
    ArrayList<String> buildCommand(String outputFile, boolean withWatermark) {
        String folder = Globals.getZipDir(activity) + projectName + File.separator;
        ArrayList<String> command = new ArrayList<>();
        command.add("-y");
        command.add("-i");
        command.add(folder + "output.mp4");
        StringBuilder filter = new StringBuilder();
        String video = "[0:v]";
        int input = 1, step = 0;
        for (int i = 0; textValues != null && i < textValues.length(); i++) {
            JSONObject text = textValues.optJSONObject(i);
            String value = text == null ? "" : text.optString("replaced_value");
            if (value.isEmpty()) {
                continue;
            }
            // The text goes through a file, so no character of it needs escaping in the filter.
            File textFile = new File(getCacheDir(), "making_text_" + i + ".txt");
            try (OutputStream out = new FileOutputStream(textFile)) {
                out.write(value.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                continue;
            }
            filter.append(video).append("drawtext=textfile='").append(textFile.getAbsolutePath())
                    .append("':expansion=none:fontsize=").append(text.optInt("size", 36))
                    .append(":fontcolor=").append(text.optString("color", "white"))
                    .append(":x=").append(text.optString("x", "(w-text_w)/2"))
                    .append(":y=").append(text.optString("y", "h-text_h-20"));
            if (!text.optString("font").isEmpty()) {
                filter.append(":fontfile='").append(folder).append(text.optString("font")).append("'");
            }
            video = "[v" + (++step) + "]";
            filter.append(video).append(";");
        }
        for (ModelCommandImages image : imageSlots) {
            if (image.getDescription() == null) {
                continue;
            }
            JSONObject slot = image.getItems().optJSONObject(0);
            command.add("-i");
            command.add(image.getDescription());
            filter.append("[").append(input).append(":v]scale=").append(image.getCount()).append(":").append(image.getPosition())
                    .append("[i").append(input).append("];").append(video).append("[i").append(input).append("]overlay=")
                    .append(slot.optInt("x")).append(":").append(slot.optInt("y"));
            video = "[v" + (++step) + "]";
            filter.append(video).append(";");
            input++;
        }
        if (withWatermark) {
            command.add("-i");
            command.add(Globals.getAppFolderPath(activity) + getString(R.string.watermark_image));
            filter.append(video).append("[").append(input).append(":v]overlay=W-w-10:H-h-10");
            video = "[v" + (++step) + "]";
            filter.append(video).append(";");
            input++;
        }
        int audioInput = -1;
        if (!audioPath.equals("")) {
            command.add("-ss");
            command.add(String.format(Locale.US, "%.3f", audioSeek / 1000.0));
            if (audioEnd > audioSeek) {
                command.add("-to");
                command.add(String.format(Locale.US, "%.3f", audioEnd / 1000.0));
            }
            command.add("-i");
            command.add(audioPath);
            audioInput = input;
        }
        if (step > 0) {
            command.add("-filter_complex");
            command.add(filter.substring(0, filter.length() - 1));
            command.add("-map");
            command.add(video);
        } else {
            command.add("-map");
            command.add("0:v");
        }
        command.add("-map");
        command.add(audioInput >= 0 ? audioInput + ":a" : "0:a?");
        if (audioInput >= 0) {
            command.add("-shortest");
        }
        command.add("-c:v");
        command.add("libx264");
        command.add("-preset");
        command.add("ultrafast");
        command.add("-pix_fmt");
        command.add("yuv420p");
        command.add("-c:a");
        command.add("aac");
        command.add(outputFile);
        return command;
    }

    private NotificationCompat.Builder createProgressNotification(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
        }
        return new NotificationCompat.Builder(this, channelId);
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            craftingBinding = DialogCraftingBinding.inflate(getLayoutInflater());
            loadingDialog = new Dialog(activity, R.style.MyAlertDialog);
            loadingDialog.setContentView(craftingBinding.getRoot());
            loadingDialog.setCancelable(false);
            craftingBinding.llCancelDownload.setOnClickListener(v -> {
                Globals.playSound(activity, R.raw.button_tap);
                cancelRender();
            });
        }
        craftingBinding.progressDownloadVideo.setProgress(0);
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    void cancelRender() {
        if (isRendering && ffmpegExecutionId != 0) {
            FFmpeg.cancel(ffmpegExecutionId);
        }
    }

    void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    void setStatusText(String text) {
        if (craftingBinding != null) {
            craftingBinding.tvCraftingText.setText(text);
        }
    }

    void refreshItems() {
        imageAdapter.notifyDataSetChanged();
    }

    void setupPlayer() {
        if (player != null) {
            return;
        }
        player = new ExoPlayer.Builder(activity).build();
        binding.playerView.setPlayer(player);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(templateVideoPath))));
        player.prepare();
        player.seekTo(playerPosition);
        if (thumbnail != null) {
            binding.thumbnailImage.setImageBitmap(thumbnail);
        }
    }

    void releasePlayer() {
        if (player != null) {
            playerPosition = player.getCurrentPosition();
            player.release();
            player = null;
        }
    }

    void setPlayerPlaying(boolean play) {
        if (player != null) {
            player.setPlayWhenReady(play);
        }
    }

    /**
     * Preloads the interstitial shown through pendingAdAction.
     */
    private void loadInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, getString(R.string.fb_video_play_inter));
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new VideoMakingInterstitialDismissListener(this)).build());
        } else {
            InterstitialAd.load(activity, getString(R.string.gl_video_play_inter), new AdRequest.Builder().build(),
                    new VideoMakingInterstitialLoadCallback(this));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        inBackground = true;
        setPlayerPlaying(false);
    }

    /**
     * An export that finished in the background opens the preview now.
     */
    @Override
    protected void onResume() {
        super.onResume();
        inBackground = false;
        if (isRendering) {
            notificationManager.cancel(videomakingnotificationid);
        }
        if (nextAction.equalsIgnoreCase("VideoPreviewActivity")) {
            nextAction = "";
            showPreviewOnResume = true;
            exportOrPreview(templateVideoPath, "export");
        } else if (!isRendering && !AppOpenManager.isAdShowing && !AppOpenManager.isFullScreenAdShowing
                && (watermarkDialog == null || !watermarkDialog.isShowing())) {
            setupPlayer();
            setPlayerPlaying(true);
        }
    }

    /**
     * A running render is cancelled before leaving.
     */
    @Override
    public void onBackPressed() {
        if (isRendering) {
            cancelRender();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRender();
        Config.enableStatisticsCallback(null);
        releasePlayer();
        dismissLoadingDialog();
        if (changeReceiver != null) {
            unregisterReceiver(changeReceiver);
        }
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
    }
}
