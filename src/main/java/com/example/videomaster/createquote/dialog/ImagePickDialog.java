/*
 * Shows a dialog with three ways to choose the quote's background: a gallery image, the premium
 * backgrounds screen, or the host's gradient picker. Each choice plays the tap sound, dismisses
 * the dialog, and then hands control to the hosting activity. A gallery pick is returned to that
 * activity under galleryRequestCode.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.activity.PremiumCategoryActivity;
import com.example.videomaster.databinding.ContentSettingsBinding;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;

import bellaren.videostatus.boo.R;

public class ImagePickDialog extends DialogFragment {

    ContentSettingsBinding binding;
    Activity activity;
    /**
     * Passed to the activity's startActivityForResult, so the picked image arrives in the host's
     * onActivityResult under this code, not in this fragment.
     */
    int galleryRequestCode = 999;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QuoteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_layout_image_pick,
                container, false);

        activity = getActivity();

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dismiss();
                // setType allows any image. EXTRA_MIME_TYPES, read from API 19 on, narrows the
                // picker to JPEG and PNG.
                String[] mimeTypes = {"image/jpeg", "image/png"};
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }

                AppOpenManager.isStartAdEnabled = false;

                // Started from the activity rather than the fragment, because the fragment has
                // already been dismissed above.
                activity.startActivityForResult(Intent.createChooser(intent, "Choose from Gallery"), galleryRequestCode);
            }
        });

        binding.btnPremiumBackgrounds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dismiss();
                Intent intentP = new Intent(activity, PremiumCategoryActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a PremiumCategoryActivity already in the task by
                // finishing the activities above it, instead of stacking another copy.
                intentP.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intentP);
            }
        });

        binding.btnGradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dismiss();
                ((CreateQuoteActivity) activity).openGradientPicker();
            }
        });

        return binding.getRoot();
    }

    /**
     * Same per-tap pattern as the style dialog: a new MediaPlayer on each call, released by its
     * completion listener. A failed create is caught and printed.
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
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
