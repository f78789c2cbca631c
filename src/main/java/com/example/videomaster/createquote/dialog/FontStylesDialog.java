/*
 * Builds a dialog of text-style controls that edit the quote shown by the hosting
 * CreateQuoteActivity. Each control changes the activity's tvQuote or frameQuote directly and
 * copies the new value into static StyleConfig fields, so the activity and this dialog share state
 * through StyleConfig. Single-tap buttons call deployChanges(true) at once. Held buttons step
 * through RepeatTouchListener and call it only when the touch ends. The activity field is captured
 * in onCreateView and cast to CreateQuoteActivity everywhere, so the dialog must be shown from
 * that activity.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.utils.RepeatTouchListener;
import com.example.videomaster.databinding.FontStylesDialogBinding;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.utils.AppPreferences;

import bellaren.videostatus.boo.R;

public class FontStylesDialog extends DialogFragment {
    FontStylesDialogBinding binding;
    /**
     * Set in onCreateView. Every handler casts it to CreateQuoteActivity, which throws
     * ClassCastException under any other host.
     */
    Activity activity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it belongs in onCreate rather than
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_layout_font_styles,
                container, false);
        activity = getActivity();

        // Letter spacing needs API 21
        if (android.os.Build.VERSION.SDK_INT < 21) {
            binding.letterSpacingHeader.setVisibility(View.GONE);
            binding.letterSpacingRow.setVisibility(View.GONE);
        }


        // The step lambda changes only the view and StyleConfig. deployChanges(true) waits for the
        // end callback with isTouchEnded true, so a long hold deploys once instead of once per
        // step.
        binding.btnTextSizeIncrease.setOnTouchListener(new RepeatTouchListener(100, 100,
                view -> increaseTextSize(view), isTouchEnded -> {
            if (isTouchEnded) {
                ((CreateQuoteActivity) activity).deployChanges(true);
            }
        }));

        binding.btnTextSizeDecrease.setOnTouchListener(new RepeatTouchListener(100, 100,
                view -> decreaseTextSize(view), isTouchEnded -> onTextSizeDecreaseTouchEnd(isTouchEnded)));

        binding.btnAlignLeft.setOnClickListener(view -> alignLeft(view));

        binding.btnAlignCenter.setOnClickListener(view -> alignCenter(view));

        binding.btnAlignRight.setOnClickListener(view -> alignRight(view));

        binding.btnFrameWidthIncrease.setOnClickListener(view -> increaseFrameWidth(view));

        binding.btnFrameWidthDecrease.setOnClickListener(view -> decreaseFrameWidth(view));

        binding.btnLineSpacingIncrease.setOnTouchListener(new RepeatTouchListener(100, 100,
                view -> increaseLineSpacing(view), isTouchEnded -> onLineSpacingIncreaseTouchEnd(isTouchEnded)));

        binding.btnLineSpacingDecrease.setOnTouchListener(new RepeatTouchListener(100, 100,
                view -> decreaseLineSpacing(view), isTouchEnded -> onLineSpacingDecreaseTouchEnd(isTouchEnded)));

        binding.btnLetterSpacingIncrease.setOnTouchListener(new RepeatTouchListener(100, 100,
                view -> increaseLetterSpacing(view), isTouchEnded -> onLetterSpacingIncreaseTouchEnd(isTouchEnded)));

        binding.btnLetterSpacingDecrease.setOnTouchListener(new RepeatTouchListener(100, 100,
                view -> decreaseLetterSpacing(view), isTouchEnded -> onLetterSpacingDecreaseTouchEnd(isTouchEnded)));

        binding.btnUnderline.setOnClickListener(view -> toggleUnderline(view));

        binding.btnStrikethrough.setOnClickListener(view -> toggleStrikeThrough(view));

        binding.btnClose.setOnClickListener(view -> closeDialog(view));

        // Passing null still marks the view clickable, so taps on the content are consumed there
        // instead of reaching the views behind it.
        binding.layoutContent.setOnClickListener(null);

        return binding.getRoot();
    }




    /**
     * The four spacing buttons follow the same pattern: they deploy only when the callback reports
     * that the touch has ended, and a call with false does nothing.
     */
    private void onLineSpacingIncreaseTouchEnd(boolean isTouchEnded) {
        if (isTouchEnded)
            ((CreateQuoteActivity) activity).deployChanges(true);
    }

    private void onLineSpacingDecreaseTouchEnd(boolean isTouchEnded) {
        if (isTouchEnded)
            ((CreateQuoteActivity) activity).deployChanges(true);
    }

    private void onLetterSpacingIncreaseTouchEnd(boolean isTouchEnded) {
        if (isTouchEnded)
            ((CreateQuoteActivity) activity).deployChanges(true);
    }

    private void onLetterSpacingDecreaseTouchEnd(boolean isTouchEnded) {
        if (isTouchEnded)
            ((CreateQuoteActivity) activity).deployChanges(true);
    }




    /**
     * dismiss() ends in onDismiss, which clears the activity's isShowingDialog flag.
     */
    private void closeDialog(View view) {
        dismiss();
    }

    private void alignLeft(View view) {
        playSound(R.raw.button_tap);
        // Fresh WRAP_CONTENT params replace any earlier ones. The layout gravity places the view
        // within its LinearLayout parent, while setGravity aligns the lines inside it.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.START;
        ((CreateQuoteActivity) activity).tvQuote.setLayoutParams(p);
        ((CreateQuoteActivity) activity).tvQuote.setGravity(Gravity.START);
        // StyleConfig.textGravity holds the gravity value given to tvQuote.
        StyleConfig.textGravity = Gravity.START | Gravity.CENTER_VERTICAL;
        ((CreateQuoteActivity) activity).deployChanges(true);
    }

    private void alignCenter(View view) {
        playSound(R.raw.button_tap);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER;
        ((CreateQuoteActivity) activity).tvQuote.setLayoutParams(p);
        ((CreateQuoteActivity) activity).tvQuote.setGravity(Gravity.CENTER);
        // Gravity.CENTER already covers both axes, so unlike the left and right cases no
        // CENTER_VERTICAL flag is added.
        StyleConfig.textGravity = Gravity.CENTER;
        ((CreateQuoteActivity) activity).deployChanges(true);
    }

    private void alignRight(View view) {
        playSound(R.raw.button_tap);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.END;
        ((CreateQuoteActivity) activity).tvQuote.setLayoutParams(p);
        ((CreateQuoteActivity) activity).tvQuote.setGravity(Gravity.END);
        StyleConfig.textGravity = Gravity.END | Gravity.CENTER_VERTICAL;
        ((CreateQuoteActivity) activity).deployChanges(true);
    }

    /**
     * Posted on frameQuote by increaseFrameWidth. It copies the frame's current position into
     * StyleConfig and then deploys, so the saved position includes the x shift made just before.
     */
    private void saveFramePosition() {
        StyleConfig.quoteFrameX = ((CreateQuoteActivity) activity).frameQuote.getX();
        StyleConfig.quoteFrameY = ((CreateQuoteActivity) activity).frameQuote.getY();
        ((CreateQuoteActivity) activity).deployChanges(true);
    }

    /**
     * Runs 100 ms after a widen step to remove the 0x33000000 tint.
     */
    private void clearFrameBackground() {
        ((CreateQuoteActivity) activity).frameQuote.setBackgroundColor(
                Color.TRANSPARENT);
    }

    /**
     * The width in StyleConfig.quoteFrameWidth grows by 14 px per tap while it is below
     * StyleConfig.pictureWidth. The last step can therefore pass that limit by up to 13 px.
     */
    private void increaseFrameWidth(View view) {
        if (StyleConfig.quoteFrameWidth < StyleConfig.pictureWidth) {
            playSound(R.raw.button_tap);

            // Worked example: with a picture width of 310, a tap at 300 gives 314, and the next
            // tap is refused because 314 is not below 310.
            StyleConfig.quoteFrameWidth = StyleConfig.quoteFrameWidth + 14;
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(StyleConfig.quoteFrameWidth, StyleConfig.quoteFrameHeight);
            // Outside edit mode the new params re-centre the frame in its RelativeLayout. In edit
            // mode no rule is added, and the position is corrected by hand below.
            if (!((CreateQuoteActivity) activity).isEditQuote) {
                lp.addRule(RelativeLayout.CENTER_IN_PARENT,
                        RelativeLayout.TRUE);
            }
            ((CreateQuoteActivity) activity).frameQuote.setLayoutParams(lp);
            // Briefly tint the frame while it is resized
            ((CreateQuoteActivity) activity).frameQuote.setBackgroundColor(
                    0x33000000);

            // Keep the frame centred on its old position while editing
            if (((CreateQuoteActivity) activity).isEditQuote) {
                float x = ((CreateQuoteActivity) activity).frameQuote.getX();
                // Seven is half of the 14 px step, so moving left by 7 keeps the frame's midpoint
                // where it was as the width grows.
                x = x - 7;
                ((CreateQuoteActivity) activity).frameQuote.setX(x);
            }

            ((CreateQuoteActivity) activity).frameQuote.post(() -> saveFramePosition());

            // Handler() with no argument binds to the calling UI thread's looper, so the tint is
            // cleared on that thread after 100 ms.
            new Handler().postDelayed(this::clearFrameBackground, 100);
        }
    }

    /**
     * Clears the tint 100 ms after a narrow step, the same work clearFrameBackground does for
     * widening.
     */
    private void resetFrameBackground() {
        ((CreateQuoteActivity) activity).frameQuote.setBackgroundColor(
                Color.TRANSPARENT);
    }

    /**
     * Plays only when AppPreferences reports sound on. A new MediaPlayer is made per tap and
     * released by its completion listener. If MediaPlayer.create returns null, the resulting
     * exception is caught and printed and no sound plays.
     */
    private void playSound(int sound) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, sound);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, sound);
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A blank quote shows the placeholder text. strikeThrough adds a strikethrough, underline adds
     * an underline, and each span covers the whole displayedText.
     */
    private void applyTextStyle() {
        // The text is re-read from the activity and wrapped in a new SpannableStringBuilder on
        // each call, so a flag turned off loses its span instead of keeping one from an earlier
        // setText.
        StyleConfig.displayedText = ((CreateQuoteActivity) activity).strQuoteText;
        if (StyleConfig.displayedText.equalsIgnoreCase("")) {
            StyleConfig.displayedText = "Double tap to edit";
        }
        if (StyleConfig.strikeThrough) {
            if (StyleConfig.underline) {
                SpannableStringBuilder str = new SpannableStringBuilder(StyleConfig.displayedText);
                str.setSpan(new StrikethroughSpan(), 0, StyleConfig.displayedText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                str.setSpan(new UnderlineSpan(), 0, StyleConfig.displayedText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((CreateQuoteActivity) activity).tvQuote.setText(str);
            } else {
                SpannableStringBuilder str = new SpannableStringBuilder(StyleConfig.displayedText);
                str.setSpan(new StrikethroughSpan(), 0, StyleConfig.displayedText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((CreateQuoteActivity) activity).tvQuote.setText(str);
            }
        } else if (StyleConfig.underline) {
            SpannableStringBuilder str = new SpannableStringBuilder(StyleConfig.displayedText);
            str.setSpan(new UnderlineSpan(), 0, StyleConfig.displayedText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((CreateQuoteActivity) activity).tvQuote.setText(str);
        } else {
            ((CreateQuoteActivity) activity).tvQuote.setText(StyleConfig.displayedText);
        }
    }

    private void toggleUnderline(View view) {
        playSound(R.raw.button_tap);
        // The flag flips before applyTextStyle, which reads both StyleConfig flags to choose one
        // of its four branches.
        StyleConfig.underline = !StyleConfig.underline;
        applyTextStyle();
        ((CreateQuoteActivity) activity).deployChanges(true);
    }

    private void toggleStrikeThrough(View view) {
        playSound(R.raw.button_tap);
        StyleConfig.strikeThrough = !StyleConfig.strikeThrough;
        applyTextStyle();
        ((CreateQuoteActivity) activity).deployChanges(true);
    }

    /**
     * StyleConfig.quoteTextSize is the text size in pixels, stepped by 1. It has no upper bound.
     */
    private void increaseTextSize(View view) {
        playSound(R.raw.button_tap);
        StyleConfig.quoteTextSize =  StyleConfig.quoteTextSize + 1;
        ((CreateQuoteActivity) activity).tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                StyleConfig.quoteTextSize);
    }

    private void onTextSizeDecreaseTouchEnd(boolean isTouchEnded) {
        if (isTouchEnded)
            ((CreateQuoteActivity) activity).deployChanges(true);
    }


    private void decreaseTextSize(View view) {
        // Stops at 1 px: from 2 one step gives 1, and at 1 the tap is ignored without sound.
        if (StyleConfig.quoteTextSize > 1) {
            playSound(R.raw.button_tap);
            StyleConfig.quoteTextSize = StyleConfig.quoteTextSize - 1;
            ((CreateQuoteActivity) activity).tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    StyleConfig.quoteTextSize);
        }
    }

    private void decreaseFrameWidth(View view) {
        // Worked example: at 43 one tap gives 29, and later taps are refused because 29 is not
        // above 29. Starting from 30, the lowest reachable width is 16.
        if (StyleConfig.quoteFrameWidth > 29) {
            playSound(R.raw.button_tap);

            StyleConfig.quoteFrameWidth = StyleConfig.quoteFrameWidth - 14;
            RelativeLayout.LayoutParams lp =
                    new RelativeLayout.LayoutParams(StyleConfig.quoteFrameWidth, StyleConfig.quoteFrameHeight);
            if (!((CreateQuoteActivity) activity).isEditQuote)
                lp.addRule(RelativeLayout.CENTER_IN_PARENT,
                        RelativeLayout.TRUE);
            ((CreateQuoteActivity) activity).frameQuote.setLayoutParams(lp);
            ((CreateQuoteActivity) activity).frameQuote.setBackgroundColor(
                    0x33000000);

            if (((CreateQuoteActivity) activity).isEditQuote) {
                float x = ((CreateQuoteActivity) activity).frameQuote.getX();
                // Mirrors the widen step: shifting right by half of the 14 px step keeps the
                // midpoint fixed while the frame shrinks.
                x = x + 7;
                ((CreateQuoteActivity) activity).frameQuote.setX(x);
            }

            ((CreateQuoteActivity) activity).frameQuote.post(() -> {
                StyleConfig.quoteFrameX = ((CreateQuoteActivity) activity).frameQuote.getX();
                StyleConfig.quoteFrameY = ((CreateQuoteActivity) activity).frameQuote.getY();
                ((CreateQuoteActivity) activity).deployChanges(true);
            });

            new Handler().postDelayed(this::resetFrameBackground, 100);
        }
    }

    private void increaseLineSpacing(View view) {
        playSound(R.raw.button_tap);
        // setLineSpacing takes extra pixels per line plus a multiplier. The multiplier stays 1.0,
        // so each step adds exactly 1 px between lines.
        StyleConfig.lineSpacing = StyleConfig.lineSpacing + 1;
        ((CreateQuoteActivity) activity).tvQuote.setLineSpacing(StyleConfig.lineSpacing, 1.0f);
        StyleConfig.hasUnsavedChanges = true;
    }

    private void decreaseLineSpacing(View view) {
        // The check runs before subtracting, so from -50 one more step is taken and the lowest
        // reachable value is -51.
        if (StyleConfig.lineSpacing >= -50) {
            playSound(R.raw.button_tap);
            StyleConfig.lineSpacing = StyleConfig.lineSpacing - 1;
            ((CreateQuoteActivity) activity).tvQuote.setLineSpacing(StyleConfig.lineSpacing, 1.0f);
        }
    }

    private void increaseLetterSpacing(View view) {
        // Letter spacing is in ems. At 0.01 per step, about 200 taps take it from 0 to the cap of
        // 2. setLetterSpacing exists only from API 21, the level below which onCreateView hides
        // this row.
        if (StyleConfig.letterSpacing < 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                playSound(R.raw.button_tap);
                StyleConfig.letterSpacing = (float) (StyleConfig.letterSpacing + 0.01);
                ((CreateQuoteActivity) activity).tvQuote.setLetterSpacing(StyleConfig.letterSpacing);
            }
        }
    }

    private void decreaseLetterSpacing(View view) {
        // A step is taken only while at least 0.01 remains, so the value stays near or above zero.
        if (StyleConfig.letterSpacing >= 0.01) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                playSound(R.raw.button_tap);
                StyleConfig.letterSpacing = (float) (StyleConfig.letterSpacing - 0.01);
                ((CreateQuoteActivity) activity).tvQuote.setLetterSpacing(StyleConfig.letterSpacing);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal, whether from btnClose or from a cancel, so the host's
        // isShowingDialog flag is always reset.
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
    }
}
