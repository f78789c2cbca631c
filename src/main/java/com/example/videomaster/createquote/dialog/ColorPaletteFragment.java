/*
 * Lets the user pick a colour either from a three-column grid of preset swatches built from
 * StyleConfig.colorList or from a free colour picker with a hex text field. The picker and the hex
 * field drive each other: moving the picker rewrites the hex text, and typing valid hex moves the
 * picker. suppressHexUpdate stops that change from echoing back into the field. The latest picker
 * colour is kept in pickedColor, while the static selectedColor and selectedColorIndex are shared
 * with ColorPickerDialog, which reads the colour when applying and resets the index when it
 * closes. showPalette and showPicker switch which of the two views is on screen.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.videomaster.createquote.model.ModelColorList;
import com.example.videomaster.databinding.AbstractColorPickerBinding;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.premium.adapter.ColorListAdapter;
import com.jaredrummler.android.colorpicker.ColorPickerView;

import java.util.ArrayList;

public class ColorPaletteFragment extends Fragment {

    AbstractColorPickerBinding binding;
    Activity activity;
    ArrayList<ModelColorList> colorModels = new ArrayList<>();
    ColorListAdapter paletteAdapter;
    /**
     * Static so ColorPickerDialog can read the preset colour without a fragment reference; the
     * dialog applies it only when ColorPickerDialog.colorSelected is true.
     */
    public static int selectedColor;
    /**
     * -1 means no preset chosen; ColorPickerDialog resets it to -1 on both cancel and dismiss.
     */
    public static int selectedColorIndex = -1;
    /**
     * Latest colour reported by the picker view; starts black, and it is what the dialog applies
     * while the Colors tab is in custom mode.
     */
    public int pickedColor = Color.BLACK;
    /**
     * Set just before the hex field moves the picker, so the picker's change callback leaves alone
     * the text the user is typing; the callback clears it again.
     */
    private boolean suppressHexUpdate = false;

    // Parses a hex string (optional leading '#', up to 8 digits) into an ARGB color
    private int parseHexColor( String str) {
        // Any non-hex character makes Integer.parseInt throw NumberFormatException, which the hex
        // field's watcher catches so the text is ignored.
        if (str.startsWith("#")) {
            str = str.substring(1);
        }
        int alpha = -1;
        int red = 0;
        int green;
        int blue;
        if (str.length() == 0) {
            blue = 0;
            green = 0;
            alpha = 255;
        } else if (str.length() > 2) {
            if (str.length() == 3) {
                red = Integer.parseInt(str.substring(0, 1), 16);
                green = Integer.parseInt(str.substring(1, 2), 16);
                blue = Integer.parseInt(str.substring(2, 3), 16);
                alpha = 255;
            } else if (str.length() == 4) {
                green = Integer.parseInt(str.substring(0, 2), 16);
                blue = Integer.parseInt(str.substring(2, 4), 16);
                alpha = 255;
            } else if (str.length() == 5) {
                red = Integer.parseInt(str.substring(0, 1), 16);
                green = Integer.parseInt(str.substring(1, 3), 16);
                blue = Integer.parseInt(str.substring(3, 5), 16);
                alpha = 255;
            } else if (str.length() == 6) {
                // Example: "#FF8800" loses its '#', lands here and gives red 255, green 136, blue
                // 0 with alpha 255.
                red = Integer.parseInt(str.substring(0, 2), 16);
                green = Integer.parseInt(str.substring(2, 4), 16);
                blue = Integer.parseInt(str.substring(4, 6), 16);
                alpha = 255;
            } else if (str.length() == 7) {
                alpha = Integer.parseInt(str.substring(0, 1), 16);
                red = Integer.parseInt(str.substring(1, 3), 16);
                green = Integer.parseInt(str.substring(3, 5), 16);
                blue = Integer.parseInt(str.substring(5, 7), 16);
            } else if (str.length() == 8) {
                // Example: "80FF0000" gives alpha 128 and red 255, with green and blue 0.
                alpha = Integer.parseInt(str.substring(0, 2), 16);
                red = Integer.parseInt(str.substring(2, 4), 16);
                green = Integer.parseInt(str.substring(4, 6), 16);
                blue = Integer.parseInt(str.substring(6, 8), 16);
            } else {
                blue = -1;
                green = -1;
                red = -1;
            }
        } else {
            blue = Integer.parseInt(str, 16);
            green = 0;
            alpha = 255;
        }
        return Color.argb(alpha, red, green, blue);
    }

    private void updateHexField( int i) {
        // Masks off the alpha byte and prints the low 24 bits as six upper-case hex digits, so
        // 0xFF00FF00 becomes "00FF00". Setting the text fires the watcher below, which parses it
        // back and moves the picker only if the result differs from the picker's current colour.
        binding.etHex.setText(String.format("%06X", new Object[]{Integer.valueOf(i & 0xffffff)}));
    }

    private void updatePreviewColor( int i) {
        binding.mOverlayView.setBackgroundColor(i);
    }

    /**
     * Exactly one of the grid and the picker layout is visible after either call; showPicker is
     * the reverse of this.
     */
    public void showPalette() {
        binding.mRecyclerView.setVisibility(View.VISIBLE);
        binding.pickerLayout.setVisibility(View.GONE);
    }

    public void showPicker() {
        binding.mRecyclerView.setVisibility(View.GONE);
        binding.pickerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,  ViewGroup viewGroup,  Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, bellaren.videostatus.boo.R.layout.fragment_color_palates, viewGroup, false);
        activity = getActivity();
        // Cleared first because onCreateView can run again on the same fragment instance, which
        // keeps this list, and the swatches would otherwise be duplicated.
        colorModels.clear();
        for (int i = 0; i < StyleConfig.colorList.size(); i++) {
            ModelColorList modelColorList = new ModelColorList(StyleConfig.colorList.get(i).intValue());
            colorModels.add(modelColorList);
        }
        paletteAdapter = new ColorListAdapter(colorModels, bellaren.videostatus.boo.R.layout.row_layout_color_palates, activity);
        // Three swatches per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        binding.mRecyclerView.setLayoutManager(gridLayoutManager);
        binding.mRecyclerView.setAdapter(paletteAdapter);
        binding.colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int i) {
                pickedColor = i;
                binding.mOverlayView.setBackgroundColor(i);
                // Tells the dialog a colour was chosen; in preset mode the dialog applies
                // selectedColor only when this is set.
                ColorPickerDialog.colorSelected = true;
                updatePreviewColor(i);

                // Skipped for one change when that change came from the hex field, so the field is
                // not rewritten mid-typing.
                if (!suppressHexUpdate) {
                    updateHexField(i);
                }
                suppressHexUpdate = false;
            }
        });
        binding.etHex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged( CharSequence charSequence, int i, int i2, int i3) {
                // Any edit counts as a choice for the dialog, even text that later fails to parse.
                ColorPickerDialog.colorSelected = true;
            }

            @Override
            public void afterTextChanged( Editable editable) {
                int color;
                try {
                    color = parseHexColor(editable.toString());
                } catch (NumberFormatException e) {
                    // Partial or invalid input is ignored, and the picker keeps its colour until
                    // the text parses.
                    return;
                }
                // This check stops a loop: text written by updateHexField parses back to an opaque
                // colour equal to the picker's own opaque colour, so the picker is not set again.
                if (color != binding.colorPickerView.getColor()) {
                    suppressHexUpdate = true;
                    // The true argument has the picker call its change listener, which updates
                    // pickedColor and the preview.
                    binding.colorPickerView.setColor(color, true);
                }
            }
        });

        return binding.getRoot();
    }
}
