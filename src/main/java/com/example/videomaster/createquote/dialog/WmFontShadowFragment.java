/*
 * Edits the drop shadow of the host's watermark text view tvAddWM with three seek bars:
 * seekBarFirst sets the blur radius, seekBarSecond the X offset and seekBarThird the Y offset.
 * Each bar change recomputes its value and calls setShadowLayer with the current radius, both
 * offsets and the shadow colour read from AppPreferences. It then saves both the bar position and
 * the derived value to AppPreferences. onCreateView reloads those saved values, so the bars reopen
 * where they were left. Tapping the preview image resets all three to no shadow.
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
import com.example.videomaster.databinding.ContentEditorBinding;
import com.example.videomaster.utils.AppPreferences;

import bellaren.videostatus.boo.R;

public class WmFontShadowFragment extends Fragment {
    Activity activity;
    ContentEditorBinding binding;
    // Seek bar position that means no shadow offset
    int defaultProgress = 41;
    /**
     * Bar positions and derived shadow values are kept as pairs. Each listener updates one pair
     * and reads the other fields when it redraws.
     */
    private int offsetXProgress = 41;
    private int offsetYProgress = 41;
    private int blurProgress = 0;
    /**
     * Derived from blurProgress by integer division by 10.
     */
    private float shadowRadius = 0.0f;
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;
    /**
     * Offsets are (progress - defaultProgress) / seekDivisor in int arithmetic. They therefore
     * move in whole units and truncate toward zero.
     */
    int seekDivisor = 4;

    /**
     * Restores the no-shadow state in this order: fields, then preferences, then the text view,
     * then the bars. The fields come first because moving a bar can fire its listener, which
     * redraws from these fields. With progress 41, 41 and 0 the listeners recompute the same zero
     * values.
     */
    private void resetShadow(View view) {
        playSound(R.raw.button_tap);
        int progress = this.defaultProgress;
        this.offsetXProgress = progress;
        this.offsetYProgress = progress;
        this.blurProgress = 0;
        this.shadowRadius = 0.0f;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        AppPreferences.setWMLastProgressX(this.activity, progress);
        AppPreferences.setWMLastX2(this.activity, this.offsetX);
        AppPreferences.setWMLastProgressY(this.activity, this.offsetYProgress);
        AppPreferences.setWMLastY2(this.activity, this.offsetY);
        AppPreferences.setWMLastProgressRadius(this.activity, this.blurProgress);
        AppPreferences.setWMLastShadowRadius(this.activity, this.shadowRadius);
        ((CreateQuoteActivity) this.activity).tvAddWM.setShadowLayer(this.shadowRadius, this.offsetX, this.offsetY, AppPreferences.getWMShadowColor(this.activity));
        this.binding.seekBarThird.setProgress(this.offsetYProgress);
        this.binding.seekBarSecond.setProgress(this.offsetXProgress);
        this.binding.seekBarFirst.setProgress(0);
    }

    /**
     * Plays a raw sound only when sound is switched on in AppPreferences. Each call makes a new
     * MediaPlayer, which is released in its completion listener. If MediaPlayer.create returns
     * null, the call on it throws, the catch prints the trace, and no sound plays.
     */
    private void playSound(int raw) {
        if (AppPreferences.getIsSoundOn(this.activity)) {
            MediaPlayer create = MediaPlayer.create(this.activity, raw);
            try {
                if (create.isPlaying()) {
                    create.stop();
                    create.release();
                    create = MediaPlayer.create(this.activity, raw);
                }
                create.start();
                create.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wm_font_shadow_tab, container, false);
        this.activity = getActivity();
        // Saved values are applied to the bars before any listener is attached. This restore
        // therefore neither calls setShadowLayer nor writes preferences.
        this.offsetXProgress = AppPreferences.getWMLastProgressX(this.activity);
        this.offsetYProgress = AppPreferences.getWMLastProgressY(this.activity);
        this.blurProgress = AppPreferences.getWMLastProgressRadius(this.activity);
        this.shadowRadius = AppPreferences.getWMLastShadowRadius(this.activity);
        this.offsetX = AppPreferences.getWMLastX2(this.activity);
        this.offsetY = AppPreferences.getWMLastY2(this.activity);
        this.binding.seekBarThird.setProgress(this.offsetYProgress);
        this.binding.seekBarSecond.setProgress(this.offsetXProgress);
        this.binding.seekBarFirst.setProgress(this.blurProgress);
        // Tapping the preview resets the shadow.
        this.binding.previewImage.setOnClickListener(view -> resetShadow(view));
        this.binding.seekBarSecond.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // At the centre position the X offset is set to exactly 0.
                if (progress == WmFontShadowFragment.this.defaultProgress) {
                    WmFontShadowFragment.this.offsetXProgress = WmFontShadowFragment.this.defaultProgress;
                    ((CreateQuoteActivity) WmFontShadowFragment.this.activity).tvAddWM.setShadowLayer(WmFontShadowFragment.this.shadowRadius, 0.0f, WmFontShadowFragment.this.offsetY, AppPreferences.getWMShadowColor(WmFontShadowFragment.this.activity));
                    WmFontShadowFragment.this.offsetX = 0.0f;
                } else {
                    WmFontShadowFragment wmFontShadowFragment = WmFontShadowFragment.this;
                    // Example: progress 50 gives (50 - 41) / 4 = 2, so offsetX is 2.0. Progress 30
                    // gives -11 / 4 = -2, not -2.75.
                    wmFontShadowFragment.offsetX = (progress - wmFontShadowFragment.defaultProgress) / WmFontShadowFragment.this.seekDivisor;
                    ((CreateQuoteActivity) WmFontShadowFragment.this.activity).tvAddWM.setShadowLayer(WmFontShadowFragment.this.shadowRadius, WmFontShadowFragment.this.offsetX, WmFontShadowFragment.this.offsetY, AppPreferences.getWMShadowColor(WmFontShadowFragment.this.activity));
                    WmFontShadowFragment.this.offsetXProgress = progress;
                }
                // Both the bar position and the derived offset are saved, and onCreateView
                // restores each one separately.
                AppPreferences.setWMLastProgressX(WmFontShadowFragment.this.activity, WmFontShadowFragment.this.offsetXProgress);
                AppPreferences.setWMLastX2(WmFontShadowFragment.this.activity, WmFontShadowFragment.this.offsetX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.binding.seekBarThird.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Mirrors the X bar for the vertical offset and keeps the current offsetX.
                if (progress == WmFontShadowFragment.this.defaultProgress) {
                    WmFontShadowFragment.this.offsetYProgress = WmFontShadowFragment.this.defaultProgress;
                    ((CreateQuoteActivity) WmFontShadowFragment.this.activity).tvAddWM.setShadowLayer(WmFontShadowFragment.this.shadowRadius, WmFontShadowFragment.this.offsetX, 0.0f, AppPreferences.getWMShadowColor(WmFontShadowFragment.this.activity));
                    WmFontShadowFragment.this.offsetY = 0.0f;
                } else {
                    WmFontShadowFragment wmFontShadowFragment = WmFontShadowFragment.this;
                    wmFontShadowFragment.offsetY = (progress - wmFontShadowFragment.defaultProgress) / WmFontShadowFragment.this.seekDivisor;
                    ((CreateQuoteActivity) WmFontShadowFragment.this.activity).tvAddWM.setShadowLayer(WmFontShadowFragment.this.shadowRadius, WmFontShadowFragment.this.offsetX, WmFontShadowFragment.this.offsetY, AppPreferences.getWMShadowColor(WmFontShadowFragment.this.activity));
                    WmFontShadowFragment.this.offsetYProgress = progress;
                }
                AppPreferences.setWMLastProgressY(WmFontShadowFragment.this.activity, WmFontShadowFragment.this.offsetYProgress);
                AppPreferences.setWMLastY2(WmFontShadowFragment.this.activity, WmFontShadowFragment.this.offsetY);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The blur bar has no centre position: its progress maps directly to the radius.
        this.binding.seekBarFirst.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                WmFontShadowFragment.this.blurProgress = progress;
                // progress / 10 is integer division, so 25 gives radius 2.0. Progress 0 to 9 all
                // give radius 0, which removes the shadow layer.
                WmFontShadowFragment.this.shadowRadius = progress / 10;
                ((CreateQuoteActivity) WmFontShadowFragment.this.activity).tvAddWM.setShadowLayer(WmFontShadowFragment.this.shadowRadius, WmFontShadowFragment.this.offsetX, WmFontShadowFragment.this.offsetY, AppPreferences.getWMShadowColor(WmFontShadowFragment.this.activity));
                AppPreferences.setWMLastProgressRadius(WmFontShadowFragment.this.activity, WmFontShadowFragment.this.blurProgress);
                AppPreferences.setWMLastShadowRadius(WmFontShadowFragment.this.activity, WmFontShadowFragment.this.shadowRadius);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return this.binding.getRoot();
    }
}
