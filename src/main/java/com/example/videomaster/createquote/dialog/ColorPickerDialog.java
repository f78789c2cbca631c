/*
 * Hosts a two-tab dialog, Colors and Gradients, for choosing the quote background, with pages from
 * SamplePagerAdapter. It expects page 0 to be a ColorPaletteFragment and page 1 a
 * GradientFragment. Each tab has a preset mode and a custom mode, held in colorFlag and
 * customFlag. firstText toggles the current tab's mode and the page's visible view, and secondText
 * applies the current choice to StyleConfig and the host CreateQuoteActivity. The static
 * colorSelected and gradientSelected flags, with the child fragments' static indices, carry preset
 * choices between the pages and this dialog and are reset whenever it is cancelled or dismissed.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.SingleTextBinding;
import com.example.videomaster.databinding.TabPagerBinding;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.premium.adapter.SamplePagerAdapter;
import com.example.videomaster.utils.AppPreferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ColorPickerDialog extends DialogFragment {
    TabPagerBinding binding;
    Activity activity;
    /**
     * Custom mode of the Colors tab: when true the picker is shown and secondText applies the
     * picked colour.
     */
    private boolean colorFlag = false;
    /**
     * Custom mode of the Gradients tab: when true secondText applies
     * GradientFragment.currentGradient.
     */
    private boolean customFlag = false;
    SamplePagerAdapter pagerAdapter;

    /**
     * Set by ColorPaletteFragment when the user moves the picker or edits the hex field; gates the
     * preset colour branch of the apply button.
     */
    public static boolean colorSelected;
    /**
     * Gates the preset gradient branch of the apply button; cleared with colorSelected on cancel
     * and dismiss.
     */
    public static boolean gradientSelected;

    /**
     * Gives each tab an inflated custom text view carrying the same title. It has to run after
     * setupWithViewPager, which creates the tabs from the adapter's titles, and the tab listener
     * relies on these custom views.
     */
    private void setupTabIcons( Activity activity, TabLayout tabLayout) {
        activity.getApplicationContext().getAssets();

        for (int i2 = 0; i2 < tabLayout.getTabCount(); i2++) {
            SingleTextBinding custom_view = DataBindingUtil.inflate(LayoutInflater.from(activity), bellaren.videostatus.boo.R.layout.custom_tab_textview, null, false);

            // Only the first tab starts black because it is selected when the dialog opens; the
            // tab listener recolours labels as the selection changes.
            if(i2==0){
                custom_view.textView.setTextColor(Color.BLACK);
            }

            custom_view.textView.setText(
                    tabLayout.getTabAt(i2).getText());
            // The tab listener looks up tv_custom_tab inside this custom view, so every tab needs
            // one.
            tabLayout.getTabAt(i2).setCustomView(
                    custom_view.getRoot());
        }
    }

    /**
     * Plays only when the sound preference is on. The completion listener releases each player
     * once it finishes, and any failure is printed while the tap goes on silently.
     */
    private void playSound( int i) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, i);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, i);
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(
                        new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                mediaPlayer.release();
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancel and dismiss both clear the shared selection state, so the next dialog starts with
     * nothing chosen.
     */
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        colorSelected = false;
        gradientSelected = false;
        ColorPaletteFragment.selectedColorIndex = -1;
        GradientFragment.selectedIndex = -1;
    }

    /**
     * Also tells the host activity the dialog is gone; the cast requires the host to be a
     * CreateQuoteActivity.
     */
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
        colorSelected = false;
        gradientSelected = false;
        ColorPaletteFragment.selectedColorIndex = -1;
        GradientFragment.selectedIndex = -1;
    }

    @Override
    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        // 0 is DialogFragment.STYLE_NORMAL; the look comes from the QuoteDialog theme.
        setStyle(0, bellaren.videostatus.boo.R.style.QuoteDialog);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public View onCreateView(LayoutInflater layoutInflater,  ViewGroup viewGroup,   Bundle bundle) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // A tap outside cancels the dialog, which runs onCancel and then onDismiss.
        getDialog().setCanceledOnTouchOutside(true);
        binding = DataBindingUtil.inflate(layoutInflater, bellaren.videostatus.boo.R.layout.dialog_layout_color_picker, viewGroup, false);
        activity = getActivity();

        ArrayList<String> arrayList_colorTabs = new ArrayList<>();
        arrayList_colorTabs.add("Colors");
        arrayList_colorTabs.add("Gradients");

        // Tab titles come from this list in this order, and the click handlers cast page 0 and
        // page 1 by position.
        pagerAdapter = new SamplePagerAdapter(getChildFragmentManager(), arrayList_colorTabs);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setupTabIcons(activity, binding.tabLayout);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                   @Override
                   public void onTabReselected(TabLayout.Tab tab) {
                }

                   @Override
                    public void onTabSelected( TabLayout.Tab tab) {
                        // Each tab keeps its own mode: colorFlag when tab.getPosition() is 0, customFlag
                        // otherwise. The label names the mode that a tap on firstText switches to.
                        if(tab.getPosition() ==0? colorFlag :customFlag)
                        {
                            binding.firstText.setText("Preset");
                        }
                        else
                        {
                            binding.firstText.setText("Custom");
                        }
                        TextView tv_custom=   tab.getCustomView().findViewById(bellaren.videostatus.boo.R.id.tv_custom_tab);

                             // The selected tab turns black and onTabUnselected greys the one
                             // left, which marks the current tab.
                             tv_custom.setTextColor(Color.BLACK);

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                        TextView tv_custom=   tab.getCustomView().findViewById(bellaren.videostatus.boo.R.id.tv_custom_tab);

                        tv_custom.setTextColor(Color.parseColor("#AAAAAA"));
                    }
                });

        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Apply button. It never dismisses the dialog, so the user can try several
                // backgrounds in turn.
                playSound(bellaren.videostatus.boo.R.raw.button_tap);

                if (binding.tabLayout.getSelectedTabPosition() == 0) {
                    // Custom mode is checked first, so it wins even when a preset was also chosen.
                    if (colorFlag) {
                        int selectedColor = ((ColorPaletteFragment)pagerAdapter
                                .getExistingFragment(0)).pickedColor;

                        // The choice is stored in StyleConfig as well as drawn by the activity.
                        StyleConfig.backgroundColor = selectedColor;
                        ((CreateQuoteActivity) activity).setCustomColorBackground(selectedColor);

                    } else if (colorSelected) {
                        // Preset path: uses the static colour that the palette page shares with
                        // this dialog.
                        int i2 = ColorPaletteFragment.selectedColor;
                        StyleConfig.backgroundColor = i2;
                        ((CreateQuoteActivity) activity).setCustomColorBackground(i2);

                    } else {
                        Toast.makeText(activity, "Please choose one color!", Toast.LENGTH_SHORT).show();
                    }

                } else if (customFlag) {
                    // A custom gradient takes precedence over a preset one. After either is
                    // applied, endColors is set from backgroundGradientColors.
                    StyleConfig.backgroundDrawable = GradientFragment.currentGradient;
                    ((CreateQuoteActivity)activity).setGradientBackground(StyleConfig.backgroundDrawable);
                    StyleConfig.endColors =  StyleConfig.backgroundGradientColors;

                } else if (gradientSelected) {
                    StyleConfig.backgroundDrawable = GradientFragment.defaultGradient;
                    ((CreateQuoteActivity)activity).setGradientBackground(StyleConfig.backgroundDrawable);

                    StyleConfig.endColors =  StyleConfig.backgroundGradientColors;

                } else {
                    Toast.makeText(activity, "Please choose a gradient!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playSound(bellaren.videostatus.boo.R.raw.button_tap);
                // The flag flips together with the page's visible view, so the apply button always
                // reads the source that is on screen.
                if (binding.tabLayout.getSelectedTabPosition() == 0) {
                    if (colorFlag) {
                        binding.firstText.setText("Custom");
                        ((ColorPaletteFragment) pagerAdapter
                                .getExistingFragment(0)).showPalette();
                        colorFlag = false;
                    } else {
                        binding.firstText.setText("Preset");
                        ((ColorPaletteFragment) pagerAdapter
                                .getExistingFragment(0)).showPicker();
                        colorFlag = true;
                    }
                } else if (customFlag) {
                    // Same toggle for the Gradients tab, switching GradientFragment between its
                    // palette grid and its colour picker.
                    binding.firstText.setText("Custom");
                    ((GradientFragment) pagerAdapter
                            .getExistingFragment(1)).showPaletteGrid();
                    customFlag = false;
                } else {
                    binding.firstText.setText("Preset");
                    ((GradientFragment) pagerAdapter
                            .getExistingFragment(1)).showColorPicker();
                    customFlag = true;
                }
            }
        });
        return binding.getRoot();
    }
}
