/*
 * Shows a centred dialog with a slider that rotates the activity's quote frame live. The slider
 * starts at StyleConfig.rotateProgress. Each progress change updates rotateStep, the frame's
 * rotation and rotateProgress, and releasing the thumb calls deployChanges(true). Tapping the
 * backdrop view dismisses the dialog, and dismissal clears the activity's isShowingDialog flag.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.FrameRotationBinding;
import com.example.videomaster.createquote.settings.StyleConfig;

import bellaren.videostatus.boo.R;

public class FontRotationDialog extends DialogFragment {

    FrameRotationBinding binding;
    Activity activity;


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reset flags and selections
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style must be set in onCreate, before the Dialog is built, for it to apply.
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_layout_font_rotation, viewGroup, false);

        activity = getActivity();
        // rotateProgress holds the raw slider position, so reopening restores it.
        binding.seekBar.setProgress(StyleConfig.rotateProgress);
        // The listener is registered after setProgress, so restoring the stored position neither
        // rewrites StyleConfig nor rotates the frame.
        binding.seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Progress is centred on 24: 24 gives 0, 30 gives 6 and 0 gives -24. The angle is
                // this offset times StyleConfig.degreesPerRotateStep.
                StyleConfig.rotateStep = i - 24;
                ((CreateQuoteActivity) activity).frameQuote.setRotation(StyleConfig.rotateStep * StyleConfig.degreesPerRotateStep);
                // The raw progress is saved on every change, including changes not made by the
                // user, because the fromUser flag z is ignored.
                StyleConfig.rotateProgress = i;
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // deployChanges runs once per drag, when the thumb is released, rather than on every
            // progress step.
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((CreateQuoteActivity) activity).deployChanges(true);
            }
        });

        binding.view.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

}
