// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: a FrameLayout playing one URL or file with the
// platform MediaPlayer on a TextureView, under a thumbnail layer and the subclass's layout
// (getLayoutId). A ViewGroup tagged "thumb" in that layout, if any, is the thumbnail layer.
// Playback is direct: the cache options of setUp are kept but nothing is cached.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;

/**
 * Each player here owns its own platform MediaPlayer, where the library plays through its shared
 * manager and player kernels. GSYVideoManager here only pauses, resumes or releases the player
 * that started last.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    protected static final int CURRENT_STATE_PREPAREING = 1;
    protected static final int CURRENT_STATE_PLAYING = 2;
    protected static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    protected static final int CURRENT_STATE_PAUSE = 5;
    protected static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected String mUrl;
    protected boolean mCache;
    protected File mCachePath;
    protected String mTitle;
    protected ViewGroup mThumbImageViewLayout;

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private int seekOnStart;
    private GSYBaseVideoPlayer fullscreenOrigin;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
                surface = new Surface(st);
                onSurfaceAvailable(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
                onSurfaceSizeChanged(surface, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
                if (mediaPlayer != null) mediaPlayer.setSurface(null);
                surface.release();
                surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture st) {
                onSurfaceUpdated(surface);
            }
        });
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        View thumb = findViewWithTag("thumb");
        if (thumb instanceof ViewGroup) {
            mThumbImageViewLayout = (ViewGroup) thumb;
        } else {
            mThumbImageViewLayout = new RelativeLayout(context);
            addView(mThumbImageViewLayout, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setOnClickListener(v -> onClickUiToggle());
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        releasePlayer();
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
        return true;
    }

    public void startPlayLogic() {
        releasePlayer();
        GSYVideoManager.setCurrentPlayer(this);
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        mCurrentState = CURRENT_STATE_PREPAREING;
        changeUiToPreparingShow();
        player.setOnPreparedListener(mp -> {
            if (seekOnStart > 0) mp.seekTo(seekOnStart);
            seekOnStart = 0;
            mp.start();
            mCurrentState = CURRENT_STATE_PLAYING;
            changeUiToPlayingShow();
        });
        player.setOnCompletionListener(mp -> {
            mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
            changeUiToCompleteShow();
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                mCurrentState = CURRENT_STATE_PLAYING_BUFFERING_START;
                changeUiToPlayingBufferingShow();
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                mCurrentState = CURRENT_STATE_PLAYING;
                changeUiToPlayingShow();
            }
            return false;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail();
            return true;
        });
        try {
            player.setDataSource(getContext(), Uri.parse(mUrl));
            if (surface != null) player.setSurface(surface);
            player.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    private void fail() {
        releasePlayer();
        mCurrentState = CURRENT_STATE_ERROR;
        changeUiToError();
    }

    public void onVideoPause() {
        if (mediaPlayer != null && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            mediaPlayer.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
            changeUiToPauseShow();
        }
    }

    public void onVideoResume() {
        if (mediaPlayer != null && mCurrentState == CURRENT_STATE_PAUSE) {
            mediaPlayer.start();
            mCurrentState = CURRENT_STATE_PLAYING;
            changeUiToPlayingShow();
        }
    }

    public void release() {
        releasePlayer();
        mCurrentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** What the start button does: pause, resume, or start (asking first off Wi-Fi for a network URL). */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mUrl != null && mUrl.startsWith("http") && !onWifi()) {
            showWifiDialog();
        } else if (mUrl != null) {
            startPlayLogic();
        }
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    protected void showWifiDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("Play this video over mobile data?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> startPlayLogic())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void onSurfaceAvailable(Surface surface) {
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /**
     * Opens a copy of this player (same class, made with its (Context) constructor) over the whole
     * activity content, going on from the same position; clearFullscreenLayout on the copy returns.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar flags are ignored here, so no bar is hidden; the library
        // hides the action bar or the status bar when the matching flag is true.
        ViewGroup content = activityOf(context).findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
        full.fullscreenOrigin = this;
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.setUp(mUrl, mCache, mCachePath, mTitle);
        full.seekOnStart = mediaPlayer != null && mCurrentState != CURRENT_STATE_PREPAREING ? mediaPlayer.getCurrentPosition() : 0;
        onVideoPause();
        if (playing) full.startPlayLogic();
        return full;
    }

    /** Whether this player is the full-screen copy of another. */
    protected boolean isIfCurrentIsFullscreen() {
        return fullscreenOrigin != null;
    }

    /** Leaves full screen: hands back to the player this copy was made from. */
    protected void clearFullscreenLayout() {
        GSYBaseVideoPlayer origin = fullscreenOrigin;
        if (origin == null) return;
        origin.seekOnStart = mediaPlayer != null && mCurrentState != CURRENT_STATE_PREPAREING ? mediaPlayer.getCurrentPosition() : 0;
        origin.resolveNormalVideoShow(this, (ViewGroup) getParent(), this instanceof GSYVideoPlayer ? (GSYVideoPlayer) this : null);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (vp != null && oldF != null) vp.removeView(oldF);
        if (gsyVideoPlayer != null) ((GSYBaseVideoPlayer) gsyVideoPlayer).releasePlayer();
        GSYVideoManager.setCurrentPlayer(this);
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    protected abstract void onClickUiToggle();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();
}
