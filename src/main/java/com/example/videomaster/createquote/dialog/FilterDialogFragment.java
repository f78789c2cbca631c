/*
 * Builds a centred dialog with a horizontal strip of image filter previews and fills it with
 * entries, each pairing a display name with its own configured GPUImage. onCreateView creates the
 * FilterAdapter over the filters list while it is still empty. addFilter then appends to that same
 * list, and one notifyDataSetChanged shows the entries. addFilter either wraps the filter it is
 * given or, for nine preset names, builds a group of contrast, brightness, saturation and
 * sometimes sepia or hue filters whose values come from the scale helpers. Dismissing the dialog
 * clears the host activity's isShowingDialog flag, so the host must be a CreateQuoteActivity.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.model.ModelFilters;
import com.example.videomaster.databinding.ListBinding;
import com.example.videomaster.premium.adapter.FilterAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

import bellaren.videostatus.boo.R;

public class FilterDialogFragment extends DialogFragment {
    /**
     * Host activity, assigned in onCreateView. addFilter passes it to every new GPUImage, so
     * entries can only be added after that assignment.
     */
    Activity activity;
    FilterAdapter adapter;
    ListBinding binding;
    /**
     * Backing list shared by reference with the adapter. Its order is the adapter position that
     * the host records as its selected filter.
     */
    ArrayList<ModelFilters> filters = new ArrayList<>();

    /**
     * Appends one entry to filters without notifying the adapter, so callers must call
     * notifyDataSetChanged afterwards. A name containing none of the nine preset words uses the
     * passed filter as is. An exact preset name ignores the passed filter and builds a group. A
     * name that merely contains a preset word falls to the default case and uses the passed
     * filter.
     */
    private void addFilter(String name, GPUImageFilter filter) {
        ModelFilters modelFilters;
        if (!containsAnyOf(name, new String[]{"Aden", "Amaro", "Brannan", "Earlybird", "Gingham", "Maven", "Reyes", "Stinson", "Xpro2"})) {
            GPUImage gpuImage = new GPUImage(this.activity);
            gpuImage.setFilter(filter);
            modelFilters = new ModelFilters(name, gpuImage);
        } else {
            // Named presets combine several adjustment filters
            GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
            GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
            GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
            GPUImageColorMatrixFilter sepiaFilter = new GPUImageSepiaToneFilter();
            GPUImageHueFilter hueFilter = new GPUImageHueFilter();
            switch (name) {
                // Example: contrast 4*90/200 = 1.8, brightness 100/200 = 0.5, saturation 2*100/200
                // = 1.0, sepia intensity 20/200 = 0.1.
                case "Earlybird": {
                    GPUImage gpuImage = new GPUImage(this.activity);
                    contrastFilter.setContrast(scaleFactor4(90.0f));
                    brightnessFilter.setBrightness(scaleFactor1(100.0f));
                    saturationFilter.setSaturation(scaleFactor2(100.0f));
                    sepiaFilter.setIntensity(scaleFactor1Small(20.0f));
                    // The group applies its filters one after another in list order, contrast
                    // first.
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Stinson": {
                    GPUImage gpuImage = new GPUImage(this.activity);
                    contrastFilter.setContrast(scaleFactor4(75.0f));
                    brightnessFilter.setBrightness(scaleFactor1(115.0f));
                    saturationFilter.setSaturation(scaleFactor2(58.0f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter)));
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Aden": {
                    GPUImage gpuImage = new GPUImage(this.activity);
                    contrastFilter.setContrast(scaleFactor4(90.0f));
                    brightnessFilter.setBrightness(scaleFactor1(120.0f));
                    saturationFilter.setSaturation(scaleFactor2(85.0f));
                    // Hue is passed unscaled, unlike the other values in this switch.
                    hueFilter.setHue(20.0f);
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, hueFilter)));
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Amaro": {
                    GPUImage gpuImage = new GPUImage(this.activity);
                    contrastFilter.setContrast(scaleFactor4(90.0f));
                    brightnessFilter.setBrightness(scaleFactor1(110.0f));
                    saturationFilter.setSaturation(scaleFactor2(150.0f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter)));
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Maven": {
                    GPUImage gpuImage = new GPUImage(this.activity);
                    contrastFilter.setContrast(scaleFactor4(95.0f));
                    brightnessFilter.setBrightness(scaleFactor1(95.0f));
                    saturationFilter.setSaturation(scaleFactor2(150.0f));
                    sepiaFilter.setIntensity(scaleFactor1Small(25.0f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Reyes": {
                    GPUImage gpuImage = new GPUImage(this.activity);
                    contrastFilter.setContrast(scaleFactor4(85.0f));
                    brightnessFilter.setBrightness(scaleFactor1(110.0f));
                    saturationFilter.setSaturation(scaleFactor2(75.0f));
                    sepiaFilter.setIntensity(scaleFactor1Small(22.0f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Xpro2": {
                    GPUImage gpuImage = new GPUImage(this.activity);
                    contrastFilter.setContrast(scaleFactor4(100.0f));
                    brightnessFilter.setBrightness(scaleFactor1(100.0f));
                    saturationFilter.setSaturation(scaleFactor2(100.0f));
                    sepiaFilter.setIntensity(scaleFactor1Small(30.0f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Gingham": {
                    GPUImage gpuImage = new GPUImage(this.activity);
                    contrastFilter.setContrast(scaleFactor4(100.0f));
                    brightnessFilter.setBrightness(scaleFactor1(105.0f));
                    saturationFilter.setSaturation(scaleFactor2(100.0f));
                    // Intensity 1/200 = 0.005, so the sepia is very faint.
                    sepiaFilter.setIntensity(scaleFactor1Small(1.0f));
                    hueFilter.setHue(350.0f);
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter, hueFilter)));
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Brannan": {
                    GPUImage gpuImage = new GPUImage(this.activity);
                    // Contrast 4*140/200 = 2.8, the highest of the nine presets.
                    contrastFilter.setContrast(scaleFactor4(140.0f));
                    brightnessFilter.setBrightness(scaleFactor1(100.0f));
                    saturationFilter.setSaturation(scaleFactor2(100.0f));
                    sepiaFilter.setIntensity(scaleFactor1Small(50.0f));
                    gpuImage.setFilter(new GPUImageFilterGroup(Arrays.asList(contrastFilter, brightnessFilter, saturationFilter, sepiaFilter)));
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                // Reached only by a name that contains a preset word without equalling it. None of
                // the names added in onCreateView does so.
                default: {
                    GPUImage gpuImage = new GPUImage(this.activity);
                    gpuImage.setFilter(filter);
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
            }
        }
        // Every branch above assigns modelFilters, so each call adds exactly one entry.
        this.filters.add(modelFilters);
    }

    /**
     * Returns inVal/200 and is used for brightness: 100 gives 0.5 and 120 gives 0.6.
     */
    private float scaleFactor1(float inVal) {
        return (1.0f * inVal) / 200.0f;
    }

    /**
     * Returns 4*inVal/200 and is used for contrast: 75 gives 1.5 and 100 gives 2.0.
     */
    private float scaleFactor4(float inVal) {
        return (4.0f * inVal) / 200.0f;
    }

    /**
     * Returns 2*inVal/200 and is used for saturation: 58 gives 0.58 and 150 gives 1.5.
     */
    private float scaleFactor2(float inVal) {
        return (2.0f * inVal) / 200.0f;
    }

    /**
     * Same formula as scaleFactor1, used for sepia intensity: 25 gives 0.125.
     */
    private float scaleFactor1Small(float inVal) {
        return (1.0f * inVal) / 200.0f;
    }

    /**
     * Case-sensitive substring test that returns at the first word found. An empty words array
     * gives false.
     */
    private boolean containsAnyOf(String name, String[] words) {
        for (String word : words) {
            if (name.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Casts the host to CreateQuoteActivity, so any other host throws ClassCastException here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL. The QuoteDialog theme is applied to the dialog.
        setStyle(0, R.style.QuoteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is non-null only while the fragment is shown as a dialog. Used as a plain
        // embedded fragment, the next line would throw.
        Dialog dialog = getDialog();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_filters, container, false);
        this.activity = getActivity();
        // Orientation 0 is HORIZONTAL, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 0, false);
        this.binding.itemRecycler.setLayoutManager(layoutManager);
        // The host's storedTempBitmap is read once here. The adapter draws previews from it and
        // draws none if it is null.
        this.adapter = new FilterAdapter(this.filters, this.activity, ((CreateQuoteActivity) this.activity).storedTempBitmap);
        this.binding.itemRecycler.setAdapter(this.adapter);
        // The order below fixes each filter's adapter position, which the host compares against
        // selecteFilterPos.
        addFilter("Normal", new GPUImageFilter());
        addFilter("Blur", new GPUImageBoxBlurFilter());
        addFilter("Sharpen", new GPUImageSharpenFilter(0.5f));
        addFilter("Sepia", new GPUImageSepiaToneFilter(0.6f));
        addFilter("Saturation", new GPUImageSaturationFilter(1.5f));
        addFilter("Gama", new GPUImageGammaFilter(0.5f));
        addFilter("Grayscale", new GPUImageGrayscaleFilter());
        addFilter("Invert", new GPUImageColorInvertFilter());
        addFilter("Sketch", new GPUImageSketchFilter());
        addFilter("Emboss", new GPUImageEmbossFilter(1.0f));
        addFilter("Haze", new GPUImageHazeFilter(0.05f, 0.3f));
        addFilter("Monochrome", new GPUImageMonochromeFilter());
        addFilter("Expose", new GPUImageExposureFilter());
        // The GPUImageFilter passed for each preset name is discarded. addFilter builds the group
        // from the name alone.
        addFilter("Aden", new GPUImageFilter());
        addFilter("Amaro", new GPUImageFilter());
        addFilter("Brannan", new GPUImageFilter());
        addFilter("Earlybird", new GPUImageFilter());
        addFilter("Gingham", new GPUImageFilter());
        addFilter("Maven", new GPUImageFilter());
        addFilter("Reyes", new GPUImageFilter());
        addFilter("Stinson", new GPUImageFilter());
        addFilter("Xpro2", new GPUImageFilter());
        // Needed because the adapter was attached while filters was still empty.
        this.adapter.notifyDataSetChanged();
        // Taps on the outer container close the dialog.
        this.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterDialogFragment.this.dismiss();
            }
        });
        // Setting a listener, even a null one, makes emptyLayout clickable. Taps on it are then
        // consumed by it rather than passed to a view behind it.
        this.binding.emptyLayout.setOnClickListener(null);
        return this.binding.getRoot();
    }
}
