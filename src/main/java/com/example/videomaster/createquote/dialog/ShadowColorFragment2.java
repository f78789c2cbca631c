/*
 * Shadow color tab of the quote editor: the picker starts at StyleConfig.shadowColor, and both the
 * picker and the hue strip send each new color to the editor's setShadowColor, then reapply the
 * stroke when strokeSize is positive.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.colorpicker.ColorPickerView;
import com.example.videomaster.createquote.colorpicker.HuePicker;
import com.example.videomaster.databinding.FragmentShadowColorBinding;
import com.example.videomaster.createquote.settings.StyleConfig;

import bellaren.videostatus.boo.R;

public class ShadowColorFragment2 extends Fragment {

    public boolean pickerReady = false;
    FragmentShadowColorBinding binding;
    Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shadow_color, container, false);
        activity = getActivity();

        // The start color is set before the listener is attached, so opening the tab does not send
        // a color change to the editor.
        binding.colorPicker.setColor(StyleConfig.shadowColor);
        binding.colorPicker.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                ((CreateQuoteActivity) activity).setShadowColor(color);
                // The stroke is reapplied only when strokeSize is positive; a strokeSize of 30 gives
                // stroke size 3.
                if (StyleConfig.strokeSize > 0)
                    ((CreateQuoteActivity) activity).tvQuote.setStrokeSize((StyleConfig.strokeSize / 10));
            }
        });

        binding.huePicker.setOnHuePickedListener(new HuePicker.OnHuePickedListener() {
            @Override
            public void onHuePicked(float color) {
                // The picked value is the hue, shown at full saturation and value.
                int newColor = Color.HSVToColor(new float[]{color, 1f, 1f});
                // Moves the picker to the pure color of the picked hue, so the picker and the text
                // show the same shadow color; for example, hue 120 gives full green.
                binding.colorPicker.setColor(newColor);
                ((CreateQuoteActivity) activity).setShadowColor(newColor);
                if (StyleConfig.strokeSize > 0)
                    ((CreateQuoteActivity) activity).tvQuote.setStrokeSize((StyleConfig.strokeSize / 10));
            }
        });
        return binding.getRoot();
    }
}
