package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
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

import jp.co.cyberagent.android.gpuimage.a;
import jp.co.cyberagent.android.gpuimage.d_2;
import jp.co.cyberagent.android.gpuimage.e_2;
import jp.co.cyberagent.android.gpuimage.g_2;
import jp.co.cyberagent.android.gpuimage.m_2;
import jp.co.cyberagent.android.gpuimage.n_2;
import jp.co.cyberagent.android.gpuimage.o;
import jp.co.cyberagent.android.gpuimage.p;
import jp.co.cyberagent.android.gpuimage.q;
import jp.co.cyberagent.android.gpuimage.s;
import jp.co.cyberagent.android.gpuimage.t;
import jp.co.cyberagent.android.gpuimage.u;
import jp.co.cyberagent.android.gpuimage.v;

import bellaren.videostatus.boo.R;

/**
 * Dialog listing image filters. The order in which they are added is the position that the adapter
 * and the activity's selected position refer to.
 */
public class FilterDialogFragment extends DialogFragment {
    Activity activity;
    FilterAdapter adapter;
    ListBinding binding;
    ArrayList<ModelFilters> filters = new ArrayList<>();

    /**
     * Adds one entry. A name containing any preset word gets its own chain of adjustment filters,
     * and the passed filter is not used; any other name gets the passed filter alone.
     */
    private void addFilter(String name, jp.co.cyberagent.android.gpuimage.k_2 filter) {
        ModelFilters modelFilters;
        // Matching is by substring and case-sensitive, so any name that merely contains a preset
        // word also takes this branch.
        if (!containsAnyOf(name, new String[]{"Aden", "Amaro", "Brannan", "Earlybird", "Gingham", "Maven", "Reyes", "Stinson", "Xpro2"})) {
            a gpuImage = new a(this.activity);
            gpuImage.m(filter);
            modelFilters = new ModelFilters(name, gpuImage);
        } else {
            // Named presets combine several adjustment filters
            jp.co.cyberagent.android.gpuimage.h_2 contrastFilter = new jp.co.cyberagent.android.gpuimage.h_2();
            // New filter objects are made on every call, so presets never share settings.
            e_2 brightnessFilter = new e_2();
            s saturationFilter = new s();
            g_2 sepiaFilter = new t();
            p hueFilter = new p();
            // The switch needs an exact name; a name that only contains a preset word falls to
            // default and keeps the passed filter.
            switch (name) {
                case "Earlybird": {
                    a gpuImage = new a(this.activity);
                    // Earlybird values: contrast 4 * 90 / 200 = 1.8, brightness 100 / 200 = 0.5,
                    // saturation 2 * 100 / 200 = 1.0, sepia 20 / 200 = 0.1.
                    contrastFilter.s(scaleFactor4(90.0f));
                    brightnessFilter.s(scaleFactor1(100.0f));
                    saturationFilter.s(scaleFactor2(100.0f));
                    sepiaFilter.t(scaleFactor1Small(20.0f));
                    // Each preset adds contrast, brightness and saturation, then any sepia and
                    // hue, in that order.
                    gpuImage.m(contrastFilter);
                    gpuImage.m(brightnessFilter);
                    gpuImage.m(saturationFilter);
                    gpuImage.m(sepiaFilter);
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Stinson": {
                    a gpuImage = new a(this.activity);
                    contrastFilter.s(scaleFactor4(75.0f));
                    brightnessFilter.s(scaleFactor1(115.0f));
                    saturationFilter.s(scaleFactor2(58.0f));
                    gpuImage.m(contrastFilter);
                    gpuImage.m(brightnessFilter);
                    gpuImage.m(saturationFilter);
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Aden": {
                    a gpuImage = new a(this.activity);
                    contrastFilter.s(scaleFactor4(90.0f));
                    brightnessFilter.s(scaleFactor1(120.0f));
                    saturationFilter.s(scaleFactor2(85.0f));
                    // The hue value is passed as is, not scaled.
                    hueFilter.s(20.0f);
                    gpuImage.m(contrastFilter);
                    gpuImage.m(brightnessFilter);
                    gpuImage.m(saturationFilter);
                    gpuImage.m(hueFilter);
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Amaro": {
                    a gpuImage = new a(this.activity);
                    contrastFilter.s(scaleFactor4(90.0f));
                    brightnessFilter.s(scaleFactor1(110.0f));
                    saturationFilter.s(scaleFactor2(150.0f));
                    gpuImage.m(contrastFilter);
                    gpuImage.m(brightnessFilter);
                    gpuImage.m(saturationFilter);
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Maven": {
                    a gpuImage = new a(this.activity);
                    contrastFilter.s(scaleFactor4(95.0f));
                    brightnessFilter.s(scaleFactor1(95.0f));
                    saturationFilter.s(scaleFactor2(150.0f));
                    sepiaFilter.t(scaleFactor1Small(25.0f));
                    gpuImage.m(contrastFilter);
                    gpuImage.m(brightnessFilter);
                    gpuImage.m(saturationFilter);
                    gpuImage.m(sepiaFilter);
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Reyes": {
                    a gpuImage = new a(this.activity);
                    contrastFilter.s(scaleFactor4(85.0f));
                    brightnessFilter.s(scaleFactor1(110.0f));
                    saturationFilter.s(scaleFactor2(75.0f));
                    sepiaFilter.t(scaleFactor1Small(22.0f));
                    gpuImage.m(contrastFilter);
                    gpuImage.m(brightnessFilter);
                    gpuImage.m(saturationFilter);
                    gpuImage.m(sepiaFilter);
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Xpro2": {
                    a gpuImage = new a(this.activity);
                    contrastFilter.s(scaleFactor4(100.0f));
                    brightnessFilter.s(scaleFactor1(100.0f));
                    saturationFilter.s(scaleFactor2(100.0f));
                    sepiaFilter.t(scaleFactor1Small(30.0f));
                    gpuImage.m(contrastFilter);
                    gpuImage.m(brightnessFilter);
                    gpuImage.m(saturationFilter);
                    gpuImage.m(sepiaFilter);
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Gingham": {
                    a gpuImage = new a(this.activity);
                    contrastFilter.s(scaleFactor4(100.0f));
                    brightnessFilter.s(scaleFactor1(105.0f));
                    saturationFilter.s(scaleFactor2(100.0f));
                    sepiaFilter.t(scaleFactor1Small(1.0f));
                    // Gingham uses sepia 1 / 200 = 0.005 and an unscaled hue of 350.
                    hueFilter.s(350.0f);
                    gpuImage.m(contrastFilter);
                    gpuImage.m(brightnessFilter);
                    gpuImage.m(saturationFilter);
                    gpuImage.m(sepiaFilter);
                    gpuImage.m(hueFilter);
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                case "Brannan": {
                    a gpuImage = new a(this.activity);
                    // Brannan contrast is 4 * 140 / 200 = 2.8, the highest of the presets, with
                    // sepia 50 / 200 = 0.25.
                    contrastFilter.s(scaleFactor4(140.0f));
                    brightnessFilter.s(scaleFactor1(100.0f));
                    saturationFilter.s(scaleFactor2(100.0f));
                    sepiaFilter.t(scaleFactor1Small(50.0f));
                    gpuImage.m(contrastFilter);
                    gpuImage.m(brightnessFilter);
                    gpuImage.m(saturationFilter);
                    gpuImage.m(sepiaFilter);
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
                default: {
                    a gpuImage = new a(this.activity);
                    gpuImage.m(filter);
                    modelFilters = new ModelFilters(name, gpuImage);
                    break;
                }
            }
        }
        this.filters.add(modelFilters);
    }

    /**
     * Each helper multiplies by its factor and divides by 200, so an input of 100 maps to 0.5, 1.0
     * and 2.0 for factors 1, 2 and 4.
     */
    private float scaleFactor1(float inVal) {
        return (1.0f * inVal) / 200.0f;
    }

    private float scaleFactor4(float inVal) {
        return (4.0f * inVal) / 200.0f;
    }

    private float scaleFactor2(float inVal) {
        return (2.0f * inVal) / 200.0f;
    }

    /**
     * Gives the same result as scaleFactor1; used only for sepia values.
     */
    private float scaleFactor1Small(float inVal) {
        return (1.0f * inVal) / 200.0f;
    }

    /**
     * True when the name contains any of the words as a substring; an empty word list gives false.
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
     * Clears the activity's dialog flag however the dialog closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity) k()).isShowingDialog = false;
    }

    @Override
    public void u0(Bundle savedInstanceState) {
        super.u0(savedInstanceState);
        setStyle(0, R.style.QuoteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = c2();
        dialog.getWindow().setGravity(17);
        dialog.setCancelable(true);
        this.binding = (ListBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_layout_filters, container, false);
        this.activity = k();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 0, false);
        this.binding.itemRecycler.setLayoutManager(layoutManager);
        // The adapter holds this same list, so filters added below reach it without building a new
        // adapter. Previews use the activity's stored bitmap.
        this.adapter = new FilterAdapter(this.filters, this.activity, ((CreateQuoteActivity) this.activity).storedTempBitmap);
        this.binding.itemRecycler.setAdapter(this.adapter);
        // Entry order fixes each filter's position, which the activity keeps as its selected
        // position.
        addFilter("Normal", new jp.co.cyberagent.android.gpuimage.k_2());
        addFilter("Blur", new d_2());
        addFilter("Sharpen", new u(0.5f));
        addFilter("Sepia", new t(0.6f));
        addFilter("Saturation", new s(1.5f));
        addFilter("Gama", new m_2(0.5f));
        addFilter("Grayscale", new n_2());
        addFilter("Invert", new jp.co.cyberagent.android.gpuimage.f_2());
        addFilter("Sketch", new v());
        addFilter("Emboss", new jp.co.cyberagent.android.gpuimage.i_2(1.0f));
        addFilter("Haze", new o(0.05f, 0.3f));
        addFilter("Monochrome", new q());
        addFilter("Expose", new jp.co.cyberagent.android.gpuimage.j_2());
        // Preset entries pass a plain filter that addFilter does not use.
        addFilter("Aden", new jp.co.cyberagent.android.gpuimage.k_2());
        addFilter("Amaro", new jp.co.cyberagent.android.gpuimage.k_2());
        addFilter("Brannan", new jp.co.cyberagent.android.gpuimage.k_2());
        addFilter("Earlybird", new jp.co.cyberagent.android.gpuimage.k_2());
        addFilter("Gingham", new jp.co.cyberagent.android.gpuimage.k_2());
        addFilter("Maven", new jp.co.cyberagent.android.gpuimage.k_2());
        addFilter("Reyes", new jp.co.cyberagent.android.gpuimage.k_2());
        addFilter("Stinson", new jp.co.cyberagent.android.gpuimage.k_2());
        addFilter("Xpro2", new jp.co.cyberagent.android.gpuimage.k_2());
        this.adapter.l();
        this.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterDialogFragment.this.a2();
            }
        });
        // Setting even a null listener makes the view clickable, so taps on it stop there instead
        // of passing to the views behind it.
        this.binding.emptyLayout.setOnClickListener(null);
        return this.binding.p();
    }
}
