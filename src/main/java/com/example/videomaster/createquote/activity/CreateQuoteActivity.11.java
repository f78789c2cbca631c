package com.example.videomaster.createquote.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.example.videomaster.createquote.utils.OpacityTextView;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.createquote.dialog.ColorPickerDialog;
import com.example.videomaster.createquote.dialog.FontShadowDialog;
import com.example.videomaster.createquote.dialog.WatermarkFontStyleDialog;
import com.example.videomaster.createquote.dialog.WmShadowDialog;
import com.example.videomaster.databinding.ContentMainBinding;
import com.example.videomaster.databinding.CreateQuoteBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import bellaren.videostatus.boo.R;

/**
 * Editor screen for a picture quote. The public fields are shared state that the dialogs and
 * listeners read and change while the screen is open.
 */
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {
    public Bitmap tempBitmap, storedTempBitmap;
    public LinearLayout frameQuote;
    public RelativeLayout framePicture;
    public OpacityTextView tvQuote, tvAddWM;
    public String lastSavedImage = "";
    public String filterName = "";
    public String editedImapeName = "";
    public boolean isTempColor = false;
    public boolean isShowingDialog = false;
    boolean isFilterApplied = false;
    boolean hasFilter = false;
    private int shareRequestCode = 100;
    private int currentIndex = 0;
    private int pickRequestCode = 999;
    String cropBroadcastAction = "com.example.quotescreator.BROADCAST_CROP";
    String quoteTextBroadcastAction = "com.example.quotescreator.BROADCAST_QUOTE_TEXT";
    private boolean adPending = false;
    private boolean adDisabled = false;
    Typeface typeface;
    float scaleValue;
    Activity activity;
    CreateQuoteBinding binding;
    ColorPickerDialog colorPanel;
    FontShadowDialog colorPicker;
    WmShadowDialog wmShadowDialog;
    com.google.android.gms.ads.a0.a adManager;
    private InterstitialAd interstitialAd;
    /**
     * Opens a dialog that previews bgColor on four icons. Each tab hands the color to a different
     * apply method. Tapping outside the content (adContainer) only dismisses the dialog.
     */
    public void setCustomColorBackground(int bgColor) {
        ContentMainBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_crop_background, null, false);
        final Dialog dialog = new Dialog(activity, R.style.QuoteDialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogBinding.p());
        if (!dialog.isShowing()) dialog.show();

        dialogBinding.iconDownload.setBackgroundColor(bgColor);
        dialogBinding.iconSearch.setBackgroundColor(bgColor);
        dialogBinding.iconSettings.setBackgroundColor(bgColor);
        dialogBinding.iconHome.setBackgroundColor(bgColor);

        dialogBinding.adContainer.setOnClickListener(v -> dialog.dismiss());

        // The settings tab gets no click handler, so tapping it does nothing in this dialog.
        dialogBinding.tabSettings.setOnClickListener(null);

        dialogBinding.iconShare.setOnClickListener(v -> dismissDialogOnClick(dialog, v));

        dialogBinding.tabShare.setOnClickListener(v -> applyColorBackgroundFourFifths(dialog, bgColor, v));
        dialogBinding.tabSearch.setOnClickListener(v -> applyColorBackgroundSixteenNine(dialog, bgColor, v));
        dialogBinding.tabDownload.setOnClickListener(v -> applyColorBackground(dialog, bgColor, v));
        dialogBinding.tabHome.setOnClickListener(v -> applyColorBackgroundByWidth(dialog, bgColor, v));
    }


    /**
     * The filter is given storedTempBitmap, not tempBitmap. Its result from h() becomes both the
     * preview and tempBitmap. History is saved only after tempBitmap and filterName hold the
     * filtered state.
     */
    public void setFilterToImage(jp.co.cyberagent.android.gpuimage.a filter, String filterName) {
        filter.o(storedTempBitmap);
        binding.iconFirst.setImageBitmap(filter.h());
        tempBitmap = filter.h();
        hasFilter = true;
        this.filterName = filterName;

        saveBitmapHistory();
        deployChanges(true);
    }

    /**
     * Clears border and divider flags and stretches the image, separator and quote frame to fill
     * their parents. It then loads the picture at pos.
     */
    public void setFullSizeSection(final int pos) {
        StyleConfig.showBorder = StyleConfig.showDivider = false;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.iconFirst.setLayoutParams(params);
        binding.separatorView.setLayoutParams(params);
        frameQuote.setLayoutParams(params);
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flParams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(flParams);
        binding.sectionLayout.setVisibility(View.VISIBLE);
        // Posted so the load runs on a later UI loop pass, after the new layout params have been
        // applied.
        framePicture.post(new Runnable() {
            @Override
            public void run() {
                loadQuoteImageFromResource(pos);
            }
        });
    }


    /**
     * Same dialog as setCustomColorBackground, but each tab resizes the gradient to an aspect
     * ratio taken from measured view sizes. If the view has not been measured yet those sizes are
     * 0.
     */
    public void setGradientBackground(final GradientDrawable gradientDrawable) {
        ContentMainBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_crop_background, null, false);
        final Dialog dialog = new Dialog(activity, R.style.QuoteDialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogBinding.p());
        if (!dialog.isShowing())
            dialog.show();

        // Sized to a 100dp square so the four preview thumbnails have a fixed intrinsic size.
        gradientDrawable.setSize((int) dpToPx(100.0F), (int) dpToPx(100.0F));
        com.bumptech.glide.b_2.t(activity).q(gradientDrawable).r0(true).J0(dialogBinding.iconDownload);
        com.bumptech.glide.b_2.t(activity).q(gradientDrawable).r0(true).J0(dialogBinding.iconSearch);
        com.bumptech.glide.b_2.t(activity).q(gradientDrawable).r0(true).J0(dialogBinding.iconSettings);
        com.bumptech.glide.b_2.t(activity).q(gradientDrawable).r0(true).J0(dialogBinding.iconHome);

        dialogBinding.adContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialogBinding.tabSettings.setOnClickListener(null);

        dialogBinding.iconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();


            }
        });


        dialogBinding.tabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                // Alpha 0, so the separator is fully transparent behind the gradient.
                binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                StyleConfig.selectedIndex = 0;
                int i = binding.iconFirst.getMeasuredHeight();
                // Multiply before dividing so integer math keeps precision. A height of 1000 gives
                // 800x1000 (4:5). Writing 4/5 first would give 0.
                gradientDrawable.setSize(i * 4 / 5, i);
                colorPanel.a2();
                showDrawableInFrame(gradientDrawable);
                // The divider and border flags are set only after the drawable is shown.
                StyleConfig.showDivider = true;
                StyleConfig.showBorder = false;
            }
        });
        dialogBinding.tabDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                StyleConfig.selectedIndex = 0;
                int i = framePicture.getMeasuredHeight();
                // Uses framePicture's height. A height of 900 gives 1600x900 (16:9).
                gradientDrawable.setSize(i * 16 / 9, i);
                colorPanel.a2();
                showDrawableInFrame(gradientDrawable);
                StyleConfig.showDivider = true;
                StyleConfig.showBorder = false;
            }
        });
        dialogBinding.tabSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                StyleConfig.selectedIndex = 0;
                int i = binding.iconFirst.getMeasuredHeight();
                // A height of 1600 gives 900x1600 (9:16).
                gradientDrawable.setSize(i * 9 / 16, i);
                colorPanel.a2();
                showDrawableInFrame(gradientDrawable);
                StyleConfig.showDivider = true;
                StyleConfig.showBorder = false;
            }
        });
        dialogBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                StyleConfig.selectedIndex = 0;
                int measuredWidth = framePicture.getMeasuredWidth();
                // Square, using framePicture's width on both sides.
                gradientDrawable.setSize(measuredWidth, measuredWidth);
                colorPanel.a2();
                showDrawableInFrame(gradientDrawable);
                StyleConfig.showDivider = true;
                StyleConfig.showBorder = false;
            }
        });
    }


    /**
     * The chosen color is kept in StyleConfig.unselectedIndex. The shadow is rebuilt from
     * StyleConfig.rotation, translationX and pivotY as radius, dx and dy, with the current
     * shadowColor.
     */
    public void setSelectedFontColor(int selectedColor) {
        isTempColor = true;
        tvQuote.setTextColor(selectedColor);
        StyleConfig.unselectedIndex = selectedColor;
        tvQuote.setShadowLayer(StyleConfig.rotation, StyleConfig.translationX, StyleConfig.pivotY, StyleConfig.shadowColor);
    }

    /**
     * Applies the color to the view first, then stores it for later rebuilds of the shadow.
     */
    public void setShadowColor(int color) {
        tvQuote.setShadowLayer(StyleConfig.rotation, StyleConfig.translationX, StyleConfig.pivotY, color);
        StyleConfig.shadowColor = color;
        isTempColor = true;
    }

    public void setWMFontColor(int color) {
        tvAddWM.setTextColor(color);
        // Alpha is the inverse of the stored transparency. A transparency of 55 gives alpha 200.
        tvAddWM.onSetAlpha(255 - AppPreferences.getWMOpacity(activity));
        AppPreferences.setWMColor(activity, color);
        isTempColor = true;
    }

    /**
     * Opens the picker only while isShowingDialog is false. The flag is set here, so it must be
     * cleared before the picker can open again.
     */
    public void setWMFontStyles() {
        WatermarkFontStyleDialog wmFontStylePicker = new WatermarkFontStyleDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            wmFontStylePicker.n2(getSupportFragmentManager(), "WMFonts");
        }
    }

    public void setWMShadowColor(int shdwColor) {
        isTempColor = true;
        tvAddWM.setShadowLayer(AppPreferences.getWMLastShadowRadius(activity), AppPreferences.getWMLastX2(activity), AppPreferences.getWMLastY2(activity), shdwColor);
        tvAddWM.onSetAlpha(255 - AppPreferences.getWMOpacity(activity));
        AppPreferences.setWMShadowColor(activity, shdwColor);
    }


    // Shares the last saved image as is; otherwise renders the view at the chosen save size, saves it and shares it.
    public void shareQuote(View view) {
        File myFile = new File(Globals.getQuotesFolder(activity) + lastSavedImage);
        // The saved file is reused only when showShadow is false and the file still exists.
        // Otherwise the view is rendered again.
        if (!StyleConfig.showShadow && myFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + activity.getResources().getString(tv.danmaku.ijk.media.exo.R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text_quote));
            intent.setType("image/*");
            // The authority must match the FileProvider declared for this package, or
            // getUriForFile throws.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, getApplicationContext().getPackageName() + ".provider", myFile));
            // The result comes back to this activity with shareRequestCode.
            startActivityForResult(Intent.createChooser(intent, "Share"), shareRequestCode);
            binding.expandableView.includedPanel.setVisibility(View.GONE);
            return;
        }

        // The save size is stored as the id of the chosen button. If it matches none of the three
        // ids, nothing is saved or shared.
        int k = AppPreferences.getSaveButton(activity);
        String filename;
        if (k == R.id.btn_save_default) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            FileOutputStream fileOutputStream = null;
            try {
                filename = "PictureQuotes" + System.currentTimeMillis() / 1000 + ".jpg";
                // The timestamped name is used only when isFilterApplied is true. Otherwise the
                // file is written under editedImapeName.
                lastSavedImage = isFilterApplied ? filename : editedImapeName;

                final File file = new File(Globals.getQuotesFolder(activity), lastSavedImage);
                fileOutputStream = new FileOutputStream(file);

                // JPEG carries no alpha channel, so transparent parts of the view are not kept.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();

                // Runs 500 ms later on this thread's looper. By then the finally block has already
                // closed the stream.
                new Handler().postDelayed(() -> shareFileAfterCrop(file, view), 500);
                saveQuoteImage(lastSavedImage);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null)
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        } else if (AppPreferences.getSaveButton(activity) == R.id.btn_save_1o5_x) {
            // The view is drawn at its own size and then scaled up. A 720x1280 view is saved as
            // 1080x1920, so no extra detail is gained.
            float a = 1.5f;
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            bitmap = scaleBitmap(bitmap, view.getWidth() * a, view.getHeight() * a);
            FileOutputStream fileOutputStream = null;
            try {
                filename = "PictureQuotes" + System.currentTimeMillis() / 1000 + ".jpg";
                lastSavedImage = isFilterApplied ? filename : editedImapeName;

                final File file = new File(Globals.getQuotesFolder(activity), lastSavedImage);
                fileOutputStream = new FileOutputStream(file);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();

                new Handler().postDelayed(() -> shareFileAfterEdit(file, view), 500);
                saveQuoteImage(lastSavedImage);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null)
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        } else if (AppPreferences.getSaveButton(activity) == R.id.btn_save_2_x) {
            // A 720x1280 view is saved as 1440x2560.
            float a = 2.0f;
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            bitmap = scaleBitmap(bitmap, view.getWidth() * a, view.getHeight() * a);
            FileOutputStream fileOutputStream = null;
            try {
                filename = "PictureQuotes" + System.currentTimeMillis() / 1000 + ".jpg";
                lastSavedImage = isFilterApplied ? filename : editedImapeName;

                final File file = new File(Globals.getQuotesFolder(activity), lastSavedImage);
                fileOutputStream = new FileOutputStream(file);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();

                new Handler().postDelayed(() -> shareFileAfterSave(file, view), 500);
                saveQuoteImage(lastSavedImage);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null)
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    /**
     * Shows an interstitial only when the user is not ad-free, the ad is not disabled, and more
     * than the interval minus 9500 ms has passed. With a 60000 ms interval, that means over 50500
     * ms since the last ad. When no ad is shown, handleClickAction runs at once.
     */
    public void showInterstitialAd() {
        long timePassed = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
        boolean show = !AppPreferences.getRemoveAds(activity) && timePassed > AppPreferences.getAdDuration(this) - 9500 && !adDisabled;
        if (show) {
            // When Facebook ads are enabled but none is loaded, adManager is not tried and control
            // falls through to handleClickAction.
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // Set before show() so the flag is already up when the ad appears.
                    AppOpenManager.isFullScreenAdShowing = true;
                    interstitialAd.show();
                    adPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    return;
                }
            } else if (adManager != null) {
                AppOpenManager.isFullScreenAdShowing = true;
                adManager.d(activity);
                adPending = false;
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                return;
            }
        }
        handleClickAction();
    }

    /**
     * Pinch-to-resize for the watermark text. The size is multiplied by each event's factor, and
     * deployChanges runs once the gesture ends.
     */
    private class WatermarkScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        float scaleFactor;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float textSize = tvAddWM.getTextSize();
            scaleFactor = detector.getScaleFactor();
            // getScaleFactor is relative to the last handled event. Returning true below resets
            // that base, so repeated multiplication follows the whole pinch.
            tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scaleFactor);

            // Stored in pixels, truncated to int, after every step of the gesture.
            AppPreferences.setWMFontSize(activity, (int) tvAddWM.getTextSize());
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaleFactor = 1;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            deployChanges(true);
        }
    }

    /**
     * Pinch-to-resize for the quote text. The pixel size is kept in StyleConfig.opacity.
     */
    private class TextScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        float scaleFactor;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float textSize = tvQuote.getTextSize();
            scaleFactor = detector.getScaleFactor();
            tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scaleFactor);
            StyleConfig.opacity = tvQuote.getTextSize();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaleFactor = 1;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            deployChanges(true);
        }
    }
}
