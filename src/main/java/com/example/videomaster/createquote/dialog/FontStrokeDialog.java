/*
 * Edits the quote's text stroke. A colour picker, a hue strip and a seven-column palette grid set
 * the stroke colour, and a slider sets StyleConfig.strokeSize and the width shown on the quote.
 * Changes from the picker, the hue strip or a slider release set strokeChanged. On dismiss, that
 * flag causes a single deployChanges(true) instead of one per change. The preview card toggles the
 * left panel, and tapping the outer container dismisses the dialog.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.model.ModelColorList;
import com.example.videomaster.databinding.ColorPickerBinding4;
import com.example.videomaster.premium.adapter.ColorPaletteAdapter;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class FontStrokeDialog extends DialogFragment {

    ColorPickerBinding4 binding;
    Activity activity;
    /**
     * Starts false for each new instance and is never reset here; onDismiss reads it to decide
     * whether to call deployChanges.
     */
    public boolean strokeChanged = false;

    private void setStrokeColorFromPicker(int color) {

        StyleConfig.strokeColor = color;
        ((CreateQuoteActivity) activity).tvQuote.setStrokeColor(color);
        strokeChanged = true;
    }

    private void onStrokeHueChanged(float hue) {
        // Saturation and value are fixed at 1, so the result is a fully saturated, opaque colour:
        // hue 0 gives 0xFFFF0000 and hue 120 gives 0xFF00FF00.
        int color = Color.HSVToColor(new float[]{hue, 1f, 1f});
        // Keeps the picker showing the colour chosen on the hue strip.
        binding.colorPicker.setColor(color);
        StyleConfig.strokeColor = color;
        ((CreateQuoteActivity) activity).tvQuote.setStrokeColor(color);
        strokeChanged = true;
    }

    private void onCloseClicked(View view) {
        dismiss(); // Dismiss dialog
    }

    /**
     * Plays only when AppPreferences.getIsSoundOn is true. The player releases itself on completion, and
     * errors are printed and swallowed.
     */
    private void playClickSound(int soundResId) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, soundResId);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, soundResId);
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
        // Only a picker change, a hue change or a slider release triggers deployChanges; a
        // dismissal with no edits skips it.
        if (strokeChanged) {
            ((CreateQuoteActivity) activity).deployChanges(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    /**
     * Unlike setStrokeColorFromPicker, this method leaves strokeChanged untouched, so a colour set
     * only through it does not trigger deployChanges on dismiss.
     */
    public void setStrokeColor(int color) {
        StyleConfig.strokeColor = color;
        ((CreateQuoteActivity) activity).tvQuote.setStrokeColor(color);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);
        binding = (ColorPickerBinding4) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_layout_font_stroke, viewGroup, false);

        activity = getActivity();

        // Picker and slider start from the stored values. strokeSize holds the raw progress, not
        // the applied size.
        binding.colorPicker.setColor(StyleConfig.strokeColor);
        binding.sbHue.setProgress(StyleConfig.strokeSize);

        // The listeners are attached after the initial setColor and setProgress, so restoring the
        // stored values does not fire them.
        binding.colorPicker.setOnColorChangedListener((int i) -> setStrokeColorFromPicker(i));
        binding.huePicker.setOnHuePickedListener(hue -> onStrokeHueChanged(hue));

        binding.sbHue.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // The raw progress is stored, and the view receives progress/10 under integer
                // division, so progress 25 gives width 2 and progress 0 to 9 gives 0.
                StyleConfig.strokeSize = i;
                ((CreateQuoteActivity) activity).tvQuote.setStrokeSize(i / 10);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // strokeChanged is set only when the thumb is released, not on each drag step.
                strokeChanged = true;
            }
        });

        binding.cardPreview.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                playClickSound(R.raw.button_tap);
                // The toggle swaps the icon with the panel, showing color_image while the left
                // panel is hidden and ic_colors while it is visible.
                if (binding.llLeft.getVisibility() == View.VISIBLE) {
                    binding.llLeft.setVisibility(View.GONE);
                    binding.ivPreview.setImageResource(R.drawable.color_image);
                } else {
                    binding.llLeft.setVisibility(View.VISIBLE);
                    binding.ivPreview.setImageResource(R.drawable.ic_colors);
                }
            }
        });

        // Each StyleConfig.colorList entry becomes one palette cell, so an empty list gives an
        // empty grid.
        ArrayList<ModelColorList> colorArrayList = new ArrayList();
        for (int i2 = 0; i2 < StyleConfig.colorList.size(); i2++) {
            colorArrayList.add(new ModelColorList(StyleConfig.colorList.get(i2)));
        }
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 7);
        binding.rvPalettes.setLayoutManager(linearLayoutManager);
        ColorPaletteAdapter adapter = new ColorPaletteAdapter(colorArrayList, activity);
        binding.rvPalettes.setAdapter(adapter);

        binding.flContainer.setOnClickListener(this::onCloseClicked);
        // A null listener still makes rlContainer clickable, so taps inside the panel are consumed
        // and do not dismiss the dialog through flContainer.
        binding.rlContainer.setOnClickListener(null);
        return binding.getRoot();
    }
}
