/*
 * Plays one saved video file in a loop on a full-screen ExoPlayer view, lets the user pause, share
 * or delete it, and shows ads unless ads are removed in preferences. onCreate reads the file path
 * from the launching intent, builds the player and requests a banner ad, which falls back to a
 * native ad if it fails to load. The player is released on every pause and rebuilt on every resume
 * after the first, and playbackPosition carries the place across that gap. Sharing opens a chooser
 * with request code 100 and loads an interstitial at the same time, and onActivityResult shows
 * that interstitial when the chooser returns. Deleting goes through a confirmation dialog that
 * pauses playback and resumes it when the dialog is dismissed.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.example.videomaster.MyApplication;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.databinding.ActivityPlayMyVideoBinding;
import com.example.videomaster.databinding.DialogCloseScreenBinding;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import java.io.File;
import java.util.Objects;

import bellaren.videostatus.boo.R;

public class PlayMyVideoActivity extends AppCompatActivity {

    private ActivityPlayMyVideoBinding binding;
    private SimpleExoPlayer player;
    private PlayerView playerView;
    private DataSource.Factory dataSourceFactory;
    private MediaSource mediaSource;
    /**
     * Position in milliseconds that is saved whenever the player is paused or released and sought
     * to on the next play; it is reset to 0 when playback ends so the video starts over.
     */
    private long playbackPosition = 0L;
    /**
     * Lets the first onResume skip the rebuild, because onCreate has already built the player.
     */
    private boolean firstResume = true;
    private Activity activity;
    private String filePath, fileName;
    /**
     * Checked by onPlayClicked before it toggles playback; the ready state sets it to true.
     */
    private boolean playerReady = true;
    String title = "";
    /**
     * Each call to loadShareInterstitial replaces one of these two, chosen by the ad-network
     * preference, and onActivityResult tries the Google one first.
     */
    private com.google.android.gms.ads.InterstitialAd shareInterstitial;
    private com.facebook.ads.InterstitialAd fbShareInterstitial;
    private AdsLoader adsLoader;
    private AdView bannerAd;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_my_video);

        activity = this;

        dataSourceFactory = createDataSourceFactory();

        playerView = binding.playerView;

        binding.backButton.setOnClickListener(this::onBackClicked);

        // The same string is parsed as a Uri for playback and wrapped in a File for sharing and
        // deleting.
        filePath = getIntent().getStringExtra("filepath");
        fileName = getIntent().getStringExtra("filename");
        binding.deleteButton.setVisibility(View.VISIBLE);

        binding.videoClickArea.setOnClickListener(this::onPlayClicked);
        binding.shareButton.setOnClickListener(this::shareVideo);
        binding.deleteButton.setOnClickListener(this::showDeleteDialog);

        // The player is built here, not in onResume, because the first onResume skips
        // initializePlayer through firstResume.
        initializePlayer();
        initAds();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ad cleanup errors are swallowed so that releasePlayer below still runs.
        try {
            if (bannerAd != null)
                bannerAd.destroy();
            if (fbShareInterstitial != null) {
                fbShareInterstitial.destroy();
                fbShareInterstitial = null;
            }
        } catch (Exception ignored) {

        }
        // Usually does nothing, because onPause has already released the player and set it to
        // null.
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is torn down on every pause rather than just paused; the position saved in
        // playbackPosition lets onResume rebuild it at the same spot.
        releasePlayer();

        if (bannerAd != null)
            bannerAd.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume after the first rebuilds the player that onPause released.
        if (!firstResume) {
            initializePlayer();
        } else {
            firstResume = false;
        }

        if (bannerAd != null)
            bannerAd.resume();

        // Cleared here because a rebuilt player starts playing right away.
        binding.playIcon.setVisibility(View.GONE);
    }

    private void initializePlayer() {
        // Builds the player only when none exists; the media source is prepared on every call, so
        // a rebuilt player loads the file again.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(activity).build();
            playerView.setPlayer(player);
            playerView.setBackgroundColor(Color.BLACK);

            // With no built-in controls, taps on videoClickArea toggle play and pause instead.
            playerView.setUseController(false);

            player.addListener(new Player.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // playback states: 1 = idle, 2 = buffering, 3 = ready, 4 = ended
                    if (playbackState == 4) {
                        // Playback ended: rewinding playbackPosition to 0 and calling
                        // playPausePlayer(true) seeks to the start and plays again, so the video
                        // loops.
                        binding.progress.setVisibility(View.GONE);
                        playbackPosition = 0L;
                        playPausePlayer(true);
                    } else if (playbackState == 2) {
                        // While buffering, the spinner shows only if playback is meant to run, so
                        // a paused player never shows it.
                        if (playWhenReady) {
                            binding.progress.setVisibility(View.VISIBLE);
                        } else {
                            binding.progress.setVisibility(View.GONE);
                        }
                    } else if (playbackState == 3) {
                        binding.progress.setVisibility(View.GONE);
                        binding.playIcon.setVisibility(View.GONE);
                        // Reaching the ready state re-enables the tap-to-toggle check in
                        // onPlayClicked.
                        playerReady = true;
                    } else if (playbackState == 1) {
                        binding.progress.setVisibility(View.GONE);
                    }
                }
            });
            // Seeks to playbackPosition and sets play-when-ready before the source is prepared, so
            // playback starts as soon as the file is ready; after a rebuild this resumes at the
            // position saved by releasePlayer.
            playPausePlayer(true);
        }
        prepareMediaSource();
    }

    /**
     * Builds a fresh source from filePath on each call and prepares the player with both reset
     * flags false, so the position set earlier by playPausePlayer is kept rather than reset to
     * zero; the player must already exist, which initializePlayer ensures.
     */
    private void prepareMediaSource() {

        Uri uri = Uri.parse(filePath);
        // ProgressiveMediaSource reads a single plain media file through the application's data
        // source factory rather than an adaptive stream.
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));


        // Prepare the player with the media source.
        player.prepare(mediaSource, false, false);
    }

    private DataSource.Factory createDataSourceFactory() {
        return MyApplication.getInstance().buildDataSourceFactory(null);
    }

    /**
     * Play seeks to the saved playbackPosition before starting, and pause stores the current
     * position first, so pausing and then playing returns to the same spot; the play icon is
     * visible only while paused, and nothing happens once the player has been released.
     */
    private void playPausePlayer(boolean play) {
        if (player != null) {
            if (play) {
                player.seekTo(playbackPosition);
                player.setPlayWhenReady(true);
                player.getPlaybackState();
                binding.playIcon.setVisibility(View.GONE);
            } else {
                playbackPosition = player.getCurrentPosition();
                player.setPlayWhenReady(false);
                player.getPlaybackState();
                binding.playIcon.setVisibility(View.VISIBLE);
            }
            // The spinner is hidden in both cases; the state listener shows it again if buffering
            // starts while play-when-ready is set.
            binding.progress.setVisibility(View.GONE);
        }
    }

    /**
     * Each part is guarded by a null check and set to null after release, so onPause and onDestroy
     * can both call this in turn.
     */
    private void releasePlayer() {
        if (player != null) {
            // Saved before release so the next initializePlayer resumes from here.
            playbackPosition = player.getCurrentPosition();
            player.release();
            player = null;
            mediaSource = null;
            Log.i("Player>>>", "Player released");
        }
        if (adsLoader != null) {
            releaseAdsLoader();
        }
    }

    private void releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
            Objects.requireNonNull(playerView.getOverlayFrameLayout()).removeAllViews();
        }
    }

    private void onBackClicked(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * Toggles against the player's own play-when-ready flag, so a tap while playing pauses and a
     * tap while paused plays; taps after the player is released are ignored.
     */
    private void onPlayClicked(View view) {
        if (playerReady)
            if (player != null)
                playPausePlayer(!player.getPlayWhenReady());
    }

    /**
     * The interstitial starts loading before the chooser opens so it can finish while the user
     * picks a target; onActivityResult shows it when the chooser returns.
     */
    private void shareVideo(View view) {
        Globals.playSound(activity, R.raw.water);
        loadShareInterstitial();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + activity.getResources().getString(R.string.app_name));
        intent.setType("video/*");

        File file = new File(filePath);
        // getUriForFile fails with an exception if no FileProvider with this authority is set up
        // to cover the file's directory.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));

        // AppOpenManager.isStartAdEnabled is cleared before the chooser takes the foreground.
        AppOpenManager.isStartAdEnabled = false;
        // Request code 100 is the value onActivityResult matches to show the share interstitial.
        activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.app_name)), 100);
    }

    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent intent) {
        super.onActivityResult(requestcode, resultcode, intent);

        // At most one ad is shown: the Google one if loaded, otherwise the Facebook one.
        // isInterstitialShowing is set before showing and cleared by the dismiss listeners in
        // loadShareInterstitial.
        if (requestcode == 100) {

            if (shareInterstitial != null && shareInterstitial.isLoaded()) {
                AppOpenManager.isFullScreenAdShowing = true;
                shareInterstitial.show();
            } else if (fbShareInterstitial != null && fbShareInterstitial.isAdLoaded()) {
                AppOpenManager.isFullScreenAdShowing = true;
                fbShareInterstitial.show();
            } else {
                // If neither ad has loaded, nothing is shown and the last-ad time is left
                // unchanged.
                return;
            }
            // Records when an ad was shown, in milliseconds since the epoch.
            AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());

        } else if (requestcode == 89) {
            // This branch repeats deleteVideo's follow-up steps (broadcast, media scan, toast and
            // closing the screen) but does not delete the file itself.
            Intent intentDelete = new Intent("com.example.videomaster.activity.BR_DELETE_VIDEO");
            activity.sendBroadcast(intentDelete);
            Globals.scanMediaFile(activity, new File(filePath));
            Toast.makeText(activity, "Deleted successfully!", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

    }

    /**
     * Loads but does not show one interstitial: nothing when ads are removed, otherwise a Facebook
     * Audience Network ad or a Google Mobile Ads ad, depending on getInterAdNetworkFB. Both
     * dismiss listeners clear AppOpenManager.isFullScreenAdShowing, which onActivityResult sets
     * just before showing the ad.
     */
    public void loadShareInterstitial() {
        if (!AppPreferences.getRemoveAds(activity)) {
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                // Errors while building or loading the Facebook ad are swallowed; the ad then
                // never reports loaded, so onActivityResult shows nothing and sharing goes on.
                try {
                    fbShareInterstitial = new com.facebook.ads.InterstitialAd(activity, getResources().getString(R.string.fb_my_video_share_inter));
                    InterstitialAd.InterstitialAdLoadConfigBuilder b = fbShareInterstitial.buildLoadAdConfig();
                    b.withAdListener(new AbstractAdListener() {
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            super.onInterstitialDismissed(ad);
                            AppOpenManager.isFullScreenAdShowing = false;
                        }
                    });
                    InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = b.build();
                    fbShareInterstitial.loadAd(interstitialLoadAdConfig);
                } catch (Exception ignore) {
                }
            } else {
                shareInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
                shareInterstitial.setAdUnitId(getString(R.string.gl_my_video_share_inter));
                shareInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AppOpenManager.isFullScreenAdShowing = false;
                    }
                });
                AdRequest adRequest = new AdRequest.Builder().build();
                shareInterstitial.loadAd(adRequest);
            }
        }
    }

    /**
     * Height in pixels of the default display as reported by getMetrics, used by loadNativeAd to
     * pick a template.
     */
    private int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Runs only when the banner fails to load. The template is chosen by screen height: a
     * 1920-pixel screen gets the 100_media layout, while exactly 1280 gets the 70 layout, because
     * the test is strictly greater than 1280.
     */
    private void loadNativeAd() {

        if (getScreenHeight() > 1280)
            binding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
        else
            binding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(activity, activity.getString(R.string.native_play_my_videos));

        builder.forNativeAd(this::applyNativeAd).withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError se) {
                super.onAdFailedToLoad(se);
                // Both the template and its container are hidden on failure, so no empty ad space
                // remains.
                binding.nativeTemplate.setVisibility(View.GONE);
                binding.adLayout.setVisibility(View.GONE);
                Globals.logFirebaseEvent(activity,"backed_banner_displayed");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.nativeTemplate.setVisibility(View.VISIBLE);
                binding.adLayout.setVisibility(View.VISIBLE);
            }
        });
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Default styles are applied before the ad is handed to the template.
     */
    private void applyNativeAd(NativeAd nativeAd) {
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.nativeTemplate.setStyles(styles);
        binding.nativeTemplate.setNativeAd(nativeAd);
    }


    /**
     * The banner is added to bannerContainer only after it loads; on failure the container is
     * cleared and hidden, and loadNativeAd tries a native ad instead.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd = new AdView(activity);
        bannerAd.setAdUnitId(getString(R.string.gl_my_video_detail_banner));
        bannerAd.setAdSize(AdSize.SMART_BANNER);

        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                   @Override
                                   public void onAdFailedToLoad(LoadAdError loadAdError) {
                                       super.onAdFailedToLoad(loadAdError);
                                       binding.bannerContainer.removeAllViews();
                                       binding.adLayout.setVisibility(View.GONE);

                                       loadNativeAd();
                                       Globals.logFirebaseEvent(activity, "backed_banner_requested");
                                   }

                                   @Override
                                   public void onAdLoaded() {
                                       super.onAdLoaded();
                                       binding.bannerContainer.removeAllViews();
                                       binding.bannerContainer.addView(bannerAd);
                                       binding.adLayout.setVisibility(View.VISIBLE);
                                   }
                               }
        );
    }

    /**
     * Only the banner is requested here; the native ad is loaded solely as the banner's fallback,
     * and nothing loads when ads are removed.
     */
    private void initAds() {
        if (AppPreferences.getRemoveAds(activity))
            return;

        loadBannerAd();

    }

    /**
     * Pauses playback, which saves the position, before showing the confirmation. Every way of
     * closing the dialog runs resumeOnDismiss, including confirm, which dismisses the dialog
     * before deleteVideo runs.
     */
    private void showDeleteDialog(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        playPausePlayer(false);
        DialogCloseScreenBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_close_screen, null, false);

        Dialog dialog = new Dialog(activity, R.style.MyAlertDialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogBinding.getRoot());
        if (!dialog.isShowing()) {
            dialog.show();
        }
        dialogBinding.tvTitle.setText("Delete");
        dialogBinding.tvMessage.setText("Do you want to delete this video?");

        // Even a null listener makes the inner layout clickable, so taps inside the dialog box are
        // consumed and never reach layoutOuter, which dismisses on a tap.
        dialogBinding.layoutInner.setOnClickListener(null);
        dialogBinding.layoutOuter.setOnClickListener(v -> dialog.dismiss());
        // Covers back-press cancellation too, since the dialog is cancelable and cancelling also
        // dismisses it.
        dialog.setOnDismissListener(this::resumeOnDismiss);
        dialogBinding.btnConfirm.setOnClickListener((View v) -> {
            dialog.dismiss();
            deleteVideo(v);
        });
        dialogBinding.btnCancel.setOnClickListener((View v) -> cancelDialog(dialog, v));
        // The close icon and the cancel button behave the same: a tap sound, then dismiss.
        dialogBinding.ivClose.setOnClickListener((View v) -> keepVideo(dialog, v));
    }

    private void keepVideo(Dialog dialog, View view) {
        Globals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
    }

    private void cancelDialog(Dialog dialog, View view) {
        Globals.playSound(activity, R.raw.button_tap);
        dialog.dismiss();
    }

    /**
     * Does nothing when filePath is null. Otherwise, unless an existing file cannot be deleted, it
     * sends BR_DELETE_VIDEO, refreshes the gallery entry for the file, and closes the screen.
     */
    private void deleteVideo(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        if (filePath != null) {
            File file = new File(filePath);
            // A file that is already gone counts as deleted and still goes on to the toast, scan,
            // broadcast and exit below.
            if (file.exists()) {
                if (!file.delete()) {
                    Toast.makeText(activity, "Could not delete this video.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Toast.makeText(activity, "Deleted successfully!", Toast.LENGTH_SHORT).show();
            Globals.scanMediaFile(activity, file);
            Intent intentDelete = new Intent("com.example.videomaster.activity.BR_DELETE_VIDEO");
            activity.sendBroadcast(intentDelete);
            onBackPressed();
        }
    }

    /**
     * Called on every dismissal of the delete dialog, so playback resumes from the position saved
     * when the dialog opened.
     */
    private void resumeOnDismiss(DialogInterface dialogInterface) {
        playPausePlayer(true);
    }
}
