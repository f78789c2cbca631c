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
import com.example.videomaster.nativeAdTemplates.NativeAdStyle;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.o;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.formats.i_2;
import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.n;

import d.g.b.c.g2.e0;
import d.g.b.c.g2.l0;
import d.g.b.c.g2.v0.c_2;
import d.g.b.c.h1;
import d.g.b.c.r1;

import java.io.File;
import java.util.Objects;

import bellaren.videostatus.boo.R;

public class PlayFbVideoActivity extends AppCompatActivity {
    private ActivityPlayFbVideoBinding binding;
    private PlayerView playerView;
    private com.google.android.exoplayer2.upstream.o.a dataSourceFactory;
    private e0 mediaSource;
    private r1 player;
    private long playbackPosition = 0;
    private String filePath;
    private Activity activity;
    private c_2 adsLoader;

    private boolean firstResume = true;
    private boolean playbackReady = true;

    private AdView bannerAdView;

    private InterstitialAd fbInterstitialAd;

    private m adMobInterstitial;

    String url = "";

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_fb_video);
        activity = PlayFbVideoActivity.this;

        dataSourceFactory = createDataSourceFactory();

        playerView = binding.playerView;

        // Every button tap plays a sound before acting.
        binding.backButton.setOnClickListener(v -> onBackClick(v));

        filePath = getIntent().getStringExtra("filepath");

        if (filePath != null) {
            // With no content disposition or MIME type given, the name is derived from the URL
            // alone. The same name is used to look for an existing copy.
            String fileName = URLUtil.guessFileName(filePath, null, null);
            // This local shadows the field. The field filePath still holds the intent value, which
            // the download broadcast, the delete and preparePlayer all use.
            String filePath = getBooFilePath(fileName);
            if (new File(filePath).exists()) {
                binding.downloadedButton.setVisibility(View.VISIBLE);
                binding.downloadButton.setVisibility(View.GONE);
            } else
                binding.downloadedButton.setVisibility(View.GONE);
        } else {
            binding.downloadedButton.setVisibility(View.GONE);
        }


        // The initial header and footer state follows the current orientation, so the fullscreen
        // toggle starts in step with it.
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
                // Header visibility, not the real configuration, decides the direction of the
                // toggle. The requested orientation then stays locked until the next tap.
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
        binding.downloadedButton.setOnClickListener(v -> {
        });

        initializePlayer();

        maybeLoadNativeAd();
    }

    private void playPausePlayer(boolean play) {
        if (player != null) {
            // The loading spinner is hidden whichever way the toggle goes.
            if (play) {
                player.t(playbackPosition);
                player.m0(true);
                player.U();

                binding.playIcon.setVisibility(View.GONE);
            } else {
                // Pausing records the position so the next play call resumes from it instead of
                // from zero.
                playbackPosition = player.getCurrentPosition();
                player.m0(false);
                player.U();

                binding.playIcon.setVisibility(View.VISIBLE);
            }
            binding.loadingView.setVisibility(View.GONE);
        }
    }

    private void onBackClick(View v) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    private void onPlayPauseClick(View v) {
        // Taps are ignored while no player exists, for example between onPause and the next
        // resume.
        if (playbackReady && player != null) {
            playPausePlayer(!player.b0());
        }
    }

    private void onDownloadClick(View v) {
        Globals.playSound(activity, R.raw.water);
        // The url extra carries the intent's filepath value, not the local path built in onCreate.
        Intent intent = new Intent("com.example.videomaster.activity.BR_FB_DOWNLOAD_PROGRESS");
        intent.putExtra("type", "newdownload");
        intent.putExtra("url", filePath);
        activity.sendBroadcast(intent);

        // The buttons swap right after the broadcast, without waiting for the download to start or
        // finish.
        binding.downloadButton.setVisibility(View.GONE);
        binding.downloadedButton.setVisibility(View.VISIBLE);

    }

    private void populateNativeAd(i_2 nativeAd) {
        NativeAdStyle styles = new NativeAdStyle.Builder().build();
        binding.nativeTemplate.setStyles(styles);
        binding.nativeTemplate.setNativeAd(nativeAd);
    }

    private void maybeLoadNativeAd() {
        if (!AppPreferences.getRemoveAds(activity)) {
            loadNativeAd();
        }
    }

    private void loadNativeAd() {
        // Screens taller than 1280 px in the current orientation get the larger media template.
        // All others get the compact one.
        int s_height = getScreenHeight();
        if (s_height > 1280) {
            binding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
        } else {
            binding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
        }
        e_2.a builder = new e_2.a(activity, activity.getString(R.string.native_play_my_videos));
        builder.e(this::populateNativeAd);
        // If the native ad fails, its slot is hidden and a banner is requested instead, so at most
        // one of the two fills adLayout.
        builder.f(new com.google.android.gms.ads.c_2() {
            @Override
            public void E(n loadAdError) {
                super.E(loadAdError);
                binding.nativeTemplate.setVisibility(View.GONE);
                binding.adLayout.setVisibility(View.GONE);
                loadBannerAd();
                Globals.logFirebaseEvent(activity, "backed_native_requested");
            }

            @Override
            public void J() {
                super.J();
                binding.nativeTemplate.setVisibility(View.VISIBLE);
                binding.adLayout.setVisibility(View.VISIBLE);
            }
        }).a().a(new f_2.a().d());
    }

    private void loadBannerAd() {
        f_2 adRequest = new f_2.a().d();
        bannerAdView = new AdView(activity);
        bannerAdView.setAdUnitId(getString(R.string.gl_my_video_detail_banner));
        bannerAdView.setAdSize(g_2.g);
        bannerAdView.b(adRequest);
        bannerAdView.setAdListener(new com.google.android.gms.ads.c_2() {
            @Override
            public void E(n loadAdError) {
                super.E(loadAdError);
                binding.bannerContainer.removeAllViews();
                binding.adLayout.setVisibility(View.GONE);
            }

            @Override
            public void J() {
                super.J();

                // Clearing first keeps bannerAdView from being added while it already has a
                // parent, which addView rejects with an exception.
                binding.bannerContainer.removeAllViews();
                binding.bannerContainer.addView(bannerAdView);
                binding.adLayout.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(activity, "backed_native_displayed");
            }
        });
    }

    private int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    private void initializePlayer() {
        // The guard keeps one player per activity. preparePlayer still runs on every call, loading
        // the media again.
        if (player == null) {
            @SuppressLint("SdCardPath") final r1 player1 = new r1.b_2(activity).u();
            player = player1;
            playerView.setPlayer(player1);
            playerView.setBackgroundColor(Color.BLACK);
            playerView.setUseController(true);
            playerView.setControllerHideOnTouch(false);
            playerView.setControllerShowTimeoutMs(0);

            player1.h0(new h1.a() {
                // Player states: 1 idle, 2 buffering, 3 ready, 4 ended
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // On reaching the end, the position is reset to zero and play is started
                    // again, so the video keeps looping.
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

            playPausePlayer(true);
        }
        preparePlayer();
    }

    private void preparePlayer() {
        Uri uri = Uri.parse(filePath);
        mediaSource = new l0.b_2(dataSourceFactory)
                .a(uri);
        player.W0(mediaSource, true, false);
    }

    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            player.X0();
            player = null;
            mediaSource = null;
            Log.i("Player>>>", "Player released");
        }
        // Checked separately so the ads loader is released even when no player exists.
        if (adsLoader != null) {
            releaseAdsLoader();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (adMobInterstitial != null && adMobInterstitial.b()) {
                // The flag is set before showing. The dismissal listeners in
                // requestNewInterstitial2 clear it again. AdMob takes precedence when both ads are
                // loaded.
                AppOpenManager.isFullScreenAdShowing = true;
                adMobInterstitial.i();
            } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                AppOpenManager.isFullScreenAdShowing = true;
                fbInterstitialAd.show();
            } else {
                // Returning here means the last-interstitial time is stored only when an ad was
                // actually shown.
                return;
            }
            AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
        } else if (requestCode == 89) {
            // Request 89 broadcasts the deletion first, then removes the file at filePath and
            // closes the screen.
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
        // Ad teardown is wrapped so that a failure there cannot skip releasePlayer below.
        try {
            if (bannerAdView != null) {
                bannerAdView.a();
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
        // Releasing here stores the current position in playbackPosition. The next
        // initializePlayer then starts again from that saved position.
        releasePlayer();
        if (bannerAdView != null) {
            bannerAdView.c();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate already builds and prepares the player, so the first resume skips it. Later
        // resumes rebuild it because onPause released it.
        if (!firstResume) {
            initializePlayer();
        } else {
            this.firstResume = false;
        }
        if (bannerAdView != null) {
            bannerAdView.d();
        }
        binding.playIcon.setVisibility(View.GONE);
    }

    private String getBooFilePath(String fileName) {
        // Files live under Boo/Boo Fb on external storage. The folder is created as a side effect
        // even when only checking whether a file exists.
        File booPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Boo" + File.separator + "Boo Fb");
        if (!booPath.exists()) {
            booPath.mkdirs();
        }
        File file = new File(booPath, fileName);
        return file.getAbsolutePath();
    }

    private o.a createDataSourceFactory() {
        return MyApplication.getInstance().buildDataSourceFactory(null);
    }

    public void requestNewInterstitial2() {
        // Ad-free users never request an interstitial.
        if (AppPreferences.getRemoveAds(activity)) {
            return;
        }
        // Only one network is requested per call. A failure creating the Facebook ad is swallowed,
        // and onActivityResult then sees it as not loaded.
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            try {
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

            adMobInterstitial = new m(this);
            adMobInterstitial.f(getString(R.string.gl_my_video_share_inter));
            adMobInterstitial.d(new com.google.android.gms.ads.c_2() {
                @Override
                public void C() {
                    super.C();
                    AppOpenManager.isFullScreenAdShowing = false;
                }
            });
            f_2 adRequest = new f_2.a().d();
            adMobInterstitial.c(adRequest);

        }
    }

    private void releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
            // This throws if the player view has no overlay frame.
            FrameLayout frameLayout = playerView.getOverlayFrameLayout();
            Objects.requireNonNull(frameLayout);
            frameLayout.removeAllViews();
        }
    }

}
