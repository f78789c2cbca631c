/*
 * Lets the user pick the watermark text shadow colour, either from a colour picker seeded with the
 * colour saved in AppPreferences or from a hue bar. Each choice is passed straight to the host
 * CreateQuoteActivity through setWMShadowColor, so the host must be that activity.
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
import com.example.videomaster.databinding.FragmentShadowColorBinding;
import com.example.videomaster.utils.AppPreferences;

import bellaren.videostatus.boo.R;

public class ShadowColorFragment extends Fragment {
    Activity activity;
    FragmentShadowColorBinding binding;

    /**
     * Forwards the picker's colour unchanged to the host.
     */
    private void setShadowColor(int newColor) {
        ((CreateQuoteActivity) this.activity).setWMShadowColor(newColor);
    }

    /**
     * The picked value is the hue, shown at full saturation and value. The colour picker is moved
     * to match before the colour is applied.
     */
    private void setShadowHue(float newHue) {
        // Example: hue 120 gives HSV (120, 1, 1), which is opaque pure green, 0xFF00FF00.
        int hueToRGB = Color.HSVToColor(new float[]{newHue, 1f, 1f});
        this.binding.colorPicker.setColor(hueToRGB);
        ((CreateQuoteActivity) this.activity).setWMShadowColor(hueToRGB);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shadow_color, container, false);
        this.activity = getActivity();
        Activity activity = this.activity;
        // The picker starts from the stored shadow colour before any listener is attached.
        this.binding.colorPicker.setColor(AppPreferences.getWMShadowColor(activity));
        this.binding.colorPicker.setOnColorChangedListener(i -> setShadowColor(i));
        this.binding.huePicker.setOnHuePickedListener(f -> setShadowHue(f));
        return this.binding.getRoot();
    }
}
