/*
 * Edits the quote's text colour with a colour picker, a hue strip and a seven-column palette grid.
 * Changes from the picker or the hue strip set the quote's text colour and StyleConfig.textColor,
 * reapply the stored shadow and stroke colour, and set the activity's isTempColor. On dismiss,
 * isShowingDialog is cleared, selectedColorPosition returns to -1, and a set isTempColor is
 * cleared before one deployChanges(true) runs. The card toggles the palette and switches the title
 * between "Custom" and "Preset", and the divider dismisses the dialog.
 */
package com.example.videomaster.createquote.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.model.ModelColorList;
import com.example.videomaster.databinding.ColorPickerBinding2;
import com.example.videomaster.premium.adapter.ColorAdapter;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class TextColorDialog extends DialogFragment {

    /**
     * Plays only when AppPreferences.getIsSoundOn is true for the activity. Each call builds a fresh player
     * that releases itself on completion. Any failure is printed and swallowed, so the tap action
     * still runs.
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
                // The method reference frees each tap's player once its sound finishes.
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    ColorPickerBinding2 binding;
    Activity activity;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style must be set in onCreate, before the Dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_text_color_picker, container, false);

        // Initialize the activity context
        activity = getActivity();

        // Setup listeners
        binding.divider.setOnClickListener(v -> onBackClicked(v));
        // Picker and hue changes only mark isTempColor; the change is deployed once, in onDismiss.
        binding.colorPicker.setOnColorChangedListener((int color) -> setTextColorFromPicker(color));
        binding.huePicker.setOnHuePickedListener(hue -> onHueChanged(hue));
        binding.cardView.setOnClickListener(v -> toggleColorPalette(v));

        // Setup RecyclerView with color palette
        ArrayList<ModelColorList> colorArrayList = new ArrayList<>();
        for (int k = 0; k < StyleConfig.colorList.size(); k++) {
            colorArrayList.add(new ModelColorList(StyleConfig.colorList.get(k)));
        }
        // Each colorList entry becomes one cell in the seven-column grid, so an empty list shows
        // no cells.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 7);
        binding.recyclerView.setLayoutManager(layoutManager);
        ColorAdapter adapter = new ColorAdapter(colorArrayList, R.layout.row_layout_color_palates, activity);
        binding.recyclerView.setAdapter(adapter);

        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Reset flags and selections
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
        // selectedColorPosition is static and outlives this dialog, so it is reset on every
        // dismissal.
        CreateQuoteActivity.selectedColorPosition = -1;

        // The flag is cleared before deployChanges, so later dismissals do not deploy again unless
        // the colour changes once more.
        if (((CreateQuoteActivity) activity).isTempColor) {
            ((CreateQuoteActivity) activity).isTempColor = false;
            ((CreateQuoteActivity) activity).deployChanges(true);
        }
    }

    private void onBackClicked(View view) {
        dismiss(); // Dismiss dialog
    }

    private void setTextColorFromPicker(int color) {
        // Update text color in the quote
        ((CreateQuoteActivity) activity).tvQuote.setTextColor(color);
        StyleConfig.textColor = color;
        ((CreateQuoteActivity) activity).tvQuote.setShadowLayer(
                StyleConfig.shadowRadius, StyleConfig.shadowDx, StyleConfig.shadowDy, StyleConfig.shadowColor);
        ((CreateQuoteActivity) activity).isTempColor = true;
        ((CreateQuoteActivity) activity).tvQuote.setStrokeColor(StyleConfig.strokeColor);
    }

    private void onHueChanged(float hue) {
        // Saturation and value are fixed at 1: hue 240 gives opaque blue, 0xFF0000FF.
        int color = Color.HSVToColor(new float[]{hue, 1f, 1f});
        ((CreateQuoteActivity) activity).tvQuote.setTextColor(color);
        StyleConfig.textColor = color;
        ((CreateQuoteActivity) activity).tvQuote.setShadowLayer(
                StyleConfig.shadowRadius, StyleConfig.shadowDx, StyleConfig.shadowDy, StyleConfig.shadowColor);
        // Unlike the picker path, this call also moves the picker to the colour chosen on the hue
        // strip.
        binding.colorPicker.setColor(color);
        ((CreateQuoteActivity) activity).isTempColor = true;
        ((CreateQuoteActivity) activity).tvQuote.setStrokeColor(StyleConfig.strokeColor);
    }

    private void toggleColorPalette(View view) {
        playClickSound(R.raw.button_tap);

        // Hiding the palette shows the color_image icon and the "Custom" title, and showing it
        // shows ic_colors and "Preset".
        if (binding.recyclerView.getVisibility() == View.VISIBLE) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.selectedImage.setImageResource(R.drawable.color_image);
            binding.colorTitle.setText("Custom"); // Update title
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.selectedImage.setImageResource(R.drawable.ic_colors);
            binding.colorTitle.setText("Preset"); // Update title
        }
    }
}
