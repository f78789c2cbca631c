/*
 * Edits the style of the watermark text in CreateQuoteActivity: font size, alignment, letter
 * spacing, underline and strikethrough. Each handler that changes something plays a tap sound when
 * sound is on, applies the change to the activity's tvAddWM and stores it in AppPreferences, so
 * the view and the stored value change together. Size and spacing are read from preferences in
 * onCreateView, then kept in fields that the step handlers move one unit at a time. Underline and
 * strikethrough are toggled in preferences, and updateWatermarkText rebuilds the whole text from
 * the stored string.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.utils.RepeatTouchListener;
import com.example.videomaster.databinding.ToolsBaseBinding;
import com.example.videomaster.utils.AppPreferences;

import bellaren.videostatus.boo.R;

public class WatermarkFontStyleDialog extends DialogFragment {

    ToolsBaseBinding binding;
    Activity activity;
    /**
     * Overwritten from preferences in onCreateView; the value 32 only holds until then.
     */
    private int fontSize = 32;
    private int gravity = Gravity.CENTER;
    /**
     * In ems, the unit setLetterSpacing takes. It is loaded from preferences in onCreateView and
     * changed in steps of 0.01.
     */
    float letterSpacing = 0.0f;
    /**
     * Copy of the stored watermark text, refreshed on each updateWatermarkText call.
     */
    private String watermarkText = "";

    // applies the stored strikethrough/underline settings to the watermark text
    private void updateWatermarkText() {

        // The text is read again from preferences each time. Turning both flags off therefore
        // replaces any spanned text with the plain string.
        watermarkText = AppPreferences.getWMText(activity);
        SpannableStringBuilder spannableStringBuilder;
        if (AppPreferences.getWMStrike(activity)) {
            if (AppPreferences.getWMUnderLine(activity)) {
                spannableStringBuilder = new SpannableStringBuilder(watermarkText);
                // Both spans cover the whole text, from 0 to its length; the other branches use
                // the same range with fewer spans.
                spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, watermarkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new UnderlineSpan(), 0, watermarkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((CreateQuoteActivity) activity).tvAddWM.setText(spannableStringBuilder);
            } else {
                spannableStringBuilder = new SpannableStringBuilder(watermarkText);
                spannableStringBuilder.setSpan(new StrikethroughSpan(), 0, watermarkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ((CreateQuoteActivity) activity).tvAddWM.setText(spannableStringBuilder);
            }
        } else if (AppPreferences.getWMUnderLine(activity)) {
            spannableStringBuilder = new SpannableStringBuilder(watermarkText);
            spannableStringBuilder.setSpan(new UnderlineSpan(), 0, watermarkText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((CreateQuoteActivity) activity).tvAddWM.setText(spannableStringBuilder);
        } else {
            ((CreateQuoteActivity) activity).tvAddWM.setText(watermarkText);
        }
    }

    /**
     * Flips the stored flag, rebuilds the text from it, then calls deployChanges(true). The
     * underline toggle below works the same way.
     */
    private void onToggleStrikethrough(View view) {
        playSound(R.raw.button_tap);
        if (AppPreferences.getWMStrike(activity)) {
            AppPreferences.setWMStrike(activity, false);
        } else {
            AppPreferences.setWMStrike(activity, true);
        }
        updateWatermarkText();
        ((CreateQuoteActivity) activity).deployChanges(true);
    }

    private void onToggleUnderline(View view) {
        playSound(R.raw.button_tap);
        if (AppPreferences.getWMUnderLine(activity)) {
            AppPreferences.setWMUnderLine(activity, false);
        } else {
            AppPreferences.setWMUnderLine(activity, true);
        }
        updateWatermarkText();
        ((CreateQuoteActivity) activity).deployChanges(true);
    }

    private void onLetterSpacingDecrease(View view) {
        // Steps down by 0.01 only from 0.01 or more, so spacing stays at or near zero; for
        // example, 0.03 becomes 0.02. setLetterSpacing needs API 21, so below that nothing
        // happens.
        if (letterSpacing >= 0.01 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            playSound(R.raw.button_tap);
            this.letterSpacing = (float) (letterSpacing - 0.01d);
            AppPreferences.setWMLetterSpacing(activity, letterSpacing);
            ((CreateQuoteActivity) activity).tvAddWM.setLetterSpacing(letterSpacing);
        }
    }

    private void onLetterSpacingIncrease(View view) {
        // Steps up by 0.01 only while spacing is below 2.0. The sum is computed as a double and
        // cast back to float.
        if (letterSpacing < 2.0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            playSound(R.raw.button_tap);
            this.letterSpacing = (float) (letterSpacing + 0.01d);
            AppPreferences.setWMLetterSpacing(activity, letterSpacing);
            ((CreateQuoteActivity) activity).tvAddWM.setLetterSpacing(letterSpacing);
        }
    }

    /**
     * END and START follow the layout direction, so in right-to-left layouts right and left
     * alignment swap sides. CENTER_VERTICAL keeps the text vertically centered.
     */
    private void onAlignRight(View view) {
        playSound(R.raw.button_tap);
        ((CreateQuoteActivity) activity).tvAddWM.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        this.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        AppPreferences.setWMAlign(activity, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private void onAlignCenter(View view) {
        playSound(R.raw.button_tap);
        ((CreateQuoteActivity) activity).tvAddWM.setGravity(Gravity.CENTER);
        this.gravity = Gravity.CENTER;
        AppPreferences.setWMAlign(activity, Gravity.CENTER);
    }

    private void onAlignLeft(View view) {
        playSound(R.raw.button_tap);
        ((CreateQuoteActivity) activity).tvAddWM.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        AppPreferences.setWMAlign(activity, Gravity.START | Gravity.CENTER_VERTICAL);
    }

    private void onFontSizeDecrease(View view) {
        // The size is in pixels. Decreasing stops at 1 px, so the text never reaches zero size.
        if (fontSize > 1) {
            playSound(R.raw.button_tap);
            this.fontSize = fontSize - 1;
            ((CreateQuoteActivity) activity).tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
            AppPreferences.setWMFontSize(activity, this.fontSize);
        }
    }

    /**
     * Each step adds 1 px and stores the new size; this handler sets no upper limit.
     */
    private void onFontSizeIncrease(View view) {
        playSound(R.raw.button_tap);
        this.fontSize = fontSize + 1;
        ((CreateQuoteActivity) activity).tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        AppPreferences.setWMFontSize(activity, this.fontSize);
    }

    private void onDismissClick(View view) {
        dismiss();
    }

    /**
     * Same MediaPlayer pattern as the other dialogs: one player per call, released when playback
     * completes.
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


    /**
     * Clears the activity's isShowingDialog flag; this dialog has no other state to reset on
     * close.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // activity is set first because the preference reads below use it as their context.
        activity = getActivity();
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_layout_wm_font_style, viewGroup, false);

        binding.layoutOne.setOnClickListener((View.OnClickListener) view -> onDismissClick(view));
        // setOnClickListener makes a view clickable even with a null listener, so taps on
        // layoutThree are consumed there instead of passing through.
        binding.layoutThree.setOnClickListener(null);
        fontSize = AppPreferences.getWMFontSize(activity);
        // Before API 21 the spacing row and its divider are hidden, matching the spacing handlers,
        // which do nothing there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            binding.layoutTwo.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
        letterSpacing = AppPreferences.getWMLetterSpacing(activity);
        binding.iconFive.setColorFilter(getResources().getColor(R.color.watermark_color));
        binding.iconSix.setColorFilter(getResources().getColor(R.color.watermark_color));
        // iconThree and iconTwo raise and lower the size, and iconSix and iconFive raise and lower
        // the spacing. All four go through RepeatTouchListener(100, 100, ...) instead of a click
        // listener.
        binding.iconThree.setOnTouchListener(new RepeatTouchListener(100, 100, view -> onFontSizeIncrease(view)));
        binding.iconTwo.setOnTouchListener(new RepeatTouchListener(100, 100, view -> onFontSizeDecrease(view)));
        // iconFour, iconOne and iconSeven set left, center and right alignment.
        binding.iconFour.setOnClickListener((View.OnClickListener) view -> onAlignLeft(view));
        binding.iconOne.setOnClickListener((View.OnClickListener) view -> onAlignCenter(view));
        binding.iconSeven.setOnClickListener((View.OnClickListener) view -> onAlignRight(view));
        binding.iconSix.setOnTouchListener(new RepeatTouchListener(100, 100, view -> onLetterSpacingIncrease(view)));
        binding.iconFive.setOnTouchListener(new RepeatTouchListener(100, 100, view -> onLetterSpacingDecrease(view)));

        // iconNine toggles underline and iconEight toggles strikethrough.
        binding.iconNine.setOnClickListener((View.OnClickListener) view -> onToggleUnderline(view));
        binding.iconEight.setOnClickListener((View.OnClickListener) view -> onToggleStrikethrough(view));
        return binding.getRoot();
    }
}
