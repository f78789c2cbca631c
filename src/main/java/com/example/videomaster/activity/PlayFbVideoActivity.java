/*
 * Plays one video, given by the "filepath" intent extra, in an ExoPlayer view. It also lets the
 * user switch between a portrait layout with header and footer and a landscape fullscreen layout,
 * ask for a download by broadcast, and see native or banner ads. The player is built in onCreate,
 * released in onPause and rebuilt in onResume after the first resume. The shared playbackPosition
 * field carries the playback point across each release and rebuild. Interstitials are shown from
 * onActivityResult, and the shared AppOpenManager flag marks while one is on screen.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.videomaster.MyApplication;
import com.example.videomaster.databinding.ActivityPlayFbVideoBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdLoader;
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

public class PlayFbVideoActivity extends AppCompatActivity {
    private ActivityPlayFbVideoBinding binding;
    private PlayerView playerView;
    private DataSource.Factory dataSourceFactory;
    private MediaSource mediaSource;
    private SimpleExoPlayer player;
    /**
     * Saved by a pause and by releasePlayer, read by the seek in playPausePlayer(true), and reset
     * to 0 when playback ends so the video loops from the start.
     */
    private long playbackPosition = 0;
    /**
     * The same value serves as the media URI, the download URL in the broadcast and the file
     * deleted for request code 89.
     */
    private String filePath;
    private Activity activity;
    private AdsLoader adsLoader;

    /**
     * Prevents onResume from building a second player right after onCreate has already built one.
     */
    private boolean firstResume = true;
    /**
     * Gates play/pause taps; it starts true and is set true again whenever the player reaches the
     * ready state.
     */
    private boolean playbackReady = true;

    private AdView bannerAdView;

    private InterstitialAd fbInterstitialAd;

    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    String url = "";

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_fb_video);
        activity = PlayFbVideoActivity.this;

        // Must be created before initializePlayer, because preparePlayer builds the media source
        // from this factory.
        dataSourceFactory = createDataSourceFactory();

        playerView = binding.playerView;

        binding.backButton.setOnClickListener(v -> onBackClick(v));

        filePath = getIntent().getStringExtra("filepath");

        if (filePath != null) {
            // The file name is derived from the URL, so a link ending in clip.mp4 is looked up as
            // <external storage>/Boo/Boo Fb/clip.mp4. The local filePath shadows the field, so the
            // field keeps the source URI.
            String fileName = URLUtil.guessFileName(filePath, null, null);
            String filePath = getBooFilePath(fileName);
            if (new File(filePath).exists()) {
                // A local copy already exists, so the download button is replaced by the
                // downloaded marker. Otherwise the download button keeps its layout default.
                binding.downloadedButton.setVisibility(View.VISIBLE);
                binding.downloadButton.setVisibility(View.GONE);
            } else
                binding.downloadedButton.setVisibility(View.GONE);
        } else {
            binding.downloadedButton.setVisibility(View.GONE);
        }


        // Matches the fullscreen icon and the header/footer visibility to the orientation the
        // activity starts in.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.fullscreenButton.setImageResource(R.drawable.ic_fullscreen);
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit);
            binding.headerLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
        }

        binding.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Header visibility stands for the fullscreen state: a visible header means the
                // portrait layout, so this tap switches to landscape and hides the chrome.
                if (binding.headerLayout.getVisibility() == View.VISIBLE) {
                    binding.fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit);
                    binding.headerLayout.setVisibility(View.GONE);
                    binding.footerLayout.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    binding.fullscreenButton.setImageResource(R.drawable.ic_fullscreen);
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    binding.footerLayout.setVisibility(View.VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                }
            }
        });

        binding.playPauseOverlay.setOnClickListener(v -> onPlayPauseClick(v));
        binding.downloadButton.setOnClickListener(v -> onDownloadClick(v));
        // Taps on the downloaded marker are taken but do nothing.
        binding.downloadedButton.setOnClickListener(v -> {
        });

        initializePlayer();

        maybeLoadNativeAd();
    }

    /**
     * On play, it seeks to the saved position before setting playWhenReady. On pause, it stores
     * the current position first, so the next play resumes at the same point.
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
            // The loading indicator is hidden in both directions. The listener shows it again if
            // buffering starts.
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View v) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    private void onPlayPauseClick(View v) {
        if (playbackReady && player != null) {
            // Toggles from the current intent, not the state: a player set to play-when-ready is
            // paused even if it is still buffering.
            playPausePlayer(!player.getPlayWhenReady());
        }
    }

    private void onDownloadClick(View v) {
        Globals.playSound(activity, R.raw.water);
        // Asks for the download by broadcast only. The buttons switch at once without waiting for
        // any result.
        Intent intent = new Intent("com.example.videomaster.activity.BR_FB_DOWNLOAD_PROGRESS");
        intent.putExtra("type", "newdownload");
        intent.putExtra("url", filePath);
        activity.sendBroadcast(intent);

        binding.downloadButton.setVisibility(View.GONE);
        binding.downloadedButton.setVisibility(View.VISIBLE);

    }

    private void populateNativeAd(NativeAd nativeAd) {
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.nativeTemplate.setStyles(styles);
        binding.nativeTemplate.setNativeAd(nativeAd);
    }

    private void maybeLoadNativeAd() {
        // Ads are skipped completely when the remove-ads preference is set.
        if (!AppPreferences.getRemoveAds(activity)) {
            loadNativeAd();
        }
    }

    private void loadNativeAd() {
        int s_height = getScreenHeight();
        // The screen height picks the template. For example, 1920 pixels gets the larger media
        // template, while 1280 is not above the limit and gets the 70 template.
        if (s_height > 1280) {
            binding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
        } else {
            binding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.native_play_my_videos));
        builder.forNativeAd(this::populateNativeAd);
        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.nativeTemplate.setVisibility(View.GONE);
                binding.adLayout.setVisibility(View.GONE);
                loadBannerAd();
                Globals.logFirebaseEvent(activity, "backed_native_requested");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.nativeTemplate.setVisibility(View.VISIBLE);
                binding.adLayout.setVisibility(View.VISIBLE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * The banner view is only placed into the container once it loads. Clearing the container
     * first keeps a repeat load from stacking views.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView = new AdView(activity);
        bannerAdView.setAdUnitId(getString(R.string.gl_my_video_detail_banner));
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.bannerContainer.removeAllViews();
                binding.adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                binding.bannerContainer.removeAllViews();
                binding.bannerContainer.addView(bannerAdView);
                binding.adLayout.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(activity, "backed_native_displayed");
            }
        });
    }

    /**
     * Returns the height in pixels for the current orientation, so landscape reports the shorter
     * side.
     */
    private int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    private void initializePlayer() {
        // A player is built only when none exists, which is after onCreate or after releasePlayer
        // set it to null. Preparing runs every time.
        if (player == null) {
            @SuppressLint("SdCardPath") final SimpleExoPlayer player1 = new SimpleExoPlayer.Builder(activity).build();
            player = player1;
            playerView.setPlayer(player1);
            playerView.setBackgroundColor(Color.BLACK);
            // A zero timeout with hide-on-touch turned off keeps the playback controls showing the
            // whole time.
            playerView.setUseController(true);
            playerView.setControllerHideOnTouch(false);
            playerView.setControllerShowTimeoutMs(0);

            player1.addListener(new Player.Listener() {
                // Player states: 1 idle, 2 buffering, 3 ready, 4 ended
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // On reaching the end, playback is restarted from position 0, which makes the
                    // video loop.
                    if (playbackState == 4) {
                        binding.loadingView.setVisibility(View.GONE);
                        playbackPosition = 0;
                        playPausePlayer(true);

                    } else if (playbackState == 2) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    } else if (playbackState == 3) {
                        binding.loadingView.setVisibility(View.GONE);
                        binding.playIcon.setVisibility(View.GONE);
                        playbackReady = true;

                    } else if (playbackState == 1) {
                        binding.loadingView.setVisibility(View.GONE);
                    }
                }
            });

            // Runs before prepare, so playWhenReady is already set and playback starts by itself
            // once the source is ready, from the restored position.
            playPausePlayer(true);
        }
        preparePlayer();
    }

    private void preparePlayer() {
        Uri uri = Uri.parse(filePath);
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri));
        // Passing false for both reset flags keeps the seek already made in playPausePlayer(true),
        // so a rebuilt player resumes where it stopped.
        player.prepare(mediaSource, false, false);
    }

    private void releasePlayer() {
        if (player != null) {
            // The position is saved before release, so onResume can rebuild the player and
            // continue from the same point.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Request code 100 shows whichever interstitial has finished loading.
            if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                // The flag is set before showing. The dismissal listeners in
                // loadShareInterstitial clear it again. AdMob takes precedence when both ads are
                // loaded.
                AppOpenManager.isFullScreenAdShowing = true;
                adMobInterstitial.show();
            } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                AppOpenManager.isFullScreenAdShowing = true;
                fbInterstitialAd.show();
            } else {
                // With no ad loaded it returns early, so the last-ad timestamp is only recorded
                // when an ad is actually shown.
                return;
            }
            AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
        } else if (requestCode == 89) {
            // Request code 89 announces the deletion, removes the file at filePath, confirms it to
            // the user and leaves the screen.
            Intent intent = new Intent("com.example.videomaster.activity.BR_DELETE_VIDEO");
            activity.sendBroadcast(intent);
            Globals.deleteMediaFile(activity, new File(filePath));
            Toast.makeText(activity, "Deleted successfully!", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from ad cleanup are swallowed so that releasePlayer below still runs. By this
        // point onPause has usually released the player already, and a null player makes it a
        // no-op.
        try {
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            if (fbInterstitialAd != null) {
                fbInterstitialAd.destroy();
                fbInterstitialAd = null;
            }
        } catch (Exception ignored) {

        }
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is released on every pause, with its position saved, and rebuilt in onResume.
        releasePlayer();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume) {
            // Resumes after the first one rebuild the player, because the previous onPause
            // released it.
            initializePlayer();
        } else {
            this.firstResume = false;
        }
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        // The play icon is hidden because a rebuilt player starts playing on its own.
        binding.playIcon.setVisibility(View.GONE);
    }

    private String getBooFilePath(String fileName) {
        // The folder is created as a side effect of this lookup, even when the caller only checks
        // whether a file exists.
        File booPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Boo" + File.separator + "Boo Fb");
        if (!booPath.exists()) {
            booPath.mkdirs();
        }
        File file = new File(booPath, fileName);
        return file.getAbsolutePath();
    }

    private DataSource.Factory createDataSourceFactory() {
        return MyApplication.getInstance().buildDataSourceFactory(null);
    }

    public void loadShareInterstitial() {
        // Loads at most one interstitial: the Facebook ad if the preference picks that network,
        // otherwise the AdMob ad.
        if (AppPreferences.getRemoveAds(activity)) {
            return;
        }
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            try {
                // A load failure here is swallowed. onActivityResult still checks isAdLoaded
                // before showing, so an unloaded ad is never shown.
                fbInterstitialAd = new InterstitialAd(activity, getResources().getString(R.string.fb_my_video_share_inter));
                InterstitialAd.InterstitialAdLoadConfigBuilder builder = fbInterstitialAd.buildLoadAdConfig();
                builder.withAdListener(new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        AppOpenManager.isFullScreenAdShowing = false;
                    }
                });
                fbInterstitialAd.loadAd(builder.build());
            } catch (Exception ignored) {
            }


        } else {

            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(getString(R.string.gl_my_video_share_inter));
            adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AppOpenManager.isFullScreenAdShowing = false;
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adMobInterstitial.loadAd(adRequest);

        }
    }

    private void releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
            // requireNonNull throws if the player view has no overlay frame. Otherwise the overlay
            // views are cleared once the loader is released.
            FrameLayout frameLayout = playerView.getOverlayFrameLayout();
            Objects.requireNonNull(frameLayout);
            frameLayout.removeAllViews();
        }
    }

}
