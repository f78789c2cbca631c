/*
 * Shows a centred dialog with one seek bar that sets a black tint over the quote preview. Dragging
 * repaints the host's quoteTintView, using the progress as alpha, and stores the progress in the
 * static StyleConfig.tintAlpha. Releasing the bar asks the host to deployChanges. Dismissal clears
 * the host's isShowingDialog flag, so the host must be a CreateQuoteActivity.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.ViewSeekBarBinding;
import com.example.videomaster.createquote.settings.StyleConfig;

import bellaren.videostatus.boo.R;

public class TintDialogFragment extends DialogFragment {
    Activity activity;
    ViewSeekBarBinding binding;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is STYLE_NORMAL, with the QuoteDialog theme.
        setStyle(0, R.style.QuoteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_layout_quote_tint, container, false);
        this.activity = getActivity();
        // The last tint level is kept in StyleConfig.tintAlpha, so the bar reopens where it
        // was left.
        this.binding.seekBar.setProgress(StyleConfig.tintAlpha);
        // Tapping the anchor view closes the dialog.
        this.binding.anchorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TintDialogFragment.this.dismiss();
            }
        });
        this.binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is the alpha of a black tint over the quote
                ((CreateQuoteActivity) TintDialogFragment.this.activity).quoteTintView.setBackgroundColor(Color.argb(progress, 0, 0, 0));
                // Example: progress 128 gives 0x80000000, black at about half opacity, and
                // progress 0 gives a fully transparent tint.
                StyleConfig.tintAlpha = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The host applies the change once per drag, on release, rather than on every progress
            // step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ((CreateQuoteActivity) TintDialogFragment.this.activity).deployChanges(true);
            }
        });
        return this.binding.getRoot();
    }
}
