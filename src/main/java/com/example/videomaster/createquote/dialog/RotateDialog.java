/*
 * Rotates the activity's tvAddWM view from a seek bar. The bar's progress maps to a signed step
 * count, progress minus 24, and that count is multiplied by StyleConfig.degreesPerRotateStep to
 * give the rotation. Both the raw progress and the step count are saved to AppPreferences on each
 * change and read back when the dialog opens. Tapping outside the content area closes the dialog.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.ShapeSeekBarBinding;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.utils.AppPreferences;

public class RotateDialog extends DialogFragment {
    Activity activity;
    ShapeSeekBarBinding binding;
    /**
     * Raw seek-bar position, restored from preferences in onCreateView.
     */
    int rotateProgress = 0;
    /**
     * Signed step count from the midpoint; the value here is replaced from preferences in
     * onCreateView.
     */
    int wmRotate = 24;

    private void onCloseClick(View view) {
        dismiss();
    }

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
        binding = DataBindingUtil.inflate(layoutInflater, bellaren.videostatus.boo.R.layout.dialog_layout_wm_rotate, viewGroup, false);
        activity = getActivity();
        binding.flRoot.setOnClickListener(view -> onCloseClick(view));
        // Setting a listener, even a null one, makes llContent clickable, so taps on the content
        // are consumed there and do not reach flRoot's dismiss handler.
        binding.llContent.setOnClickListener(null);
        wmRotate = AppPreferences.getWMLastRotate(activity);
        rotateProgress = AppPreferences.getWMLastRotateProgress(activity);
        // Restored before the listener is attached, so opening the dialog does not rewrite the
        // saved values.
        binding.seekBar.setProgress(AppPreferences.getWMLastRotateProgress(activity));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                       // Example: progress 30 gives wmRotate 6 and a
                                                       // rotation of 6 * StyleConfig.degreesPerRotateStep. Progress
                                                       // below 24 rotates the other way.
                                                       @Override
                                                       public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                                                           // progress 24 is the unrotated midpoint
                                                           wmRotate = progress - 24;
                                                           rotateProgress = progress;

                                                           ((CreateQuoteActivity) activity).tvAddWM.setRotation(wmRotate * StyleConfig.degreesPerRotateStep);
                                                           // Progress and step count are stored separately; as
                                                           // written here, the step count always equals
                                                           // progress minus 24.
                                                           AppPreferences.setWMLastRotateProgress(activity, rotateProgress);
                                                           AppPreferences.setWMLastRotate(activity, wmRotate);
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
