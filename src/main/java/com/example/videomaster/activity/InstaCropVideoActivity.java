/*
 * Previews a local video in a looping ExoPlayer and can pad it to a square white canvas with
 * FFmpeg. After a successful export it copies the result into the cropped-video folder, then
 * broadcasts whether the video should be shared. Intent extras supply the source path, the output
 * file name and a JSON ModelVideoList whose width and height set the canvas size. The export runs
 * asynchronously: a global statistics callback sends progress to the UI thread, and the completion
 * callback either starts the copy or shows an error toast. isExporting blocks back, play/pause and
 * resumed playback, and playbackPosition carries the position across pause, resume and release.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.MyApplication;
import com.example.videomaster.databinding.InstaCropVideoBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.utils.AppOpenManager;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.gson.Gson;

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
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import bellaren.videostatus.boo.R;

public class InstaCropVideoActivity extends AppCompatActivity {

    /**
     * Holds the same object as this and is set in onCreate, so it is null until then; toasts,
     * Glide, sounds and animations reach the activity through it.
     */
    Activity activity;
    InstaCropVideoBinding binding;

    private PlayerView playerView;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    private DataSource.Factory dataSourceFactory;

    private String filePath;
    private String outputFileName;
    /**
     * Position in milliseconds. It is saved on pause and release, restored by seekTo on play, and
     * reset to 0 when playback ends so the preview loops.
     */
    private long playbackPosition = 0L;
    /**
     * Source length in milliseconds. It is 0 when the file cannot be opened, and then the
     * statistics callback sends no percentage updates.
     */
    private long videoDuration = 0L;

    /**
     * Lets the first onResume skip restarting playback, because initializePlayer has already
     * started it from onCreate.
     */
    private boolean isFirstResume = true;
    /**
     * Set to true in exportCroppedVideo; only copyExportedVideo sets it back to false.
     */
    private boolean isExporting = false;
    private ModelVideoList videoInfo;
    private AdsLoader adsLoader;
    /**
     * Id returned by FFmpeg.executeAsync for the current export.
     */
    long ffmpegExecutionId = 0L;

    @Override
    public void onBackPressed() {
        // During an export, back never leaves the screen; it shakes the play icon and status text
        // instead, unless the activity is already finishing.
        if (!isExporting) {
            super.onBackPressed();
        } else if (!isFinishing()) {
            shakeErrorViews();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppOpenManager.isStartAdEnabled = true;
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_insta_crop_video);
        activity = this;
        // Only API 21 and above get the progress_bar_fill drawable; older versions keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.progressBar.setProgress(1);
            binding.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.progress_bar_fill, null));
        }
        // Sets the 1% value again once the bar is attached, because a posted runnable waits until
        // the view is attached.
        binding.progressBar.post(new Runnable() {
            @Override
            public void run() {
                binding.progressBar.setProgress(1);
            }
        });
        dataSourceFactory = createDataSourceFactory();
        playerView = binding.playerView;
        // FileName is used for both the cache file and the final copy, so the two paths always
        // share a name.
        filePath = getIntent().getStringExtra("FilePath");
        // The JSON ModelVideoList gives the width and height that exportCroppedVideo uses to size
        // the square canvas.
        videoInfo = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
        outputFileName = getIntent().getStringExtra("FileName");
        // Read once here; it supplies both the -t limit and the divisor for the percentage during
        // export.
        videoDuration = getVideoDuration(filePath);
        binding.imgBack.setOnClickListener(view -> onBackButtonClick(view));
        binding.layoutPlayer.setOnClickListener(view -> onPlayButtonClick(view));
        binding.btnSkip.setOnClickListener(view -> onSkipShareClick(view));
        binding.btnCrop.setOnClickListener(view -> onDownloadClick(view));
        // Builds the player, starts playback and loads the file; the first onResume then only
        // clears isFirstResume.
        initializePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The statistics callback is a global Config setting, so it is cleared here; otherwise it
        // would keep referring to this destroyed activity.
        Config.enableStatisticsCallback(null);
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the position and pauses, except when no resume has happened yet.
        if (!isFirstResume) {
            setPlaybackState(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the preview on later resumes but not during an export; the first resume only
        // clears the flag.
        if (!isFirstResume && !isExporting) {
            setPlaybackState(true);
        } else {
            isFirstResume = false;
        }
    }

    private DataSource.Factory createDataSourceFactory() {
        return MyApplication.getInstance().buildDataSourceFactory(null);
    }

    /**
     * Opens the file with a temporary MediaPlayer only to read its length in milliseconds, then
     * releases it; returns 0 if MediaPlayer.create fails.
     */
    private int getVideoDuration(String str) {
        MediaPlayer mediaPlayer = MediaPlayer.create(activity, Uri.fromFile(new File(str)));
        if (mediaPlayer == null) {
            return 0;
        }
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        return duration;
    }

    private void initializePlayer() {
        // The player is built only once, but prepareMedia runs on every call, so the media item is
        // set again even when a player already exists.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(activity).build();
            playerView.setPlayer(player);
            playerView.setBackgroundColor(Color.WHITE);
            // Has no on-screen controls: tapping layoutPlayer toggles play/pause, and imgPlay
            // shows the paused state.
            playerView.setUseController(false);
            // Only onPlayerStateChanged adds behaviour; every other override passes the call on to
            // the interface default.
            player.addListener(new Player.Listener() {
                @Override
                public void onMediaMetadataChanged(MediaMetadata error) {
                    Player.Listener.super.onMediaMetadataChanged(error);
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean isLoading) {
                    Player.Listener.super.onShuffleModeEnabledChanged(isLoading);
                }

                @Override
                public void onEvents(Player player, Player.Events events) {
                    Player.Listener.super.onEvents(player, events);
                }

                @Override
                public void onDeviceVolumeChanged(int reason, boolean playWhenReady) {
                    Player.Listener.super.onDeviceVolumeChanged(reason, playWhenReady);
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackStatus) {
                    // ExoPlayer states: 4 (ended) rewinds the saved position to 0 and plays again,
                    // which makes the loop; 2 (buffering) shows the spinner; 3 (ready) and 1
                    // (idle) hide it.
                    if (playbackStatus == 4) {
                        binding.progressBuffering.setVisibility(View.GONE);
                        playbackPosition = 0L;
                        setPlaybackState(true);
                        return;
                    }
                    if (playbackStatus == 2) {
                        binding.progressBuffering.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (playbackStatus == 3 || playbackStatus == 1) {
                        binding.progressBuffering.setVisibility(View.GONE);
                    }
                    return;
                }

                @Override
                public void onRenderedFirstFrame() {
                    Player.Listener.super.onRenderedFirstFrame();
                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                    Player.Listener.super.onMediaItemTransition(mediaItem, reason);
                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
                }

                @Override
                public void onTrackSelectionParametersChanged(TrackSelectionParameters videoSize) {
                    Player.Listener.super.onTrackSelectionParametersChanged(videoSize);
                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {
                    Player.Listener.super.onSurfaceSizeChanged(width, height);
                }

                @Override
                public void onPlayerErrorChanged(PlaybackException playbackException) {
                    Player.Listener.super.onPlayerErrorChanged(playbackException);
                }

                @Override
                public void onIsPlayingChanged(boolean enabled) {
                    Player.Listener.super.onIsPlayingChanged(enabled);
                }

                @Override
                public void onCues(CueGroup cues) {
                    Player.Listener.super.onCues(cues);
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters reason) {
                    Player.Listener.super.onPlaybackParametersChanged(reason);
                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                    Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int state) {
                    Player.Listener.super.onPlaybackSuppressionReasonChanged(state);
                }

                @Override
                public void onLoadingChanged(boolean isPlaying) {
                    Player.Listener.super.onLoadingChanged(isPlaying);
                }

                @Override
                public void onPositionDiscontinuity(int repeatMode) {
                    Player.Listener.super.onPositionDiscontinuity(repeatMode);
                }

                @Override
                public void onTracksChanged(Tracks parameters) {
                    Player.Listener.super.onTracksChanged(parameters);
                }

                @Override
                public void onCues(List cues) {
                    Player.Listener.super.onCues(cues);
                }

                @Override
                public void onMetadata(Metadata metadata) {
                    Player.Listener.super.onMetadata(metadata);
                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
                    Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                    Player.Listener.super.onVideoSizeChanged(videoSize);
                }

                @Override
                public void onIsLoadingChanged(boolean loading) {
                    Player.Listener.super.onIsLoadingChanged(loading);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    Player.Listener.super.onPlayerError(error);
                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands events) {
                    Player.Listener.super.onAvailableCommandsChanged(events);
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                    Player.Listener.super.onTimelineChanged(timeline, reason);
                }

                @Override
                public void onVolumeChanged(float volume) {
                    Player.Listener.super.onVolumeChanged(volume);
                }

                @Override
                public void onPlaybackStateChanged(int index) {
                    Player.Listener.super.onPlaybackStateChanged(index);
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                    Player.Listener.super.onRepeatModeChanged(repeatMode);
                }

                @Override
                public void onDeviceInfoChanged(DeviceInfo playbackParameters) {
                    Player.Listener.super.onDeviceInfoChanged(playbackParameters);
                }
            });
            // Sets play-when-ready before prepareMedia, so the preview starts as soon as the file
            // is prepared.
            setPlaybackState(true);
        }
        prepareMedia();
    }

    private void releasePlayer() {
        SimpleExoPlayer exoPlayer = player;
        if (exoPlayer != null) {
            // Saves the position before release, so a later play through setPlaybackState seeks
            // back to it.
            playbackPosition = exoPlayer.getCurrentPosition();
            player.release();
            player = null;
            mediaSource = null;
        }
        if (adsLoader != null) {
            releaseAdsLoader();
        }
    }

    /**
     * Releases the loader and empties the player view's overlay frame; requireNonNull throws if
     * there is no overlay frame.
     */
    private void releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
            FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
            Objects.requireNonNull(overlayFrameLayout);
            overlayFrameLayout.removeAllViews();
        }
    }

    private void exportCroppedVideo() {
        // Pauses the preview and sets isExporting before FFmpeg starts, so taps, back and resume
        // are blocked from this point.
        setPlaybackState(false);
        this.isExporting = true;
        this.binding.progressBar.setProgress(1);
        // After 500 ms the bar jumps to 5%; the statistics updates ignore values below 5, so the
        // bar never drops back.
        new Handler().postDelayed(() -> setInitialProgress(), 500L);

        // videoWidth takes the source height, which makes the canvas square; borderHeight is the
        // horizontal offset that centres the frame. Example: a 720x1280 source gives a 1280x1280
        // canvas and an x offset of (1280-720)/2 = 280.
        int videoWidth = videoInfo.getHeight();
        int borderHeight = (videoInfo.getHeight() - videoInfo.getWidth()) / 2;
        List<String> commandArgs = new ArrayList<>();
        // -y overwrites any cache file left with the same name.
        commandArgs.add("-y");
        commandArgs.add("-i");
        commandArgs.add(filePath);
        // Centre the video horizontally on a white square canvas
        commandArgs.add("-filter_complex");
        // The graph builds a white colour source labelled over, lays input 0 on it at
        // x=borderHeight and y=0, and labels the result out.
        commandArgs.add("color=color=white:size=" + videoWidth + "x" + videoInfo.getHeight()
                + "[over];[over][0]overlay=" + borderHeight + ":0[out]");
        // Maps the source audio plus the filtered video; because the map is 0:a, FFmpeg fails if
        // the source has no audio stream.
        commandArgs.add("-map");
        commandArgs.add("0:a");
        commandArgs.add("-map");
        commandArgs.add("[out]");
        // Limits the output to the source duration in seconds, e.g. 15300 ms becomes 15.3. The
        // colour source does not end by itself, so this limit is what ends the video stream.
        commandArgs.add("-t");
        commandArgs.add("" + (((float) videoDuration) / 1000.0f));
        commandArgs.add("-qscale:v");
        commandArgs.add("3");
        // Writes to the external cache first; copyExportedVideo later copies the file into the
        // cropped-video folder.
        commandArgs.add(new File(getExternalCacheDir(), outputFileName).getAbsolutePath());

        try {
            String[] commandArray = commandArgs.toArray(new String[0]);
            // The callback is global and is called from FFmpeg's side, so each update is posted to
            // the UI thread before it touches the bar.
            Config.enableStatisticsCallback(new StatisticsCallback() {
                @Override
                public void apply(final Statistics statistics) {
                    if (statistics != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int currentTime = statistics.getTime();
                                // Skips updates that have no time yet or no known duration, which
                                // also avoids dividing by zero.
                                if (currentTime > 0 && videoDuration != 0) {
                                    int duration = (int) videoDuration;
                                    // Percentage is time × 100 / duration, rounded half up (mode
                                    // 4) to scale 0; e.g. 7650 ms of 15300 ms gives 50.
                                    String progressString = new BigDecimal(currentTime)
                                            .multiply(new BigDecimal(100))
                                            .divide(new BigDecimal(duration), 0, 4)
                                            .toString();
                                    // Values below 5 are dropped so they never undo the 5% set
                                    // after the start delay.
                                    if (Integer.parseInt(progressString) >= 5) {
                                        binding.progressBar.setProgress(Integer.parseInt(progressString));
                                    }
                                }
                            }
                        });
                    }
                }
            });
            // Returns at once; onFFmpegFinished receives the return code and moves its work to the
            // UI thread itself.
            ffmpegExecutionId = FFmpeg.executeAsync(commandArray, (executionId, returnCode) ->
                    onFFmpegFinished(executionId, returnCode));
        } catch (Exception e) {
        }
    }

    private void setInitialProgress() {
        binding.progressBar.setProgress(5);
    }

    /**
     * Runs on the UI thread after a successful encode. It clears isExporting before anything else,
     * so the onBackPressed inside sendShareBroadcast really finishes the screen.
     */
    private void copyExportedVideo() {
        this.binding.progressBar.setVisibility(View.GONE);
        this.isExporting = false;
        try {
            try (FileChannel inChannel = new FileInputStream(new File(getExternalCacheDir(), outputFileName)).getChannel();
                 FileChannel outChannel = new FileOutputStream(new File(Globals.getCroppedVideoFolder(this.activity) + outputFileName)).getChannel()) {
                inChannel.transferTo(0L, inChannel.size(), outChannel);
            }
            binding.progressBar.setVisibility(View.GONE);
            this.isExporting = false;
            sendShareBroadcast();
        } catch (Exception e) {
            // Any copy failure shows the error toast directly, since this already runs on the UI
            // thread; no broadcast is sent.
            new ErrorToastRunnable(this).run();
        }
    }

    /**
     * Return code 0 schedules the copy. 255, mobile-ffmpeg's cancel code, returns without showing
     * anything. Any other code posts the error toast.
     */
    private void onFFmpegFinished(long ffmpegExecutionId, int returnCode) {
        Runnable runnable;
        if (returnCode == 0) {
            runnable = () -> copyExportedVideo();
        } else if (returnCode == 255) {
            return;
        } else {
            runnable = new ErrorToastRunnable(this);
        }
        this.runOnUiThread(runnable);
    }

    /**
     * Plays the tap sound, then goes through onBackPressed, so this button is blocked during an
     * export too.
     */
    private void onBackButtonClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * Toggles play/pause from the player's current isPlaying; during an export it shakes the views
     * instead.
     */
    private void onPlayButtonClick(View view) {
        if (!this.isExporting) {
            SimpleExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                setPlaybackState(!exoPlayer.isPlaying());
            }
        } else {
            shakeErrorViews();
        }
    }

    /**
     * Sends ShareToFeeds=false and closes the screen without exporting.
     */
    private void onSkipShareClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        sendNoShareBroadcast();
    }

    /**
     * Does nothing if the output already exists in the cropped-video folder. Otherwise it shows
     * the status text and a preview image of the source, and hides both buttons so an export
     * cannot start twice.
     */
    private void onDownloadClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        if (!new File(Globals.getCroppedVideoFolder(activity) + outputFileName).exists()) {
            binding.tvStatus.setText("Crafting video...");
            binding.imgPreview.setVisibility(View.VISIBLE);
            try {
                // Memory and disk caches are skipped, so the preview is always decoded from the
                // current file.
                Glide.with(activity).asBitmap().load(filePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.imgPreview);
            } catch (Exception ignored) {
            }

            binding.progressBar.setProgress(1);
            // The bar becomes visible 500 ms later through ProgressShowRunnable.
            new Handler().postDelayed(new ProgressShowRunnable(this), 500L);
            binding.btnSkip.setVisibility(View.GONE);
            binding.btnCrop.setVisibility(View.GONE);
            exportCroppedVideo();
        }
    }

    /**
     * Play seeks to playbackPosition before starting; pause saves the current position first.
     * Resume, pause and the loop reset all go through this field, and nothing happens without a
     * player.
     */
    private void setPlaybackState(boolean shouldPlay) {
        SimpleExoPlayer exoPlayer = player;
        if (exoPlayer != null) {
            if (shouldPlay) {
                exoPlayer.seekTo(playbackPosition);
                player.setPlayWhenReady(true);
                player.getPlaybackState();
                binding.imgPlay.setVisibility(View.GONE);
                binding.progressBuffering.setVisibility(View.GONE);
            } else {
                playbackPosition = exoPlayer.getCurrentPosition();
                player.setPlayWhenReady(false);
                player.getPlaybackState();
                binding.imgPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requires a non-null player; it sets filePath as the single media item and prepares it.
     */
    private void prepareMedia() {
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(filePath));
        player.setMediaItem(mediaItem);
        player.prepare();
    }

    /**
     * Loads the shake animation and applies the same instance to the play icon and the status
     * text, on the UI thread.
     */
    private void shakeErrorViews() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
                    binding.imgPlay.startAnimation(shake);
                    binding.tvStatus.startAnimation(shake);
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Calls onBackPressed before sending the broadcast; isExporting must already be false, or the
     * screen stays open. The receiver gets ShareToFeeds=true after a completed export.
     */
    private void sendShareBroadcast() {
        Intent intent = new Intent("com.example.videomaster.BR_INSTA_CROP");
        intent.putExtra("ShareToFeeds", true);
        onBackPressed();
        sendBroadcast(intent);
    }

    /**
     * Same as sendShareBroadcast but with ShareToFeeds=false, used when the user skips the export.
     */
    private void sendNoShareBroadcast() {
        Intent intent = new Intent("com.example.videomaster.BR_INSTA_CROP");
        intent.putExtra("ShareToFeeds", false);
        onBackPressed();
        sendBroadcast(intent);
    }
}
