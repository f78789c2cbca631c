/*
 * Lets the user build a two-color background gradient and previews it. The colors come from a
 * color picker, from two hex text fields or from the palette grid. The start and end colors are
 * static, and one flag, editingStartColor, decides which of them the picker, the hex fields and
 * the divider views act on. Every color or direction change goes through applyGradient. That
 * method redraws the preview and writes the same colors and direction into StyleConfig and
 * currentGradient, so code outside the fragment can read the result. The showPaletteGrid and
 * showColorPicker methods switch between the palette grid and the picker panel, and need
 * onCreateView to have run first because they use the binding.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.example.videomaster.quotes.utils.GradientBackgroundDrawable;
import com.example.videomaster.databinding.ColorPickerSheetBinding;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.premium.adapter.GradientAdapter;
import com.jaredrummler.android.colorpicker.ColorPickerView;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class GradientFragment extends Fragment {


    public static int selectedIndex = -1;
    public static GradientDrawable defaultGradient ;
    /**
     * Replaced with a new drawable on every applyGradient call, so it always matches the latest
     * preview.
     */
    public static GradientDrawable currentGradient ;

    ArrayList<int[]> colorPalettes = new ArrayList<>();
    GradientAdapter palettesAdapter;
    Activity activity;
    ColorPickerSheetBinding binding;
    /**
     * When true, the picker, dividerTop and hexInput act on startColor; when false, they act on
     * endColor and rgbInput. Tapping a divider or typing into one of the hex fields sets it.
     */
    private boolean editingStartColor = true;
    public Orientation orientation = Orientation.LEFT_RIGHT;



    // Default colors
    private static int startColor = 0xFF000000;
    /**
     * Both colors are static, so the last chosen pair carries over to the next instance of this
     * fragment in the same process.
     */
    private static int endColor = Color.parseColor("#eeeeee");

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 1. Initialize binding
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_gradient_palates,
                container,
                false);
        activity = getActivity();

        // 2. Populate palettes
        colorPalettes.clear();
        // The list is cleared first, so building the view again does not add the StyleConfig
        // entries a second time.
        colorPalettes.addAll(StyleConfig.gradientColorList);
        palettesAdapter = new GradientAdapter(colorPalettes, R.layout.row_layout_color_palates, activity);
        // The palette swatches are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        binding.swatchList.setLayoutManager(layoutManager);
        binding.swatchList.setAdapter(palettesAdapter);

        // 3. Apply initial dividers colors
        binding.dividerTop.setBackgroundColor(startColor);
        binding.dividerBottom.setBackgroundColor(endColor);
        // The picker starts on the start color, which matches editingStartColor's initial value of
        // true.
        binding.colorPicker.setColor(startColor);

        // 4. Initialize hex inputs
        binding.hexInput.setText(String.format("%06X", (0xFFFFFF & startColor)));
        binding.rgbInput.setText(String.format("%06X", (0xFFFFFF & endColor)));

        // 5. Set up color picker
        binding.colorPicker.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {

                // The new color goes to the end chosen by editingStartColor, and the indicator
                // views show which end that is.
                if (editingStartColor) {
                    startColor = color;
                    binding.dividerTop.setBackgroundColor(startColor);
                    applyGradient();
                    binding.startColorIndicator.setVisibility(View.VISIBLE);
                    binding.removeButton.setVisibility(View.INVISIBLE);

                }else {
                    endColor = color;
                    binding.dividerBottom.setBackgroundColor(endColor);
                    applyGradient();
                    binding.startColorIndicator.setVisibility(View.INVISIBLE);
                    binding.removeButton.setVisibility(View.VISIBLE);

                }

                // A change that came from typing in a hex field must not rewrite that same field
                // while the user is typing in it.
                if (!suppressHexUpdate){
                    updateHexField(color);
                }
                // The flag only ever covers the one callback that follows a watcher's setColor
                // call, so it is cleared every time.
                suppressHexUpdate = false;
            }
        });

        // 7. Spinner setup
        final ArrayList<String> gradientModes = new ArrayList<>();
        // This list order sets the mapping in onItemSelected: position 0 is LEFT_RIGHT, 1 is
        // RIGHT_LEFT, 2 is TOP_BOTTOM and 3 is BOTTOM_TOP.
        gradientModes.add("Left to Right");
        gradientModes.add("Right to Left");
        gradientModes.add("Top to Bottom");
        gradientModes.add("Bottom to Top");
        binding.modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (binding.modeSpinner.getSelectedItemPosition() == 0) {
                    orientation = Orientation.LEFT_RIGHT;
                } else if (binding.modeSpinner.getSelectedItemPosition() == 1) {
                    orientation = Orientation.RIGHT_LEFT;
                } else if (binding.modeSpinner.getSelectedItemPosition() == 2) {
                    orientation = Orientation.TOP_BOTTOM;
                } else if (binding.modeSpinner.getSelectedItemPosition() == 3) {
                    orientation = Orientation.BOTTOM_TOP;
                }
                // The preview is redrawn even when the position matches none of the four branches,
                // and in that case the previous orientation is kept.
                applyGradient();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(
                activity,
                R.layout.textview_gradient_position,
                gradientModes);
        binding.modeSpinner.setAdapter(modeAdapter);

        // 8. Hex input watchers
        binding.hexInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to this field makes the start color the target of the next picker
                // change.
                editingStartColor = true;
            }
            @Override
            public void afterTextChanged(Editable s) {
                int color;
                try {
                    color = parseHexColor(s.toString());
                } catch (NumberFormatException e) {
                    // Text that is not valid hex is ignored, and both colors stay as they were.
                    return;
                }
                // updateHexField's setText calls back into here with the picker's own color, and
                // this check stops that from calling setColor again.
                if (color != binding.colorPicker.getColor()){
                    suppressHexUpdate = true;
                    // Passing true makes the picker report the change to its listener, which then
                    // applies the color to the target end.
                    binding.colorPicker.setColor(color,true);
                }
            }
        });
        binding.rgbInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to this field makes the end color the target of the next picker change.
                editingStartColor = false;
            }
            @Override
            public void afterTextChanged(Editable s) {
                int color;
                try {
                    color = parseHexColor(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                if (color != binding.colorPicker.getColor()){
                    suppressHexUpdate = true;
                    binding.colorPicker.setColor(color,true);
                }            }
        });

        // 9. Color divider click handlers
        binding.dividerTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editingStartColor = true;
                // The picker is moved to the stored start color, so later picker changes adjust
                // that color.
                binding.colorPicker.setColor(startColor);
                binding.startColorIndicator.setVisibility(View.VISIBLE);
                binding.removeButton.setVisibility(View.INVISIBLE);

            }
        });
        binding.dividerBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editingStartColor = false;
                // The picker is moved to the stored end color, and removeButton, not the start
                // indicator, is shown.
                binding.colorPicker.setColor(endColor);
                binding.startColorIndicator.setVisibility(View.INVISIBLE);
                binding.removeButton.setVisibility(View.VISIBLE);
            }
        });

        return binding.getRoot();
    }

    /**
     * Parse hex string to color, handling multiple formats (RGB, RRGGBB, AARRGGBB, etc.)
     */
    private int parseHexColor(String hex) {
        int alpha = 255;
        int red = 0;
        int green = 0;
        int blue = 0;

        // Remove hash if present
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }

        // Handle empty input
        if (hex.length() == 0) {
            // Empty input gives opaque black
            red = green = blue = 0;
        } else if (hex.length() > 2) {
            // Parse based on string length for hex color
            if (hex.length() == 3) { // RGB format
                red = Integer.parseInt(hex.substring(0, 1), 16);
                green = Integer.parseInt(hex.substring(1, 2), 16);
                blue = Integer.parseInt(hex.substring(2, 3), 16);
            } else if (hex.length() == 4) {
                green = Integer.parseInt(hex.substring(0, 2), 16);
                blue = Integer.parseInt(hex.substring(2, 4), 16);
            } else if (hex.length() == 5) {
                red = Integer.parseInt(hex.substring(0, 1), 16);
                green = Integer.parseInt(hex.substring(1, 3), 16);
                blue = Integer.parseInt(hex.substring(3, 5), 16);
            } else if (hex.length() == 6) { // RRGGBB format
                // Six digits give RRGGBB; for example, "FF8000" gives red 255, green 128 and blue
                // 0, so the result is 0xFFFF8000.
                red = Integer.parseInt(hex.substring(0, 2), 16);
                green = Integer.parseInt(hex.substring(2, 4), 16);
                blue = Integer.parseInt(hex.substring(4, 6), 16);
            } else if (hex.length() == 7) {
                alpha = Integer.parseInt(hex.substring(0, 1), 16);
                red = Integer.parseInt(hex.substring(1, 3), 16);
                green = Integer.parseInt(hex.substring(3, 5), 16);
                blue = Integer.parseInt(hex.substring(5, 7), 16);
            } else if (hex.length() == 8) { // AARRGGBB format
                // Eight digits give AARRGGBB; for example, "80FF0000" gives alpha 128 and red 255,
                // so the result is 0x80FF0000.
                alpha = Integer.parseInt(hex.substring(0, 2), 16);  // Parse alpha
                red = Integer.parseInt(hex.substring(2, 4), 16);
                green = Integer.parseInt(hex.substring(4, 6), 16);
                blue = Integer.parseInt(hex.substring(6, 8), 16);
            } else {
                // Longer input: all channels -1
                alpha = -1;
                red = -1;
                green = -1;
                blue = -1;
            }
        } else {
            blue = Integer.parseInt(hex, 16);
        }

        // Return the ARGB color using Color.argb()
        return Color.argb(alpha, red, green, blue);  // ARGB format with alpha, red, green, blue
    }

    /**
     * Update hex fields when color changes
     */
    private void updateHexField(int color) {
        // Writes the color, without its alpha byte, into the field of the end being edited. That
        // field's watcher then sees the same color as the picker and does nothing more.
        if (editingStartColor) {
            binding.hexInput.setText(String.format("%06X", (0xFFFFFF & color)));
        } else {
            binding.rgbInput.setText(String.format("%06X", (0xFFFFFF & color)));
        }
    }


    /**
     * Set by a hex watcher just before it moves the picker, and read and cleared in
     * onColorChanged.
     */
    private boolean suppressHexUpdate = false;
    /**
     * Apply the gradient to preview image
     */
    private void applyGradient() {
        GradientBackgroundDrawable gradient = new GradientBackgroundDrawable(
                0,
                new int[]{startColor, endColor},
                orientation
        );
        binding.previewImage.setBackground(gradient);
        // The same pair goes into both startColors and backgroundGradientColors, together with the
        // orientation, so StyleConfig matches the preview.
        StyleConfig.startColors = new int[]{startColor, endColor};
        StyleConfig.backgroundGradientColors = new int[]{startColor, endColor};
        // The shape is always a rectangle, whichever orientation is chosen.
        StyleConfig.gradientShape = GradientDrawable.RECTANGLE;
        StyleConfig.gradientOrientation = orientation;
        currentGradient = gradient;
    }

    public void showPaletteGrid() {
        // Hides the picker panel and shows the palette grid.
        binding.paletteContainer.setVisibility(View.GONE);
        binding.swatchList.setVisibility(View.VISIBLE);
    }

    public void showColorPicker() {
        // Shows the picker panel and hides the palette grid.
        binding.paletteContainer.setVisibility(View.VISIBLE);
        binding.swatchList.setVisibility(View.GONE);
    }
}
