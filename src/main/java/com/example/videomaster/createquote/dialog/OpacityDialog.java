/*
 * Lets the user set the opacity of the activity's tvAddWM view with a seek bar. The bar starts at
 * the stored value. Each change passes 255 - progress to tvAddWM.onSetAlpha and saves the raw
 * progress in AppPreferences, so the next opening resumes where the user left off. Tapping the
 * root layout closes the dialog, and dismissing only clears the host's isShowingDialog.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.DialogLayoutWmOpacityBinding;
import com.example.videomaster.utils.AppPreferences;

public class OpacityDialog extends DialogFragment {
    DialogLayoutWmOpacityBinding binding;
    Activity activity;

    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, bellaren.videostatus.boo.R.style.QuoteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // The back key cancels the dialog, which also runs onDismiss.
        getDialog().setCancelable(true);
        binding = DataBindingUtil.inflate(layoutInflater, bellaren.videostatus.boo.R.layout.dialog_layout_wm_opacity, viewGroup, false);
        activity = getActivity();
        binding.flRoot.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             dismiss();
                                         }
                                     }
        );
        // Set before the listener is attached, so restoring the saved value fires no change and
        // writes nothing back.
        binding.seekBar.setProgress(AppPreferences.getWMOpacity(activity));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                 // Progress measures transparency: 0 gives alpha 255,
                                                 // fully opaque, and 55 gives 200. It fires on every
                                                 // step while dragging, so the preference is
                                                 // rewritten on each step.
                                                 @Override
                                                 public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                                                     ((CreateQuoteActivity) activity).tvAddWM.onSetAlpha(255 - progress);
                                                     AppPreferences.setWMOpacity(activity, progress);
                                                 }

                                                 @Override
                                                 public void onStartTrackingTouch(SeekBar seekBar) {

                                                 }

                                                 @Override
                                                 public void onStopTrackingTouch(SeekBar seekBar) {

                                                 }
                                             }
        );
        return binding.getRoot();
    }
}
