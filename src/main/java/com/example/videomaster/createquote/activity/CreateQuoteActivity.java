package com.example.videomaster.createquote.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import com.example.videomaster.createquote.model.ModelEditQuote;
import com.example.videomaster.createquote.model.ModelTemplateCategory;
import com.example.videomaster.createquote.model.Model_Font_Style;
import com.example.videomaster.createquote.utils.OpacityTextView;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.databinding.ConfirmBackDialogBaseBinding;
import com.example.videomaster.databinding.CreateQuoteBinding;
import com.example.videomaster.premium.adapter.BackgroundSampleAdapter;
import com.example.videomaster.premium.adapter.FontAdapter;
import com.example.videomaster.premium.adapter.FontStyleAdapter;
import com.example.videomaster.premium.adapter.TemplateCategoryAdapter;
import com.example.videomaster.createquote.dialog.ColorPickerDialog;
import com.example.videomaster.createquote.dialog.FilterDialogFragment;
import com.example.videomaster.createquote.dialog.FontShadowDialog;
import com.example.videomaster.createquote.dialog.FontStrokeDialog;
import com.example.videomaster.createquote.dialog.SaveQuoteDialog;
import com.example.videomaster.createquote.dialog.WmShadowDialog;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import bellaren.videostatus.boo.R;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import java.security.MessageDigest;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout.LayoutParams;
import com.bumptech.glide.RequestBuilder;
import com.example.videomaster.quotes.utils.GradientBackgroundDrawable;
import com.example.videomaster.createquote.dialog.FontFamilyDialog;
import com.example.videomaster.createquote.dialog.TextColorDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.gson.Gson;
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.example.videomaster.databinding.SearchBarBinding;
import com.example.videomaster.createquote.dialog.FontRotationDialog;
import com.example.videomaster.createquote.dialog.FontStylesDialog;
import com.example.videomaster.createquote.dialog.TintDialogFragment;
import com.example.videomaster.utils.AppUtils;
import com.yalantis.ucrop.UCrop;
import java.sql.Date;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.MotionEvent;
import com.example.videomaster.quotes.model.Quotes;
import java.util.Random;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.example.videomaster.createquote.dialog.FontDialog;
import com.example.videomaster.createquote.dialog.WatermarkColorDialog;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorMatrixFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import android.content.ContentResolver;
import android.webkit.MimeTypeMap;
import android.widget.Toast;
import com.example.videomaster.createquote.dialog.ImagePickDialog;
import com.example.videomaster.createquote.dialog.OpacityDialog;
import com.example.videomaster.createquote.dialog.RotateDialog;
import com.example.videomaster.databinding.VideoItemBinding;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.example.videomaster.createquote.utils.DividerView;
import android.view.ViewGroup;
import androidx.core.content.FileProvider;
import com.example.videomaster.createquote.dialog.WatermarkFontStyleDialog;
import com.example.videomaster.databinding.ContentMainBinding;
import com.example.videomaster.utils.AppOpenManager;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Both fields are static, so one value is shared by every instance and outlives the activity;
     * each starts at -1.
     */
    public static int selectedColorPosition=-1;
    public static int selectedWMColorPos=-1;
    /**
     * tempBitmap is the picture as shown, filter included; storedTempBitmap is the unfiltered base
     * that setFilterToImage and applyQuoteStyles run filters on and that saveQuoteImage writes to
     * storage. Several loaders set both fields to the very same bitmap object.
     */
    public Bitmap tempBitmap, storedTempBitmap;
    /**
     * These view fields are aliases for binding views assigned in onCreate: quoteTintView is
     * separatorView, tvQuote is opacityLabelText, tvAddWM is opacityValueText, framePicture is
     * headerLayout and frameQuote is frameQuoteLayout.
     */
    public View quoteTintView;
    public OpacityTextView tvQuote;
    public OpacityTextView tvAddWM;
    public RelativeLayout framePicture;
    public LinearLayout frameQuote;
    /**
     * Filled once from the assets/fonts listing by loadFontStyles. Every saved font index
     * (StyleConfig.fontIndex, the watermark font id, FontID in prefs) is a position in this list,
     * so its order must match the order in force when a quote was saved, and it must be filled
     * before any restore path runs.
     */
    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();
    /**
     * dfFilters and dfFontStroke are public and get a new instance on every open, even when the
     * open is refused because another dialog is already showing.
     */
    public FilterDialogFragment dfFilters;
    /**
     * Both adapters share fontStyleArrayList; FontAdapter.selectedPosition and
     * FontStyleAdapter.selectedIndex are static and are kept in step with restored font positions
     * by the restore methods.
     */
    public FontAdapter adapterFontFamily;
    public FontStyleAdapter adapterWmFontFamily;
    public FontStrokeDialog dfFontStroke;
    /**
     * Alias of binding.adContainer. Every Glide transform reads its measured width and height as
     * the box the background is scaled into, which is why each load is posted to run after layout.
     */
    private FrameLayout canvasContainer;
    /**
     * Menu dialog created in onCreate; toggleFontMenu dismisses it when it is showing and
     * otherwise starts the save flow.
     */
    private Dialog dialog;
    /**
     * Background thumbnails for BackgroundSampleAdapter, filled by loadBackgroundImages: one
     * colour entry, abc1 to abc33, then two gallery entries, 36 ids in all.
     */
    private ArrayList<Integer> backgroundImageIds = new ArrayList<>();
    private BackgroundSampleAdapter optionsAdapter;
    /**
     * Undo history of style snapshots. historyIndex points at the snapshot currently shown and is
     * -1 while the list is empty; pushUndoState drops every entry after it before appending a new
     * one.
     */
    private ArrayList<ModelEditQuote> editQuoteList = new ArrayList<>();
    /**
     * Bitmap history: each entry is a mutable copy of tempBitmap paired with storedTempBitmap.
     * historyCount tracks the number of entries, and each snapshot's nextIndex stores historyCount
     * at push time, which is how applyQuote finds the pair belonging to a snapshot.
     */
    private ArrayList<Bitmap[]> bitmapPairs = new ArrayList<>();
    private int historyIndex = -1;
    public int selectedSampleImage = R.drawable.abc1;
    /**
     * 0 means no filter for a fresh image; applyQuoteStyles and applyQuote set -1 when a saved
     * filter is restored by name rather than chosen from a list position.
     */
    public int selecteFilterPos = 0;
    /**
     * Raw quote text without the placeholder; empty means no quote yet, and updateQuoteText then
     * shows the placeholder instead.
     */
    public String strQuoteText = "";
    /**
     * Name of the last JPEG written by saveQuote or shareQuote; shareQuote checks whether that
     * file still exists before deciding to render again.
     */
    public String lastSavedImage = "";
    public String filterName = "";
    public String strWMText = "";
    public String orignalFileName = "";
    /**
     * File name reused when saveAsNewImage is false, so an edited quote overwrites its earlier
     * image instead of producing a new file.
     */
    public String editedImapeName = "";
    boolean flagU = true;
    /**
     * Double-tap window: set on each touch down and cleared 250 ms later, so a second down inside
     * that time opens the matching editor.
     */
    boolean tapPending = false;
    boolean imageFromIntent = false;
    boolean pickedImagesChanged = false;
    boolean isQuoteEmpty = true;
    boolean isQuoteEdited = false;
    /**
     * True until the first deployChanges(true). That first call only consumes the flag, so the
     * snapshot pushed after the first background load does not count as an unsaved change.
     */
    boolean isEditingEnabled = true;
    /**
     * Chooses both the output name (timestamped or editedImapeName) and whether saveQuoteImage
     * inserts a new database row or updates the existing one.
     */
    boolean saveAsNewImage = false;
    /**
     * Once applyQuote sets it, loaders stop centring frameQuote in its parent, so a restored frame
     * keeps the position it is given.
     */
    boolean isImageCropped = false;
    boolean hasFilter = false;
    /**
     * Tracks whether the watermark is part of the quote: it is copied into every snapshot as the
     * watermark flag, set true when watermark mode opens or is confirmed, set false when the
     * watermark is removed, and restored from saved quotes.
     */
    boolean exitRequested = false;
    public boolean isTempColor = false;
    public boolean isEditQuote = false;
    public boolean isShowingDialog = false;
    /**
     * framePictureY is the picture frame's y recorded after layout; onTouch adds it to the quote
     * frame's centre y when comparing against the picture centre. dragOffset* serve the watermark
     * drag and lastTouch* the quote drag, each holding view position minus raw touch position.
     */
    float framePictureY = 0, dragOffsetX, dragOffsetY, lastTouchX, lastTouchY;
    Handler handler;
    ColorPickerDialog colorPanel;
	FontShadowDialog shadowDialog;
    WmShadowDialog wmShadowDialog;
    /**
     * wmX and wmY mirror the watermark's last dragged position and go into snapshots unscaled.
     * footerTouchState is 0 after a down, 1 after an up and 5 once a second finger lands, which
     * blocks dragging until the next down.
     */
    float wmX = 0, wmY = 0, footerTouchState;
    /**
     * Created by startSaveTimer only when ads are enabled; runs adTimerTask and is cancelled in
     * onDestroy.
     */
    private Timer timer;
    SharedPreferences prefs;
    /**
     * imageUriReceiver and pickedImagesReceiver are registered in onCreate; cropReceiver is
     * registered again each time the text editor opens. All three are unregistered in onDestroy.
     */
    BroadcastReceiver cropReceiver, pickedImagesReceiver, imageUriReceiver;
    /**
     * Fraction of screen width kept as a side margin for the quote frame; onCreate doubles it into
     * frameQuotePadding, for example 1080 × 0.0834 × 2 = 180 px after truncation.
     */
    float defaultLineRatio = 0.0834F;
    private int compressQuality = 100;
    /**
     * Total horizontal inset subtracted from the bitmap width when sizing frameQuote for a new
     * background; set once in onCreate.
     */
    private int frameQuotePadding = 0;
    /**
     * galleryRequestCode is matched in onActivityResult; shareRequestCode is passed when the share
     * chooser is started for a result.
     */
    private int galleryRequestCode = 999;
    private int shareRequestCode = 100;
    /**
     * Broadcast actions: imageUriReceiver listens on the first, pickedImagesReceiver on the
     * second, cropReceiver receives edited text on the third, and the fourth is sent after
     * saveQuoteImage stores a quote.
     */
    String cropBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_CROP";
    String pImagesBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_PIMAGES";
    String quoteTextAction = "com.emergingcoders.quotescreator.BROADCAST_QUOTE_TEXT";
    String editedImageAction = "com.emergingcoders.quotescreator.BROADCAST_EDITED_IMAGE";
    /**
     * Number of entries in bitmapPairs as this class tracks it; applyQuote moves it by one on each
     * undo or redo that changes the background.
     */
    private int historyCount = 0;
    Typeface typeface;
    Activity activity;
    /**
     * scaleDetector drives watermark pinch scaling and exists only in watermark mode;
     * quoteScaleDetector drives the quote text and is null while watermark mode is on.
     */
    ScaleGestureDetector scaleDetector;
    ScaleGestureDetector quoteScaleDetector;
    QuotesDatabase quoteRepository;
    CreateQuoteBinding binding;
    com.google.android.gms.ads.interstitial.InterstitialAd googleInterstitial;
    private InterstitialAd interstitialAd;
    /**
     * The current style snapshot. pushUndoState replaces it with a fresh object on each change,
     * applyQuote points it at a history entry, and when a saved quote is opened it first holds the
     * database record; resizeQuoteFrame and positionQuote read their scaling inputs from it.
     */
    private ModelEditQuote currentQuote = new ModelEditQuote();
    TemplateCategoryAdapter templateCategoryAdapter;
    ArrayList<ModelTemplateCategory> templateCategories = new ArrayList<>();
    int storagePermissionRequestCode = 1;
    /**
     * Set when the timer starts an ad request and cleared by the load callbacks or by a shown ad,
     * so the 500 ms timer cannot start overlapping requests.
     */
    boolean adPending = false;
    /**
     * True between onPause and onResume; it blocks both new ad requests and showing an ad.
     */
    private boolean adDisabled = false;
    /**
     * Action to run once the ad step is over: back, share, save or resume, as handled in
     * handleClickAction.
     */
    public String strClickButton = "";
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer thread every 500 ms. An ad is requested once less than 9500 ms
            // remain of the configured interval since the last ad; with a 60000 ms interval that
            // is after 50500 ms, leaving time to load before showInterstitialAd checks the same
            // threshold.
            if (AppPreferences.getAdShow(CreateQuoteActivity.this) && (System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity)) > (AppPreferences.getAdDuration(CreateQuoteActivity.this) - 9500L)) {
                if (!adPending && !adDisabled) {
                    adPending = true;
                    requestInterstitialAd();
                }
            }
        }
    };

    /**
     * Remove button of the watermark confirmation: clears the text, leaves watermark mode and
     * records that the quote has no watermark. A snapshot is pushed only when the entry before the
     * current one, at historyIndex - 1, had a watermark.
     */
    private void resetWatermark(Dialog dialog, View view) {
        playSound(R.raw.button_tap);
        dialog.dismiss();
        tvAddWM.setText("");
        toggleQuoteScaling(true);
        toggleWatermarkEditing(false);
        exitRequested = false;
        if (historyIndex != 0) {
            if (editQuoteList.get(historyIndex - 1).isWaterMark()) {
                deployChanges(true);
            }
        }
    }

    /**
     * Plays a short raw sound when sound is on in AppPreferences. Each call creates its own
     * MediaPlayer, released by its completion listener. MediaPlayer.create returns null when it
     * cannot prepare the resource; the resulting exception is caught and only logged, so a failed
     * sound never interrupts the click it belongs to.
     */
    private void playSound(int soundId) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer player = MediaPlayer.create(activity, soundId);
            try {
                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                    player = MediaPlayer.create(activity, soundId);
                }
                player.start();
                player.setOnCompletionListener(mp -> mp.release());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onFontFamilyClick(View view) {
        playSound(R.raw.button_tap);
        showFontFamilyDialog();
    }

    /**
     * Recycles both bitmaps of every history pair from startIndex to the end. For example, with
     * five pairs and startIndex 3, index 3 is removed twice and three pairs remain. Element 1 of a
     * pair is the storedTempBitmap object itself as saveBitmapHistory stored it, not a copy.
     */
    private void recycleBitmapsFrom(int startIndex) {
        // Removing shifts the list, so the same index is recycled until the tail is gone
        while (startIndex < bitmapPairs.size()) {
            bitmapPairs.get(startIndex)[0].recycle();
            bitmapPairs.get(startIndex)[1].recycle();
            bitmapPairs.remove(startIndex);
        }
    }

    /**
     * Asks before leaving watermark mode through the close button: dismiss and cancel only close
     * the dialog, remove goes through resetWatermark. Each tap builds a new dialog from the
     * back-watermark layout.
     */
    private void showWatermarkDialog(View view) {
        playSound(R.raw.button_tap);
        ConfirmBackDialogBaseBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_back_watermark, null, false);
        Dialog dialog = new Dialog(activity, R.style.ConfirmDialog);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        dialog.show();
        dialogBinding.btnDismiss.setOnClickListener(v -> onDismissDialogClick(dialog, v));
        dialogBinding.btnCancel.setOnClickListener(v -> onCancelDialogClick(dialog, v));
        dialogBinding.btnRemove.setOnClickListener(v -> resetWatermark(dialog, v));
    }

    /**
     * Sends the media scanner broadcast for one file so gallery apps can list the saved JPEG;
     * nothing waits for the scan to finish.
     */
    private void scanMediaFile(Context context, File outFile) {
        Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScannerIntent.setData(Uri.fromFile(outFile));
        context.sendBroadcast(mediaScannerIntent);
    }

    private void onFontRotationClick(View view) {
        playSound(R.raw.button_tap);
        showFontRotationDialog();
    }

    /**
     * Called from the Timer thread. The network preference picks the Facebook or Google
     * interstitial; the Facebook ad object is created here, but both loads are posted to the UI
     * thread with runOnUiThread.
     */
    private void requestInterstitialAd() {

        if (AppPreferences.getInterAdNetworkFB(activity)) {
            interstitialAd = new InterstitialAd(activity, getResources().getString(R.string.fb_create_quote_inter));
            runOnUiThread(this::loadInterstitialAd);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadGoogleInterstitial(adRequest));
        }

    }

    /**
     * Done button of watermark mode: back to quote dragging, watermark kept (exitRequested true)
     * and the result pushed as a snapshot.
     */
    private void onTemplateApplyClick(View view) {
        playSound(R.raw.button_tap);
        toggleWatermarkEditing(false);
        toggleQuoteScaling(true);
        exitRequested = true;
        deployChanges(true);
    }

    /**
     * Fills currentQuote from the live state and persists it. After pushUndoState currentQuote is
     * also the newest history entry, so these writes change that entry too. Quote values come from
     * StyleConfig, watermark values from AppPreferences plus wmX and wmY; any exception is only
     * logged.
     */
    private void saveQuoteImage(String fileName) {
        orignalFileName = fileName;
        FileOutputStream fileOutputStream = null;

        try {
            // Set the model data
            File outputFile = new File(Globals.getQuotesFolder(activity), fileName);
            // The recorded path points into the quotes folder, while the bitmap below is written
            // to app-private storage under the bare file name, which is what
            // loadEditQuoteBackground opens with openFileInput.
            currentQuote.setImagePath(outputFile.getAbsolutePath());
            // Set quote styling
            currentQuote.setFontFamilyPosition(StyleConfig.fontIndex);
            currentQuote.setUnderLine(StyleConfig.underline);
            currentQuote.setStrike(StyleConfig.strikeThrough);
            currentQuote.setStrokeSize(StyleConfig.strokeSize);
            currentQuote.setStrokeColor(StyleConfig.strokeColor);
            currentQuote.setLastBackColor(StyleConfig.backgroundColor);
            currentQuote.setBackColor(StyleConfig.hasColorBackground);
            currentQuote.setBackGradient(StyleConfig.hasGradientBackground);
            currentQuote.setBackGroundGradient(StyleConfig.backgroundGradientColors);
            currentQuote.setGrOrientation(StyleConfig.gradientOrientation);
            currentQuote.setGradientShape(StyleConfig.gradientShape);
            currentQuote.setLastRotate(StyleConfig.rotateStep);
            currentQuote.setLastRotateProgress(StyleConfig.rotateProgress);
            currentQuote.setLastTextColor(StyleConfig.textColor);
            currentQuote.setLastTextShadowColor(StyleConfig.shadowColor);
            currentQuote.setLastX(StyleConfig.shadowDx);
            currentQuote.setLastY(StyleConfig.shadowDy);
            currentQuote.setLastProgressX(StyleConfig.shadowDxProgress);
            currentQuote.setLastProgressY(StyleConfig.shadowDyProgress);
            currentQuote.setLastRadius(StyleConfig.shadowRadius);
            currentQuote.setLastProgressRadius(StyleConfig.shadowRadiusProgress);

            currentQuote.setLetterSpacing(StyleConfig.letterSpacing);
            currentQuote.setLineSpacing(StyleConfig.lineSpacing);

            currentQuote.setQuoteFrameX(StyleConfig.quoteFrameX);
            currentQuote.setQuoteFrameY(StyleConfig.quoteFrameY);

            // These are the denominators used when the quote is restored: screen width for x,
            // picture-frame height for y and section height. A frame that has not been measured
            // yet stores 0 here.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            currentQuote.setTemplateDeviceWidth(metrics.widthPixels);
            currentQuote.setTemplateDeviceHeight(framePicture.getMeasuredHeight());

            // Width of the scaled background bitmap; applyQuoteStyles and resizeQuoteFrame divide
            // by it to rescale text size and section width on another screen.
            currentQuote.setDeviceWidth(StyleConfig.pictureWidth);

            currentQuote.setSectionHeight(StyleConfig.quoteFrameHeight);
            currentQuote.setSectionWidth(StyleConfig.quoteFrameWidth);
            currentQuote.setBackWidth(StyleConfig.backgroundWidth);
            currentQuote.setBackHeight(StyleConfig.backgroundHeight);

            currentQuote.setQuoteTextSize(StyleConfig.quoteTextSize);
            // System xdpi and density are stored so applyQuote and the watermark path in
            // applyQuoteStyles can rescale pixel text sizes by current xdpi over saved xdpi.
            float xDpi = Resources.getSystem().getDisplayMetrics().xdpi;
            currentQuote.setXdpi(xDpi);
            currentQuote.setTemplateDensity(Resources.getSystem().getDisplayMetrics().density);

            currentQuote.setSectionChildGravity(StyleConfig.textGravity);
            currentQuote.setTintLast(StyleConfig.tintAlpha);
            currentQuote.setQuoteText(tvQuote.getText().toString());
            currentQuote.setFilterd(hasFilter);
            currentQuote.setFilterName(filterName);

            // exitRequested, not the footer's visibility, decides whether the saved quote carries
            // a watermark.
            currentQuote.setWaterMark(exitRequested);
            currentQuote.setWmColor(AppPreferences.getWMColor(activity));
            currentQuote.setWmFontId(AppPreferences.getWMFontID(activity));
            currentQuote.setWmFonts(AppPreferences.getWMFonts(activity));
            currentQuote.setWmFontSize(AppPreferences.getWMFontSize(activity));
            currentQuote.setWmLastProgressRadius(AppPreferences.getWMLastProgressRadius(activity));
            currentQuote.setWmLastProgressX(AppPreferences.getWMLastProgressX(activity));
            currentQuote.setWmLastProgressY(AppPreferences.getWMLastProgressY(activity));
            currentQuote.setWmLastRotate(AppPreferences.getWMLastRotate(activity));
            currentQuote.setWmLastRotateProgress(AppPreferences.getWMLastRotateProgress(activity));
            currentQuote.setWmLastShadowRadius(AppPreferences.getWMLastShadowRadius(activity));
            currentQuote.setWmLastX2(AppPreferences.getWMLastX2(activity));
            currentQuote.setWmLastY2(AppPreferences.getWMLastY2(activity));
            currentQuote.setWmOpacity(AppPreferences.getWMOpacity(activity));
            currentQuote.setWmShadowColor(AppPreferences.getWMShadowColor(activity));
            currentQuote.setWmText(AppPreferences.getWMText(activity));
            currentQuote.setWmTextAlign(AppPreferences.getWMAlign(activity));
            currentQuote.setWmFrameX(wmX);
            currentQuote.setWmFrameY(wmY);
            currentQuote.setWmLetterSpacing(AppPreferences.getWMLetterSpacing(activity));
            currentQuote.setWMStrike(AppPreferences.getWMStrike(activity));
            currentQuote.setWMUnderLine(AppPreferences.getWMUnderLine(activity));

            // The file lands in the app's private files directory and replaces any file with the
            // same name.
            fileOutputStream = openFileOutput(fileName, MODE_PRIVATE);
            // storedTempBitmap is the unfiltered background; the filter is kept only by name
            // (setFilterName) and is applied again on load, so a restored quote is not filtered
            // twice.
            storedTempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();

            // saveAsNewImage decides between inserting a new row and updating the row keyed by
            // fileName.
            if (saveAsNewImage) {
                quoteRepository.insertEditQuote(currentQuote, fileName);
            } else {
                quoteRepository.updateEditQuote(currentQuote, fileName);
            }

            // Sent only after the database write, so listeners reading the stored quote already
            // see the new or updated row.
            sendBroadcast(new Intent(editedImageAction));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onFiltersClick(View view) {
        playSound(R.raw.button_tap);
        showFiltersDialog();
    }

    /**
     * Every show* method follows this pattern: while isShowingDialog is true nothing is shown.
     * This class only ever sets the flag to true.
     */
    private void showSaveQuoteDialog() {
        DialogFragment dialogFragment = new SaveQuoteDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragment.show(getSupportFragmentManager(), "SaveQuote");
        }
    }

    /**
     * Restores a saved quote (currentQuote) on this screen: sizes and offsets are rescaled,
     * applied to the views and written back into StyleConfig so the next snapshot or save stores
     * the rescaled values. It is called from the pre-draw listeners of loadQuoteImageFromBitmap
     * and loadDrawableBackground, after layout, because the vertical scaling reads framePicture's
     * measured height.
     */
    private void applyQuoteStyles() {
        // Saved sizes and positions are rescaled from the device the quote was made on
        float fontScale = Resources.getSystem().getDisplayMetrics().xdpi * currentQuote.getTemplateDensity() / currentQuote.getXdpi();
        // The quote size scales with the ratio of StyleConfig.pictureWidth now to StyleConfig.pictureWidth at save time.
        // Example: 60 px saved at 1080 becomes round(720 × 60 / 1080) = 40 px at 720. Every
        // shadow, stroke and spacing value below is scaled by the same 40/60.
        int scaledQuoteTextSize = Math.round((StyleConfig.pictureWidth * currentQuote.getQuoteTextSize()) / currentQuote.getDeviceWidth());
        // The saved size is the denominator of every ratio below, so a saved size of 0 makes those
        // values infinite or NaN.
        float quoteTextSize = currentQuote.getQuoteTextSize();
        tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)scaledQuoteTextSize);
        frameQuote.setGravity(currentQuote.getSectionChildGravity());
        // Rotation is stored as a step count and multiplied by StyleConfig.degreesPerRotateStep.
        frameQuote.setRotation(currentQuote.getLastRotate() * StyleConfig.degreesPerRotateStep);

        // The saved font index points into fontStyleArrayList; an index past its end throws
        // IndexOutOfBoundsException here.
        String fontName = fontStyleArrayList.get(currentQuote.getFontFamilyPosition()).getFileName();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        StyleConfig.typeface = typeface;

        tvQuote.setTypeface(typeface);
        tvQuote.setTextColor(currentQuote.getLastTextColor());

        // Shadow values scale by the same factor as the text; the progress values are seek-bar
        // positions and are truncated to int when written back below.
        float shadowRadius = currentQuote.getLastRadius() * (float)scaledQuoteTextSize / quoteTextSize;
        float shadowRadiusProgress = currentQuote.getLastProgressRadius() * scaledQuoteTextSize / quoteTextSize;
        float shadowDx = currentQuote.getLastX() * (float)scaledQuoteTextSize / quoteTextSize;
        float shadowDy = currentQuote.getLastY() * (float)scaledQuoteTextSize / quoteTextSize;
        float shadowDxProgress = currentQuote.getLastProgressX() * scaledQuoteTextSize / quoteTextSize;
        float shadowDyProgress  = currentQuote.getLastProgressY() * scaledQuoteTextSize / quoteTextSize;
        tvQuote.setShadowLayer(shadowRadius, shadowDx, shadowDy, currentQuote.getLastTextShadowColor());

        float strokeSize = currentQuote.getStrokeSize() * scaledQuoteTextSize / quoteTextSize;
        tvQuote.setStrokeColor(currentQuote.getStrokeColor());
        // The view takes a tenth of the stored stroke value; StyleConfig.strokeSize keeps the
        // undivided, rescaled value.
        tvQuote.setStrokeSize(strokeSize / 10.0F);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = currentQuote.getSectionChildGravity();
        tvQuote.setLayoutParams(params);
        tvQuote.setGravity(currentQuote.getSectionChildGravity());
        // setLetterSpacing exists only from API 21; letter spacing is measured in ems, so it needs
        // no rescaling.
        if (Build.VERSION.SDK_INT >= 21) {
            tvQuote.setLetterSpacing(currentQuote.getLetterSpacing());
        }
        // Line spacing in pixels scales with the text; the 1.0 multiplier in setLineSpacing leaves
        // the line height otherwise unchanged.
        float lineSpacing = scaledQuoteTextSize * currentQuote.getLineSpacing() / quoteTextSize;
        tvQuote.setLineSpacing(lineSpacing, 1.0f);
        // The tint is an alpha on black laid over the picture: 0 shows no tint, 255 covers the
        // picture completely.
        binding.separatorView.setBackgroundColor(Color.argb(currentQuote.getTintLast(), 0, 0, 0));

        // The filter runs on storedTempBitmap, the unfiltered base, and its output becomes both
        // the preview and tempBitmap.
        if (currentQuote.isFilterd()) {
            GPUImage filter = createGpuFilter(currentQuote.getFilterName());
            filter.setImage(storedTempBitmap);
            binding.iconFirst.setImageBitmap(filter.getBitmapWithFilterApplied());
            tempBitmap = filter.getBitmapWithFilterApplied();
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Integer maths: width uses picture widths, height and y use picture-frame heights, x uses
        // screen widths. For example, x 90 saved on a 1080 px screen becomes 90 × 720 / 1080 = 60
        // on a 720 px screen.
        int layoutWidth = currentQuote.getSectionWidth() * StyleConfig.pictureWidth / currentQuote.getDeviceWidth();
        int layoutHeight = framePicture.getMeasuredHeight() * currentQuote.getSectionHeight() / currentQuote.getTemplateDeviceHeight();
        float layoutX = currentQuote.getQuoteFrameX() * displayMetrics.widthPixels / currentQuote.getTemplateDeviceWidth();
        float layoutY = currentQuote.getQuoteFrameY() * framePicture.getMeasuredHeight() / currentQuote.getTemplateDeviceHeight();

        if (currentQuote.isFilterd()) {
            selecteFilterPos = -1;
            hasFilter = true;
        }

        // Only written back here; the callers size and place frameQuote themselves through
        // resizeQuoteFrame and positionQuote, which compute the same values from currentQuote.
        StyleConfig.quoteFrameWidth = layoutWidth;
        StyleConfig.quoteFrameHeight = layoutHeight;
        StyleConfig.quoteFrameX = layoutX;
        StyleConfig.quoteFrameY = layoutY;

        strQuoteText = currentQuote.getQuoteText();
        StyleConfig.underline = currentQuote.isUnderLine();
        StyleConfig.strikeThrough = currentQuote.isStrike();
        StyleConfig.strokeSize = (int) strokeSize;
        StyleConfig.strokeColor = currentQuote.getStrokeColor();
        StyleConfig.shadowColor = currentQuote.getLastTextShadowColor();
        StyleConfig.tintAlpha = currentQuote.getTintLast();
        StyleConfig.textGravity = currentQuote.getSectionChildGravity();
        StyleConfig.quoteTextSize = (float) scaledQuoteTextSize;
        StyleConfig.lineSpacing = (int) lineSpacing;
        StyleConfig.letterSpacing = currentQuote.getLetterSpacing();
        StyleConfig.shadowColor = currentQuote.getLastTextShadowColor();
        StyleConfig.textColor = currentQuote.getLastTextColor();
        StyleConfig.rotateProgress = currentQuote.getLastRotateProgress();
        StyleConfig.shadowRadius = shadowRadius;
        StyleConfig.shadowRadiusProgress = (int) shadowRadiusProgress;
        StyleConfig.shadowDx = shadowDx;
        StyleConfig.shadowDxProgress = (int) shadowDxProgress;
        StyleConfig.shadowDy = shadowDy;
        StyleConfig.shadowDyProgress = (int) shadowDyProgress;
        StyleConfig.rotateStep = currentQuote.getLastRotate();
        StyleConfig.backgroundColor = currentQuote.getLastBackColor();
        StyleConfig.fontIndex = currentQuote.getFontFamilyPosition();
        StyleConfig.backgroundHeight = currentQuote.getBackHeight();
        StyleConfig.backgroundWidth = currentQuote.getBackWidth();
        StyleConfig.backgroundGradientColors = currentQuote.getBackGroundGradient();
        StyleConfig.gradientOrientation = currentQuote.getGrOrientation();
        StyleConfig.gradientShape = currentQuote.getGradientShape();

        // Later snapshots copy exitRequested, so restoring it keeps the watermark in or out of the
        // history as saved.
        exitRequested = currentQuote.isWaterMark();

        // An empty saved text gets the placeholder backdrop, as in the text-editor receiver and in
        // applyQuote.
        if (currentQuote.getQuoteText().equalsIgnoreCase("")) {
            tvQuote.setBackgroundColor(Color.parseColor("#66000000"));
        } else {
            tvQuote.setBackgroundColor(0);
        }

        // Runs after the underline and strike flags are restored above, because updateQuoteText
        // builds its spans from them.
        updateQuoteText();


        if (FontAdapter.selectedPosition != currentQuote.getFontFamilyPosition()) {
            FontAdapter.selectedPosition = currentQuote.getFontFamilyPosition();
        }

        // The watermark lives in AppPreferences, not StyleConfig, so the rescaled values are
        // written there for the watermark dialogs and later snapshots to read.
        if (currentQuote.isWaterMark()) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setX(currentQuote.getWmFrameX());
            binding.footerLayout.setY(currentQuote.getWmFrameY());
            wmX = currentQuote.getWmFrameX();
            wmY = currentQuote.getWmFrameY();

            // fontScale / templateDensity reduces to current xdpi / saved xdpi, so the size
            // follows screen resolution: 40 px saved at xdpi 320 becomes round(40 × 480 / 320) =
            // 60 px at xdpi 480. Shadow and progress values then scale by 60/40.
            int wmFontSize = Math.round(fontScale * currentQuote.getWmFontSize() / currentQuote.getTemplateDensity());
            float wmScaleFactor = currentQuote.getWmFontSize();
            float wmShadowRadius = (currentQuote.getWmLastShadowRadius() * (float)wmFontSize) / wmScaleFactor;
            float wmProgressRadius = currentQuote.getWmLastProgressRadius() * wmFontSize / wmScaleFactor;
            float wmShadowX = currentQuote.getWmLastX2() * (float)wmFontSize / wmScaleFactor;
            float wmShadowY = currentQuote.getWmLastY2() * (float)wmFontSize / wmScaleFactor;
            float wmProgressX = currentQuote.getWmLastProgressX() * wmFontSize / wmScaleFactor;
            float wmProgressY = currentQuote.getWmLastProgressY() * wmFontSize / wmScaleFactor;
            String wmFontName = fontStyleArrayList.get(currentQuote.getWmFontId()).getFileName();
            Typeface wmTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + wmFontName);
            tvAddWM.setTypeface(wmTypeface);
            tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, wmFontSize);
            tvAddWM.setGravity(currentQuote.getWmTextAlign());
            tvAddWM.setTextColor(currentQuote.getWmColor());
            // 255 minus the stored opacity is passed, so a stored 0 passes 255 and larger stored
            // values pass smaller ones.
            tvAddWM.onSetAlpha(255 - currentQuote.getWmOpacity());
            tvAddWM.setRotation(currentQuote.getWmLastRotate() * StyleConfig.degreesPerRotateStep);
            tvAddWM.setShadowLayer(wmShadowRadius, wmShadowX, wmShadowY, currentQuote.getWmShadowColor());
            if (Build.VERSION.SDK_INT >= 21) {
                tvAddWM.setLetterSpacing(currentQuote.getWmLetterSpacing());
            }

            AppPreferences.setWMAlign(activity, currentQuote.getWmTextAlign());
            AppPreferences.setWMText(activity, currentQuote.getWmText());
            AppPreferences.setWMShadowColor(activity, currentQuote.getWmShadowColor());
            AppPreferences.setWMOpacity(activity, currentQuote.getWmOpacity());
            AppPreferences.setWMLastY2(activity, wmShadowY);
            AppPreferences.setWMLastX2(activity, wmShadowX);
            AppPreferences.setWMLastShadowRadius(activity, wmShadowRadius);
            AppPreferences.setWMLastProgressY(activity, (int) wmProgressY);
            AppPreferences.setWMLastProgressX(activity, (int) wmProgressX);
            AppPreferences.setWMLastProgressRadius(activity, (int) wmProgressRadius);
            AppPreferences.setWMLastRotateProgress(activity, currentQuote.getWmLastRotateProgress());
            AppPreferences.setWMLastRotate(activity, currentQuote.getWmLastRotate());
            AppPreferences.setWMFontSize(activity, wmFontSize);
            AppPreferences.setWMFontID(activity, currentQuote.getWmFontId());
            AppPreferences.setWMColor(activity, currentQuote.getWmColor());
            AppPreferences.setWMLetterSpacing(activity, currentQuote.getWmLetterSpacing());
            AppPreferences.setWMStrike(activity, currentQuote.isWMStrike());
            AppPreferences.setWMUnderLine(activity, currentQuote.isWMUnderLine());
            updateWatermarkText();

            if (FontStyleAdapter.selectedIndex != currentQuote.getWmFontId()) {
                FontStyleAdapter.selectedIndex = currentQuote.getWmFontId();
            }
        }
    }

    private void onWmFontClick(View view) {
        playSound(R.raw.button_tap);
        showWatermarkFontStyleDialog();
    }

    private void onTextStyleClick(View view) {
        playSound(R.raw.button_tap);
        showFontStyleDialog();
    }

    /**
     * Loads a drawable resource id as the background, used for the sample pictures. Caching is
     * off, so every load decodes again. On success tempBitmap and storedTempBitmap become the same
     * scaled bitmap, the image views and frames are sized to it, and after layout the frame bounds
     * are recorded, a bitmap pair is saved and a snapshot pushed.
     */
    private void loadQuoteImageFromResource(int res) {
        Glide.with(this.activity)
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new BitmapTransformation() {
                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                    }

                    // Scales the bitmap to fill the canvas container along its longer side
                    @Override
                    protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
                        // outWidth and outHeight are the target width and height. With
                        // SimpleTarget's default original size, Glide passes the decoded bitmap's
                        // own dimensions.
                        // Taller-than-wide images are fitted to the container height. All others,
                        // square included, are fitted to its width.
                        if (outHeight > outWidth) {
                            // Tall example: a 1000 × 1500 image in a 1080 × 1600 container becomes
                            // 1600 × 1000 / 1500 = 1066 (truncated) × 1600. The tall case takes
                            // the container height as is; no width clamp is applied here.
                            double d = outWidth;
                            double d2 = outHeight;
                            int measuredHeight = CreateQuoteActivity.this.canvasContainer.getMeasuredHeight();
                            return Bitmap.createScaledBitmap(bitmap, (int) (measuredHeight * (d / d2)), measuredHeight, false);
                        }
                        // Wide or square example: 1500 × 1000 into a 1080 px wide container
                        // becomes 1080 × 720.
                        int measuredWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                        double d3 = outHeight;
                        double d4 = outWidth;
                        return Bitmap.createScaledBitmap(bitmap, measuredWidth, (int) (measuredWidth * (d3 / d4)), false);
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    // On failure the loading section is hidden and no history entry is recorded.
                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        super.onLoadFailed(drawable);
                        CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Clears any colour filter left on the image view by an earlier
                        // background.
                        CreateQuoteActivity.this.binding.iconFirst.setColorFilter(null);
                        CreateQuoteActivity.this.binding.adContainer.setBackgroundColor(Color.WHITE);
                        CreateQuoteActivity.this.tempBitmap = ((BitmapDrawable) resource).getBitmap();
                        CreateQuoteActivity.this.storedTempBitmap = ((BitmapDrawable) resource).getBitmap();
                        // Width of the scaled bitmap; later rescaling of text size and section
                        // width is relative to this value.
                        StyleConfig.pictureWidth = ((BitmapDrawable) resource).getBitmap().getWidth();

                        // The tall, wide and square branches size the views in the same way.
                        if (((BitmapDrawable) resource).getBitmap().getHeight() > ((BitmapDrawable) resource).getBitmap().getWidth()) {
                            int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                            int height = ((BitmapDrawable) resource).getBitmap().getHeight();
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                            // One params instance is shared by the four views, so changing it
                            // later moves all of them.
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);
                            // The quote frame is frameQuotePadding narrower than the picture, for
                            // example 1080 - 180 = 900. It is centred only for a new, uncropped
                            // quote; otherwise it has no position rule and is placed from saved
                            // coordinates.
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width - CreateQuoteActivity.this.frameQuotePadding, height);
                            if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            }
                            CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams2);
                            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width, height);
                            // Gravity.CENTER centres the picture frame in its FrameLayout
                            // parent.
                            layoutParams3.gravity = Gravity.CENTER;
                            CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams3);
                            CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                            // The loading section stays visible for 500 ms after the bitmap is
                            // set.
                            CreateQuoteActivity.this.binding.iconFirst.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                                }
                            }, 500);
                        } else if (((BitmapDrawable) resource).getBitmap().getWidth() > ((BitmapDrawable) resource).getBitmap().getHeight()) {
                            int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                            int height = ((BitmapDrawable) resource).getBitmap().getHeight();
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width - CreateQuoteActivity.this.frameQuotePadding, height);
                            if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            }
                            CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams2);
                            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width, height);
                            layoutParams3.gravity = Gravity.CENTER;
                            CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams3);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                            CreateQuoteActivity.this.binding.iconFirst.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                                }
                            }, 500);
                        } else {
                            int width2 = ((BitmapDrawable) resource).getBitmap().getWidth();
                            int height2 = ((BitmapDrawable) resource).getBitmap().getHeight();
                            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(width2, height2);
                            layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams4);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams4);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams4);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams4);
                            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(width2 - CreateQuoteActivity.this.frameQuotePadding, height2);
                            if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                                layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            }
                            CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams5);
                            FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(width2, height2);
                            layoutParams6.gravity = Gravity.CENTER;
                            CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams6);
                            CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                            CreateQuoteActivity.this.binding.iconFirst.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                                }
                            }, 500);
                        }

                        // Runs once, just before the next draw, when frameQuote has its new size.
                        // It removes itself first so it does not run on every frame; returning
                        // true lets that draw go ahead.
                        CreateQuoteActivity.this.frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override // android.view.ViewTreeObserver.OnPreDrawListener
                            public boolean onPreDraw() {
                                CreateQuoteActivity.this.frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                                StyleConfig.quoteFrameWidth = CreateQuoteActivity.this.frameQuote.getMeasuredWidth();
                                StyleConfig.quoteFrameHeight = CreateQuoteActivity.this.frameQuote.getMeasuredHeight();
                                StyleConfig.quoteFrameX = CreateQuoteActivity.this.frameQuote.getX();
                                StyleConfig.quoteFrameY = CreateQuoteActivity.this.frameQuote.getY();
                                CreateQuoteActivity.this.framePictureY = CreateQuoteActivity.this.framePicture.getY();
                                // This resource path resets the filter position whether or not a
                                // saved quote is being edited.
                                CreateQuoteActivity.this.selecteFilterPos = 0;
                                // The bitmap pair is saved before the snapshot, so the snapshot's
                                // nextIndex (historyCount) already counts this pair and applyQuote
                                // finds it at nextIndex - 1.
                                CreateQuoteActivity.this.saveBitmapHistory();
                                CreateQuoteActivity.this.deployChanges(true);
                                return true;
                            }
                        });
                    }
                });
    }

    /**
     * Shows a decoded bitmap as the background, used through setupBitmapLayout for locally stored
     * and remotely loaded images. Only storedTempBitmap is set here; tempBitmap is set by the
     * caller. The quote frame is sized from the saved snapshot through resizeQuoteFrame, not from
     * the bitmap.
     */
    private void loadQuoteImageFromBitmap(Bitmap bitmap) {
        Glide.with(this.activity)
                .load(bitmap)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new BitmapTransformation() {
                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                    }

                    // Scales the bitmap to fit inside the canvas container
                    @Override
                    protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
                        // Tall case fits the height, then clamps to the container width: a 1000 ×
                        // 1500 image in a 720 × 1600 container would be 1066 wide, so it becomes
                        // 720 × 1080.
                        if (outHeight > outWidth) {
                            double d = outWidth;
                            double d2 = outHeight;
                            int measuredHeight = CreateQuoteActivity.this.canvasContainer.getMeasuredHeight();
                            int scaledWidth = (int) (measuredHeight * (d / d2));
                            if (scaledWidth > CreateQuoteActivity.this.canvasContainer.getMeasuredWidth()) {
                                scaledWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                                measuredHeight = (int) (scaledWidth * (d2 / d));
                            }
                            return Bitmap.createScaledBitmap(bitmap, scaledWidth, measuredHeight, false);
                        }
                        // Wide or square images fill the container width, with the height from the
                        // aspect ratio.
                        int measuredWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                        double d5 = outHeight;
                        double d6 = outWidth;
                        return Bitmap.createScaledBitmap(bitmap, measuredWidth, (int) (measuredWidth * (d5 / d6)), false);
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        CreateQuoteActivity.this.binding.iconFirst.setColorFilter(null);
                        CreateQuoteActivity.this.binding.adContainer.setBackgroundColor(Color.WHITE);
                        CreateQuoteActivity.this.storedTempBitmap = ((BitmapDrawable) resource).getBitmap();
                        StyleConfig.pictureWidth = ((BitmapDrawable) resource).getBitmap().getWidth();

                        if (((BitmapDrawable) resource).getBitmap().getHeight() > ((BitmapDrawable) resource).getBitmap().getWidth()) {
                            int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                            int height = ((BitmapDrawable) resource).getBitmap().getHeight();
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);
                            // Sizes frameQuote from currentQuote's saved section size and posts
                            // positionQuote for its saved position.
                            CreateQuoteActivity.this.resizeQuoteFrame();
                            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
                            layoutParams2.gravity = Gravity.CENTER;
                            CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams2);
                            CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                            CreateQuoteActivity.this.binding.iconFirst.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                                }
                            }, 500);
                        } else if (((BitmapDrawable) resource).getBitmap().getWidth() > ((BitmapDrawable) resource).getBitmap().getHeight()) {
                            int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                            int height = ((BitmapDrawable) resource).getBitmap().getHeight();
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.resizeQuoteFrame();
                            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
                            layoutParams2.gravity = Gravity.CENTER;
                            CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams2);
                            CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                            CreateQuoteActivity.this.binding.iconFirst.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                                }
                            }, 500);
                        } else {
                            int width2 = ((BitmapDrawable) resource).getBitmap().getWidth();
                            int height2 = ((BitmapDrawable) resource).getBitmap().getHeight();
                            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(width2, height2);
                            layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams3);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams3);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams3);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams3);
                            CreateQuoteActivity.this.resizeQuoteFrame();
                            FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(width2, height2);
                            layoutParams4.gravity = Gravity.CENTER;
                            CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams4);
                            CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                            CreateQuoteActivity.this.binding.iconFirst.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                                }
                            }, 500);
                        }
                        CreateQuoteActivity.this.frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override // android.view.ViewTreeObserver.OnPreDrawListener
                            public boolean onPreDraw() {
                                CreateQuoteActivity.this.frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                                // New quotes always start unfiltered. An edited quote flagged by
                                // isFilterd gets its saved filter re-rendered from the
                                // unfiltered storedTempBitmap, so a filter is never applied on top
                                // of another.
                                if (!CreateQuoteActivity.this.isEditQuote) {
                                    CreateQuoteActivity.this.selecteFilterPos = 0;
                                } else if (CreateQuoteActivity.this.currentQuote.isFilterd()) {
                                    GPUImage gpuImage = CreateQuoteActivity.this.createGpuFilter(CreateQuoteActivity.this.currentQuote.getFilterName());
                                    gpuImage.setImage(CreateQuoteActivity.this.storedTempBitmap);
                                    CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
                                    CreateQuoteActivity.this.tempBitmap = gpuImage.getBitmapWithFilterApplied();
                                    CreateQuoteActivity.this.hasFilter = true;
                                    CreateQuoteActivity.this.filterName = CreateQuoteActivity.this.currentQuote.getFilterName();
                                }
                                // Bounds are recorded after the filter step; applyQuoteStyles
                                // below then overwrites these StyleConfig fields with the rescaled
                                // saved values.
                                StyleConfig.quoteFrameWidth = CreateQuoteActivity.this.frameQuote.getMeasuredWidth();
                                StyleConfig.quoteFrameHeight = CreateQuoteActivity.this.frameQuote.getMeasuredHeight();
                                StyleConfig.quoteFrameX = CreateQuoteActivity.this.frameQuote.getX();
                                StyleConfig.quoteFrameY = CreateQuoteActivity.this.frameQuote.getY();
                                CreateQuoteActivity.this.framePictureY = CreateQuoteActivity.this.framePicture.getY();
                                // Order matters: saveBitmapHistory first, then applyQuoteStyles,
                                // so the restored styles, not the defaults, go into the snapshot
                                // pushed by deployChanges.
                                CreateQuoteActivity.this.saveBitmapHistory();
                                CreateQuoteActivity.this.applyQuoteStyles();
                                CreateQuoteActivity.this.deployChanges(true);
                                return true;
                            }
                        });
                    }
                });
    }

    private void onEditClick(View view) {
        playSound(R.raw.button_tap);
        showWatermarkEditDialog();
    }

    private void onImagePickClick(View view) {
        playSound(R.raw.button_tap);
        showImagePicker();
    }

    /**
     * Undo and redo path for picture backgrounds, reached through setupBitmapLayoutAndApply and
     * showFilteredBitmap. Only tempBitmap is replaced; storedTempBitmap was already restored by
     * applyQuote. It ends with deployChangesForImage instead of deployChanges, so replaying
     * history pushes no new snapshot and saves no bitmap pair.
     */
    private void loadBitmapIntoFrame(Bitmap bitmapResource, boolean isNewImage) {
        Glide.with(activity).load(bitmapResource).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {

            }

            // Scales the bitmap to the canvas container, keeping its aspect ratio.
            @Override
            protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth,
                                           int outHeight) {
                // measuredHeight2 holds the target width. Tall example: 1000 × 1500 into 1080 ×
                // 1600 gives 1066 × 1600; into 720 × 1600 the width is clamped to 720 and the
                // height becomes 1080.
                if (outHeight > outWidth) {
                    double d = outHeight;
                    double d2 = outWidth;
                    Double.isNaN(d2);
                    Double.isNaN(d);
                    double measuredHeight = canvasContainer.getMeasuredHeight();
                    Double.isNaN(measuredHeight);
                    int measuredHeight2 = (int) (measuredHeight * (d2 / d));
                    if (measuredHeight2 > canvasContainer.getMeasuredWidth()) {
                        measuredHeight2 = canvasContainer.getMeasuredWidth();
                        double d3 = measuredHeight2;
                        Double.isNaN(d);
                        Double.isNaN(d2);
                        Double.isNaN(d3);
                        outHeight = (int) (d3 * (d / d2));
                    } else {
                        outHeight = canvasContainer.getMeasuredHeight();
                    }
                    return Bitmap.createScaledBitmap(toTransform, measuredHeight2, outHeight, false);
                }
                // Wide or square: full container width and height from the aspect ratio, for
                // example 1500 × 1000 into 1080 gives 1080 × 720.
                int measuredWidth = canvasContainer.getMeasuredWidth();
                double d4 = measuredWidth;
                double d5 = outHeight;
                double d6 = outWidth;
                Double.isNaN(d5);
                Double.isNaN(d6);
                Double.isNaN(d4);
                return Bitmap.createScaledBitmap(toTransform, measuredWidth, (int) (d4 * (d5 / d6)), false);
            }
        }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                binding.iconFirst.setColorFilter(null);
                binding.adContainer.setBackgroundColor(Color.WHITE);
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                tempBitmap = bitmapDrawable.getBitmap();
                StyleConfig.pictureWidth = bitmapDrawable.getBitmap().getWidth();
                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    binding.dividerTop.setLayoutParams(layoutParams);
                    binding.dividerBottom.setLayoutParams(layoutParams);
                    binding.iconFirst.setLayoutParams(layoutParams);
                    binding.separatorView.setLayoutParams(layoutParams);
                    // Frame size and position come from the snapshot being replayed, through
                    // resizeQuoteFrame.
                    resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
                    layoutParams2.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(layoutParams2);
                    binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    binding.iconFirst.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.sectionLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                } else if (bitmapDrawable.getBitmap().getWidth() > bitmapDrawable.getBitmap().getHeight()) {
                    int width2 = bitmapDrawable.getBitmap().getWidth();
                    int height2 = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(width2, height2);
                    layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    binding.dividerTop.setLayoutParams(layoutParams3);
                    binding.dividerBottom.setLayoutParams(layoutParams3);
                    binding.iconFirst.setLayoutParams(layoutParams3);
                    binding.separatorView.setLayoutParams(layoutParams3);
                    resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(width2, height2);
                    layoutParams4.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(layoutParams4);
                    binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    binding.iconFirst.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.sectionLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                } else {
                    int width3 = bitmapDrawable.getBitmap().getWidth();
                    int height3 = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(width3, height3);
                    layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    binding.dividerTop.setLayoutParams(layoutParams5);
                    binding.dividerBottom.setLayoutParams(layoutParams5);
                    binding.iconFirst.setLayoutParams(layoutParams5);
                    binding.separatorView.setLayoutParams(layoutParams5);
                    resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(width3, height3);
                    layoutParams6.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(layoutParams6);
                    binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    binding.iconFirst.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.sectionLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                }
                frameQuote.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {

                                // Record the quote frame's bounds once it has been laid out.
                                frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                                StyleConfig.quoteFrameWidth = frameQuote.getMeasuredWidth();
                                StyleConfig.quoteFrameHeight = frameQuote.getMeasuredHeight();
                                StyleConfig.quoteFrameX = frameQuote.getX();
                                StyleConfig.quoteFrameY = frameQuote.getY();

                                framePictureY = framePicture.getY();

                                // When a saved quote is being edited, the filter position set by
                                // applyQuote is kept.
                                if (!isEditQuote) {
                                    selecteFilterPos = 0;
                                }
                                // Only marks unsaved changes, so the replayed state is not pushed
                                // as a new snapshot.
                                deployChangesForImage(true);
                                return true;
                            }
                        });
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                super.onLoadFailed(drawable);
                binding.sectionLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Glide hands back the unconverted drawable (a GradientDrawable, not a BitmapDrawable) when a
     * transformation returns its input, so the drawable loaders always return a new bitmap.
     */
    private static Bitmap scaledCopy(Bitmap bitmap, int width, int height) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
        // Bitmap.createScaledBitmap can return the source object itself when the size already
        // matches; copy with the mutable flag then supplies a distinct bitmap.
        return scaled != bitmap ? scaled : bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * Shows a colour or gradient drawable as the background, through showDrawableInFrame. Glide
     * rasterises the drawable, and the transform returns a new bitmap so the result arrives as a
     * BitmapDrawable. The scaled size is stored as backgroundWidth and backgroundHeight, which
     * snapshots record for rebuilding the drawable.
     */
    private void loadDrawableIntoFrame(Drawable drawableResource) {
        Glide.with(activity).load(drawableResource).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {

            }

            // Scales the bitmap to the canvas container, keeping its aspect ratio.
            @Override
            protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth,
                                           int outHeight) {
                // Same fit as loadBitmapIntoFrame: height first with a clamp to the container
                // width for tall images, full width otherwise.
                if (outHeight > outWidth) {
                    double d = outHeight;
                    double d2 = outWidth;
                    Double.isNaN(d2);
                    Double.isNaN(d);
                    double measuredHeight = canvasContainer.getMeasuredHeight();
                    Double.isNaN(measuredHeight);
                    int measuredHeight2 = (int) (measuredHeight * (d2 / d));
                    if (measuredHeight2 > canvasContainer.getMeasuredWidth()) {
                        measuredHeight2 = canvasContainer.getMeasuredWidth();
                        double d3 = measuredHeight2;
                        Double.isNaN(d);
                        Double.isNaN(d2);
                        Double.isNaN(d3);
                        outHeight = (int) (d3 * (d / d2));
                    } else {
                        outHeight = canvasContainer.getMeasuredHeight();
                    }
                    return scaledCopy(toTransform, measuredHeight2, outHeight);
                }
                int measuredWidth = canvasContainer.getMeasuredWidth();
                double d4 = measuredWidth;
                double d5 = outHeight;
                double d6 = outWidth;
                Double.isNaN(d5);
                Double.isNaN(d6);
                Double.isNaN(d4);
                return scaledCopy(toTransform, measuredWidth, (int) (d4 * (d5 / d6)));
            }
        }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                binding.iconFirst.setColorFilter(null);
                binding.adContainer.setBackgroundColor(Color.WHITE);
                // The cast relies on the transform having produced a bitmap; see scaledCopy.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                StyleConfig.backgroundWidth = bitmapDrawable.getBitmap().getWidth();
                StyleConfig.backgroundHeight = bitmapDrawable.getBitmap().getHeight();
                tempBitmap = bitmapDrawable.getBitmap();
                // Both bitmap fields hold the same object, so a later filter starts from the plain
                // colour or gradient.
                storedTempBitmap = bitmapDrawable.getBitmap();
                StyleConfig.pictureWidth = bitmapDrawable.getBitmap().getWidth();
                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    binding.dividerTop.setLayoutParams(layoutParams);
                    binding.dividerBottom.setLayoutParams(layoutParams);
                    binding.iconFirst.setLayoutParams(layoutParams);
                    binding.separatorView.setLayoutParams(layoutParams);
                    // Unlike the history paths, the quote frame here is sized from the bitmap, not
                    // from a snapshot.
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width - frameQuotePadding, height);
                    if (!isEditQuote && !isImageCropped) {
                        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    }
                    frameQuote.setLayoutParams(layoutParams2);
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width, height);
                    layoutParams3.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(layoutParams3);
                    binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    binding.iconFirst.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.sectionLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                } else if (bitmapDrawable.getBitmap().getWidth() > bitmapDrawable.getBitmap().getHeight()) {
                    int width2 = bitmapDrawable.getBitmap().getWidth();
                    int height2 = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(width2, height2);
                    layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    binding.dividerTop.setLayoutParams(layoutParams4);
                    binding.dividerBottom.setLayoutParams(layoutParams4);
                    binding.iconFirst.setLayoutParams(layoutParams4);
                    binding.separatorView.setLayoutParams(layoutParams4);
                    RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(width2 - frameQuotePadding, height2);
                    if (!isEditQuote && !isImageCropped) {
                        layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    }
                    frameQuote.setLayoutParams(layoutParams5);
                    FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(width2, height2);
                    layoutParams6.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(layoutParams6);
                    binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    binding.iconFirst.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.sectionLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                } else {
                    int width3 = bitmapDrawable.getBitmap().getWidth();
                    int height3 = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(width3, height3);
                    layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    binding.dividerTop.setLayoutParams(layoutParams7);
                    binding.dividerBottom.setLayoutParams(layoutParams7);
                    binding.iconFirst.setLayoutParams(layoutParams7);
                    binding.separatorView.setLayoutParams(layoutParams7);
                    RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(width3 - frameQuotePadding, height3);
                    if (!isEditQuote && !isImageCropped) {
                        layoutParams8.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    }
                    frameQuote.setLayoutParams(layoutParams8);
                    FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(width3, height3);
                    layoutParams9.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(layoutParams9);
                    binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    binding.iconFirst.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.sectionLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                }
                frameQuote.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {

                                // Record the quote frame's bounds once it has been laid out.
                                frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);

                                StyleConfig.quoteFrameWidth = frameQuote.getMeasuredWidth();
                                StyleConfig.quoteFrameHeight = frameQuote.getMeasuredHeight();
                                StyleConfig.quoteFrameX = frameQuote.getX();
                                StyleConfig.quoteFrameY = frameQuote.getY();

                                framePictureY = framePicture.getY();
                                if (!isEditQuote) {
                                    selecteFilterPos = 0;
                                }
                                // A bitmap pair and a snapshot are recorded, so a new colour or
                                // gradient background is a single undo step.
                                saveBitmapHistory();
                                deployChanges(true);
                                return true;
                            }
                        });
            }

            @Override
            public void onLoadFailed(Drawable drawable) {
                super.onLoadFailed(drawable);
                binding.sectionLayout.setVisibility(View.GONE);
            }
        });
    }

    private void onWmShadowClick(View view) {
        playSound(R.raw.button_tap);
        showWmShadowDialog();
    }

    private void onFontColorButtonClick(View view) {
        playSound(R.raw.button_tap);
        showFontColorDialog();
    }

    private void onFontStrokeClick(View view) {
        playSound(R.raw.button_tap);
        showFontStrokeDialog();
    }

    /**
     * Undo and redo path for colour and gradient backgrounds, through showDrawableWithFlag. It
     * sets tempBitmap and the background size but not storedTempBitmap, sizes the quote frame from
     * the replayed snapshot and ends with deployChangesForImage, so no snapshot or bitmap pair is
     * added.
     */
    private void loadDrawable(Drawable drawable, boolean replaceColor) {
        Glide.with(this.activity).load(drawable).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
            }

            // Fits the bitmap into the canvas container, keeping its aspect ratio
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
                // Fit inside the container: height first for tall images with a clamp to the
                // container width, full width otherwise.
                if (outHeight > outWidth) {
                    double width = (double) outWidth;
                    double height = (double) outHeight;
                    int targetHeight = CreateQuoteActivity.this.canvasContainer.getMeasuredHeight();
                    int targetWidth = (int) (((double) targetHeight) * (width / height));
                    if (targetWidth > CreateQuoteActivity.this.canvasContainer.getMeasuredWidth()) {
                        targetWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                        targetHeight = (int) (((double) targetWidth) * (height / width));
                    }
                    return scaledCopy(bitmap, targetWidth, targetHeight);
                }

                int targetWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                double height = (double) outHeight;
                double width = (double) outWidth;
                return scaledCopy(bitmap, targetWidth, (int) (((double) targetWidth) * (height / width)));
            }
        }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(Drawable drawable) {
                super.onLoadFailed(drawable);
                CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                CreateQuoteActivity.this.binding.iconFirst.setColorFilter(null);
                CreateQuoteActivity.this.binding.adContainer.setBackgroundColor(Color.WHITE);
                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                StyleConfig.backgroundWidth = bitmapDrawable.getBitmap().getWidth();
                StyleConfig.backgroundHeight = bitmapDrawable.getBitmap().getHeight();
                CreateQuoteActivity.this.tempBitmap = bitmapDrawable.getBitmap();
                StyleConfig.pictureWidth = bitmapDrawable.getBitmap().getWidth();
                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    // These views sit centred in their parent at the bitmap's exact pixel size.
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);

                    CreateQuoteActivity.this.resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
                    // Gravity.CENTER centres the picture frame inside its FrameLayout.
                    layoutParams2.gravity = Gravity.CENTER;
                    CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams2);

                    CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    CreateQuoteActivity.this.binding.iconFirst.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                } else if (bitmapDrawable.getBitmap().getWidth() > bitmapDrawable.getBitmap().getHeight()) {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams3);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams3);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams3);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams3);

                    CreateQuoteActivity.this.resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(width, height);
                    layoutParams4.gravity = Gravity.CENTER;
                    CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams4);
                    CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    CreateQuoteActivity.this.binding.iconFirst.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                } else {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams5);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams5);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams5);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams5);
                    CreateQuoteActivity.this.resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(width, height);
                    layoutParams6.gravity = Gravity.CENTER;
                    CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams6);
                    CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    CreateQuoteActivity.this.binding.iconFirst.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                        }
                    }, 500);
                }
                CreateQuoteActivity.this.frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        CreateQuoteActivity.this.frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                        StyleConfig.quoteFrameWidth = CreateQuoteActivity.this.frameQuote.getMeasuredWidth();
                        StyleConfig.quoteFrameHeight = CreateQuoteActivity.this.frameQuote.getMeasuredHeight();
                        StyleConfig.quoteFrameX = CreateQuoteActivity.this.frameQuote.getX();
                        StyleConfig.quoteFrameY = CreateQuoteActivity.this.frameQuote.getY();
                        CreateQuoteActivity createQuoteActivity = CreateQuoteActivity.this;
                        createQuoteActivity.framePictureY = createQuoteActivity.framePicture.getY();
                        if (!CreateQuoteActivity.this.isEditQuote) {
                            CreateQuoteActivity.this.selecteFilterPos = 0;
                        }
                        CreateQuoteActivity.this.deployChangesForImage(true);

                        return true;
                    }
                });

            }
        });
    }


    /**
     * Shows an image from a Uri, used for shared, viewed, cropped and broadcast images. Both
     * bitmaps are set to the scaled result, the frame is sized from the bitmap, and the loading
     * section is hidden at once rather than after 500 ms. After layout a bitmap pair and a
     * snapshot are recorded; the filter position is reset afterwards, which pushUndoState does not
     * read.
     */
    private void loadImageUri(final Uri uri) {
        // Glide.with receives the image view here, so the request follows the lifecycle of the
        // fragment or activity holding that view.
        Glide.with(this.binding.iconFirst).load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
            }

            // Fits the bitmap into the canvas container, keeping its aspect ratio
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
                if (outHeight > outWidth) {
                    double width = (double) outWidth;
                    double height = (double) outHeight;
                    int targetHeight = CreateQuoteActivity.this.canvasContainer.getMeasuredHeight();
                    int targetWidth = (int) (((double) targetHeight) * (width / height));
                    if (targetWidth > CreateQuoteActivity.this.canvasContainer.getMeasuredWidth()) {
                        targetWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                        targetHeight = (int) (((double) targetWidth) * (height / width));
                    }
                    return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
                }

                int targetWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                double height = (double) outHeight;
                double width = (double) outWidth;
                return Bitmap.createScaledBitmap(bitmap, targetWidth, (int) (((double) targetWidth) * (height / width)), false);
            }
        }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(Drawable drawable) {
                super.onLoadFailed(drawable);
                CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                CreateQuoteActivity.this.binding.iconFirst.setColorFilter(null);
                CreateQuoteActivity.this.binding.adContainer.setBackgroundColor(Color.WHITE);
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                CreateQuoteActivity.this.tempBitmap = bitmapDrawable.getBitmap();
                // Both bitmap fields hold the same object, so the picked image is also the
                // unfiltered base for filters.
                CreateQuoteActivity.this.storedTempBitmap = bitmapDrawable.getBitmap();
                StyleConfig.pictureWidth = bitmapDrawable.getBitmap().getWidth();
                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width - CreateQuoteActivity.this.frameQuotePadding, height);
                    if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    }
                    CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams2);
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width, height);
                    layoutParams3.gravity = Gravity.CENTER;
                    CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams3);
                    CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                } else if (bitmapDrawable.getBitmap().getWidth() > bitmapDrawable.getBitmap().getHeight()) {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams4);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams4);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams4);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams4);
                    RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(width - CreateQuoteActivity.this.frameQuotePadding, height);
                    if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                        layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    }
                    CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams5);
                    FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(width, height);
                    layoutParams6.gravity = Gravity.CENTER;
                    CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams6);
                    CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                } else {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams7);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams7);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams7);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams7);
                    RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(width - CreateQuoteActivity.this.frameQuotePadding, height);
                    if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                        layoutParams8.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    }
                    CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams8);
                    FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(width, height);
                    layoutParams9.gravity = Gravity.CENTER;
                    CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams9);
                    CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                }
                CreateQuoteActivity.this.frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        CreateQuoteActivity.this.frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                        StyleConfig.quoteFrameWidth = CreateQuoteActivity.this.frameQuote.getMeasuredWidth();
                        StyleConfig.quoteFrameHeight = CreateQuoteActivity.this.frameQuote.getMeasuredHeight();
                        StyleConfig.quoteFrameX = CreateQuoteActivity.this.frameQuote.getX();
                        StyleConfig.quoteFrameY = CreateQuoteActivity.this.frameQuote.getY();
                        CreateQuoteActivity createQuoteActivity = CreateQuoteActivity.this;
                        createQuoteActivity.framePictureY = createQuoteActivity.framePicture.getY();
                        CreateQuoteActivity.this.saveBitmapHistory();
                        CreateQuoteActivity.this.deployChanges(true);
                        if (!CreateQuoteActivity.this.isEditQuote) {
                            CreateQuoteActivity.this.selecteFilterPos = 0;
                        }
                        return true;
                    }
                });
            }
        });
    }

    private void onWmColorClick(View view) {
        playSound(bellaren.videostatus.boo.R.raw.button_tap);
        showWatermarkColorDialog();
    }

    /**
     * Ends the double-tap window, so the next touch down counts as a first tap.
     */
    private void clearTapPending() {
        this.tapPending = false;
    }

    /**
     * Loads a background from a path or URL string, used through showTextInFrame for a quote's
     * image path. It hides loaderMain rather than sectionLayout, on failure and immediately on
     * success, then records a bitmap pair and a snapshot after layout.
     */
    private void loadBackgroundImage(String path) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.binding.iconFirst).load(path).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
            }

            // Scales the bitmap to fit the canvas container, keeping its aspect ratio
            @Override
            protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
                Bitmap scaled;
                // Tall images: width = container height × width / height, clamped to the container
                // width with the height recomputed; 900 × 1600 into 1080 × 1600 stays 900 × 1600.
                // Wide or square images take the full container width.
                if (outHeight > outWidth) {
                    double width = outWidth;
                    double height = outHeight;
                    Double.isNaN(width);
                    Double.isNaN(height);
                    double ratio = width / height;
                    double measuredHeight = canvasContainer.getMeasuredHeight();
                    Double.isNaN(measuredHeight);
                    outWidth = (int) (ratio * measuredHeight);
                    outHeight = (int) measuredHeight;
                    if (outWidth > canvasContainer.getMeasuredWidth()) {
                        outWidth = canvasContainer.getMeasuredWidth();
                        Double.isNaN(height);
                        Double.isNaN(width);
                        ratio = height / width;
                        double newWidth = outWidth;
                        Double.isNaN(newWidth);
                        outHeight = (int) (ratio * newWidth);
                    }
                    scaled = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);
                } else {
                    double width = outWidth;
                    Double.isNaN(width);
                    double height = outHeight;
                    Double.isNaN(height);
                    double ratio = height / width;
                    outWidth = canvasContainer.getMeasuredWidth();
                    double newWidth = outWidth;
                    Double.isNaN(newWidth);
                    outHeight = (int) (ratio * newWidth);
                    scaled = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);
                }
                return scaled;
            }
        })).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                binding.loaderMain.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(@androidx.annotation.NonNull Drawable resource, @androidx.annotation.Nullable Transition<? super Drawable> transition) {
                binding.iconFirst.setColorFilter(null);
                binding.adContainer.setBackgroundColor(Color.WHITE);
                Bitmap createScaledBitmap = ((BitmapDrawable) resource).getBitmap();
                tempBitmap = ((BitmapDrawable) resource).getBitmap();
                storedTempBitmap = ((BitmapDrawable) resource).getBitmap();
                // StyleConfig.pictureWidth holds the width of the scaled bitmap.
                StyleConfig.pictureWidth = createScaledBitmap.getWidth();
                LayoutParams layoutParamsDivider;
                LayoutParams layoutParamsFrameQuote;
                FrameLayout.LayoutParams layoutParamsFrameTop;
                if (((BitmapDrawable) resource).getBitmap().getHeight() > ((BitmapDrawable) resource).getBitmap().getWidth()) {
                    int bitmapWidth = createScaledBitmap.getWidth();
                    int bitmapHeight = createScaledBitmap.getHeight();


                    // One LayoutParams instance is shared by the dividers, the image and the
                    // separator. All four are sized to the bitmap and centred in their
                    // RelativeLayout.
                    layoutParamsDivider = new LayoutParams(bitmapWidth,bitmapHeight);
                    layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    binding.dividerTop.setLayoutParams(layoutParamsDivider);
                    binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                    binding.iconFirst.setLayoutParams(layoutParamsDivider);
                    binding.separatorView.setLayoutParams(layoutParamsDivider);

                    // frameQuotePadding narrower than the picture, and centred only for a new,
                    // uncropped quote.
                    layoutParamsFrameQuote = new LayoutParams(bitmapWidth - frameQuotePadding, bitmapHeight);
                    if (!isEditQuote && !isImageCropped)
                        layoutParamsFrameQuote.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                    frameQuote.setLayoutParams(layoutParamsFrameQuote);
                    layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                } else {
                    if (((BitmapDrawable) resource).getBitmap().getWidth() > ((BitmapDrawable) resource).getBitmap().getHeight()) {
                        int bitmapWidth = createScaledBitmap.getWidth();
                        int bitmapHeight = createScaledBitmap.getHeight();

                        layoutParamsDivider = new LayoutParams(bitmapWidth,bitmapHeight);
                        layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        binding.dividerTop.setLayoutParams(layoutParamsDivider);
                        binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                        binding.iconFirst.setLayoutParams(layoutParamsDivider);
                        binding.separatorView.setLayoutParams(layoutParamsDivider);

                        layoutParamsFrameQuote = new LayoutParams(bitmapWidth - frameQuotePadding, bitmapHeight);
                        if (!isEditQuote && !isImageCropped)
                            layoutParamsFrameQuote.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                        frameQuote.setLayoutParams(layoutParamsFrameQuote);
                        layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    } else {
                        int bitmapWidth = createScaledBitmap.getWidth();
                        int bitmapHeight = createScaledBitmap.getHeight();

                        layoutParamsDivider = new LayoutParams(bitmapWidth,bitmapHeight);
                        layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        binding.dividerTop.setLayoutParams(layoutParamsDivider);
                        binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                        binding.iconFirst.setLayoutParams(layoutParamsDivider);
                        binding.separatorView.setLayoutParams(layoutParamsDivider);

                        layoutParamsFrameQuote = new LayoutParams(bitmapWidth - frameQuotePadding, bitmapHeight);
                        if (!isEditQuote && !isImageCropped)
                            layoutParamsFrameQuote.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                        frameQuote.setLayoutParams(layoutParamsFrameQuote);
                        layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    }
                }
                // Gravity.CENTER (CENTER_HORIZONTAL | CENTER_VERTICAL) centres the picture frame in
                // canvasContainer.
                layoutParamsFrameTop.gravity = Gravity.CENTER;
                framePicture.setLayoutParams(layoutParamsFrameTop);
                binding.iconFirst.setImageBitmap(((BitmapDrawable) resource).getBitmap());

                binding.loaderMain.setVisibility(View.GONE);

                frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                        // StyleConfig.quoteFrameWidth and quoteFrameHeight receive the quote frame's
                        // width and height. StyleConfig.quoteFrameX and quoteFrameY receive its x and y.
                        StyleConfig.quoteFrameWidth = frameQuote.getMeasuredWidth();
                        StyleConfig.quoteFrameHeight = frameQuote.getMeasuredHeight();
                        StyleConfig.quoteFrameX = frameQuote.getX();
                        StyleConfig.quoteFrameY = frameQuote.getY();
                        framePictureY = framePicture.getY();
                        saveBitmapHistory();
                        deployChanges(true);
                        if (!isEditQuote) {
                            selecteFilterPos = 0;
                        }
                        return true;
                    }
                });
            }
        });
    }

    /**
     * Rebuilds a saved colour or gradient background while a saved quote is being edited, through
     * showDrawableOverlay from loadEditQuoteBackground. The transform returns scaledCopy results
     * so the drawable arrives as a bitmap. After layout it records the frame, saves a bitmap pair,
     * restores the saved styles with applyQuoteStyles and pushes the first snapshot.
     */
    private void loadDrawableBackground(Drawable drawable) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(drawable).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
            }

            // Scales the bitmap to fit the canvas container, keeping its aspect ratio
            @Override
            protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
                Bitmap scaled;
                if (outHeight > outWidth) {
                    double width = outWidth;
                    double height = outHeight;
                    Double.isNaN(width);
                    Double.isNaN(height);
                    double ratio = width / height;
                    double measuredHeight = canvasContainer.getMeasuredHeight();
                    Double.isNaN(measuredHeight);
                    outWidth = (int) (ratio * measuredHeight);
                    outHeight = (int) measuredHeight;
                    if (outWidth > canvasContainer.getMeasuredWidth()) {
                        outWidth = canvasContainer.getMeasuredWidth();
                        Double.isNaN(height);
                        Double.isNaN(width);
                        ratio = height / width;
                        double newWidth = outWidth;
                        Double.isNaN(newWidth);
                        outHeight = (int) (ratio * newWidth);
                    }
                    scaled = scaledCopy(bitmap, outWidth, outHeight);
                } else {
                    double width = outWidth;
                    Double.isNaN(width);
                    double height = outHeight;
                    Double.isNaN(height);
                    double ratio = height / width;
                    outWidth = canvasContainer.getMeasuredWidth();
                    double newWidth = outWidth;
                    Double.isNaN(newWidth);
                    outHeight = (int) (ratio * newWidth);
                    scaled = scaledCopy(bitmap, outWidth, outHeight);
                }
                return scaled;
            }
        })).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                binding.loaderMain.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                binding.iconFirst.setColorFilter(null);
                binding.adContainer.setBackgroundColor(Color.WHITE);
                StyleConfig.backgroundWidth = ((BitmapDrawable) drawable).getBitmap().getWidth();
                StyleConfig.backgroundHeight = ((BitmapDrawable) drawable).getBitmap().getHeight();
                Bitmap createScaledBitmap = ((BitmapDrawable) drawable).getBitmap();
                tempBitmap = ((BitmapDrawable) drawable).getBitmap();
                storedTempBitmap = ((BitmapDrawable) drawable).getBitmap();
                StyleConfig.pictureWidth = createScaledBitmap.getWidth();
                if (((BitmapDrawable) drawable).getBitmap().getHeight() > ((BitmapDrawable) drawable).getBitmap().getWidth()) {
                    int bitmapWidth = createScaledBitmap.getWidth();
                    int bitmapHeight = createScaledBitmap.getHeight();

                    LayoutParams layoutParamsDivider = new LayoutParams(bitmapWidth,bitmapHeight);
                    layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    binding.dividerTop.setLayoutParams(layoutParamsDivider);
                    binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                    binding.iconFirst.setLayoutParams(layoutParamsDivider);
                    binding.separatorView.setLayoutParams(layoutParamsDivider);

                    // Frame size and position come from the saved quote being edited, through
                    // resizeQuoteFrame.
                    resizeQuoteFrame();

                    FrameLayout.LayoutParams layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    layoutParamsFrameTop.gravity = Gravity.CENTER;
                    framePicture.setLayoutParams(layoutParamsFrameTop);

                    binding.iconFirst.setImageBitmap(((BitmapDrawable) drawable).getBitmap());

                    binding.iconFirst.postDelayed(new Runnable() {
                        public void run() {
                            binding.loaderMain.setVisibility(View.GONE);
                        }
                    }, 500);
                } else {
                    if (((BitmapDrawable) drawable).getBitmap().getWidth() > ((BitmapDrawable) drawable).getBitmap().getHeight()) {
                        int bitmapWidth = createScaledBitmap.getWidth();
                        int bitmapHeight = createScaledBitmap.getHeight();

                        LayoutParams layoutParamsDivider = new LayoutParams(bitmapWidth,bitmapHeight);
                        layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        binding.dividerTop.setLayoutParams(layoutParamsDivider);
                        binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                        binding.iconFirst.setLayoutParams(layoutParamsDivider);
                        binding.separatorView.setLayoutParams(layoutParamsDivider);

                        resizeQuoteFrame();

                        FrameLayout.LayoutParams layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                        layoutParamsFrameTop.gravity = Gravity.CENTER;
                        framePicture.setLayoutParams(layoutParamsFrameTop);

                        binding.iconFirst.setImageBitmap(((BitmapDrawable) drawable).getBitmap());

                        binding.iconFirst.postDelayed(new Runnable() {
                            public void run() {
                                binding.loaderMain.setVisibility(View.GONE);
                            }
                        }, 500);
                    } else {
                        int bitmapWidth = createScaledBitmap.getWidth();
                        int bitmapHeight = createScaledBitmap.getHeight();

                        LayoutParams layoutParamsDivider = new LayoutParams(bitmapWidth,bitmapHeight);
                        layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        binding.dividerTop.setLayoutParams(layoutParamsDivider);
                        binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                        binding.iconFirst.setLayoutParams(layoutParamsDivider);
                        binding.separatorView.setLayoutParams(layoutParamsDivider);

                        resizeQuoteFrame();

                        FrameLayout.LayoutParams layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                        layoutParamsFrameTop.gravity = Gravity.CENTER;
                        framePicture.setLayoutParams(layoutParamsFrameTop);

                        binding.iconFirst.setImageBitmap(((BitmapDrawable) drawable).getBitmap());

                        binding.iconFirst.postDelayed(new Runnable() {
                            public void run() {
                                binding.loaderMain.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                }

                frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);

                        StyleConfig.quoteFrameWidth = frameQuote.getMeasuredWidth();
                        StyleConfig.quoteFrameHeight = frameQuote.getMeasuredHeight();
                        StyleConfig.quoteFrameX = frameQuote.getX();
                        StyleConfig.quoteFrameY = frameQuote.getY();
                        framePictureY = framePicture.getY();
                        saveBitmapHistory();
                        // applyQuoteStyles runs before deployChanges, so the snapshot holds the
                        // restored styles.
                        applyQuoteStyles();
                        deployChanges(true);
                        if (!isEditQuote) {
                            selecteFilterPos = 0;
                        }
                        return true;
                    }
                });

            }
        });
    }

    private void onWmOpacityClick(View v) {
        playSound(R.raw.button_tap);
        showOpacityDialog();
    }

    /**
     * Loads the Facebook interstitial created in requestInterstitialAd and shows it as soon as it
     * loads, so the ad appears when the timer decides, not when the user acts. Success and error
     * both store the current time as the last ad time, so the next attempt waits a full interval
     * either way.
     */
    private void loadInterstitialAd() {
        InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfig = this.interstitialAd.buildLoadAdConfig();
        interstitialAdLoadConfig.withAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                playSound(R.raw.video_export);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                }
                adPending = false;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // With the ad nulled, showInterstitialAd skips the Facebook path until the timer
                // makes a new request.
                CreateQuoteActivity.this.interstitialAd = null;
                adPending = false;
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        this.interstitialAd.loadAd(interstitialAdLoadConfig.build());
    }

    /**
     * Restores the background of a saved quote being edited. The quote comes from the database by
     * path, or else from the JSON in the ModelEditQuote extra; if neither yields one, the first
     * call on it below throws inside the try and is only logged. Colour and gradient backgrounds
     * are rebuilt as drawables at the saved size; other quotes load the stored image.
     */
    private void loadEditQuoteBackground(String path) {
        currentQuote = quoteRepository.getEditQuote(path);
        if (currentQuote == null) {
            currentQuote = new Gson().fromJson(getIntent().getStringExtra("ModelEditQuote"), ModelEditQuote.class);
        }
        Boolean hasGradient ;
        try {
            // A colour background is checked before a gradient, so it wins when both flags are
            // set.
            if (currentQuote.isBackColor() || currentQuote.isBackGradient()) {
                if (currentQuote.isBackColor()) {
                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(currentQuote.getLastBackColor());
                    gd.setSize(currentQuote.getBackWidth(), currentQuote.getBackHeight());
                    showDrawableOverlay(gd);
                    // A solid colour turns hasColorBackground off and hasGradientBackground on; a
                    // gradient does the opposite.
                    StyleConfig.hasColorBackground = false;
                    hasGradient = true;
                } else if (currentQuote.isBackGradient()) {
                    // The gradient is rebuilt from its saved shape, colours and orientation, and
                    // sized as it was when saved.
                    GradientDrawable gd2 = new GradientBackgroundDrawable(currentQuote.getGradientShape(), currentQuote.getBackGroundGradient(), currentQuote.getGrOrientation());
                    gd2.setSize(currentQuote.getBackWidth(), currentQuote.getBackHeight());
                    showDrawableOverlay(gd2);
                    StyleConfig.hasColorBackground = true;
                    hasGradient = false;
                } else
                    return;
            } else {
                // Only paths containing "http:" load remotely. That branch returns early, so
                // StyleConfig.hasColorBackground and hasGradientBackground keep their previous
                // values.
                if (path.contains("http:")) {
                    this.binding.loaderMain.setVisibility(View.VISIBLE);
                    // Remote image: loadImageFromPath shows it, and the card gets a retry listener
                    // for when that load fails.
                    loadImageFromPath(path);
                    this.binding.includedPanel.card.setOnClickListener(v -> CreateQuoteActivity.this.onFontItemClick(path, v));
                    return;
                }
                // Local image: the file written by saveQuoteImage into app-private storage, opened
                // by name; try-with-resources closes the stream even if decoding fails.
                try (FileInputStream inputStream = openFileInput(path)) {
                    this.tempBitmap = BitmapFactory.decodeStream(inputStream);
                }
                // setupBitmapLayout posts the display, which goes through loadQuoteImageFromBitmap
                // and so restores the saved filter and styles.
                setupBitmapLayout(this.tempBitmap);
                hasGradient = false;
                // Local images turn off both hasColorBackground and hasGradientBackground.
                StyleConfig.hasColorBackground = hasGradient;
            }
            StyleConfig.hasGradientBackground = hasGradient;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dfFilters is replaced on every call, so it can refer to a fragment that was never shown.
     */
    private void showFiltersDialog() {
        this.dfFilters = new FilterDialogFragment();
        if (!this.isShowingDialog) {
            this.isShowingDialog = true;
            this.dfFilters.show(getSupportFragmentManager(), "Filters");
        }
    }

    private void onWmFontsClick(View v) {
        playSound(R.raw.button_tap);
        showWatermarkFontsDialog();
    }

    /**
     * Google interstitial load; the result is passed to AdMobLoadCallback, constructed with this
     * activity.
     */
    private void loadGoogleInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.gl_create_quote_inter), adRequest, new AdMobLoadCallback(this));
    }

    private void showFontColorDialog() {
        DialogFragment dialogFragment = new TextColorDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragment.show(getSupportFragmentManager(), "FontColor");
        }
    }

    private void showFontFamilyDialog() {
        DialogFragment dialogFragment = new FontFamilyDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragment.show(getSupportFragmentManager(), "FontFamily");
        }
    }

    private void onWmRotationClick(View v) {
        playSound(R.raw.button_tap);
        showRotationDialog();
    }


    /**
     * Only asks the media scanner to index dest; no share intent is sent here.
     */
    private void shareFile(File dest) {
        Context ctx = activity;
        scanMediaFile(ctx, dest);
    }

    private void showFontRotationDialog() {
        DialogFragment dfFontRotate = new FontRotationDialog();
        if (isShowingDialog) return;

        isShowingDialog = true;
        dfFontRotate.show(getSupportFragmentManager(), "FontRotation");
    }
    private void showFontStrokeDialog() {
        dfFontStroke = new FontStrokeDialog();
        if (isShowingDialog) return;

        isShowingDialog = true;
        dfFontStroke.show(getSupportFragmentManager(), "FontStroke");
    }

    private void dismissDialogOnTap(Dialog rotatePanel, View v) {
        playSound(R.raw.button_tap);
        rotatePanel.dismiss();
    }

    /**
     * Runs 500 ms after saveQuote writes a 1.5x image; it only triggers a media scan of that file.
     */
    private void loadFileFromPicker(File croppedImagePath) {
        scanMediaFile(activity, croppedImagePath);
    }

    /**
     * Shows first and sets the flag after; both happen on the UI thread in one call, so the order
     * makes no difference.
     */
    private void showFontStyleDialog() {
        DialogFragment dfFont = new FontStylesDialog();
        if (isShowingDialog) return;
        dfFont.show(getSupportFragmentManager(), "FontStyle");
        isShowingDialog = true;
    }

    private void setupBitmapLayout(Bitmap mySelectedImage) {
        // Picture backgrounds start with both flags off; the colour-card paths turn
        // hasColorBackground back on.
        StyleConfig.hasColorBackground = StyleConfig.hasGradientBackground = Boolean.FALSE;

        // One MATCH_PARENT params instance is shared by the image, the tint view and the quote
        // frame, so all three fill the picture area until the loaded bitmap gives them real sizes.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );


        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.iconFirst.setLayoutParams(layoutParams);
        binding.separatorView.setLayoutParams(layoutParams);
        frameQuote.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );


        newLayoutParams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(newLayoutParams);
        binding.sectionLayout.setVisibility(View.VISIBLE);

        // post delays the load until after the pending layout, so canvasContainer has the measured
        // size the Glide transform scales to.
        framePicture.post(() -> showBitmap(mySelectedImage));
    }

    /**
     * Clears the input and the stored watermark text at once; the watermark view keeps its old
     * text until updateWatermarkText runs.
     */
    private void clearQuoteTextOnTap(SearchBarBinding searchBar, View v) {
        playSound(R.raw.button_tap);
        searchBar.searchInput.setText("");
        AppPreferences.setWMText(activity, "");
    }

    /**
     * Runs 500 ms after saveQuote writes a 2x image; it only triggers a media scan of that file.
     */
    private void loadFileFromCache(File animatedFile) {
        scanMediaFile(activity, animatedFile);
    }

    /**
     * Undo and redo version of setupBitmapLayout: the same interim layout, then
     * loadBitmapIntoFrame, which pushes no snapshot.
     */
    private void setupBitmapLayoutAndApply(Bitmap mySelectedImage, boolean isFiltered) {
        StyleConfig.hasColorBackground = StyleConfig.hasGradientBackground = Boolean.FALSE;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.iconFirst.setLayoutParams(layoutParams);
        binding.separatorView.setLayoutParams(layoutParams);
        frameQuote.setLayoutParams(layoutParams);


        FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        newLayoutParams.gravity = Gravity.CENTER;

        framePicture.setLayoutParams(newLayoutParams);
        binding.sectionLayout.setVisibility(View.VISIBLE);
        framePicture.post(() -> showFilteredBitmap(mySelectedImage, isFiltered));
    }

    /**
     * Interim full-size layout, then a posted loadDrawableIntoFrame. The background flags are not
     * touched here; callers set them after this returns.
     */
    private void showDrawableInFrame(Drawable myDrawable) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.iconFirst.setLayoutParams(layoutParams);
        binding.separatorView.setLayoutParams(layoutParams);
        frameQuote.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        newLayoutParams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(newLayoutParams);
        binding.sectionLayout.setVisibility(View.VISIBLE);

        framePicture.post(new Runnable() {
            @Override
            public void run() {
                loadDrawableIntoFrame(myDrawable);
            }
        });
    }

    /**
     * Takes a snapshot of the whole editing state and appends it to the undo history. currentQuote
     * is a new object each time, so earlier entries are not changed by later edits; saveQuoteImage
     * later fills extra fields into this newest entry.
     */
    private void pushUndoState() {
        this.currentQuote = new ModelEditQuote();
        //UNDO IMPLEMENTATION
        currentQuote.setStrokeSize(StyleConfig.strokeSize);
        currentQuote.setStrokeColor(StyleConfig.strokeColor);
        currentQuote.setStrike(StyleConfig.strikeThrough);
        currentQuote.setUnderLine(StyleConfig.underline);
        currentQuote.setDeviceWidth(StyleConfig.pictureWidth);
        currentQuote.setFontFamilyPosition(StyleConfig.fontIndex);
        currentQuote.setLastBackColor(StyleConfig.backgroundColor);
        currentQuote.setLastProgressRadius(StyleConfig.shadowRadiusProgress);
        currentQuote.setLastProgressX(StyleConfig.shadowDxProgress);
        currentQuote.setLastProgressY(StyleConfig.shadowDyProgress);
        currentQuote.setLastRadius(StyleConfig.shadowRadius);
        currentQuote.setLastRotate(StyleConfig.rotateStep);
        currentQuote.setLastRotateProgress(StyleConfig.rotateProgress);
        currentQuote.setLastTextColor(StyleConfig.textColor);
        currentQuote.setLastTextShadowColor(StyleConfig.shadowColor);
        currentQuote.setLastX(StyleConfig.shadowDx);
        currentQuote.setLastY(StyleConfig.shadowDy);
        currentQuote.setLetterSpacing(StyleConfig.letterSpacing);
        currentQuote.setLineSpacing(StyleConfig.lineSpacing);
        currentQuote.setQuoteFrameX(StyleConfig.quoteFrameX);
        currentQuote.setQuoteFrameY(StyleConfig.quoteFrameY);
        currentQuote.setSectionChildGravity(StyleConfig.textGravity);
        currentQuote.setSectionHeight(StyleConfig.quoteFrameHeight);
        currentQuote.setSectionWidth(StyleConfig.quoteFrameWidth);
        currentQuote.setTintLast(StyleConfig.tintAlpha);
        currentQuote.setBackColor(StyleConfig.hasColorBackground);
        currentQuote.setBackGradient(StyleConfig.hasGradientBackground);
        currentQuote.setBackGroundGradient(StyleConfig.backgroundGradientColors);
        currentQuote.setGrOrientation(StyleConfig.gradientOrientation);
        currentQuote.setGradientShape(StyleConfig.gradientShape);
        currentQuote.setBackWidth(StyleConfig.backgroundWidth);
        currentQuote.setBackHeight(StyleConfig.backgroundHeight);
        currentQuote.setWaterMark(exitRequested);
        currentQuote.setWmColor(AppPreferences.getWMColor(activity));
        currentQuote.setWmFontId(AppPreferences.getWMFontID(activity));
        currentQuote.setWmFonts(AppPreferences.getWMFonts(activity));
        currentQuote.setWmFontSize(AppPreferences.getWMFontSize(activity));
        currentQuote.setWmLastProgressRadius(AppPreferences.getWMLastProgressRadius(activity));
        currentQuote.setWmLastProgressX(AppPreferences.getWMLastProgressX(activity));
        currentQuote.setWmLastProgressY(AppPreferences.getWMLastProgressY(activity));
        currentQuote.setWmLastRotate(AppPreferences.getWMLastRotate(activity));
        currentQuote.setWmLastRotateProgress(AppPreferences.getWMLastRotateProgress(activity));
        currentQuote.setWmLastShadowRadius(AppPreferences.getWMLastShadowRadius(activity));
        currentQuote.setWmLastX2(AppPreferences.getWMLastX2(activity));
        currentQuote.setWmLastY2(AppPreferences.getWMLastY2(activity));
        currentQuote.setWmOpacity(AppPreferences.getWMOpacity(activity));
        currentQuote.setWmShadowColor(AppPreferences.getWMShadowColor(activity));
        currentQuote.setWmText(AppPreferences.getWMText(activity));
        currentQuote.setWmTextAlign(AppPreferences.getWMAlign(activity));
        currentQuote.setWmLetterSpacing(AppPreferences.getWMLetterSpacing(activity));
        currentQuote.setWmFrameX(wmX);
        currentQuote.setWmFrameY(wmY);
        currentQuote.setQuoteText(strQuoteText);
        // nextIndex links the snapshot to bitmapPairs: applyQuote reads pair nextIndex - 1 when it
        // differs from historyCount.
        currentQuote.setNextIndex(historyCount);
        // Template width and height are recorded as in saveQuoteImage, so positionQuote and
        // resizeQuoteFrame can rescale from them later.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        currentQuote.setTemplateDeviceWidth(dm.widthPixels);
        currentQuote.setTemplateDeviceHeight(framePicture.getMeasuredHeight());
        currentQuote.setQuoteTextSize(StyleConfig.quoteTextSize);
        currentQuote.setXdpi(Resources.getSystem().getDisplayMetrics().xdpi);
        currentQuote.setTemplateDensity(Resources.getSystem().getDisplayMetrics().density);
        currentQuote.setWMStrike(AppPreferences.getWMStrike(activity));
        currentQuote.setWMUnderLine(AppPreferences.getWMUnderLine(activity));

        //UNDo implementation
        int index = editQuoteList.size();
        // Pushing after an undo discards the redo branch. Trace: five entries with historyIndex 2
        // run the loop for i = 3 and 4, removing index 3 twice and leaving three entries; the new
        // snapshot then becomes index 3.
        if (historyIndex < editQuoteList.size() - 1) {
            for (int i = historyIndex; ++i < index; ) {
                editQuoteList.remove(historyIndex + 1);
            }
            binding.expandableView.ivRedo.setImageResource(R.drawable.ic_redo_grey);
        }

        editQuoteList.add(this.currentQuote);
        historyIndex++;
    }

    /**
     * Save button of the watermark text dialog (micButton): stores the text, redraws the watermark
     * with its strike and underline spans and closes the dialog. No snapshot is pushed here.
     */
    private void saveQuoteTextOnTap(SearchBarBinding searchBar, Dialog editPanel, View v) {
        playSound(R.raw.button_tap);
        AppPreferences.setWMText(activity, searchBar.searchInput.getText().toString());
        updateWatermarkText();
        editPanel.dismiss();
    }

    /**
     * Undo and redo version of showDrawableInFrame; it posts loadDrawable, which pushes no
     * snapshot.
     */
    private void showDrawableWithFlag(Drawable myDrawable, boolean isFiltered) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.iconFirst.setLayoutParams(layoutParams);
        binding.separatorView.setLayoutParams(layoutParams);
        frameQuote.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        newLayoutParams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(newLayoutParams);
        binding.sectionLayout.setVisibility(View.VISIBLE);
        framePicture.post(new Runnable() {
            @Override
            public void run() {
                loadDrawable(myDrawable, isFiltered);
            }
        });
    }

    /**
     * Records the bitmaps for a new history step. tempBitmap is copied as a mutable bitmap;
     * storedTempBitmap is stored as the same object. Pairs from index historyCount on are recycled
     * first, so a new step after an undo discards the redo bitmaps.
     */
    private void saveBitmapHistory() {
        Bitmap bitmap1 = tempBitmap.copy(tempBitmap.getConfig(), true);
        Bitmap bitmap2 = storedTempBitmap;

        Bitmap[] bitmaps = new Bitmap[]{bitmap1, bitmap2};

        try {
            recycleBitmapsFrom(historyCount);

            bitmapPairs.add(bitmaps);
            historyCount++;
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the oldest pair is recycled and dropped together with the oldest
            // style snapshot, then the new pair is appended.
            bitmapPairs.get(0)[0].recycle();
            bitmapPairs.get(0)[1].recycle();

            bitmapPairs.remove(0);
            bitmapPairs.add(bitmaps);
            historyCount++;

            editQuoteList.remove(0);
        }
    }

    private void dismissDialogOnClick(Dialog editCategory, View v) {
        playSound(R.raw.button_tap);
        editCategory.dismiss();
    }

    /**
     * Interim full-size layout with both background flags cleared, then a posted loadImageUri.
     */
    private void setupUriLayout(Uri mySelectedImage) {
        StyleConfig.hasColorBackground = StyleConfig.hasGradientBackground = Boolean.FALSE;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.iconFirst.setLayoutParams(layoutParams);
        binding.separatorView.setLayoutParams(layoutParams);
        frameQuote.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        newLayoutParams.gravity = Gravity.CENTER;

        framePicture.setLayoutParams(newLayoutParams);
        binding.sectionLayout.setVisibility(View.VISIBLE);
        framePicture.post(new Runnable() {
            @Override
            public void run() {
                loadImageUri(mySelectedImage);
            }
        });
    }

    /**
     * Enters watermark mode: quote touch handling off, watermark drag and pinch on, current
     * watermark text shown and the watermark toolbar rows wired. It runs on every tap of the
     * watermark button, so the listeners are set again each time.
     */
    private void setupClickListeners() {
        toggleQuoteScaling(false);
        toggleWatermarkEditing(true);
        updateWatermarkText();

        binding.expandableView.ivAddWmClose.setOnClickListener(this::showWatermarkDialog);
        binding.expandableView.ivAddWmDone.setOnClickListener(this::onTemplateApplyClick);

        binding.rowEighteen.setOnClickListener(this::onWmFontClick);
        binding.rowTwo.setOnClickListener(this::onEditClick);
        binding.rowSeventeen.setOnClickListener(this::onWmShadowClick);

        binding.rowThirteen.setOnClickListener(this::onWmColorClick);
        binding.rowFifteen.setOnClickListener(this::onWmOpacityClick);
        binding.rowFourteen.setOnClickListener(this::onWmFontsClick);
        binding.rowSixteen.setOnClickListener(this::onWmRotationClick);
    }

    private void restoreFramePosition() {
        // These are absolute pixel positions taken from StyleConfig.quoteFrameX and quoteFrameY at
        // push time. They are not rescaled for the current screen.
        frameQuote.setX(currentQuote.getQuoteFrameX());
        frameQuote.setY(currentQuote.getQuoteFrameY());
    }

    /**
     * Interim full-size layout, then a posted loadDrawableBackground; used when a saved colour or
     * gradient quote is opened for editing.
     */
    private void showDrawableOverlay(Drawable myDrawable) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.iconFirst.setLayoutParams(layoutParams);
        binding.separatorView.setLayoutParams(layoutParams);
        frameQuote.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        newLayoutParams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(newLayoutParams);
        binding.sectionLayout.setVisibility(View.VISIBLE);
        framePicture.post(new Runnable() {
            @Override
            public void run() {
                loadDrawableBackground(myDrawable);
            }
        });
    }

    /**
     * Opens the text editor with the current quote text, or empty when only the placeholder is
     * shown, and registers the receiver that brings the edited text back. The previous receiver is
     * unregistered first, so only one is active at a time.
     */
    private void openQuoteTextEditor() {
        Intent animatedQuoteIntent = new Intent(activity, EditQuoteTextActivity.class);
        animatedQuoteIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The text is read from the view, so the placeholder has to be recognised here or it would
        // be sent as quote text.
        animatedQuoteIntent.putExtra("Quote", !binding.opacityLabelText.getText().toString().isEmpty() && !binding.opacityLabelText.getText().toString().equalsIgnoreCase("Double tap to edit") ? "" + binding.opacityLabelText.getText().toString() : "");
        startActivity(animatedQuoteIntent);

        if (cropReceiver != null) {
            try {
                unregisterReceiver(cropReceiver);
            } catch(Exception e) {}
        }
        cropReceiver = new BroadcastReceiver() {
            @SuppressLint("SetTextI18n")

            @Override
            public void onReceive(Context context, Intent intent) {

                isQuoteEdited = true;

                String quote;
                quote = intent.getStringExtra("Quote");
                // A broadcast without the Quote extra changes nothing beyond isQuoteEdited.
                if (quote == null) {
                    return;
                }

                tvQuote.setBackgroundColor(0);

                // Non-empty text is shown with the current spans and pushed as a snapshot. Empty
                // text brings back the placeholder with its backdrop and pushes no snapshot.
                if (!quote.equalsIgnoreCase("")) {
                    strQuoteText = quote;
                    tvQuote.setText(quote);
                    updateQuoteText();
                    isQuoteEmpty = false;
                    deployChanges(true);

                }

                if (quote.equalsIgnoreCase("")) {
                    strQuoteText = "";
                    tvQuote.setText("Double tap to edit");
                    updateQuoteText();
                    tvQuote.setBackgroundColor(Color.parseColor("#66000000"));
                    isQuoteEmpty = true;
                }
                // Non-empty quotes are also stored as recent quotes through a new QuotesDatabase
                // for the receiving context.
                QuotesDatabase quotesDatabase = new QuotesDatabase(context);
                if (!quote.equalsIgnoreCase("")) {
                    quotesDatabase.saveRecentQuote(quote, "");
                }
            }

        };

        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it; earlier versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(cropReceiver, new IntentFilter(quoteTextAction), Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(cropReceiver, new IntentFilter(quoteTextAction));
    }

    /**
     * Colour background in 4:5 portrait: width = image-view height × 4 / 5, so 1000 gives 800 ×
     * 1000. The tint is reset on sectionLayout and in StyleConfig. colorPanel is dismissed here,
     * so it must already have been set by openGradientPicker.
     */
    private void applyColorBackgroundFourFifths(Dialog settingsPanel, int selectedColor, View v) {
        playSound(R.raw.button_tap);
        settingsPanel.dismiss();

        binding.sectionLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
        StyleConfig.tintAlpha = 0;

        int deviceHeight = binding.iconFirst.getMeasuredHeight();
        int cropWidth = (deviceHeight * 4) / 5;

        GradientDrawable bitmapDrawable = new GradientDrawable();
        bitmapDrawable.setColor(selectedColor);
        bitmapDrawable.setSize(cropWidth, deviceHeight);

        colorPanel.dismiss();
        showDrawableInFrame(bitmapDrawable);

        // A colour background turns hasColorBackground on. showDrawableInFrame does not reset these
        // flags, unlike the bitmap and Uri setup methods, and its posted work runs after these lines.
        StyleConfig.hasColorBackground = Boolean.TRUE;
        StyleConfig.hasGradientBackground = Boolean.FALSE;
    }

    /**
     * Interim full-size layout, then a posted loadBackgroundImage for the given path; used for a
     * quote whose image arrives as a path.
     */
    private void showTextInFrame(String myText) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.iconFirst.setLayoutParams(layoutParams);
        binding.separatorView.setLayoutParams(layoutParams);
        frameQuote.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams newLayoutParams = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        newLayoutParams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(newLayoutParams);
        binding.sectionLayout.setVisibility(View.VISIBLE);

        framePicture.post(new Runnable() {
            @Override
            public void run() {
                loadBackgroundImage(myText);
            }
        });
    }

    /**
     * true sets the watermark colour bar and removes the light-status flag so icons draw light;
     * false sets a white bar and replaces the system UI visibility with just the light-status flag
     * so icons draw dark.
     */
    private void setStatusBarStyle(boolean isDarkMode) {
        if (isDarkMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.watermark_color));
                int uiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                uiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Close and cancel on the exit dialog only close it; discarding goes through resetAllSettings.
     */
    private void onExitDialogCloseClick(Dialog exitDialog, View v) {
        playSound(R.raw.button_tap);
        exitDialog.dismiss();
    }

    private void checkStoragePermission() {
        if (!hasPermissions(activity, AppUtils.getStoragePermissions())) {
            // storagePermissionRequestCode is passed as the request code, so the permission result
            // arrives with that value (1 unless it has been changed).
            ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), storagePermissionRequestCode);
        } else {
            showSaveQuoteDialog();
        }
    }

    /**
     * Starts the uCrop screen for a picked image; the result returns in onActivityResult with
     * UCrop.REQUEST_CROP. The output name joins Sample with java.sql.Date's toString, which prints
     * only the day (yyyy-mm-dd), so crops on the same day reuse one cache file.
     */
    private void startImageCrop(Uri imageUri) {
        String randomName = "Sample" + new Date(System.currentTimeMillis());
        UCrop uCrop = UCrop.of(imageUri, Uri.fromFile(new File(getCacheDir(), randomName)));

        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(Color.WHITE);
        options.setStatusBarColor(Color.BLACK);
        options.setActiveWidgetColor(Color.parseColor("#D74C24"));
        options.setToolbarWidgetColor(Color.parseColor("#000000"));
        options.setCropFrameStrokeWidth(1);
        options.setCropGridStrokeWidth(1);
        uCrop.withOptions(options);
        uCrop.start(activity);
    }

    /**
     * Colour background in 9:16: width = image-view height × 9 / 16, so 1600 gives 900 × 1600.
     * Otherwise the same steps as the 4:5 variant.
     */
    private void applyColorBackgroundSixteenNine(Dialog settingsPanel, int selectedColor, View v) {
        playSound(R.raw.button_tap);
        settingsPanel.dismiss();

        binding.sectionLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
        StyleConfig.tintAlpha = 0;

        int deviceHeight = binding.iconFirst.getMeasuredHeight();
        int cropWidth = (deviceHeight * 9) / 16;

        GradientDrawable bitmapDrawable = new GradientDrawable();
        bitmapDrawable.setColor(selectedColor);
        bitmapDrawable.setSize(cropWidth, deviceHeight);

        colorPanel.dismiss();
        showDrawableInFrame(bitmapDrawable);

        StyleConfig.hasColorBackground = Boolean.TRUE;
        StyleConfig.hasGradientBackground = Boolean.FALSE;
    }

    private void resizeQuoteFrame() {

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Scales the saved section size to the current screen. Width uses StyleConfig.pictureWidth,
        // the value pushUndoState stores as the device width. For example, 500 * 1080 / 1000 =
        // 540. Height uses the current frame height: 800 * 1800 / 1600 = 900. Multiplying before
        // dividing keeps int precision. A saved width or height of 0 throws ArithmeticException.
        int newResult = (currentQuote.getSectionWidth() * StyleConfig.pictureWidth) / currentQuote.getDeviceWidth();
        int newResultPart = (framePicture.getMeasuredHeight() * currentQuote.getSectionHeight()) / currentQuote.getTemplateDeviceHeight();

        RelativeLayout.LayoutParams bg = new RelativeLayout.LayoutParams(newResult, newResultPart);
        frameQuote.setLayoutParams(bg);
        // positionQuote is posted so it runs after the new layout params have taken effect.
        frameQuote.post(() -> positionQuote(dm));
    }

    /**
     * The input is in dp despite the parameter name: 100 dp at density 2.75 gives 275 px.
     */
    private float dpToPx(float px) {
        return px * Resources.getSystem().getDisplayMetrics().density;
    }

    private void onExitDialogCancelClick(Dialog exitDialog, View v) {
        playSound(R.raw.button_tap);
        exitDialog.dismiss();
    }

    private void showBackTintDialog() {
        DialogFragment filter = new TintDialogFragment();
        if (isShowingDialog) return;

        isShowingDialog = true;
        filter.show(getSupportFragmentManager(), "BackTint");

    }

  /**
   * Pinch scaling for the watermark. getScaleFactor is the change since the previous event, so
   * each event multiplies the current pixel size: 40 px × 1.05 = 42 px. The size is stored in
   * AppPreferences as an int on every step, and one snapshot is pushed when the gesture ends.
   */
  private class WatermarkScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    float scaleFactor;

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
      float textSize = tvAddWM.getTextSize();
      scaleFactor = scaleGestureDetector.getScaleFactor();
      tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFactor * textSize);
      AppPreferences.setWMFontSize(CreateQuoteActivity.this.activity, (int) tvAddWM.getTextSize());
      return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
      scaleFactor = 1.0f;
      return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
      super.onScaleEnd(scaleGestureDetector);
      deployChanges(true);
    }
  }

  /**
   * Text dialog for the watermark. The input starts with the stored watermark text, and the clear
   * icon switches with whether the input is empty.
   */
  private void showWatermarkEditDialog() {
    SearchBarBinding watermarkBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_edit_watermark,
            null,
            false
    );

    Dialog watermarkDialog = new Dialog(activity, R.style.MY_DIALOG_Edit_Quote);
    watermarkDialog.setCancelable(true);
    // requestFeature has to come before setContentView, which is why it is called first.
    watermarkDialog.getWindow().requestFeature(1);
    watermarkDialog.setContentView(watermarkBinding.getRoot());

    if (!watermarkDialog.isShowing()) {
      watermarkDialog.show();
    }

    watermarkBinding.searchInput.setText(AppPreferences.getWMText(activity));
    watermarkBinding.searchInput.requestFocus();

    if (!watermarkBinding.searchInput.getText().toString().equalsIgnoreCase("")) {
      watermarkBinding.clearButton.setImageResource(R.drawable.ic_clear_text_2);
    } else {
      watermarkBinding.clearButton.setImageResource(R.drawable.ic_clear_text);
    }

    watermarkBinding.searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable editable) {
        if (watermarkBinding.searchInput.getText().toString().equalsIgnoreCase("")) {
          watermarkBinding.clearButton.setImageResource(R.drawable.ic_clear_text);
        } else {
          watermarkBinding.clearButton.setImageResource(R.drawable.ic_clear_text_2);
        }
      }
    });

    watermarkBinding.backButton.setOnClickListener(v -> dismissDialogOnTap(watermarkDialog, v));
    watermarkBinding.clearButton.setOnClickListener(v -> clearQuoteTextOnTap(watermarkBinding, v));
    // micButton saves, backButton closes without saving, and clearButton empties both the input
    // and the stored text.
    watermarkBinding.micButton.setOnClickListener(v -> saveQuoteTextOnTap(watermarkBinding, watermarkDialog, v));
  }

  /**
   * Colour background in 16:9 landscape: width = picture-frame height × 16 / 9, so 900 gives 1600
   * × 900.
   */
  private void applyColorBackground(Dialog dialog, int color, View view) {
    playSound(R.raw.button_tap);
    dialog.dismiss();
    binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
    StyleConfig.tintAlpha = 0;
    int frameHeight = framePicture.getMeasuredHeight();
    int frameWidth = frameHeight * 16 / 9;

    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(color);
    drawable.setSize(frameWidth, frameHeight);

    colorPanel.dismiss();
    showDrawableInFrame(drawable);
    // Every place in this class that sets hasColorBackground also sets hasGradientBackground to the
    // opposite value. Solid colours use hasColorBackground on, hasGradientBackground off; gradients
    // use the reverse.
    StyleConfig.hasColorBackground = Boolean.TRUE;
    StyleConfig.hasGradientBackground = Boolean.FALSE;
  }

  /**
   * Set-up for a new quote: quote font from the FontID preference (default 13), watermark view
   * from AppPreferences, then a random background that alternates between a sample picture and a
   * gradient from one new quote to the next.
   */
  private void restoreWatermarkSettings() {
    if (FontAdapter.selectedPosition != prefs.getInt("FontID", 13)) {
      FontAdapter.selectedPosition = prefs.getInt("FontID", 13);
    }

    StyleConfig.fontIndex = prefs.getInt("FontID", 13);
    adapterWmFontFamily = new FontStyleAdapter(fontStyleArrayList, R.layout.row_layout_wm_font_types, activity);

    if (FontStyleAdapter.selectedIndex != AppPreferences.getWMFontID(activity)) {
      FontStyleAdapter.selectedIndex = AppPreferences.getWMFontID(activity);
    }

    // The stored watermark font id indexes fontStyleArrayList, so loadFontStyles must already have
    // run.
    String fontFileName = fontStyleArrayList.get(AppPreferences.getWMFontID(activity)).getFileName();
    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontFileName);

    tvAddWM.setTypeface(typeface);
    tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppPreferences.getWMFontSize(activity));
    tvAddWM.setGravity(AppPreferences.getWMAlign(activity));
    tvAddWM.setTextColor(AppPreferences.getWMColor(activity));
    tvAddWM.onSetAlpha(255 - AppPreferences.getWMOpacity(activity));
    tvAddWM.setRotation(AppPreferences.getWMLastRotate(activity) * StyleConfig.degreesPerRotateStep);
    tvAddWM.setShadowLayer(
            AppPreferences.getWMLastShadowRadius(activity),
            AppPreferences.getWMLastX2(activity),
            AppPreferences.getWMLastY2(activity),
            AppPreferences.getWMShadowColor(activity)
    );

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      tvAddWM.setLetterSpacing(AppPreferences.getWMLetterSpacing(activity));
    }

    Random random = new Random();

    // alternate between a random image and a random gradient background
    if (!AppPreferences.getLastBackground(activity).equalsIgnoreCase("image")) {
      // nextInt(32) + 1 gives 1 to 32, so abc1 to abc32 can be picked here while the thumbnail
      // list holds abc1 to abc33.
      int imageIndex = random.nextInt(32) + 1;
      setFullSizeSection(getResources().getIdentifier("abc" + imageIndex, "drawable", getPackageName()));
      AppPreferences.setLastBackground(activity, "image");
    } else {
      // Gives 0 to 48, so gradientColorList needs at least 49 entries.
      int colorIndex = random.nextInt(49);
      DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

      StyleConfig.backgroundGradientColors = StyleConfig.gradientColorList.get(colorIndex);

      GradientDrawable drawable = new GradientBackgroundDrawable(
              0,
              StyleConfig.gradientColorList.get(colorIndex),
              GradientDrawable.Orientation.LEFT_RIGHT
      );

      // Square gradient as wide as the screen; the same size is stored for snapshots.
      drawable.setSize(metrics.widthPixels, metrics.widthPixels);
      showDrawableInFrame(drawable);

      StyleConfig.backgroundWidth = metrics.widthPixels;
      StyleConfig.backgroundHeight = metrics.widthPixels;
      StyleConfig.hasColorBackground = Boolean.FALSE;
      StyleConfig.hasGradientBackground = Boolean.TRUE;

      AppPreferences.setLastBackground(activity, "gradient");
    }
  }

  /**
   * The touch listener and quoteScaleDetector are switched together because onTouch calls
   * quoteScaleDetector without checking for null.
   */
  @SuppressLint("ClickableViewAccessibility")
  private void toggleQuoteScaling(boolean isZoomed) {
    if (isZoomed) {
      framePicture.setOnTouchListener(this);
      quoteScaleDetector = new ScaleGestureDetector(activity, new TextScaleListener());
    } else {
      framePicture.setOnTouchListener(null);
      quoteScaleDetector = null;
    }
  }

  /**
   * Discard button of the exit dialog: restores the StyleConfig defaults, clears the font list and
   * the unsaved flag, and finishes. Both branches end in finish, whatever isFromHome holds.
   */
  private void resetAllSettings(Dialog dialog, View view) {
    playSound(R.raw.button_tap);
    fontStyleArrayList.clear();

    StyleConfig.tintAlpha = 0;
    StyleConfig.rotateProgress = 24;
    StyleConfig.textColor = Color.WHITE;
    StyleConfig.shadowColor = Color.BLACK;
    StyleConfig.backgroundColor = Color.BLACK;
    StyleConfig.shadowDxProgress = 41;
    StyleConfig.shadowDyProgress = 41;
    StyleConfig.shadowRadiusProgress = 0;
    StyleConfig.letterSpacing = 0.0f;
    StyleConfig.lineSpacing = 2;
    StyleConfig.shadowRadius = 0.0f;
    StyleConfig.rotateStep = 0;
    StyleConfig.shadowDx = 0.0f;
    StyleConfig.shadowDy = 0.0f;
    StyleConfig.showLogo = Boolean.FALSE;
    StyleConfig.textGravity = Gravity.CENTER;
    StyleConfig.strokeSize = 0;
    StyleConfig.strokeColor = Color.BLACK;
    StyleConfig.strikeThrough = Boolean.FALSE;
    StyleConfig.underline = Boolean.FALSE;
    StyleConfig.hasUnsavedChanges = Boolean.FALSE;

    dialog.cancel();
    dialog.dismiss();
    activity.finish();

    if (getIntent().getBooleanExtra("isFromHome", false)) {
      dialog.cancel();
      dialog.dismiss();
      activity.finish();
    } else {
      finish();
    }
  }

  /**
   * Starts from a quote chosen elsewhere, passed as Quotes JSON in the quote extra. Fields are
   * used as: imageUrl the text, backgroundColor the text colour, fileName the background kind
   * (color, image or gradient), viewCount a colour or drawable id, fontName an image path,
   * fontSize non-zero for a tint and likeCount a gradient index. Without the extra only the
   * watermark is set up.
   */
  private void loadQuoteFromIntent() {
    Gson gson = new Gson();
    Quotes quote = gson.fromJson(getIntent().getStringExtra("quote"), Quotes.class);
    // Marked unsaved at once, so leaving asks for confirmation.
    StyleConfig.hasUnsavedChanges = Boolean.TRUE;

    if (FontAdapter.selectedPosition != prefs.getInt("FontID", 13)) {
      FontAdapter.selectedPosition = prefs.getInt("FontID", 13);
    }

    StyleConfig.fontIndex = prefs.getInt("FontID", 13);
    adapterWmFontFamily = new FontStyleAdapter(fontStyleArrayList, R.layout.row_layout_wm_font_types, activity);

    if (FontStyleAdapter.selectedIndex != AppPreferences.getWMFontID(activity)) {
      FontStyleAdapter.selectedIndex = AppPreferences.getWMFontID(activity);
    }

    String fontFileName = fontStyleArrayList.get(AppPreferences.getWMFontID(activity)).getFileName();
    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontFileName);

    tvAddWM.setTypeface(typeface);
    tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppPreferences.getWMFontSize(activity));
    tvAddWM.setGravity(AppPreferences.getWMAlign(activity));
    tvAddWM.setTextColor(AppPreferences.getWMColor(activity));
    tvAddWM.onSetAlpha(255 - AppPreferences.getWMOpacity(activity));
    tvAddWM.setRotation(AppPreferences.getWMLastRotate(activity) * StyleConfig.degreesPerRotateStep);
    tvAddWM.setShadowLayer(
            AppPreferences.getWMLastShadowRadius(activity),
            AppPreferences.getWMLastX2(activity),
            AppPreferences.getWMLastY2(activity),
            AppPreferences.getWMShadowColor(activity)
    );

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      tvAddWM.setLetterSpacing(AppPreferences.getWMLetterSpacing(activity));
    }

    if (quote != null) {
      tvQuote.setText(quote.getImageUrl());
      tvQuote.setTextColor(quote.getBackgroundColor());

      // color: a two-stop gradient using the same colour twice, which draws as a flat colour but
      // is stored as a gradient background.
      if (quote.getFileName().equalsIgnoreCase("color")) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        GradientDrawable drawable = new GradientBackgroundDrawable(
                0,
                new int[]{quote.getViewCount(), quote.getViewCount()},
                GradientDrawable.Orientation.LEFT_RIGHT
        );
        drawable.setSize(metrics.widthPixels, metrics.widthPixels);
        showDrawableInFrame(drawable);
        StyleConfig.backgroundWidth = metrics.widthPixels;
        StyleConfig.backgroundHeight = metrics.widthPixels;
        StyleConfig.hasColorBackground = Boolean.FALSE;
        StyleConfig.hasGradientBackground = Boolean.TRUE;
        StyleConfig.backgroundGradientColors = new int[]{quote.getViewCount(), quote.getViewCount()};
        StyleConfig.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
        StyleConfig.gradientShape = GradientDrawable.RECTANGLE;
        showDrawableInFrame(drawable);
        AppPreferences.setLastBackground(activity, "gradient");
      } else if (quote.getFileName().equalsIgnoreCase("image")) {
        // An image path in fontName is used in preference to the drawable id in viewCount.
        if (quote.getFontName() != null && !quote.getFontName().isEmpty()) {
          showTextInFrame(quote.getFontName());
        } else {
          setFullSizeSection(quote.getViewCount());
        }

        AppPreferences.setLastBackground(activity, "image");

        // A nonzero getFontSize adds a 150-alpha dark overlay, and tintAlpha records the same
        // 150.
        if (quote.getFontSize() != 0) {
          quoteTintView.setBackgroundColor(Color.argb(150, 0, 0, 0));
          StyleConfig.tintAlpha = 150;
        }
      } else if (quote.getFileName().equalsIgnoreCase("gradient")) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // likeCount indexes gradientColorList and must be within its bounds. The drawable is also
        // kept in StyleConfig.gradientBackground.
        com.example.videomaster.quotes.utils.GradientBackgroundDrawable gradientDrawable =
                new com.example.videomaster.quotes.utils.GradientBackgroundDrawable(

                StyleConfig.gradientColorList.get(quote.likeCount)
        );
        GradientDrawable drawable = gradientDrawable;
        StyleConfig.gradientBackground = gradientDrawable;
        drawable.setSize(metrics.widthPixels, metrics.widthPixels);
        showDrawableInFrame(drawable);
        StyleConfig.backgroundWidth = metrics.widthPixels;
        StyleConfig.backgroundHeight = metrics.widthPixels;
        StyleConfig.hasColorBackground = Boolean.FALSE;
        StyleConfig.hasGradientBackground = Boolean.TRUE;
        StyleConfig.backgroundGradientColors = new int[]{quote.getViewCount(), quote.getViewCount()};
        StyleConfig.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
        StyleConfig.gradientShape = GradientDrawable.RECTANGLE;
        showDrawableInFrame(drawable);
        AppPreferences.setLastBackground(activity, "gradient");
      }

      // Clears any placeholder backdrop, since the text now comes from the quote.
      binding.opacityLabelText.setBackgroundColor(0);
    }
  }

  /**
   * Switches watermark mode. On: pinch detector, toolbars, a 100 ms highlight, dark status bar,
   * watermark marked present and a drag handler on canvasContainer. Off: toolbars slide away,
   * light status bar, handler and detector removed; exitRequested is left as it is.
   */
  @SuppressLint("ClickableViewAccessibility")
  private void toggleWatermarkEditing(boolean isEditing) {
    if (isEditing) {
      scaleDetector = new ScaleGestureDetector(activity, new WatermarkScaleListener());
      binding.expandableView.rlWmToolbar.setVisibility(View.VISIBLE);
      binding.bottomLayout.setVisibility(View.VISIBLE);
      // briefly highlight the watermark
      tvAddWM.setBackgroundColor(855638016);

      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          tvAddWM.setBackgroundColor(0);
        }
      }, 100L);

      setStatusBarStyle(true);
      exitRequested = true;
      // footerLayout becomes visible as soon as the mode opens, even while the watermark text is
      // empty.
      binding.footerLayout.setVisibility(View.VISIBLE);
      canvasContainer.setFocusableInTouchMode(true);

      // The drag keeps the touch point fixed on the view: offset = view position - raw touch at
      // down, then position = raw touch + offset on each move. With the footer at x 200 and a
      // touch at 350 the offset is -150, and a move to 400 puts the footer at 250.
      canvasContainer.setOnTouchListener(new View.OnTouchListener() {
        public boolean onTouch(View view, MotionEvent event) {
          scaleDetector.onTouchEvent(event);

          switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
              dragOffsetX = binding.footerLayout.getX() - event.getRawX();
              dragOffsetY = binding.footerLayout.getY() - event.getRawY();
              footerTouchState = 0.0f;

              // a second tap within 250 ms opens the edit dialog
              if (tapPending) {
                showWatermarkEditDialog();
              }

              tapPending = true;
              handler = new Handler();
              handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  tapPending = false;
                }
              }, 250L);
              return true;

            case MotionEvent.ACTION_UP:
              footerTouchState = 1.0f;
              return true;

            case MotionEvent.ACTION_POINTER_DOWN:
              footerTouchState = 5.0f;
              return true;

            case MotionEvent.ACTION_MOVE:
              // After a second finger, moves are ignored until the next down resets the state to
              // 0.
              if (footerTouchState != 5.0f) {
                binding.footerLayout.setY(event.getRawY() + dragOffsetY);
                binding.footerLayout.setX(event.getRawX() + dragOffsetX);
                wmX = binding.footerLayout.getX();
                wmY = binding.footerLayout.getY();
              }
              return true;

            default:
              return false;
          }
        }
      });
    } else {
      hideWithToolbarUp(binding.expandableView.rlWmToolbar);
      hideWithPullDown(binding.bottomLayout);
      setStatusBarStyle(false);
      canvasContainer.setOnTouchListener(null);
      canvasContainer.setFocusableInTouchMode(false);
      scaleDetector = null;
    }
  }

  /**
   * Colour background as a square the width of the picture frame.
   */
  private void applyColorBackgroundByWidth(Dialog dialog, int color, View view) {
    playSound(R.raw.button_tap);
    dialog.dismiss();
    binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
    StyleConfig.tintAlpha = 0;
    int frameWidth = framePicture.getMeasuredWidth();

    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(color);
    drawable.setSize(frameWidth, frameWidth);

    colorPanel.dismiss();
    showDrawableInFrame(drawable);
    StyleConfig.hasColorBackground = Boolean.TRUE;
    StyleConfig.hasGradientBackground = Boolean.FALSE;
  }

  private void showShadowDialog() {
    shadowDialog = new FontShadowDialog();

    if (isShowingDialog) {
      return;
    }

    isShowingDialog = true;
    shadowDialog.show(getSupportFragmentManager(), "Shadow");
  }

  /**
   * Divides by 200, so 115 gives 0.575; createGpuFilter uses it for brightness values.
   */
  private float scaleDownBy200(float value) {
    return (value * 1.0f) / 200.0f;
  }

  /**
   * Menu button: starts the save flow (permission check, then SaveQuoteDialog) unless the menu
   * dialog is showing, in which case it only closes that.
   */
  private void toggleFontMenu(View view) {
    playSound(R.raw.button_tap);

    if (!dialog.isShowing()) {
      checkStoragePermission();
    } else {
      dialog.dismiss();
    }
  }

  /**
   * Empty text is replaced by the placeholder, which is also stored in StyleConfig.displayedText.
   * strikeThrough adds strikethrough and underline adds underline, each spanning the whole
   * displayedText; both flags apply both spans.
   */
  private void updateQuoteText() {
    StyleConfig.displayedText = strQuoteText;

    if (StyleConfig.displayedText.equalsIgnoreCase("")) {
      StyleConfig.displayedText = "Double tap to edit";
    }

    if (StyleConfig.strikeThrough) {
      if (StyleConfig.underline) {
        SpannableStringBuilder spannableText = new SpannableStringBuilder(StyleConfig.displayedText);
        spannableText.setSpan(
                new StrikethroughSpan(),
                0,
                StyleConfig.displayedText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        spannableText.setSpan(
                new UnderlineSpan(),
                0,
                StyleConfig.displayedText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        tvQuote.setText(spannableText);
      } else {
        SpannableStringBuilder spannableText = new SpannableStringBuilder(StyleConfig.displayedText);
        spannableText.setSpan(
                new StrikethroughSpan(),
                0,
                StyleConfig.displayedText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        tvQuote.setText(spannableText);
      }
    } else if (StyleConfig.underline) {
      SpannableStringBuilder spannableText = new SpannableStringBuilder(StyleConfig.displayedText);
      spannableText.setSpan(
              new UnderlineSpan(),
              0,
              StyleConfig.displayedText.length(),
              Spanned.SPAN_INCLUSIVE_EXCLUSIVE
      );
      tvQuote.setText(spannableText);
    } else {
      tvQuote.setText(StyleConfig.displayedText);
    }
  }

  /**
   * Multiplies by 4/200, that is divides by 50, so 75 gives 1.5; createGpuFilter uses it for
   * contrast values.
   */
  private float scaleUpBy200(float value) {
    return (value * 4.0f) / 200.0f;
  }

  /**
   * Retry for a remote background; it runs only while the network is available and otherwise does
   * nothing.
   */
  private void onFontItemClick(String imagePath, View view) {
    playSound(R.raw.button_tap);

    if (Globals.isNetworkAvailable(activity)) {
      loadImageFromPath(imagePath);
      binding.sectionLayout.setVisibility(View.VISIBLE);
      binding.includedPanel.contentLayout.setVisibility(View.GONE);
      binding.contentLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Watermark counterpart of updateQuoteText, reading text, strike and underline from
   * AppPreferences. An empty watermark text gets no placeholder.
   */
  private void updateWatermarkText() {
    strWMText = AppPreferences.getWMText(activity);

    if (AppPreferences.getWMStrike(activity)) {
      if (AppPreferences.getWMUnderLine(activity)) {
        SpannableStringBuilder spannableText = new SpannableStringBuilder(strWMText);
        spannableText.setSpan(
                new StrikethroughSpan(),
                0,
                strWMText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        spannableText.setSpan(
                new UnderlineSpan(),
                0,
                strWMText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        tvAddWM.setText(spannableText);
      } else {
        SpannableStringBuilder spannableText = new SpannableStringBuilder(strWMText);
        spannableText.setSpan(
                new StrikethroughSpan(),
                0,
                strWMText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        tvAddWM.setText(spannableText);
      }
    } else if (AppPreferences.getWMUnderLine(activity)) {
      SpannableStringBuilder spannableText = new SpannableStringBuilder(strWMText);
      spannableText.setSpan(
              new UnderlineSpan(),
              0,
              strWMText.length(),
              Spanned.SPAN_INCLUSIVE_EXCLUSIVE
      );
      tvAddWM.setText(spannableText);
    } else {
      tvAddWM.setText(strWMText);
    }
  }



    /**
     * Builds fontStyleArrayList from assets/fonts. The title swaps underscores for spaces and
     * drops the extension; replace keeps the length, so the index taken from the original name
     * still fits: Bebas_Neue.ttf becomes Bebas Neue. A name without a dot makes substring throw
     * StringIndexOutOfBoundsException, which the IOException catch does not handle.
     */
    private void loadFontStyles() {
        try {
            String[] files = getAssets().list("fonts");

            if (files != null) {
                for (String fontName : files) {
                    String fontTitle = fontName.replace("_", " ").substring(0, fontName.lastIndexOf("."));
                    Model_Font_Style fontStyle = new Model_Font_Style(fontTitle, fontName);
                    fontStyleArrayList.add(fontStyle);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onBackButtonClick(View view) {
        playSound(R.raw.button_tap);
        onBackPressed();
    }

    /**
     * Schedules adTimerTask every 500 ms after a 500 ms delay when ads are on. A TimerTask can be
     * scheduled only once, so this may run only once per activity; onCreate is its one caller.
     */
    private void startSaveTimer() {
        if (AppPreferences.getAdShow(activity)) {
            timer = new Timer("MainActivity");
            timer.schedule(adTimerTask, 500L, 500L);
        }
    }


    /**
     * Maps a filter name to a GPUImage with that filter set. The five shared filters are created
     * on every call but used only by the preset names, and their names differ from their types:
     * brightnessFilter is a contrast filter, contrastFilter a brightness filter,
     * highlightShadowFilter a hue filter, tintFilter a sepia filter. An unknown name makes no
     * setFilter call.
     */
    private GPUImage createGpuFilter(String name) {
        GPUImage filterGroupFilter = new GPUImage(activity);
        GPUImageContrastFilter brightnessFilter = new GPUImageContrastFilter();
        GPUImageBrightnessFilter contrastFilter = new GPUImageBrightnessFilter();
        GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter();
        GPUImageHueFilter highlightShadowFilter = new GPUImageHueFilter();
        GPUImageColorMatrixFilter tintFilter = new GPUImageSepiaToneFilter();
        switch (name) {
            case "Normal":
                filterGroupFilter.setFilter(new GPUImageFilter());
                break;
            case "Invert":
                filterGroupFilter.setFilter(new GPUImageColorInvertFilter());
                break;
            case "Sepia":
                filterGroupFilter.setFilter(new GPUImageSepiaToneFilter(0.6f));
                break;
            case "Grayscale":
                filterGroupFilter.setFilter(new GPUImageGrayscaleFilter());
                break;
            case "Monochrome":
                filterGroupFilter.setFilter(new GPUImageMonochromeFilter());
                break;
            // Preset cases configure the shared instances created above and apply them together as
            // one filter group, in the order listed.
            case "Stinson":
                // Stinson: contrast 75 / 50 = 1.5, brightness 115 / 200 = 0.575, saturation 58 /
                // 100 = 0.58.
                brightnessFilter.setContrast(scaleUpBy200(75));
                contrastFilter.setBrightness(scaleDownBy200(115));

                saturationFilter.setSaturation(toLargeScale(58f));


                filterGroupFilter.setFilter(new GPUImageFilterGroup(Arrays.asList(brightnessFilter, contrastFilter, saturationFilter)));
                break;
            case "Gama":
                filterGroupFilter.setFilter(new GPUImageGammaFilter(0.5f));
                break;
            case "Sharpen":
                filterGroupFilter.setFilter(new GPUImageSharpenFilter(0.5f));
                break;
            case "Gingham":
                brightnessFilter.setContrast(scaleUpBy200(100f));
                contrastFilter.setBrightness(scaleDownBy200(105));

                saturationFilter.setSaturation(toLargeScale(100f));

                // Gingham: sepia intensity 1 / 200 = 0.005, followed by hue 350 in the group.
                tintFilter.setIntensity(toSmallScale(1f));
                highlightShadowFilter.setHue(350);
                filterGroupFilter.setFilter(new GPUImageFilterGroup(Arrays.asList(brightnessFilter, contrastFilter, saturationFilter, tintFilter, highlightShadowFilter)));
                break;
            case "Sketch":
                filterGroupFilter.setFilter(new GPUImageSketchFilter());
                break;
            case "Blur":
                filterGroupFilter.setFilter(new GPUImageBoxBlurFilter());
                break;
            case "Aden":
                brightnessFilter.setContrast(scaleUpBy200(90f));
                contrastFilter.setBrightness(scaleDownBy200(120f));

                saturationFilter.setSaturation(toLargeScale(85f));

                highlightShadowFilter.setHue(20.0f);
                filterGroupFilter.setFilter(new GPUImageFilterGroup(Arrays.asList(brightnessFilter, contrastFilter, saturationFilter, highlightShadowFilter)));
                break;
            case "Emboss":
                filterGroupFilter.setFilter(new GPUImageEmbossFilter(1.0f));
                break;
            case "Expose":
                filterGroupFilter.setFilter(new GPUImageExposureFilter());
                break;
            case "Earlybird":

                brightnessFilter.setContrast(scaleUpBy200(90f));
                contrastFilter.setBrightness(scaleDownBy200(100f));

                saturationFilter.setSaturation(toLargeScale(100f));


                // Sepia intensity 20 / 200 = 0.1.
                tintFilter.setIntensity(toSmallScale(20.0f));
                filterGroupFilter.setFilter(new GPUImageFilterGroup(Arrays.asList(brightnessFilter, contrastFilter, saturationFilter, tintFilter)));
                break;
            case "Haze":
                filterGroupFilter.setFilter(new GPUImageHazeFilter(0.05f, 0.3f));
                break;
            case "Amaro":
                brightnessFilter.setContrast(scaleUpBy200(90f));
                contrastFilter.setBrightness(scaleDownBy200(110f));

                saturationFilter.setSaturation(toLargeScale(150f));


                filterGroupFilter.setFilter(new GPUImageFilterGroup(Arrays.asList(brightnessFilter, contrastFilter, saturationFilter)));
                break;
            case "Maven":
                brightnessFilter.setContrast(scaleUpBy200(95f));
                contrastFilter.setBrightness(scaleDownBy200(95f));

                saturationFilter.setSaturation(toLargeScale(150f));

                tintFilter.setIntensity(toSmallScale(25.0f));
                filterGroupFilter.setFilter(new GPUImageFilterGroup(Arrays.asList(brightnessFilter, contrastFilter, saturationFilter, tintFilter)));
                break;
            case "Xpro2":
                brightnessFilter.setContrast(scaleUpBy200(100f));
                contrastFilter.setBrightness(scaleDownBy200(100f));

                saturationFilter.setSaturation(toLargeScale(100f));


                tintFilter.setIntensity(toSmallScale(30.0f));
                filterGroupFilter.setFilter(new GPUImageFilterGroup(Arrays.asList(brightnessFilter, contrastFilter, saturationFilter, tintFilter)));
                break;
            case "Saturation":

                filterGroupFilter.setFilter(new GPUImageSaturationFilter(1.5f));
                break;
            case "Reyes":
                brightnessFilter.setContrast(scaleUpBy200(85f));
                contrastFilter.setBrightness(scaleDownBy200(110f));

                saturationFilter.setSaturation(toLargeScale(75f));

                tintFilter.setIntensity(toSmallScale(22.0f));
                filterGroupFilter.setFilter(new GPUImageFilterGroup(Arrays.asList(brightnessFilter, contrastFilter, saturationFilter, tintFilter)));
                break;
            case "Brannan":
                brightnessFilter.setContrast(scaleUpBy200(140f));
                contrastFilter.setBrightness(scaleDownBy200(100f));

                saturationFilter.setSaturation(toLargeScale(100f));

                tintFilter.setIntensity(toSmallScale(50.0f));
                filterGroupFilter.setFilter(new GPUImageFilterGroup(Arrays.asList(brightnessFilter, contrastFilter, saturationFilter, tintFilter)));
                break;
        }
        return filterGroupFilter;
    }







    private void showBitmap(Bitmap originalBitmap) {
        loadQuoteImageFromBitmap(originalBitmap);



    }


    /**
     * Slides a panel down and hides it when the animation ends; the listener attached after start
     * still receives the end, which comes on later frames.
     */
    private void hideWithPullDown(View bottomPopup) {
        Animation slideDown = AnimationUtils.loadAnimation(CreateQuoteActivity.this, R.anim.pull_down_popup);
        bottomPopup.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomPopup.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }



    /**
     * Replays history entry position for undo (isUndo true) or redo. When the entry's nextIndex
     * differs from historyCount, its background differs from the one shown: copies of pair
     * nextIndex - 1 become tempBitmap and storedTempBitmap, historyCount moves by one, and the
     * background is rebuilt without a new snapshot. Otherwise only the quote frame is resized and
     * repositioned. Text styling is applied as saved, without applyQuoteStyles' rescaling.
     */
    @SuppressLint("SetTextI18n")
    private void applyQuote(int position, boolean isUndo) {
        if (editQuoteList.size() > 0) {
            currentQuote = new ModelEditQuote();
            currentQuote = editQuoteList.get(position);

            // From now on the loaders leave the quote frame uncentred.
            isImageCropped = true;

            if (currentQuote.getNextIndex() != historyCount) {
                // Copies, so the pairs in bitmapPairs stay intact for further undo and redo steps.
                tempBitmap = copyEditedBitmaps(currentQuote.getNextIndex() - 1)[0];
                storedTempBitmap = copyEditedBitmaps(currentQuote.getNextIndex() - 1)[1];

                if (isUndo) {
                    historyCount--;
                } else {
                    historyCount++;
                }

                try {
                    // A colour background wins when both flags are set. With neither flag, the
                    // history bitmap is used. Each branch sets its own StyleConfig
                    // hasGradientBackground and hasColorBackground pair.
                    if (currentQuote.isBackColor() || currentQuote.isBackGradient()) {
                        if (currentQuote.isBackColor()) {
                            GradientDrawable backgroundDrawable = new GradientDrawable();
                            backgroundDrawable.setColor(currentQuote.getLastBackColor());
                            backgroundDrawable.setSize(currentQuote.getBackWidth(), currentQuote.getBackHeight());
                            showDrawableWithFlag(backgroundDrawable, true);
                            StyleConfig.hasGradientBackground = false;
                            StyleConfig.hasColorBackground = true;
                        } else if (currentQuote.isBackGradient()) {
                            GradientDrawable drawable = new GradientBackgroundDrawable(currentQuote.getGradientShape(),currentQuote.getBackGroundGradient(),currentQuote.getGrOrientation());
                            drawable.setSize(currentQuote.getBackWidth(),currentQuote.getBackHeight());
                            showDrawableWithFlag(drawable, true);
                            StyleConfig.hasGradientBackground = true;
                            StyleConfig.hasColorBackground = false;
                        }
                    } else {
                        setupBitmapLayoutAndApply(tempBitmap, true);
                        StyleConfig.hasGradientBackground = false;
                        StyleConfig.hasColorBackground = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Saved section size in pixels, applied without rescaling; centred only for a new
                // quote.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(currentQuote.getSectionWidth(), currentQuote.getSectionHeight());
                if (!isEditQuote) {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                }
                frameQuote.setLayoutParams(params);
                frameQuote.post(this::restoreFramePosition);
            }


            // Rescale the saved text size to this screen's density
            int textSizePx = Math.round((Resources.getSystem().getDisplayMetrics().xdpi * currentQuote.getTemplateDensity()) / currentQuote.getXdpi() * currentQuote.getQuoteTextSize() / currentQuote.getTemplateDensity());

            // The size is applied in pixels. The reference width
            // cancels out, so the result is the saved text size times the current xdpi over the
            // saved xdpi. For example, 48 saved at xdpi 320 becomes 72 at xdpi 480. A saved xdpi
            // of zero gives an infinite float, which Math.round turns into Integer.MAX_VALUE. A
            // reference width of zero gives NaN, which rounds to 0.
            tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            frameQuote.setGravity(currentQuote.getSectionChildGravity());
            frameQuote.setRotation(currentQuote.getLastRotate() * StyleConfig.degreesPerRotateStep);
            String fonturl = fontStyleArrayList.get(currentQuote.getFontFamilyPosition()).getFileName();
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fonturl);
            StyleConfig.typeface = typeface;
            tvQuote.setTypeface(typeface);

            tvQuote.setTextColor(currentQuote.getLastTextColor());
            // Shadow values are applied in pixels as saved, without rescaling.
            tvQuote.setShadowLayer(currentQuote.getLastRadius(), currentQuote.getLastX(), currentQuote.getLastY(), currentQuote.getLastTextShadowColor());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = currentQuote.getSectionChildGravity();
            tvQuote.setLayoutParams(params);
            tvQuote.setGravity(currentQuote.getSectionChildGravity());
            StyleConfig.shadowColor = currentQuote.getLastTextShadowColor();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tvQuote.setLetterSpacing(currentQuote.getLetterSpacing());
            }
            tvQuote.setLineSpacing(currentQuote.getLineSpacing(), 1.0f);


            // Stroke is applied only when positive, divided by 10 as in applyQuoteStyles.
            if (currentQuote.getStrokeSize() > 0) {
                tvQuote.setStrokeColor(currentQuote.getStrokeColor());
                tvQuote.setStrokeSize(currentQuote.getStrokeSize() / 10);
            }

            if (currentQuote.getQuoteText().equalsIgnoreCase("")) {
                tvQuote.setBackgroundColor(Color.parseColor("#66000000"));
            } else {
                tvQuote.setBackgroundColor(Color.TRANSPARENT);
            }

            binding.separatorView.setBackgroundColor(Color.argb(currentQuote.getTintLast(), 0, 0, 0));
            // hasFilter follows the entry, and -1 marks a restored filter for the filter list.
            hasFilter = currentQuote.isFilterd();
            if (currentQuote.isFilterd()) {
                selecteFilterPos = -1;
            } else {
                selecteFilterPos = 0;
            }
            strQuoteText = currentQuote.getQuoteText();
            // Several StyleConfig fields take quote values under other names. For example,
            // quoteFrameWidth holds the section width and fontIndex the font family position. Code
            // that reads them back must use this same mapping.
            StyleConfig.quoteFrameX = currentQuote.getQuoteFrameX();
            StyleConfig.quoteFrameY = currentQuote.getQuoteFrameY();

            StyleConfig.underline = currentQuote.isUnderLine();
            StyleConfig.strikeThrough = currentQuote.isStrike();

            StyleConfig.strokeSize = currentQuote.getStrokeSize();
            StyleConfig.strokeColor = currentQuote.getStrokeColor();
            StyleConfig.tintAlpha = currentQuote.getTintLast();
            StyleConfig.quoteFrameWidth = currentQuote.getSectionWidth();
            StyleConfig.quoteFrameHeight = currentQuote.getSectionHeight();
            StyleConfig.textGravity = currentQuote.getSectionChildGravity();
            StyleConfig.quoteTextSize = currentQuote.getQuoteTextSize();
            StyleConfig.lineSpacing = currentQuote.getLineSpacing();
            StyleConfig.letterSpacing = currentQuote.getLetterSpacing();
            StyleConfig.shadowColor = currentQuote.getLastTextShadowColor();
            StyleConfig.textColor = currentQuote.getLastTextColor();
            StyleConfig.rotateStep = currentQuote.getLastRotate();
            StyleConfig.rotateProgress = currentQuote.getLastRotateProgress();
            StyleConfig.shadowDyProgress = currentQuote.getLastProgressY();
            StyleConfig.shadowDxProgress = currentQuote.getLastProgressX();
            StyleConfig.shadowRadiusProgress = currentQuote.getLastProgressRadius();
            StyleConfig.backgroundColor = currentQuote.getLastBackColor();
            StyleConfig.shadowDx = currentQuote.getLastX();
            StyleConfig.shadowRadius = currentQuote.getLastRadius();
            StyleConfig.shadowDy = currentQuote.getLastY();
            StyleConfig.fontIndex = currentQuote.getFontFamilyPosition();

            StyleConfig.backgroundHeight = currentQuote.getBackHeight();
            StyleConfig.backgroundWidth = currentQuote.getBackWidth();
            StyleConfig.backgroundGradientColors = currentQuote.getBackGroundGradient();
            StyleConfig.gradientOrientation = currentQuote.getGrOrientation();
            StyleConfig.gradientShape = currentQuote.getGradientShape();

            // Runs after strike and underline are restored, since the spans depend on them.
            updateQuoteText();

            if (FontAdapter.selectedPosition != currentQuote.getFontFamilyPosition()) {
                FontAdapter.selectedPosition = currentQuote.getFontFamilyPosition();
            }

            // Watermark text

            if (currentQuote.isWaterMark()) {
                // Watermark values go back into AppPreferences so the watermark dialogs and the
                // next snapshot see the replayed state.
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setX(currentQuote.getWmFrameX());
                binding.footerLayout.setY(currentQuote.getWmFrameY());

                String fonturl2 = fontStyleArrayList.get(currentQuote.getWmFontId()).getFileName();
                Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/" + fonturl2);
                tvAddWM.setTypeface(typeface2);
                // The watermark size is applied in saved pixels, unlike applyQuoteStyles, which
                // rescales it by xdpi.
                tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentQuote.getWmFontSize());
                tvAddWM.setGravity(currentQuote.getWmTextAlign());
                tvAddWM.setTextColor(currentQuote.getWmColor());
                tvAddWM.onSetAlpha(255 - currentQuote.getWmOpacity());
                tvAddWM.setRotation(currentQuote.getWmLastRotate() * StyleConfig.degreesPerRotateStep);
                tvAddWM.setShadowLayer(currentQuote.getWmLastShadowRadius(), currentQuote.getWmLastX2(), currentQuote.getWmLastY2(), currentQuote.getWmShadowColor());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvAddWM.setLetterSpacing(currentQuote.getWmLetterSpacing());
                }

                AppPreferences.setWMAlign(activity, currentQuote.getWmTextAlign());
                AppPreferences.setWMText(activity, currentQuote.getWmText());
                AppPreferences.setWMShadowColor(activity, currentQuote.getWmShadowColor());
                AppPreferences.setWMOpacity(activity, currentQuote.getWmOpacity());
                AppPreferences.setWMLastY2(activity, currentQuote.getWmLastY2());
                AppPreferences.setWMLastX2(activity, currentQuote.getWmLastX2());
                AppPreferences.setWMLastShadowRadius(activity, currentQuote.getWmLastShadowRadius());
                AppPreferences.setWMLastRotateProgress(activity, currentQuote.getWmLastRotateProgress());
                AppPreferences.setWMLastRotate(activity, currentQuote.getWmLastRotate());
                AppPreferences.setWMLastProgressY(activity, currentQuote.getWmLastProgressY());
                AppPreferences.setWMLastProgressX(activity, currentQuote.getWmLastProgressX());
                AppPreferences.setWMLastProgressRadius(activity, currentQuote.getWmLastProgressRadius());
                AppPreferences.setWMFontSize(activity, currentQuote.getWmFontSize());
                AppPreferences.setWMFontID(activity, currentQuote.getWmFontId());
                AppPreferences.setWMColor(activity, currentQuote.getWmColor());

                AppPreferences.setWMLetterSpacing(activity, currentQuote.getWmLetterSpacing());
                AppPreferences.setWMStrike(activity, currentQuote.isWMStrike());
                AppPreferences.setWMUnderLine(activity, currentQuote.isWMUnderLine());

                updateWatermarkText();
                if (FontStyleAdapter.selectedIndex != currentQuote.getWmFontId()) {
                    FontStyleAdapter.selectedIndex = currentQuote.getWmFontId();
                }
            } else {
                // An entry without a watermark hides the footer; AppPreferences keep their
                // watermark values.
                binding.footerLayout.setVisibility(View.GONE);
            }
        }
    }



    private void onBackTintClick(View view) {
        playSound(R.raw.button_tap);
        showBackTintDialog();
    }


    /**
     * Same as hideWithPullDown, with the toolbar_up animation.
     */
    private void hideWithToolbarUp(View bottomPopup) {
        Animation slideDown = AnimationUtils.loadAnimation(CreateQuoteActivity.this, R.anim.toolbar_up);
        bottomPopup.startAnimation(slideDown);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomPopup.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Scales to an absolute target size: the matrix scale per axis is target / current, so a 1000
     * px wide view with target 1500 gets 1.5. The original is recycled, so callers must use only
     * the returned bitmap.
     */
    private Bitmap scaleBitmap(Bitmap originalBitmap, float scaleWidth, float scaleHeight) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();


        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth / width, scaleHeight / height);

        Bitmap scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, false);

        // Release the original bitmap to free up memory
        originalBitmap.recycle();

        return scaledBitmap;
    }

    private void showFilteredBitmap(Bitmap filteredBitmap, boolean isSave) {
        loadBitmapIntoFrame(filteredBitmap, isSave);

    }


    private void showWatermarkColorDialog() {
        DialogFragment dialog = new WatermarkColorDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialog.show(getSupportFragmentManager(), "WMColor");
        }
    }

    /**
     * Appends 36 ids: the colour entry, abc1 to abc33 looked up by name, then the two gallery
     * entries. getIdentifier returns 0 for a name with no drawable, and that 0 is added as is.
     * pickedImagesReceiver clears the list before calling this again.
     */
    private void loadBackgroundImages() {
        int id;
        backgroundImageIds.add(R.drawable.color_back_image);
        for (int i = 1; i < 34; i++) {
            id = getResources().getIdentifier("abc"+i, "drawable", getPackageName());
            backgroundImageIds.add(id);
        }
        backgroundImageIds.add(R.drawable.premium_gallery);
        backgroundImageIds.add(R.drawable.gallery);

    }


    private void onWatermarkClick(View view) {
        playSound(R.raw.button_tap);
        setupClickListeners();
    }


    private void showWatermarkFontsDialog() {
        DialogFragment dialog = new FontDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialog.show(getSupportFragmentManager(), "WMFonts");
        }
    }

    /**
     * Back in watermark mode leaves the mode, keeps the watermark and pushes a snapshot. Otherwise
     * unsaved changes open a confirmation with close, cancel and discard, and with none the back
     * action goes through the ad step and then handleClickAction.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBackPressed() {

        if (binding.expandableView.rlWmToolbar.getVisibility() == View.VISIBLE) {

            toggleQuoteScaling(true);
            toggleWatermarkEditing(false);

            exitRequested = true;
            deployChanges(true);

        } else {
            // With unsaved edits, back asks for confirmation instead of leaving.
            if (StyleConfig.hasUnsavedChanges) {

                final VideoItemBinding exitDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_layout_back_press_c_q, null, false);
                Dialog exitDialog = new Dialog(activity, R.style.ConfirmDialog);

                exitDialog.setContentView(exitDialogBinding.getRoot());
                exitDialog.setCancelable(true);
                exitDialog.show();


                exitDialogBinding.ivIcon.setOnClickListener(view -> onExitDialogCloseClick(exitDialog, view));
                exitDialogBinding.cardVideo.setOnClickListener(view -> onExitDialogCancelClick(exitDialog, view));
                exitDialogBinding.cardAd.setOnClickListener(view -> resetAllSettings(exitDialog, view));
            } else {

                strClickButton = "back";
                showInterstitialAd();

            }
        }
    }

    private float toLargeScale(float value) {
        return (value * 2f) / 200f;
    }

    /**
     * Places the frame at its saved coordinates rescaled to this screen: x 90 saved on a 1080 px
     * screen becomes 60 on a 720 px screen.
     */
    private void positionQuote(DisplayMetrics displayMetrics) {
        frameQuote.setX(currentQuote.getQuoteFrameX() * displayMetrics.widthPixels / currentQuote.getTemplateDeviceWidth());
        // Y is scaled by the picture frame's measured height, as in applyQuoteStyles.
        frameQuote.setY(currentQuote.getQuoteFrameY() * framePicture.getMeasuredHeight() / currentQuote.getTemplateDeviceHeight());
    }

    private void showOpacityDialog() {
        DialogFragment opacityDialog = new OpacityDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            opacityDialog.show(getSupportFragmentManager(), "WMOpacity");
        }
    }

    private float toSmallScale(float value) {
        return (value * 1.0f) / 200f;
    }

    private void onShadowClick(View view) {
        playSound(R.raw.button_tap);
        showShadowDialog();
    }

    private void showRotationDialog() {
        DialogFragment rotateDialog = new RotateDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            rotateDialog.show(getSupportFragmentManager(), "WMRotation");
        }
    }

    /**
     * Returns mutable copies of history pair i, so later recycling of the history does not touch
     * the bitmaps put on screen.
     */
    private Bitmap[] copyEditedBitmaps(int i) {
        Bitmap[] bitmapArr = new Bitmap[2];
        bitmapArr[0] = bitmapPairs.get(i)[0].copy(bitmapPairs.get(i)[0].getConfig(), true);
        bitmapArr[1] = bitmapPairs.get(i)[1].copy(bitmapPairs.get(i)[1].getConfig(), true);
        return bitmapArr;
    }

    /**
     * Runs 500 ms after shareQuote renders and saves: scan the file, mark the quote saved, then
     * call shareQuote again, which now takes its early path and sends the existing file.
     * shareFileAfterEdit and shareFileAfterSave do the same.
     */
    private void shareFileAfterCrop(File file, View view) {
        scanMediaFile(activity, file);
        deployChanges(false);
        shareQuote(view);
    }

    private void showWmShadowDialog() {
        WmShadowDialog dialog= wmShadowDialog = new WmShadowDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialog.show(getSupportFragmentManager(), "WMShadow");
        }
    }

    /**
     * Runs the pending action after the ad step: resume only clears it; back finishes and then
     * resets StyleConfig, since finish does not stop this method; share and save run on
     * framePicture. Other values do nothing, and back leaves strClickButton set.
     */
    final void handleClickAction() {
        if (strClickButton.equalsIgnoreCase("resume")) {
            strClickButton = "";
        } else if (strClickButton.equalsIgnoreCase("back")) {
            finish();

            fontStyleArrayList.clear();

            // reset the shared style settings to their defaults
            StyleConfig.tintAlpha = 0;
            StyleConfig.rotateProgress = 24;
            StyleConfig.textColor = Color.WHITE;
            StyleConfig.shadowColor = Color.BLACK;
            StyleConfig.backgroundColor = Color.BLACK;
            StyleConfig.shadowDxProgress = 41;
            StyleConfig.shadowDyProgress = 41;
            StyleConfig.shadowRadiusProgress = 0;
            StyleConfig.letterSpacing = 0.0f;
            StyleConfig.lineSpacing = 2;
            StyleConfig.shadowRadius = 0.0f;
            StyleConfig.rotateStep = 0;
            StyleConfig.shadowDx = 0.0f;
            StyleConfig.shadowDy = 0.0f;
            StyleConfig.showLogo = Boolean.FALSE;
            StyleConfig.textGravity = Gravity.CENTER;
            StyleConfig.strokeSize = 0;
            StyleConfig.strokeColor = Color.BLACK;
            StyleConfig.strikeThrough = Boolean.FALSE;
            StyleConfig.underline = Boolean.FALSE;

        } else if (strClickButton.equalsIgnoreCase("share")) {
            strClickButton = "";
            ((CreateQuoteActivity) activity).shareQuote(((CreateQuoteActivity) activity).framePicture);
        } else if (strClickButton.equalsIgnoreCase("save")) {
            strClickButton = "";
            saveQuote(((CreateQuoteActivity) activity).framePicture);
        }

    }

    /**
     * Undo: steps back one entry if there is one, lights redo, greys undo at the first entry, then
     * replays the entry.
     */
    private void onUndoClick(View view) {
        if (historyIndex > 0) {
            playSound(R.raw.button_tap);
            historyIndex--;
            binding.expandableView.ivRedo.setImageResource(R.drawable.ic_redo);
            if (historyIndex < 1)
                binding.expandableView.ivUndo.setImageResource(R.drawable.ic_undo_grey);
            applyQuote(historyIndex, true);
        }
    }

    /**
     * True below API 23, when context or the list is null, when the list is empty, or when every
     * permission is granted; 0 is PackageManager.PERMISSION_GRANTED.
     */
    private boolean hasPermissions(Context context, String... strArr) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && strArr != null) {
            for (String str : strArr) {
                if (ContextCompat.checkSelfPermission(context, str) != 0) {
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
     * Redo: steps forward while not at the newest entry, lights undo, greys redo on reaching the
     * newest entry, then replays it.
     */
    private void onRedoClick(View view) {
        if (historyIndex != editQuoteList.size() - 1) {
            playSound(R.raw.button_tap);
            historyIndex++;
            binding.expandableView.ivUndo.setImageResource(R.drawable.ic_undo);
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

    private void onEditTextClick(View view) {
        playSound(R.raw.button_tap);
        openQuoteTextEditor();
    }

    /**
     * Loads a remote image as a bitmap. While it loads the section is shown and the panels hidden;
     * on failure the panels come back. The isFinishing checks skip view changes once the activity
     * is closing. On success the bitmap goes through setupBitmapLayout.
     */
    private void loadImageFromPath(String str) {
        Glide.with(activity).asBitmap().load(str).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onLoadFailed(Drawable drawable) {
                super.onLoadFailed(drawable);
                if (!activity.isFinishing()) {
                    binding.sectionLayout.setVisibility(View.GONE);
                    binding.includedPanel.contentLayout.setVisibility(View.VISIBLE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadStarted(Drawable drawable) {
                super.onLoadStarted(drawable);
                if (!activity.isFinishing()) {
                    binding.sectionLayout.setVisibility(View.VISIBLE);
                    binding.includedPanel.contentLayout.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                tempBitmap = bitmap;

                setupBitmapLayout(bitmap);

                StyleConfig.hasGradientBackground = StyleConfig.hasColorBackground = Boolean.FALSE;
            }
        });
    }

    private void onFontStyleClick(View view) {
        playSound(R.raw.button_tap);
        showFontStyleDialog();
    }

    /**
     * Unlike the other show* methods, this one does not set isShowingDialog when it shows.
     */
    private void showImagePicker() {

        DialogFragment imagePickDialog = new ImagePickDialog();
        if (!isShowingDialog) {
            imagePickDialog.show(getSupportFragmentManager(), "ImagePicker");
        }
    }

    /**
     * Public entry for code outside this class to run the pending action.
     */
    public void callGoNextScreen() {
        handleClickAction();
    }

    /**
     * true marks an edit: the first such call only clears isEditingEnabled, later ones set
     * hasUnsavedChanges; both push a snapshot and show the save icon. false marks a save:
     * hasUnsavedChanges is cleared, the saved icon shown and no snapshot pushed.
     */
    public void deployChanges(boolean z) {
        if (z) {
            if (isEditingEnabled) {
                isEditingEnabled = false;
            } else {
                StyleConfig.hasUnsavedChanges = true;
            }
            pushUndoState();
            binding.expandableView.ivMenu.setImageResource(R.drawable.ic_save_quote);
            return;
        }
        StyleConfig.hasUnsavedChanges = false;
        binding.expandableView.ivMenu.setImageResource(R.drawable.ic_downloaded_file_green);
    }

    /**
     * Sets the unsaved flag only; the history replay paths use it so that replaying pushes
     * nothing.
     */
    public void deployChangesForImage(boolean z) {
        StyleConfig.hasUnsavedChanges = z;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            // The picker result is matched against galleryRequestCode (999), so changing that field
            // also changes which request code counts as a picked image.
            String str = null;
            if (requestCode == galleryRequestCode) {
                // The extension comes from the content type, so image/png gives png; with no data
                // or an unknown type nothing happens.
                Uri data = intent.getData();
                ContentResolver contentResolver = activity.getContentResolver();
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                if (data != null)
                    str = singleton.getExtensionFromMimeType(contentResolver.getType(data));
                if (str != null) {
                    if (!str.equalsIgnoreCase("jpg") && !str.equalsIgnoreCase("jpeg") && !str.equalsIgnoreCase("png")) {
                        Toast.makeText(this, "Only jpg/png file types are allowed!", Toast.LENGTH_LONG).show();
                        return;
                    }

                    startImageCrop(data);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // result of the uCrop screen
                Uri output = UCrop.getOutput(intent);
                binding.iconFirst.setColorFilter(null);
                setupUriLayout(output);
            }
        }
    }

    /**
     * Pinch scaling for the quote text; the incremental factor multiplies the current size on each
     * event, so 60 px × 0.95 = 57 px, and one snapshot is pushed when the gesture ends.
     */
    private class TextScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        float scaleFactor;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaleFactor = 1.0F;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float textSize = tvQuote.getTextSize();
            this.scaleFactor = detector.getScaleFactor();
            // The new size is mirrored into StyleConfig.quoteTextSize, which holds the text size in
            // pixels.
            tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * this.scaleFactor);
            StyleConfig.quoteTextSize = tvQuote.getTextSize();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            deployChanges(true);
        }
    }

    /**
     * Sets up views, receivers, the font list and adapters, the default quote size and frame
     * geometry, then chooses the start mode from the intent and starts the ad timer.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_quote);
        this.activity = this;

        // prefs holds the quote font settings: Fonts, a font asset path, and FontID, an index into
        // fontStyleArrayList.
        prefs = getSharedPreferences("MP", MODE_PRIVATE);

        quoteRepository = new QuotesDatabase(activity);

        // Layout
        tvQuote = binding.opacityLabelText;
        framePicture = binding.headerLayout;
        frameQuote = binding.frameQuoteLayout;
        tvAddWM = binding.opacityValueText;
        canvasContainer = binding.adContainer;
        quoteTintView = binding.separatorView;

        dialog = new Dialog(activity, R.style.popup_window_menu_anim);


        // Listeners
        binding.expandableView.ivMenu.setOnClickListener(view -> toggleFontMenu(view));
        binding.expandableView.ivBack.setOnClickListener(view -> onBackButtonClick(view));

        // Shows an image whose Uri arrives in the Image_Uri extra of cropBroadcastAction.
        imageUriReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (intent.getStringExtra("Image_Uri") != null) {
                    imageFromIntent = true;
                    setupUriLayout(Uri.parse(intent.getStringExtra("Image_Uri")));
                }
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(imageUriReceiver, new IntentFilter(cropBroadcastAction), Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(imageUriReceiver, new IntentFilter(cropBroadcastAction));

        AssetManager assets = getApplicationContext().getAssets();
        // The asset path stored under Fonts, with a default file in fonts/; a missing asset makes
        // createFromAsset throw here.
        StyleConfig.typeface = Typeface.createFromAsset(assets, prefs.getString("Fonts", "fonts/Bebas Neue Bold.ttf"));
        typeface = Typeface.createFromAsset(assets, AppPreferences.getWMFonts(activity));

        tvQuote.setTypeface(StyleConfig.typeface);

        LinearLayoutManager optionsLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.palettesRecycler.setLayoutManager(optionsLayoutManager);

        // Must run before the adapter is created from backgroundImageIds.
        loadBackgroundImages();

        optionsAdapter = new BackgroundSampleAdapter(backgroundImageIds, activity);
        binding.palettesRecycler.setAdapter(optionsAdapter);

        framePicture.setOnTouchListener(this);
        binding.adjustmentsButton.setOnClickListener(v -> onEditTextClick(v));
        binding.rowSeven.setOnClickListener(v -> onFontStyleClick(v));
        binding.rowFour.setOnClickListener(v -> onFontFamilyClick(v));
        binding.rowFive.setOnClickListener(v -> onFontRotationClick(v));
        binding.rowSix.setOnClickListener(v -> onFontStrokeClick(v));
        binding.rowThree.setOnClickListener(v -> onFiltersClick(v));
        binding.rowEight.setOnClickListener(v -> onImagePickClick(v));
        binding.rowTwelve.setOnClickListener(v -> onFontColorButtonClick(v));
        binding.rowEleven.setOnClickListener(v -> onBackTintClick(v));
        binding.expandableView.ivWatermark.setOnClickListener(v -> onWatermarkClick(v));
        binding.rowTen.setOnClickListener(v -> onShadowClick(v));
        binding.expandableView.rlNormalToolbar.setOnClickListener(null);
        binding.bottomLayout.setOnClickListener(null);

        // Replaced or nulled by toggleQuoteScaling whenever watermark mode is switched.
        quoteScaleDetector = new ScaleGestureDetector(activity, new TextScaleListener());

        // Rebuilds the background list from scratch when picked images change, then marks
        // pickedImagesChanged.
        pickedImagesReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                backgroundImageIds.clear();
                optionsAdapter.notifyDataSetChanged();
                loadBackgroundImages();
                optionsAdapter.notifyDataSetChanged();
                pickedImagesChanged = true;
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(pickedImagesReceiver, new IntentFilter(pImagesBroadcastAction), Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(pickedImagesReceiver, new IntentFilter(pImagesBroadcastAction));

        Intent intent = getIntent();
        String action = intent.getAction();

        // Must run before the adapters and before any restore path, since they index
        // fontStyleArrayList.
        loadFontStyles();

        adapterFontFamily = new FontAdapter(fontStyleArrayList, R.layout.row_layout_font_types, activity);
        adapterWmFontFamily = new FontStyleAdapter(fontStyleArrayList, R.layout.row_layout_wm_font_types, activity);

        binding.expandableView.ivRedo.setOnClickListener(view -> onRedoClick(view));
        binding.expandableView.ivUndo.setOnClickListener(view -> onUndoClick(view));


        // Simplifies to round(xdpi × 84 / 420) = round(xdpi / 5): xdpi 420 gives 84 px and xdpi
        // 320 gives 64 px.
        StyleConfig.quoteTextSize = (float) Math.round(((Resources.getSystem().getDisplayMetrics().xdpi * 2.65f) / 420) * 84 / 2.65f);
        tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, StyleConfig.quoteTextSize);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        // With a 1080 px screen this gives padding 180, quote frame x 90 and width 900.
        this.frameQuotePadding = (int) ((((float) screenWidth) * this.defaultLineRatio) * 2.0f);
        StyleConfig.quoteFrameX = this.frameQuotePadding / 2;

        StyleConfig.quoteFrameWidth = (int) (((float) screenWidth) - ((float) this.frameQuotePadding));
        StyleConfig.lineSpacing = (int) tvQuote.getLineSpacingExtra();
        // getLetterSpacing exists only from API 21. On older devices StyleConfig.letterSpacing keeps
        // whatever value it already had.
        if (Build.VERSION.SDK_INT >= 21) {
            StyleConfig.letterSpacing = tvQuote.getLetterSpacing();
        }

        // dividerBottom draws the vertical centre guide and dividerTop the horizontal one; onTouch
        // shows them while the quote is centred.
        binding.dividerBottom.setOrientation(DividerView.VERTICAL);
        binding.dividerTop.setOrientation(DividerView.HORIZONTAL);

        templateCategoryAdapter = new TemplateCategoryAdapter(templateCategories, activity);

        // Start mode: a shared image (SEND) or a viewed one (VIEW with data) becomes the
        // background, and without an image a fresh quote starts. Otherwise the quote extra loads a
        // chosen quote, isEdited opens a saved quote, and anything else starts fresh. Every path
        // except editing a quote created here saves as a new image.
        if ("android.intent.action.SEND".equals(action)) {
            saveAsNewImage = true;
            Uri imageUri = intent.getParcelableExtra("android.intent.extra.STREAM");
            if (imageUri == null) {
                restoreWatermarkSettings();
            } else {
                setupUriLayout(imageUri);
            }
        } else if (!"android.intent.action.VIEW".equalsIgnoreCase(action)) {
            if (!getIntent().hasExtra("quote")) {
                if (!getIntent().getBooleanExtra("isEdited", false)) {
                    saveAsNewImage = true;
                    restoreWatermarkSettings();
                } else {
                    isEditQuote = true;
                    String str = getIntent().getStringExtra("FileName");
                    currentQuote = quoteRepository.getEditQuote(str);

                    if (currentQuote != null) {
                        // From equal to Created keeps the file name so saving overwrites it; any
                        // other origin saves a copy and takes its name from ImageName.
                        if (getIntent().getStringExtra("From").equalsIgnoreCase("Created")) {
                            editedImapeName = str;
                            binding.expandableView.tvAppTitle.setText("Edit Quote");
                        } else {
                            saveAsNewImage = true;
                            editedImapeName = getIntent().getStringExtra("ImageName");
                        }


                        try {
                            loadEditQuoteBackground(str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // No stored record for the name, so the quote extra is used instead.
                        saveAsNewImage = true;
                        loadQuoteFromIntent();
                    }
                }
            } else {
                saveAsNewImage = true;
                loadQuoteFromIntent();
            }
        } else {
            saveAsNewImage = true;
            Uri uri = intent.getData();
            if (uri == null) {
                restoreWatermarkSettings();
            } else {
                setupUriLayout(uri);
            }
        }

        startSaveTimer();
    }

    /**
     * Cancels the ad timer and unregisters all three receivers; the catches cover a receiver that
     * was never registered, such as cropReceiver when the editor never opened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
        }

        try {
            unregisterReceiver(imageUriReceiver);
        } catch(Exception e) {}

        try {
            unregisterReceiver(pickedImagesReceiver);
        } catch(Exception e) {}

        try {
            unregisterReceiver(cropReceiver);
        } catch(Exception e) {}
    }

    /**
     * Pausing blocks ad requests and ad display until onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        adDisabled = true;
    }

    /**
     * Only forwards to super; a grant does not by itself open the save dialog, so the user has to
     * tap save again.
     */
    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(code, permissions, results);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adDisabled = false;
    }

    /**
     * Drags the quote frame over the picture, and a double tap opens the text editor. Touches go
     * to quoteScaleDetector first. During a drag, centre guides appear while the frame's centre is
     * within 5 px of the picture's centre on that axis.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        quoteScaleDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (tapPending) {
                    openQuoteTextEditor();
                }
                tapPending = true;
                // A new Handler is made on every touch down, and clearTapPending runs 250 ms later.
                handler = new Handler();
                handler.postDelayed(() -> clearTapPending(), 250);

                lastTouchX = frameQuote.getX() - event.getRawX();
                lastTouchY = frameQuote.getY() - event.getRawY();
                // StyleConfig.touchState holds the gesture state here: 0 down, 1 up, 2 dragged, 5
                // multi-touch.
                StyleConfig.touchState = 0;
                // With a 1080 px wide picture the centre is 540, so the vertical guide shows while
                // the frame's centre x is 535 to 545.
                float f8 = frameQuote.getX() + ((float) (frameQuote.getMeasuredWidth() / 2));
                float f9 = frameQuote.getY() + ((float) (frameQuote.getMeasuredHeight() / 2)) + framePictureY;
                float f10 = (float) (framePicture.getMeasuredWidth() / 2);
                float y3 = framePicture.getY() + ((float) (framePicture.getMeasuredHeight() / 2));
                if (f8 >= f10 - 5.0f && f8 <= f10 + 5.0f) {
                    binding.dividerBottom.setVisibility(View.VISIBLE);
                } else {
                    binding.dividerBottom.setVisibility(View.GONE);
                }
                if (f9 >= y3 - 5.0f && f9 <= 5.0f + y3) {
                    binding.dividerTop.setVisibility(View.VISIBLE);
                    return true;
                }
                binding.dividerTop.setVisibility(View.GONE);
                return true;
            case MotionEvent.ACTION_UP:
                StyleConfig.touchState = 1;
                float f6 = framePicture.getX() + ((float) (framePicture.getMeasuredWidth() / 2));
                float y = framePicture.getY() + ((float) (framePicture.getMeasuredHeight() / 2));
                float f7 = frameQuote.getX() + ((float) (frameQuote.getMeasuredWidth() / 2));
                float f = frameQuote.getY() + ((float) (frameQuote.getMeasuredHeight() / 2)) + framePictureY;
                // A release with the frame centred on both axes within 5 px pushes no snapshot;
                // any other release does, even a plain tap.
                if (!(f7 >= f6 - 5.0f && f7 <= 5.0f + f6 && f >= y - 5.0f && f <= 5.0f + y)) {
                    deployChanges(true);
                }
                binding.dividerTop.setVisibility(View.GONE);
                binding.dividerBottom.setVisibility(View.GONE);
                return true;
            case MotionEvent.ACTION_MOVE:
                // After a second finger the drag stops for the rest of the gesture, so pinch
                // scaling does not also move the frame.
                if (StyleConfig.touchState == 5) {
                    return true;
                }
                frameQuote.setY(event.getRawY() + lastTouchY);
                frameQuote.setX(event.getRawX() + lastTouchX);
                StyleConfig.touchState = 2;
                // The live position is mirrored into StyleConfig for the next snapshot.
                StyleConfig.quoteFrameX = event.getRawX() + lastTouchX;
                StyleConfig.quoteFrameY = event.getRawY() + lastTouchY;
                float f2 = frameQuote.getX() + ((float) (frameQuote.getMeasuredWidth() / 2));
                float f3 = frameQuote.getY() + ((float) (frameQuote.getMeasuredHeight() / 2)) + framePictureY;
                float f4 = (float) (framePicture.getMeasuredWidth() / 2);
                float y2 = framePicture.getY() + ((float) (framePicture.getMeasuredHeight() / 2));
                if (f2 >= f4 - 5.0f && f2 <= f4 + 5.0f) {
                    binding.dividerBottom.setVisibility(View.VISIBLE);
                } else {
                    binding.dividerBottom.setVisibility(View.GONE);
                }
                if (f3 >= y2 - 5.0f && f3 <= 5.0f + y2) {
                    binding.dividerTop.setVisibility(View.VISIBLE);
                } else {
                    binding.dividerTop.setVisibility(View.GONE);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                StyleConfig.touchState = 5;
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets isShowingDialog without checking it first, so this picker opens even when another
     * dialog is up. colorPanel is the dialog the colour background methods dismiss.
     */
    public void openGradientPicker() {
        colorPanel = new ColorPickerDialog();
        isShowingDialog = true;
        colorPanel.show(getSupportFragmentManager(), "color_picker");
    }

    /**
     * Save flow by the chosen save size (default, 1.5x, 2x): draw the view into an ARGB_8888
     * bitmap, scale it, write a JPEG named PictureQuotes plus Unix seconds (or editedImapeName),
     * scan it after 500 ms, mark saved, then record the quote with saveQuoteImage. With no
     * matching size preference nothing happens.
     */
    public void saveQuote(View view) {
        if (AppPreferences.getSaveButton(activity) == R.id.btn_save_default) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            FileOutputStream fileOutputStream = null;
            try {
                String fileName = "PictureQuotes" + (System.currentTimeMillis() / 1000L) + ".jpg";
                lastSavedImage = !saveAsNewImage ? editedImapeName : fileName;

                File file = new File(Globals.getQuotesFolder(activity), this.lastSavedImage);
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                Toast.makeText(activity, "Image Saved In Gallery", Toast.LENGTH_LONG).show();

                new Handler().postDelayed(() -> shareFile(file), 500);

                deployChanges(false);
                saveQuoteImage(this.lastSavedImage);
            } catch (Exception e3) {
                e3.printStackTrace();
                Toast.makeText(activity, "Failed to Saved!", Toast.LENGTH_LONG).show();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } else if (AppPreferences.getSaveButton(activity) == R.id.btn_save_1o5_x) {
            Bitmap bitmap2 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap2));
            // scaleBitmap recycles bitmap2, so only the scaled copy is used after this; 1080 ×
            // 1350 becomes 1620 × 2025.
            Bitmap myBitmap2 = scaleBitmap(bitmap2, view.getWidth() * 1.5F, view.getHeight() * 1.5F);
            FileOutputStream fileOutputStream3 = null;
            try {
                String fileName = "PictureQuotes" + (System.currentTimeMillis() / 1000L) + ".jpg";
                lastSavedImage = !saveAsNewImage ? editedImapeName : fileName;

                File file2 = new File(Globals.getQuotesFolder(activity) + lastSavedImage);
                fileOutputStream3 = new FileOutputStream(file2);
                myBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream3);
                fileOutputStream3.flush();
                Toast.makeText(activity, "Image Saved In Gallery", Toast.LENGTH_LONG).show();

                new Handler().postDelayed(() -> loadFileFromPicker(file2), 500);

                deployChanges(false);
                saveQuoteImage(lastSavedImage);
            } catch (Exception e7) {
                e7.printStackTrace();
                Toast.makeText(activity, "Failed to Saved!", Toast.LENGTH_LONG).show();
            } finally {
                if (fileOutputStream3 != null) {
                    try {
                        fileOutputStream3.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        } else if (AppPreferences.getSaveButton(activity) == R.id.btn_save_2_x) {
            Bitmap bitmap3 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap3));
            // 2x: 1080 × 1350 becomes 2160 × 2700.
            Bitmap myBitmap3 = scaleBitmap(bitmap3, view.getWidth() * 2F, view.getHeight() * 2F);
            FileOutputStream fileOutputStream5 = null;
            try {
                String fileName = "PictureQuotes" + (System.currentTimeMillis() / 1000L) + ".jpg";
                lastSavedImage = !saveAsNewImage ? editedImapeName : fileName;

                File file3 = new File(Globals.getQuotesFolder(activity), lastSavedImage);
                fileOutputStream5 = new FileOutputStream(file3);
                myBitmap3.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream5);
                fileOutputStream5.flush();
                Toast.makeText(activity, "Image Saved In Gallery", Toast.LENGTH_LONG).show();

                new Handler().postDelayed(() -> loadFileFromCache(file3), 500);

                deployChanges(false);
                saveQuoteImage(lastSavedImage);
            } catch (Exception e8) {
                e8.printStackTrace();
                Toast.makeText(activity, "Failed to Saved!", Toast.LENGTH_LONG).show();
            } finally {
                if (fileOutputStream5 != null) {
                    try {
                        fileOutputStream5.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * Offers four shapes for a colour background, with the preview icons painted in the colour:
     * tabShare gives 4:5, tabSearch 9:16, tabDownload 16:9 and tabHome a square. iconShare and the
     * outer area only close the dialog.
     */
    public void setCustomColorBackground(int bgColor) {
        ContentMainBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_crop_background, null, false);
        final Dialog dialog = new Dialog(activity, R.style.QuoteDialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogBinding.getRoot());
        if (!dialog.isShowing()) dialog.show();

        dialogBinding.iconDownload.setBackgroundColor(bgColor);
        dialogBinding.iconSearch.setBackgroundColor(bgColor);
        dialogBinding.iconSettings.setBackgroundColor(bgColor);
        dialogBinding.iconHome.setBackgroundColor(bgColor);

        dialogBinding.adContainer.setOnClickListener(v -> dialog.dismiss());

        dialogBinding.tabSettings.setOnClickListener(null);

        dialogBinding.iconShare.setOnClickListener(v -> dismissDialogOnClick(dialog, v));

        dialogBinding.tabShare.setOnClickListener(v -> applyColorBackgroundFourFifths(dialog, bgColor, v));
        dialogBinding.tabSearch.setOnClickListener(v -> applyColorBackgroundSixteenNine(dialog, bgColor, v));
        dialogBinding.tabDownload.setOnClickListener(v -> applyColorBackground(dialog, bgColor, v));
        dialogBinding.tabHome.setOnClickListener(v -> applyColorBackgroundByWidth(dialog, bgColor, v));
    }


    /**
     * The filter is given storedTempBitmap, not tempBitmap. Its result from
     * getBitmapWithFilterApplied() becomes both the preview and tempBitmap. History is saved only
     * after tempBitmap and filterName hold the filtered state.
     */
    public void setFilterToImage(GPUImage filter, String filterName) {
        filter.setImage(storedTempBitmap);
        binding.iconFirst.setImageBitmap(filter.getBitmapWithFilterApplied());
        tempBitmap = filter.getBitmapWithFilterApplied();
        hasFilter = true;
        this.filterName = filterName;

        saveBitmapHistory();
        deployChanges(true);
    }

    /**
     * Clears the colour and gradient background flags and stretches the image, separator and quote
     * frame to fill their parents. It then loads the picture at pos.
     */
    public void setFullSizeSection(final int pos) {
        StyleConfig.hasColorBackground = StyleConfig.hasGradientBackground = false;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        binding.iconFirst.setLayoutParams(params);
        binding.separatorView.setLayoutParams(params);
        frameQuote.setLayoutParams(params);
        FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flParams.gravity = Gravity.CENTER;
        framePicture.setLayoutParams(flParams);
        binding.sectionLayout.setVisibility(View.VISIBLE);
        framePicture.post(new Runnable() {
            @Override
            public void run() {
                loadQuoteImageFromResource(pos);
            }
        });
    }


    /**
     * Gradient counterpart of setCustomColorBackground: the previews show the gradient at 100 dp,
     * and each shape resizes the same drawable before showing it.
     */
    public void setGradientBackground(final GradientDrawable gradientDrawable) {
        ContentMainBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_crop_background, null, false);
        final Dialog dialog = new Dialog(activity, R.style.QuoteDialog);
        dialog.setCancelable(true);
        dialog.setContentView(dialogBinding.getRoot());
        if (!dialog.isShowing())
            dialog.show();

        // Resizing here changes the same drawable object that the shape buttons resize again
        // later.
        gradientDrawable.setSize((int) dpToPx(100.0F), (int) dpToPx(100.0F));
        Glide.with(activity).load(gradientDrawable).skipMemoryCache(true).into(dialogBinding.iconDownload);
        Glide.with(activity).load(gradientDrawable).skipMemoryCache(true).into(dialogBinding.iconSearch);
        Glide.with(activity).load(gradientDrawable).skipMemoryCache(true).into(dialogBinding.iconSettings);
        Glide.with(activity).load(gradientDrawable).skipMemoryCache(true).into(dialogBinding.iconHome);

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
                binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                StyleConfig.tintAlpha = 0;
                int i = binding.iconFirst.getMeasuredHeight();
                // 4:5 from the image-view height, so 1000 gives 800 × 1000.
                gradientDrawable.setSize(i * 4 / 5, i);
                colorPanel.dismiss();
                showDrawableInFrame(gradientDrawable);
                // The gradient and colour background flags are set only after the drawable is
                // shown.
                StyleConfig.hasGradientBackground = true;
                StyleConfig.hasColorBackground = false;
            }
        });
        dialogBinding.tabDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                StyleConfig.tintAlpha = 0;
                int i = framePicture.getMeasuredHeight();
                // 16:9 from the picture-frame height, so 900 gives 1600 × 900.
                gradientDrawable.setSize(i * 16 / 9, i);
                colorPanel.dismiss();
                showDrawableInFrame(gradientDrawable);
                StyleConfig.hasGradientBackground = true;
                StyleConfig.hasColorBackground = false;
            }
        });
        dialogBinding.tabSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                StyleConfig.tintAlpha = 0;
                int i = binding.iconFirst.getMeasuredHeight();
                // 9:16 from the image-view height, so 1600 gives 900 × 1600.
                gradientDrawable.setSize(i * 9 / 16, i);
                colorPanel.dismiss();
                showDrawableInFrame(gradientDrawable);
                StyleConfig.hasGradientBackground = true;
                StyleConfig.hasColorBackground = false;
            }
        });
        dialogBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                dialog.dismiss();
                binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                StyleConfig.tintAlpha = 0;
                int measuredWidth = framePicture.getMeasuredWidth();
                // Square, as wide as the picture frame.
                gradientDrawable.setSize(measuredWidth, measuredWidth);
                colorPanel.dismiss();
                showDrawableInFrame(gradientDrawable);
                StyleConfig.hasGradientBackground = true;
                StyleConfig.hasColorBackground = false;
            }
        });
    }


    /**
     * The chosen color is kept in StyleConfig.textColor. The shadow is rebuilt from
     * StyleConfig.shadowRadius, shadowDx and shadowDy as radius, dx and dy, with the current
     * shadowColor.
     */
    public void setSelectedFontColor(int selectedColor) {
        // Every colour setter in this class sets isTempColor; StyleConfig keeps the colour so
        // later snapshots include it.
        isTempColor = true;
        tvQuote.setTextColor(selectedColor);
        StyleConfig.textColor = selectedColor;
        tvQuote.setShadowLayer(StyleConfig.shadowRadius, StyleConfig.shadowDx, StyleConfig.shadowDy, StyleConfig.shadowColor);
    }

    /**
     * The text shadow keeps its radius and offsets; only the colour changes, and StyleConfig
     * records it.
     */
    public void setShadowColor(int color) {
        tvQuote.setShadowLayer(StyleConfig.shadowRadius, StyleConfig.shadowDx, StyleConfig.shadowDy, color);
        StyleConfig.shadowColor = color;
        isTempColor = true;
    }

    /**
     * Re-applies the opacity alpha after the colour change and stores the colour in
     * AppPreferences.
     */
    public void setWMFontColor(int color) {
        tvAddWM.setTextColor(color);
        tvAddWM.onSetAlpha(255 - AppPreferences.getWMOpacity(activity));
        AppPreferences.setWMColor(activity, color);
        isTempColor = true;
    }

    public void showWatermarkFontStyleDialog() {
        WatermarkFontStyleDialog wmFontStylePicker = new WatermarkFontStyleDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            wmFontStylePicker.show(getSupportFragmentManager(), "WMFonts");
        }
    }

    /**
     * Shadow geometry comes from AppPreferences; the new colour is stored there too and the
     * opacity alpha re-applied.
     */
    public void setWMShadowColor(int shdwColor) {
        isTempColor = true;
        tvAddWM.setShadowLayer(AppPreferences.getWMLastShadowRadius(activity), AppPreferences.getWMLastX2(activity), AppPreferences.getWMLastY2(activity), shdwColor);
        tvAddWM.onSetAlpha(255 - AppPreferences.getWMOpacity(activity));
        AppPreferences.setWMShadowColor(activity, shdwColor);
    }


    // Shares the last saved image as is; otherwise renders the view at the chosen save size, saves it and shares it.
    public void shareQuote(View view) {
        File myFile = new File(Globals.getQuotesFolder(activity) + lastSavedImage);
        // The saved file is reused only when hasUnsavedChanges is false and the file still exists.
        // Otherwise the view is rendered again.
        if (!StyleConfig.hasUnsavedChanges && myFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + activity.getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text_quote));
            intent.setType("image/*");
            // The Uri comes from FileProvider with the authority package name plus .provider; the
            // chooser is started for a result with shareRequestCode.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, getApplicationContext().getPackageName() + ".provider", myFile));
            startActivityForResult(Intent.createChooser(intent, "Share"), shareRequestCode);
            binding.expandableView.pbShare.setVisibility(View.GONE);
            return;
        }

        // Render path: like saveQuote without the toast, and the share is started 500 ms later by
        // shareFileAfterCrop, shareFileAfterEdit or shareFileAfterSave.
        int k = AppPreferences.getSaveButton(activity);
        String filename;
        if (k == R.id.btn_save_default) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            FileOutputStream fileOutputStream = null;
            try {
                filename = "PictureQuotes" + System.currentTimeMillis() / 1000 + ".jpg";
                // The timestamped name is used only when saveAsNewImage is true. Otherwise the
                // file is written under editedImapeName.
                lastSavedImage = saveAsNewImage ? filename : editedImapeName;

                final File file = new File(Globals.getQuotesFolder(activity), lastSavedImage);
                fileOutputStream = new FileOutputStream(file);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();

                new Handler().postDelayed(() -> shareFileAfterCrop(file, view), 500);
                // Runs before the posted share, so the quote record is stored before the second
                // shareQuote call.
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
            float a = 1.5f;
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            bitmap = scaleBitmap(bitmap, view.getWidth() * a, view.getHeight() * a);
            FileOutputStream fileOutputStream = null;
            try {
                filename = "PictureQuotes" + System.currentTimeMillis() / 1000 + ".jpg";
                lastSavedImage = saveAsNewImage ? filename : editedImapeName;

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
            float a = 2.0f;
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            bitmap = scaleBitmap(bitmap, view.getWidth() * a, view.getHeight() * a);
            FileOutputStream fileOutputStream = null;
            try {
                filename = "PictureQuotes" + System.currentTimeMillis() / 1000 + ".jpg";
                lastSavedImage = saveAsNewImage ? filename : editedImapeName;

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
     * Final ad gate for back, save and share: an ad may show when ads are not removed, the
     * interval minus 9500 ms has passed and the activity is not paused. A shown ad returns at once
     * without running handleClickAction; in every other case handleClickAction runs straight away.
     */
    public void showInterstitialAd() {
        long timePassed = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
        boolean show = !AppPreferences.getRemoveAds(activity) && timePassed > AppPreferences.getAdDuration(this) - 9500 && !adDisabled;
        if (show) {
            // When Facebook ads are enabled but none is loaded, googleInterstitial is not tried and
            // control falls through to handleClickAction.
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    interstitialAd.show();
                    adPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    return;
                }
            } else if (googleInterstitial != null) {
                AppOpenManager.isFullScreenAdShowing = true;
                googleInterstitial.show(activity);
                // The Google ad is used once and dropped; the timer loads the next one.
                googleInterstitial = null;
                adPending = false;
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                return;
            }
        }
        handleClickAction();
    }
}
