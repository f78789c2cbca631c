/*
 * Shows the save and share dialog for a quote in CreateQuoteActivity. It lists the frame picture's
 * size at 1x, 1.5x and 2x, marks the output scale stored in AppPreferences, and lets the user
 * change that scale, share the quote or save it. Each scale option stores its own view id as the
 * save-button preference, shows its icon and texts in black and grays the other two. Share and
 * save both close the dialog first, then either request storage permissions or hand off to the
 * activity's shareQuote or callGoNextScreen. The host must be a CreateQuoteActivity, since the
 * handlers cast to it.
 */
package com.example.videomaster.createquote.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.ListItemBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;

import bellaren.videostatus.boo.R;

public class SaveQuoteDialog extends DialogFragment {

    /**
     * Set in onCreateView. Every click handler reads this binding and the activity field below, so
     * neither is usable before the view is created.
     */
    ListItemBinding binding;
    Activity activity;
    /**
     * Request code sent with the storage permission request; the grant result is delivered to the
     * activity's onRequestPermissionsResult, not to this dialog.
     */
    int permissionRequestCode = 1;
    /**
     * Returns false as soon as one permission is not granted. Below API 23, or when the context or
     * the array is null, the check is skipped and the result is true; an empty array also gives
     * true, since the loop has nothing to reject.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Plays a raw sound resource only while the sound preference is on. A new MediaPlayer is
     * created on each call and released from its completion listener, so players do not pile up
     * across taps; any exception is printed and the click goes on.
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
                create.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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

    /**
     * Clears the activity's isShowingDialog flag however the dialog closes, including through the
     * dismiss calls in the click handlers below.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created, which is why the QuoteDialog theme is
        // applied in onCreate rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.QuoteDialog);
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Centers the dialog window and lets the back button cancel it.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCancelable(true);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_save_quote, viewGroup, false);
        activity = getActivity();

        // Tapping divider only closes the dialog, without saving or sharing.
        binding.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The preference holds one of three view ids, and the matching option's icon and two texts
        // turn black. A value that matches none of them leaves all three rows as the layout draws
        // them.
        if (AppPreferences.getSaveButton(activity) == R.id.btn_save_default) {
            binding.shareIcon.setImageResource(R.drawable.ic_save_default);
            binding.durationText.setTextColor(Color.BLACK);
            binding.statusText.setTextColor(Color.BLACK);
        } else if (AppPreferences.getSaveButton(activity) == R.id.btn_save_1o5_x) {
            binding.thumbnailView.setImageResource(R.drawable.ic_save_1o5x);
            binding.titleText.setTextColor(Color.BLACK);
            binding.dateText.setTextColor(Color.BLACK);
        } else if(AppPreferences.getSaveButton(activity) ==R.id.btn_save_2_x) {
            binding.playIcon.setImageResource(R.drawable.ic_save_2x);
            binding.subtitleText.setTextColor(Color.BLACK);
            binding.sizeText.setTextColor(Color.BLACK);
        }
        // The size labels come from the frame picture's layout params at 1x, 1.5x and 2x. For 400
        // by 601 px they read 400x601, 600x901 (901.5 truncated by the int cast) and 800x1202.
        binding.durationText.setText(((CreateQuoteActivity) activity).framePicture.getLayoutParams().width+"x"+((CreateQuoteActivity) activity).framePicture.getLayoutParams().height);
        binding.titleText.setText((int)(((CreateQuoteActivity) activity).framePicture.getLayoutParams().width*1.5)+"x"+(int)(((CreateQuoteActivity) activity).framePicture.getLayoutParams().height*1.5));
        binding.subtitleText.setText(((CreateQuoteActivity) activity).framePicture.getLayoutParams().width*2+"x"+((CreateQuoteActivity) activity).framePicture.getLayoutParams().height*2);

        // Share: the sound and dismiss run first, then an event is logged through Globals before
        // the permission check.
        binding.layoutActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveQuoteDialog.this.playSound(R.raw.water);
                SaveQuoteDialog.this.dismiss();
                Globals.logFirebaseEvent(activity,"boo_quote_maker_share");
                // Without storage permissions this tap only raises the permission request and does
                // not share the quote.
                if(!hasPermissions(activity, AppUtils.getStoragePermissions())){
                    ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), permissionRequestCode);
                }
                else
                ((CreateQuoteActivity) activity).shareQuote(((CreateQuoteActivity) activity).framePicture);
            }
        });

        // Save follows the same order as share. When permissions are held, strClickButton is set
        // to "save" before callGoNextScreen, so the flag is already in place when that call runs.
        binding.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveQuoteDialog.this.playSound(R.raw.water);
                SaveQuoteDialog.this.dismiss();
                Globals.logFirebaseEvent(activity,"boo_quote_maker_save");
                if(!hasPermissions(activity, AppUtils.getStoragePermissions())){
                    ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), permissionRequestCode);
                }
                else
                {
                ((CreateQuoteActivity) activity).strClickButton = "save";
                ((CreateQuoteActivity) activity).callGoNextScreen();
                }
            }
        });

        // Default scale: shows its own icon and texts in black, stores R.id.btn_save_default and
        // grays the 1.5x and 2x rows with #CCCCCC. The two handlers below do the same for their
        // own option.
        binding.defaultOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveQuoteDialog.this.playSound(R.raw.button_tap);
                ((CreateQuoteActivity) activity).deployChanges(true);
                binding.shareIcon.setImageResource(R.drawable.ic_save_default);
                binding.durationText.setTextColor(Color.BLACK);
                binding.statusText.setTextColor(Color.BLACK);
                AppPreferences.setSaveButton(activity, R.id.btn_save_default);
                binding.thumbnailView.setImageResource(R.drawable.ic_save_1o5x_gray);
                binding.titleText.setTextColor(Color.parseColor("#CCCCCC"));
                binding.dateText.setTextColor(Color.parseColor("#CCCCCC"));
                binding.playIcon.setImageResource(R.drawable.ic_save_2x_gray);
                binding.subtitleText.setTextColor(Color.parseColor("#CCCCCC"));
                binding.sizeText.setTextColor(Color.parseColor("#CCCCCC"));
            }
        });

        binding.option1o5x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveQuoteDialog.this.playSound(R.raw.button_tap);
                ((CreateQuoteActivity) activity).deployChanges(true);
                binding.thumbnailView.setImageResource(R.drawable.ic_save_1o5x);
                binding.titleText.setTextColor(Color.BLACK);
                binding.dateText.setTextColor(Color.BLACK);
                AppPreferences.setSaveButton(activity, R.id.btn_save_1o5_x);
                binding.playIcon.setImageResource(R.drawable.ic_save_2x_gray);
                binding.subtitleText.setTextColor(Color.parseColor("#CCCCCC"));
                binding.sizeText.setTextColor(Color.parseColor("#CCCCCC"));
                binding.shareIcon.setImageResource(R.drawable.ic_save_default_gray);
                binding.durationText.setTextColor(Color.parseColor("#CCCCCC"));
                binding.statusText.setTextColor(Color.parseColor("#CCCCCC"));
            }
        });

        binding.option2x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveQuoteDialog.this.playSound(R.raw.button_tap);
                ((CreateQuoteActivity) activity).deployChanges(true);
                binding.playIcon.setImageResource(R.drawable.ic_save_2x);
                binding.subtitleText.setTextColor(Color.BLACK);
                binding.sizeText.setTextColor(Color.BLACK);
                AppPreferences.setSaveButton(activity, R.id.btn_save_2_x);
                binding.shareIcon.setImageResource(R.drawable.ic_save_default_gray);
                binding.durationText.setTextColor(Color.parseColor("#CCCCCC"));
                binding.statusText.setTextColor(Color.parseColor("#CCCCCC"));
                binding.thumbnailView.setImageResource(R.drawable.ic_save_1o5x_gray);
                binding.titleText.setTextColor(Color.parseColor("#CCCCCC"));
                binding.dateText.setTextColor(Color.parseColor("#CCCCCC"));
            }
        });

        return binding.getRoot();
    }
}
