package com.example.videomaster.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.p.j.g_2;
import com.example.videomaster.createquote.model.ModelEditQuote;
import com.example.videomaster.createquote.model.Model_Font_Style;
import com.example.videomaster.createquote.dialog.ImagePickDialog;
import com.example.videomaster.createquote.dialog.OpacityDialog;
import com.example.videomaster.createquote.dialog.RotateDialog;
import com.example.videomaster.createquote.dialog.FontShadowDialog;
import com.example.videomaster.createquote.dialog.WmShadowDialog;
import com.example.videomaster.databinding.CreateQuoteBinding;
import com.example.videomaster.databinding.VideoItemBinding;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.utils.AppPreferences;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();
    CreateQuoteBinding binding;
    public RelativeLayout framePicture;
    public LinearLayout frameQuote;
    public Bitmap tempBitmap;

    SharedPreferences prefs;
    Activity activity;
    FontShadowDialog fontShadowDialog;
    WmShadowDialog shadowDialog;
    private Dialog dialog;
    Typeface typeface;
    ScaleGestureDetector scaleGestureDetector;
    private ArrayList<ModelEditQuote> editQuoteList = new ArrayList<>();
    private ArrayList<Bitmap[]> bitmapPairs = new ArrayList<>();
    private int historyIndex = -1;

    boolean isEditingEnabled = true;
    boolean hasFilter = false;

    boolean exitRequested = false;
    public boolean isShowingDialog = false;

    float defaultLineRatio = 0.0834f;
    float dragOffsetX, dragOffsetY;
    private int maxFontSize = 999;

    String cropBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_CROP";
    String pImagesBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_PIMAGES";
    String quoteTextAction = "com.emergingcoders.quotescreator.BROADCAST_QUOTE_TEXT";
    String editedImageAction = "com.emergingcoders.quotescreator.BROADCAST_EDITED_IMAGE";

    private ModelEditQuote currentQuote = new ModelEditQuote();

    int selectionMode = 1;

    Handler handler;

    public String strClickButton = "";

    @Override
    @SuppressLint("SetTextI18n")
    public void onBackPressed() {

        // While the watermark options are open, back only leaves watermark editing and commits it;
        // it does not exit the screen.
        if (binding.expandableView.layoutWMOptions.getVisibility() == View.VISIBLE) {

            toggleQuoteScaling(true);
            toggleWatermarkEditing(false);

            exitRequested = true;
            deployChanges(true);

        } else {
            // showShadow means unsaved edits, so back asks for confirmation instead of leaving.
            if (StyleConfig.showShadow) {

                final VideoItemBinding exitDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_back_press_c_q, null, false);
                Dialog exitDialog = new Dialog(activity, R.style.ConfirmDialog);

                exitDialog.setContentView(exitDialogBinding.getRoot());
                exitDialog.setCancelable(true);
                exitDialog.show();


                exitDialogBinding.ivIcon.setOnClickListener(view -> dismissDialogOnClick2(exitDialog, view));
                exitDialogBinding.cardVideo.setOnClickListener(view -> dismissDialogOnClick3(exitDialog, view));
                exitDialogBinding.cardAd.setOnClickListener(view -> resetAllSettings(exitDialog, view));
            } else {

                // Must be set before showInterstitialAd so that handleClickAction knows to finish
                // once it runs.
                strClickButton = "back";
                showInterstitialAd();

            }
        }
    }

    private class WatermarkScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        float scaleFactor;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The detector's factor is relative to the previous event, so sizes compound; for
            // example 40px times 1.1 gives 44px.
            float currentTextSize = tvAddWM.getTextSize();
            scaleFactor = detector.getScaleFactor();
            tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize * scaleFactor);
            // The stored size is truncated to whole pixels.
            AppPreferences.setWMFontSize(activity, (int) tvAddWM.getTextSize());
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaleFactor = 1.0f;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            // One undo state per pinch, taken at the end rather than on every scale event.
            deployChanges(true);
        }
    }

    /**
     * Maps 0..200 onto 0..2; for example 100 gives 1.0.
     */
    private float toLargeScale(float value) {
        return (value * 2f) / 200f;
    }

    private void positionQuote(DisplayMetrics displayMetrics) {
        // Template coordinates are rescaled to this screen; for example x 270 on a 1080-wide
        // template gives 180 on a 720-wide display.
        frameQuote.setX(currentQuote.getQuoteFrameX() * displayMetrics.widthPixels / currentQuote.getTemplateDeviceWidth());
        // Y uses frameQuote's measured height, so before layout that height is 0 and Y becomes 0.
        frameQuote.setY(currentQuote.getQuoteFrameY() * frameQuote.getMeasuredHeight() / currentQuote.getTemplateDeviceHeight());
    }

    private void showOpacityDialog() {
        androidx.fragment.app.c_2 opacityDialog = new OpacityDialog();
        // The flag keeps a second dialog from stacking. It has to be cleared when the dialog
        // closes, or no dialog guarded by it opens again.
        if (!isShowingDialog) {
            isShowingDialog = true;
            opacityDialog.n2(getSupportFragmentManager(), "WMOpacity");
        }
    }

    /**
     * Maps 0..200 onto 0..1; for example 100 gives 0.5.
     */
    private float toSmallScale(float value) {
        return (value * 1.0f) / 200f;
    }

    private void onDoneClick2(View view) {
        playSound(R.raw.button_tap);
        showShadowDialog();
    }

    private void showRotationDialog() {
        androidx.fragment.app.c_2 rotateDialog = new RotateDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            rotateDialog.n2(getSupportFragmentManager(), "WMRotation");
        }
    }

    /**
     * Both bitmaps are returned as new mutable copies, so drawing on them leaves the stored
     * history pair untouched. An i outside bitmapPairs throws.
     */
    private Bitmap[] copyEditedBitmaps(int i) {
        Bitmap[] bitmapArr = new Bitmap[2];
        bitmapArr[0] = bitmapPairs.get(i)[0].copy(bitmapPairs.get(i)[0].getConfig(), true);
        bitmapArr[1] = bitmapPairs.get(i)[1].copy(bitmapPairs.get(i)[1].getConfig(), true);
        return bitmapArr;
    }

    private void shareFileAfterCrop(File file, View view) {
        scanMediaFile(activity, file);
        // Marks the quote saved, so back no longer asks for confirmation.
        deployChanges(false);
        shareQuote(view);
    }

    private void showShadowDialog2() {
        WmShadowDialog dialog= shadowDialog = new WmShadowDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialog.n2(getSupportFragmentManager(), "WMShadow");
        }
    }

    /**
     * The action is picked case-insensitively from strClickButton; an empty or unknown value does
     * nothing.
     */
    final void handleClickAction() {
        if (strClickButton.equalsIgnoreCase("resume")) {
            strClickButton = "";
        } else if (strClickButton.equalsIgnoreCase("back")) {
            finish();

            // The StyleConfig fields are static and outlive this activity, so they are reset here
            // or the next quote would start with these styles.
            fontStyleArrayList.clear();

            // reset the shared style settings to their defaults
            StyleConfig.selectedIndex = 0;
            StyleConfig.textAlpha = 24;
            StyleConfig.unselectedIndex = -1;
            // -16777216 is 0xFF000000, which is opaque black as an ARGB int.
            StyleConfig.shadowColor = -16777216;
            StyleConfig.fontColor = -16777216;
            StyleConfig.buttonHeight = 41;
            StyleConfig.buttonWidth = 41;
            StyleConfig.marginStart = 0;
            StyleConfig.pivotX = 0.0f;
            StyleConfig.strokeWidth = 2;
            StyleConfig.rotation = 0.0f;
            StyleConfig.startOffset = 0;
            StyleConfig.translationX = 0.0f;
            StyleConfig.pivotY = 0.0f;
            Boolean bool2 = Boolean.FALSE;
            StyleConfig.showLogo = bool2;
            StyleConfig.textPaddingDp = 17;
            StyleConfig.marginEnd = 0;
            StyleConfig.strokeColor = -16777216;
            StyleConfig.showIcon = bool2;
            StyleConfig.showTitle = bool2;

        } else if (strClickButton.equalsIgnoreCase("share")) {
            strClickButton = "";
            ((CreateQuoteActivity) activity).shareQuote(((CreateQuoteActivity) activity).framePicture);
        } else if (strClickButton.equalsIgnoreCase("save")) {
            strClickButton = "";
            saveQuote(((CreateQuoteActivity) activity).framePicture);
        }

    }

    private void onRedoClick(View view) {
        // Index 0 is the end this direction cannot pass; below 1 the undo icon is greyed.
        if (historyIndex > 0) {
            playSound(R.raw.button_tap);
            historyIndex--;
            binding.expandableView.ivRedo.setImageResource(R.drawable.ic_redo);
            if (historyIndex < 1)
                binding.expandableView.ivUndo.setImageResource(R.drawable.ic_undo_grey);
            applyQuote(historyIndex, true);
        }
    }

    private boolean hasPermissions(Context context, String... strArr) {
        // Below API 23, with a null context, or with a null array, the check passes; an empty
        // array also passes.
        if (Build.VERSION.SDK_INT >= 23 && context != null && strArr != null) {
            for (String str : strArr) {
                // Any non-zero result for a single permission fails the whole check.
                if (androidx.core.content.b_2.a(context, str) != 0) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    private void shareFileAfterEdit(File file, View view) {
        scanMediaFile(activity, file);
        deployChanges(false);
        shareQuote(view);
    }

    private void onDismissDialogClick(Dialog dialog2, View view) {
        playSound(R.raw.button_tap);
        dialog2.dismiss();
    }

    /**
     * With an empty history, size() - 1 is -1, the same as the initial historyIndex, so nothing
     * happens.
     */
    private void onUndoClick(View view) {
        if (historyIndex != editQuoteList.size() - 1) {
            playSound(R.raw.button_tap);
            historyIndex++;
            binding.expandableView.ivUndo.setImageResource(R.drawable.ic_undo);
            // Reaching size() - 1 is the far end in this direction, so the redo icon is greyed.
            if (historyIndex == editQuoteList.size() - 1)
                binding.expandableView.ivRedo.setImageResource(R.drawable.ic_redo_grey);
            applyQuote(historyIndex, false);
        }
    }

    private void shareFileAfterSave(File file, View view) {
        scanMediaFile(activity, file);
        deployChanges(false);
        shareQuote(view);
    }

    private void onCancelDialogClick(Dialog dialog2, View view) {
        playSound(R.raw.button_tap);
        dialog2.dismiss();
    }

    private void onPreviewClick(View view) {
        playSound(R.raw.button_tap);
        openQuoteTextEditor();
    }

    private void loadImageFromPath(String str) {
        com.bumptech.glide.b_2.t(activity).j().S0(str).G0(new g_2<Bitmap>() {

            @Override
            public void d(Drawable drawable) {
                super.d(drawable);
                // The load can finish after the activity is finishing, so views are left alone
                // then.
                if (!activity.isFinishing()) {
                    binding.sectionLayout.setVisibility(View.GONE);
                    binding.includedPanel.layoutContainer.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void e(Drawable drawable) {
                super.e(drawable);
                if (!activity.isFinishing()) {
                    binding.sectionLayout.setVisibility(View.VISIBLE);
                    binding.includedPanel.layoutContainer.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void b(Bitmap bitmap, com.bumptech.glide.p.k.b_2<? super Bitmap> transition) {
                tempBitmap = bitmap;

                setupBitmapLayout(bitmap);

                // Both flags are set to FALSE each time a new image is laid out.
                StyleConfig.showDivider = StyleConfig.showBorder = Boolean.FALSE;
            }
        });
    }

    private void onNextClick(View view) {
        playSound(R.raw.button_tap);
        proceedToNextStep();
    }

    private void showImagePicker() {

        androidx.fragment.app.c_2 imagePickDialog = new ImagePickDialog();
        if (!isShowingDialog) {
            imagePickDialog.n2(getSupportFragmentManager(), "ImagePicker");
        }
    }

    public void callGoNextScreen() {
        handleClickAction();
    }

    /**
     * With z true, the first call only clears isEditingEnabled, and every later call marks the
     * quote unsaved; both push an undo state. With z false, the quote is marked saved and the save
     * icon turns green.
     */
    public void deployChanges(boolean z) {
        if (z) {
            if (isEditingEnabled) {
                isEditingEnabled = false;
            } else {
                StyleConfig.showShadow = true;
            }
            pushUndoState();
            binding.expandableView.ivSave.setImageResource(R.drawable.ic_save_quote);
            return;
        }
        StyleConfig.showShadow = false;
        binding.expandableView.ivSave.setImageResource(R.drawable.ic_downloaded_file_green);
    }

    public void deployChangesForImage(boolean z) {
        StyleConfig.showShadow = z;
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; cancelled or failed results are ignored entirely.
        if (i2 == -1) {
            // The picker result is matched against maxFontSize (999), so changing that field also
            // changes which request code counts as a picked image.
            int pickRequestCode = maxFontSize;
            String str = null;
            if (i == pickRequestCode) {
                Uri data = intent.getData();
                ContentResolver contentResolver = activity.getContentResolver();
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                if (data != null)
                    str = singleton.getExtensionFromMimeType(contentResolver.getType(data));
                // A null Uri or a MIME type with no known extension leaves str null, so nothing
                // happens and no message is shown.
                if (str != null) {
                    // Only jpg, jpeg and png go on to cropping, compared case-insensitively.
                    if (!str.equalsIgnoreCase("jpg") && !str.equalsIgnoreCase("jpeg") && !str.equalsIgnoreCase("png")) {
                        Toast.makeText(this, "Only jpg/png file types are allowed!", 1).show();
                        return;
                    }

                    startImageCrop(data);
                }
            } else if (i == 69) {
                // result of the uCrop screen
                Uri output = UCrop.getOutput(intent);
                // Clears any colour filter before the cropped image is shown.
                binding.iconFirst.setColorFilter(null);
                setupUriLayout(output);
            }
        }
    }
}
