// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player with its controls, built in code:
// a play/pause button and a loading spinner in the middle, and a back button in full screen. A tap
// on the player shows or hides the controls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Unlike the library's standard player, the controls here are only the start button, the spinner
 * and the full-screen back button: there is no seek bar, time, title or full-screen button. They
 * also stay as they are until the player is tapped, where the library's player hides them after a
 * delay.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    // Set in init, which runs inside the base constructor, so these fields take no initialisers.
    private ImageView startButton;
    private ProgressBar loading;
    private TextView backButton;
    private boolean controlsShown;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // Returns 0, so the base inflates no layout and init builds the controls in code; the
        // library's player returns its standard layout resource.
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton = new ImageView(context);
        startButton.setOnClickListener(v -> clickStartIcon());
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backButton = new TextView(context);
        backButton.setText("Back");
        backButton.setTextColor(Color.WHITE);
        backButton.setBackgroundColor(Color.DKGRAY);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setOnClickListener(v -> clearFullscreenLayout());
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        changeUiToNormal();
    }

    @Override
    protected void onClickUiToggle() {
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                if (controlsShown) changeUiToPrepareingClear(); else changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (controlsShown) changeUiToPlayingBufferingClear(); else changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (controlsShown) changeUiToCompleteClear(); else changeUiToCompleteShow();
                break;
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PAUSE:
                if (controlsShown) changeUiToClear();
                else if (playing) changeUiToPlayingShow();
                else changeUiToPauseShow();
                break;
            default:
                break;
        }
    }

    private void showUi(int start, int spinner, int thumb, boolean shown) {
        startButton.setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        setViewShowState(startButton, start);
        setViewShowState(loading, spinner);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(backButton, shown && isIfCurrentIsFullscreen() ? VISIBLE : GONE);
        controlsShown = shown;
    }

    @Override
    protected void changeUiToNormal() {
        showUi(VISIBLE, GONE, VISIBLE, true);
    }

    @Override
    protected void changeUiToPreparingShow() {
        showUi(INVISIBLE, VISIBLE, VISIBLE, true);
    }

    protected void changeUiToPrepareingClear() {
        showUi(INVISIBLE, VISIBLE, VISIBLE, false);
    }

    @Override
    protected void changeUiToPlayingShow() {
        showUi(VISIBLE, GONE, INVISIBLE, true);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        showUi(INVISIBLE, VISIBLE, INVISIBLE, true);
    }

    protected void changeUiToPlayingBufferingClear() {
        showUi(INVISIBLE, VISIBLE, INVISIBLE, false);
    }

    @Override
    protected void changeUiToPauseShow() {
        showUi(VISIBLE, GONE, INVISIBLE, true);
    }

    protected void changeUiToClear() {
        showUi(INVISIBLE, GONE, INVISIBLE, false);
    }

    @Override
    protected void changeUiToCompleteShow() {
        showUi(VISIBLE, GONE, VISIBLE, true);
    }

    protected void changeUiToCompleteClear() {
        showUi(INVISIBLE, GONE, VISIBLE, false);
    }

    @Override
    protected void changeUiToError() {
        showUi(VISIBLE, GONE, VISIBLE, true);
    }
}
