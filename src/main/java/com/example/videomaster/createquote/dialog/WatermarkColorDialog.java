/*
 * Lets the user set the watermark's color and opacity in CreateQuoteActivity through a color
 * picker, a hue picker, an opacity picker and a preset palette. Each pick is applied at once to
 * the activity's tvAddWM, written to AppPreferences and sets isTempColor. The pickers start from
 * the stored color and opacity, and closing the dialog resets the activity's palette selection and
 * temp-color flag.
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
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.videomaster.adapter.ColorAdapter;
import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.model.ModelColorList;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.databinding.ColorPickerBinding3;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class WatermarkColorDialog extends DialogFragment {

    ColorPickerBinding3 binding;
    Activity activity;

    private void onDismissClick(View view) {
        dismiss();
    }

    /**
     * Handles the main color picker. It sets the text color, reapplies the stored opacity as alpha
     * and saves the color.
     */
    private void onTextColorPicked(int param) {
        ((CreateQuoteActivity) activity).tvAddWM.setTextColor(param);
        CreateQuoteActivity createQuoteActivity = (CreateQuoteActivity) activity;
        // the stored opacity is inverted into an alpha value
        createQuoteActivity.tvAddWM.onSetAlpha(255 - AppPreferences.getWMOpacity(activity));
        AppPreferences.setWMColor(activity, param);
       ((CreateQuoteActivity) activity).isTempColor = true;
    }

    /**
     * The picked float is the hue, shown at full saturation and brightness. The result is pushed
     * back to colorPicker so both pickers show the same color.
     */
    private void onHuePicked(float param) {
        // For a hue of 120 this gives opaque pure green, 0xFF00FF00.
        int parseColor = Color.HSVToColor(new float[]{param, 1f, 1f});
        binding.colorPicker.setColor(parseColor);
        ((CreateQuoteActivity) activity).tvAddWM.setTextColor(parseColor);
        CreateQuoteActivity createQuoteActivity = (CreateQuoteActivity) activity;
        createQuoteActivity.tvAddWM.onSetAlpha(255 - AppPreferences.getWMOpacity(activity));
        AppPreferences.setWMColor(activity, parseColor);
        ((CreateQuoteActivity) activity).isTempColor = true;
    }

    /**
     * Opacity and alpha run in opposite directions. A stored opacity of 55 gives alpha 200, and 0
     * gives full alpha 255.
     */
    private void onOpacityPicked(int param) {
        ((CreateQuoteActivity) activity).tvAddWM.onSetAlpha(255 - param);
        AppPreferences.setWMOpacity(activity, param);
        ((CreateQuoteActivity) activity).isTempColor = true;
    }

    /**
     * Only the palette's visibility, the icon and the label change here. A visible palette is
     * hidden and the label shows "Custom"; a hidden one is shown with "Preset".
     */
    private void onToggleColorMode(View view) {
        playSound(R.raw.button_tap);
        if (binding.paletteRecycler.getVisibility() == View.VISIBLE) {
            binding.paletteRecycler.setVisibility(View.GONE);
            binding.changeViewIcon.setImageResource(R.drawable.color_image);
            binding.typeText.setText("Custom");
        } else {
            binding.paletteRecycler.setVisibility(View.VISIBLE);
            binding.changeViewIcon.setImageResource(R.drawable.ic_colors);
            binding.typeText.setText("Preset");
        }
    }
    /**
     * Same sound playback as the other quote dialogs: one MediaPlayer per call, released on
     * completion, skipped when sound is off.
     */
    private void playSound(int param) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer create = MediaPlayer.create(activity, param);
            try {
                if (create.isPlaying()) {
                    create.stop();
                    create.release();
                    create = MediaPlayer.create(activity, param);
                }
                create.start();
                create.setOnCompletionListener(mp -> mp.release());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
        // Each time the dialog closes, the static palette selection is reset to -1 and isTempColor
        // is cleared if it was set.
        CreateQuoteActivity.selectedWMColorPos = -1;
        if(((CreateQuoteActivity) activity).isTempColor){
            ((CreateQuoteActivity) activity).isTempColor = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_layout_wm_color, viewGroup, false);
        activity = getActivity();

        binding.customDivider.setOnClickListener((View.OnClickListener) view -> onDismissClick(view));
        // The initial values are set before the listeners on the following lines are attached. Any
        // callback these setters fire therefore reaches no handler and does not rewrite the
        // preferences or isTempColor.
        binding.colorPicker.setColor(AppPreferences.getWMColor(activity));
        binding.opacityPicker.setProgress(AppPreferences.getWMOpacity(activity));

        binding.colorPicker.setOnColorChangedListener(param1Int -> onTextColorPicked(param1Int));
        binding.huePicker.setOnHuePickedListener(param1Float -> onHuePicked(param1Float));
        binding.opacityPicker.setOnOpacityPickedListener(param1Int -> onOpacityPicked(param1Int));
        binding.previewCard.setOnClickListener((View.OnClickListener) view -> {
                onToggleColorMode(view);
        });

        // Wraps each Integer in StyleConfig.colorList as a ModelColorList, keeping the list's
        // order.
        ArrayList arrayList = new ArrayList<ModelColorList>();
        int i = 0;
        while(i < StyleConfig.colorList.size()) {
            arrayList.add(new ModelColorList(StyleConfig.colorList.get(i).intValue()));
            i++;
        }

        // Seven swatches per row, so 20 colors fill rows of 7, 7 and 6.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 7);
        binding.paletteRecycler.setLayoutManager(gridLayoutManager);

        ColorAdapter colorPaletteAdapter = new ColorAdapter(arrayList, R.layout.row_layout_color_palates, activity);
        binding.paletteRecycler.setAdapter(colorPaletteAdapter);

        return binding.getRoot();
    }

}
