/*
 * Shadow controls for the quote text in the editor. Three seek bars turn their progress into
 * shadow offsets and blur, apply them to the editor's tvQuote at once, and write both the progress
 * and the values into the shared StyleConfig so the tab can be rebuilt with the same positions.
 * The stroke is reapplied after every change when strokeSize is positive. The editor's
 * deployChanges(true) runs only when a drag ends or on reset.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.SeekBarsBinding;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.utils.AppPreferences;

import bellaren.videostatus.boo.R;

/**
 * Shadow offset and blur tab. Seek bar progress is kept in StyleConfig: shadowDxProgress for X,
 * shadowDyProgress for Y and shadowRadiusProgress for blur. The derived offsets go to shadowDx
 * and shadowDy, and the radius goes to shadowRadius.
 */
public class FontShadowFragment extends Fragment {
    SeekBarsBinding binding;

    Activity activity;
    /**
     * Progress that means no offset. Offsets are (progress - 41) / 4 in integer division: 50 gives
     * 2, 30 gives -2 (truncated toward zero), and 38 through 44 give 0.
     */
    int centerProgress = 41;
    int offsetScale = 4;

    /**
     * Clears the shadow on the text, puts both offset bars back at centerProgress and blur at 0,
     * then commits with deployChanges. setProgress fires the bar listeners when the value changes,
     * and they write the same centered values again.
     */
    private void resetShadow(View view) {
        playSound(R.raw.button_tap);
        ((CreateQuoteActivity) activity).tvQuote.setShadowLayer(0,
                0, 0, StyleConfig.shadowColor);
        StyleConfig.shadowDyProgress = StyleConfig.shadowDxProgress = centerProgress;
        StyleConfig.shadowRadiusProgress = 0;
        StyleConfig.shadowRadius = 0f;
        StyleConfig.shadowDx = 0f;
        StyleConfig.shadowDy = 0f;
        if (StyleConfig.strokeSize > 0)
            ((CreateQuoteActivity) activity).tvQuote.setStrokeSize((StyleConfig.strokeSize / 10));
        binding.seekShadowY.setProgress(StyleConfig.shadowDyProgress);
        binding.seekShadowX.setProgress(StyleConfig.shadowDxProgress);
        binding.seekShadowBlur.setProgress(0);
        ((CreateQuoteActivity) activity).deployChanges(true);
    }

    private void playSound(int soundId) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, soundId);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, soundId);
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(mp -> mp.release());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_font_shadow_tab, container, false);

        // The bars are set from StyleConfig before their listeners are attached below, so
        // restoring them does not reapply the shadow or rewrite StyleConfig.
        activity = getActivity();

        // init seekbar with saved values
        binding.seekShadowY.setProgress(StyleConfig.shadowDyProgress);
        binding.seekShadowX.setProgress(StyleConfig.shadowDxProgress);
        binding.seekShadowBlur.setProgress(StyleConfig.shadowRadiusProgress);

        binding.btnReset.setOnClickListener(view -> resetShadow(view));
        binding.seekShadowX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // At the center the X offset is passed to the text as 0, and shadowDx also
                // computes to 0.
                if (progress == centerProgress) {
                    StyleConfig.shadowDx = (progress - centerProgress) / offsetScale;
                    ((CreateQuoteActivity) activity).tvQuote.setShadowLayer(StyleConfig.shadowRadius,
                            0, StyleConfig.shadowDy, StyleConfig.shadowColor);
                    StyleConfig.shadowDxProgress = centerProgress;
                } else {
                    StyleConfig.shadowDx = (progress - centerProgress) / offsetScale;
                    ((CreateQuoteActivity) activity).tvQuote.setShadowLayer(StyleConfig.shadowRadius,
                            StyleConfig.shadowDx, StyleConfig.shadowDy, StyleConfig.shadowColor);
                    StyleConfig.shadowDxProgress = progress;
                }
                if (StyleConfig.strokeSize > 0)
                    ((CreateQuoteActivity) activity).tvQuote.setStrokeSize((StyleConfig.strokeSize / 10));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Commits once per drag, when the finger lifts, rather than on every progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((CreateQuoteActivity) activity).deployChanges(true);
            }
        });

        binding.seekShadowY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same mapping as X: 41 means no offset, and any other position gives (progress -
                // 41) / 4.
                if (progress == centerProgress) {
                    StyleConfig.shadowDyProgress = centerProgress;
                    ((CreateQuoteActivity) activity).tvQuote.setShadowLayer(StyleConfig.shadowRadius,
                            StyleConfig.shadowDx, 0, StyleConfig.shadowColor);
                    StyleConfig.shadowDy = 0;
                } else {
                    StyleConfig.shadowDy = (progress - centerProgress) / offsetScale;
                    ((CreateQuoteActivity) activity).tvQuote.setShadowLayer(StyleConfig.shadowRadius,
                            StyleConfig.shadowDx, StyleConfig.shadowDy, StyleConfig.shadowColor);
                    StyleConfig.shadowDyProgress = progress;
                }
                if (StyleConfig.strokeSize > 0)
                    ((CreateQuoteActivity) activity).tvQuote.setStrokeSize((StyleConfig.strokeSize / 10));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((CreateQuoteActivity) activity).deployChanges(true);
            }
        });

        binding.seekShadowBlur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((CreateQuoteActivity) activity).tvQuote.setShadowLayer(progress / 10,
                        StyleConfig.shadowDx, StyleConfig.shadowDy, StyleConfig.shadowColor);
                // Blur radius is progress / 10 in integer division, so 25 gives 2 and anything
                // below 10 gives 0.
                StyleConfig.shadowRadiusProgress = progress;
                StyleConfig.shadowRadius = progress / 10;
                // The stroke is reapplied after each shadow change when strokeSize is positive, as
                // in the other handlers.
                if (StyleConfig.strokeSize > 0)
                    ((CreateQuoteActivity) activity).tvQuote.setStrokeSize((StyleConfig.strokeSize / 10));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((CreateQuoteActivity) activity).deployChanges(true);
            }
        });

        return binding.getRoot();
    }
}
