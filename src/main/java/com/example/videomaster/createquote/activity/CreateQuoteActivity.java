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
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * These positions are static, so they are shared by every instance and last as long as the
     * process.
     */
    public static int selectedColorPosition=-1;
    public static int selectedWMColorPos=-1;
    public Bitmap tempBitmap, storedTempBitmap;
    public View quoteTintView;
    public OpacityTextView tvQuote;
    public OpacityTextView tvAddWM;
    public RelativeLayout framePicture;
    public LinearLayout frameQuote;
    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();
    public FilterDialogFragment dfFilters;
    public FontAdapter adapterFontType2;
    public FontStyleAdapter adapterWmFontFamily;
    public FontStrokeDialog dfFontStroke;
    private FrameLayout frameContainer;
    private Dialog activeDialog;
    private ArrayList<Integer> backgroundImageIds = new ArrayList<>();
    private BackgroundSampleAdapter optionsAdapter;
    private ArrayList<ModelEditQuote> editQuoteList = new ArrayList<>();
    private ArrayList<Bitmap[]> bitmapPairs = new ArrayList<>();
    private int historyIndex = -1;
    public int selectedSampleImage = R.drawable.abc1;
    public int selecteFilterPos = 0;
    public String strQuoteText = "";
    public String lastSavedImage = "";
    public String filterName = "";
    public String strWMText = "";
    public String orignalFileName = "";
    public String editedImapeName = "";
    boolean flagU = true;
    boolean isDirty = false;
    boolean imageFromIntent = false;
    boolean isQuoteItalic = false;
    boolean isQuoteEdited = false;
    boolean isEditingEnabled = true;
    boolean isFilterApplied = false;
    boolean isImageCropped = false;
    boolean hasFilter = false;
    boolean exitRequested = false;
    public boolean isTempColor = false;
    public boolean isEditQuote = false;
    public boolean isShowingDialog = false;
    float framePictureY = 0, dragOffsetX, dragOffsetY, lastTouchX, lastTouchY;
    Handler handler;
    ColorPickerDialog colorPanel;
	FontShadowDialog colorPicker;
    WmShadowDialog wmShadowDialog;
    float wmX = 0, wmY = 0, dragOffsetX2;
    private Timer timer;
    SharedPreferences prefs;
    BroadcastReceiver cropReceiver, pickedImagesReceiver, imageUriReceiver;
    float defaultLineRatio = 0.0834F;
    private int compressQuality = 100;
    private int frameQuotePadding = 0;
    private int maxFontSize = 999;
    /**
     * Senders and receivers must use these exact action strings, or broadcasts are not delivered.
     */
    String cropBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_CROP";
    String pImagesBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_PIMAGES";
    String quoteTextAction = "com.emergingcoders.quotescreator.BROADCAST_QUOTE_TEXT";
    String editedImageAction = "com.emergingcoders.quotescreator.BROADCAST_EDITED_IMAGE";
    private int historyCount = 0;
    Typeface typeface;
    Activity activity;
    ScaleGestureDetector scaleDetector;
    ScaleGestureDetector quoteScaleDetector;
    QuotesDatabase quoteRepository;
    CreateQuoteBinding binding;
    com.google.android.gms.ads.a0.a adManager;
    private InterstitialAd interstitialAd;
    private ModelEditQuote currentQuote = new ModelEditQuote();
    TemplateCategoryAdapter editorController;
    ArrayList<ModelTemplateCategory> templateCategories = new ArrayList<>();
    int activeMode = 1;
    private boolean adPending = false;
    private boolean adDisabled = false;
    public String strClickButton = "";
    /**
     * This runs on the Timer thread. It fires once the time since the last ad exceeds the
     * configured duration minus 9500 ms, so up to 9.5 s early. adPending stops later ticks from
     * requesting another ad while one is pending.
     */
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.getAdShow(CreateQuoteActivity.this) && (System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity)) > (AppPreferences.getAdDuration(CreateQuoteActivity.this) - 9500L)) {
                if (!adPending && !adDisabled) {
                    adPending = true;
                    showInterstitialAd2();
                }
            }
        }
    };

    /**
     * Clears the watermark text, returns touch to the quote and drops the watermark flag. A
     * history step is committed only when the previous entry had a watermark. At index 0 there is
     * no previous entry to check.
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
     * Plays only when sound is enabled. The completion listener releases each player. Any
     * exception, including a null from MediaPlayer.create, is logged so a tap sound never
     * interrupts the click.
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

    private void onFirstOptionClick(View view) {
        playSound(R.raw.button_tap);
        showFontFamilyDialog();
    }

    /**
     * Both bitmaps of each pair are recycled, so nothing may draw them after this call. A
     * startIndex at or past the size does nothing.
     */
    private void recycleBitmapsFrom(int startIndex) {
        // Removing shifts the list, so the same index is recycled until the tail is gone
        while (startIndex < bitmapPairs.size()) {
            bitmapPairs.get(startIndex)[0].recycle();
            bitmapPairs.get(startIndex)[1].recycle();
            bitmapPairs.remove(startIndex);
        }
    }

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
     * Asks the media scanner to index the written file so gallery apps can list it.
     */
    private void scanMediaFile(Context context, File outFile) {
        Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScannerIntent.setData(Uri.fromFile(outFile));
        context.sendBroadcast(mediaScannerIntent);
    }

    private void onTextOptionClick(View view) {
        playSound(R.raw.button_tap);
        showFontRotationDialog();
    }

    /**
     * The preference selects the ad network. Loading is posted with runOnUiThread because this is
     * called from the timer thread.
     */
    private void showInterstitialAd2() {

        if (AppPreferences.getInterAdNetworkFB(activity)) {
            interstitialAd = new InterstitialAd(activity, getResources().getString(R.string.fb_create_quote_inter));
            runOnUiThread(this::loadInterstitialAd);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadGoogleInterstitial(adRequest));
        }

    }

    /**
     * Setting exitRequested before deployChanges marks the committed state as carrying a
     * watermark.
     */
    private void onTemplateApplyClick(View view) {
        playSound(R.raw.button_tap);
        toggleWatermarkEditing(false);
        toggleQuoteScaling(true);
        exitRequested = true;
        deployChanges(true);
    }

    /**
     * Snapshots the StyleConfig statics, the watermark preferences and the watermark frame
     * position into currentQuote, writes the bitmap, then stores the record. Any failure is
     * logged, skips the database write and the broadcast, and the stream is still closed.
     */
    private void saveQuoteImage(String fileName) {
        orignalFileName = fileName;
        FileOutputStream fileOutputStream = null;

        try {
            // Set the model data
            File outputFile = new File(Globals.getQuotesFolder(activity), fileName);
            currentQuote.setImagePath(outputFile.getAbsolutePath());
            // Set quote styling
            currentQuote.setFontFamilyPosition(StyleConfig.r);
            currentQuote.setUnderLine(StyleConfig.f);
            currentQuote.setStrike(StyleConfig.g);
            currentQuote.setStrokeSize(StyleConfig.D);
            currentQuote.setStrokeColor(StyleConfig.E);
            currentQuote.setLastBackColor(StyleConfig.x);
            currentQuote.setBackColor(StyleConfig.e);
            currentQuote.setBackGradient(StyleConfig.h);
            currentQuote.setBackGroundGradient(StyleConfig.I);
            currentQuote.setGrOrientation(StyleConfig.K);
            currentQuote.setGradientShape(StyleConfig.L);
            currentQuote.setLastRotate(StyleConfig.z);
            currentQuote.setLastRotateProgress(StyleConfig.y);
            currentQuote.setLastTextColor(StyleConfig.v);
            currentQuote.setLastTextShadowColor(StyleConfig.w);
            currentQuote.setLastX(StyleConfig.O);
            currentQuote.setLastY(StyleConfig.T);
            currentQuote.setLastProgressX(StyleConfig.A);
            currentQuote.setLastProgressY(StyleConfig.B);
            currentQuote.setLastRadius(StyleConfig.N);
            currentQuote.setLastProgressRadius(StyleConfig.C);

            currentQuote.setLetterSpacing(StyleConfig.S);
            currentQuote.setLineSpacing(StyleConfig.s);

            currentQuote.setQuoteFrameX(StyleConfig.Q);
            currentQuote.setQuoteFrameY(StyleConfig.R);

            // The width and measured picture height saved here are the denominators
            // applyQuoteStyles uses to rescale positions. framePicture must be laid out, or the
            // height is 0.
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            currentQuote.setTemplateDeviceWidth(metrics.widthPixels);
            currentQuote.setTemplateDeviceHeight(framePicture.getMeasuredHeight());

            currentQuote.setDeviceWidth(StyleConfig.t);

            currentQuote.setSectionHeight(StyleConfig.p);
            currentQuote.setSectionWidth(StyleConfig.o);
            currentQuote.setBackWidth(StyleConfig.F);
            currentQuote.setBackHeight(StyleConfig.G);

            currentQuote.setQuoteTextSize(StyleConfig.P);
            // The system xdpi and density are stored so a later restore can compute fontScale for
            // the watermark size.
            float xDpi = Resources.getSystem().getDisplayMetrics().xdpi;
            currentQuote.setXdpi(xDpi);
            currentQuote.setTemplateDensity(Resources.getSystem().getDisplayMetrics().density);

            currentQuote.setSectionChildGravity(StyleConfig.q);
            currentQuote.setTintLast(StyleConfig.u);
            currentQuote.setQuoteText(tvQuote.getText().toString());
            currentQuote.setFilterd(hasFilter);
            currentQuote.setFilterName(filterName);

            // exitRequested is persisted as the watermark flag. onTemplateApplyClick sets it;
            // resetWatermark clears it.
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

            // Mode 0 is MODE_PRIVATE: the file lands in the app's private files directory and
            // replaces any file with the same name.
            fileOutputStream = openFileOutput(fileName, 0);
            storedTempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();

            // isFilterApplied decides between inserting a new row and updating the row keyed by
            // fileName.
            if (isFilterApplied) {
                quoteRepository.insertEditQuote(currentQuote, fileName);
            } else {
                quoteRepository.updateEditQuote(currentQuote, fileName);
            }

            // Sent only after the database write, so receivers see the stored row.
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

    private void onColorOptionClick(View view) {
        playSound(R.raw.button_tap);
        showFiltersDialog();
    }

    /**
     * isShowingDialog stays true until something else resets it, so repeated taps never stack a
     * second save dialog.
     */
    private void showSaveQuoteDialog() {
        DialogFragment dialogFragment = new SaveQuoteDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragment.show(getSupportFragmentManager(), "SaveQuote");
        }
    }

    /**
     * This reverses saveQuoteImage: it rebuilds views and StyleConfig from currentQuote, rescaled
     * to this screen. framePicture must already be measured, because its measured height is used
     * against the saved height.
     */
    private void applyQuoteStyles() {
        // Saved sizes and positions are rescaled from the device the quote was made on
        float fontScale = Resources.getSystem().getDisplayMetrics().xdpi * currentQuote.getTemplateDensity() / currentQuote.getXdpi();
        // The quote size scales with the ratio of StyleConfig.t now to StyleConfig.t at save time.
        // Example: 60 px saved at 1080 becomes round(720 × 60 / 1080) = 40 px at 720. Every
        // shadow, stroke and spacing value below is scaled by the same 40/60.
        int scaledQuoteTextSize = Math.round((StyleConfig.t * currentQuote.getQuoteTextSize()) / currentQuote.getDeviceWidth());
        float quoteTextSize = currentQuote.getQuoteTextSize();
        // Unit 0 is COMPLEX_UNIT_PX, so the size is in raw pixels.
        tvQuote.setTextSize(0, (float)scaledQuoteTextSize);
        frameQuote.setGravity(currentQuote.getSectionChildGravity());
        frameQuote.setRotation(currentQuote.getLastRotate() * StyleConfig.M);

        // getFontFamilyPosition must be a valid index into fontStyleArrayList, so the list has to
        // be filled first. The font file is loaded from assets/fonts/.
        String fontName = fontStyleArrayList.get(currentQuote.getFontFamilyPosition()).getFileName();
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fontName);
        StyleConfig.m = typeface;

        tvQuote.setTypeface(typeface);
        tvQuote.setTextColor(currentQuote.getLastTextColor());

        float xdpi = currentQuote.getLastRadius() * (float)scaledQuoteTextSize / quoteTextSize;
        float y = currentQuote.getLastProgressRadius() * scaledQuoteTextSize / quoteTextSize;
        float strokeX = currentQuote.getLastX() * (float)scaledQuoteTextSize / quoteTextSize;
        float strokeY = currentQuote.getLastY() * (float)scaledQuoteTextSize / quoteTextSize;
        float letterSpacing = currentQuote.getLastProgressX() * scaledQuoteTextSize / quoteTextSize;
        float strokeSize  = currentQuote.getLastProgressY() * scaledQuoteTextSize / quoteTextSize;
        tvQuote.setShadowLayer(xdpi, strokeX, strokeY, currentQuote.getLastTextShadowColor());

        float stroke2 = currentQuote.getStrokeSize() * scaledQuoteTextSize / quoteTextSize;
        tvQuote.setStrokeColor(currentQuote.getStrokeColor());
        // The stroke is applied at a tenth of the scaled value. Example: 30 saved, scaled by 40/60
        // to 20, gives a stroke of 2.0.
        tvQuote.setStrokeSize(stroke2 / 10.0F);

        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.gravity = currentQuote.getSectionChildGravity();
        tvQuote.setLayoutParams(params);
        tvQuote.setGravity(currentQuote.getSectionChildGravity());
        // setLetterSpacing exists from API 21. The value is in ems, so it is restored without
        // rescaling.
        if (Build.VERSION.SDK_INT >= 21) {
            tvQuote.setLetterSpacing(currentQuote.getLetterSpacing());
        }
        float lineSpacing = scaledQuoteTextSize * currentQuote.getLineSpacing() / quoteTextSize;
        tvQuote.setLineSpacing(lineSpacing, 1.0f);
        // getTintLast is used as the alpha (0–255) of a black overlay.
        binding.separatorView.setBackgroundColor(Color.argb(currentQuote.getTintLast(), 0, 0, 0));

        // A filtered quote has its filter rebuilt from the saved name. storedTempBitmap is the
        // input, and the result feeds the preview and tempBitmap.
        if (currentQuote.isFilterd()) {
            jp.co.cyberagent.android.gpuimage.a filter = createGpuFilter(currentQuote.getFilterName());
            filter.o(storedTempBitmap);
            binding.iconFirst.setImageBitmap(filter.h());
            tempBitmap = filter.h();
        }

        // Quote frame size and position scale to the current width and the measured picture
        // height. Example: x 540 saved on a 1080 px wide screen becomes 540 × 720 / 1080 = 360 at
        // 720 px.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int layoutWidth = currentQuote.getSectionWidth() * StyleConfig.t / currentQuote.getDeviceWidth();
        int layoutHeight = framePicture.getMeasuredHeight() * currentQuote.getSectionHeight() / currentQuote.getTemplateDeviceHeight();
        float layoutX = currentQuote.getQuoteFrameX() * displayMetrics.widthPixels / currentQuote.getTemplateDeviceWidth();
        float layoutY = currentQuote.getQuoteFrameY() * framePicture.getMeasuredHeight() / currentQuote.getTemplateDeviceHeight();

        if (currentQuote.isFilterd()) {
            // -1 matches no position in the filter list.
            selecteFilterPos = -1;
            hasFilter = true;
        }

        // These values are written back to StyleConfig so the next saveQuoteImage stores the
        // rescaled values, not the ones from the original device. The int casts truncate
        // fractions.
        StyleConfig.o = layoutWidth;
        StyleConfig.p = layoutHeight;
        StyleConfig.Q = layoutX;
        StyleConfig.R = layoutY;

        strQuoteText = currentQuote.getQuoteText();
        StyleConfig.f = currentQuote.isUnderLine();
        StyleConfig.g = currentQuote.isStrike();
        StyleConfig.D = (int) stroke2;
        StyleConfig.E = currentQuote.getStrokeColor();
        StyleConfig.w = currentQuote.getLastTextShadowColor();
        StyleConfig.u = currentQuote.getTintLast();
        StyleConfig.q = currentQuote.getSectionChildGravity();
        StyleConfig.P = (float) scaledQuoteTextSize;
        StyleConfig.s = (int) lineSpacing;
        StyleConfig.S = currentQuote.getLetterSpacing();
        StyleConfig.w = currentQuote.getLastTextShadowColor();
        StyleConfig.v = currentQuote.getLastTextColor();
        StyleConfig.y = currentQuote.getLastRotateProgress();
        StyleConfig.N = xdpi;
        StyleConfig.C = (int) y;
        StyleConfig.O = strokeX;
        StyleConfig.A = (int) letterSpacing;
        StyleConfig.T = strokeY;
        StyleConfig.B = (int) strokeSize;
        StyleConfig.z = currentQuote.getLastRotate();
        StyleConfig.x = currentQuote.getLastBackColor();
        StyleConfig.r = currentQuote.getFontFamilyPosition();
        StyleConfig.G = currentQuote.getBackHeight();
        StyleConfig.F = currentQuote.getBackWidth();
        StyleConfig.I = currentQuote.getBackGroundGradient();
        StyleConfig.K = currentQuote.getGrOrientation();
        StyleConfig.L = currentQuote.getGradientShape();

        exitRequested = currentQuote.isWaterMark();

        // An empty quote gets a translucent black background (alpha 0x66, about 40%). Any text
        // gives it a transparent background instead.
        if (currentQuote.getQuoteText().equalsIgnoreCase("")) {
            tvQuote.setBackgroundColor(Color.parseColor("#66000000"));
        } else {
            tvQuote.setBackgroundColor(0);
        }

        // strQuoteText must be set before this call.
        updateQuoteText();


        // The adapter selection is static, so it is synced here to the restored font.
        if (FontAdapter.selectedPosition != currentQuote.getFontFamilyPosition()) {
            FontAdapter.selectedPosition = currentQuote.getFontFamilyPosition();
        }

        // Watermark values are scaled by the new size over the saved size and written back to
        // AppPreferences. saveQuoteImage reads the watermark from preferences, so the next save
        // keeps this screen's values.
        if (currentQuote.isWaterMark()) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setX(currentQuote.getWmFrameX());
            binding.footerLayout.setY(currentQuote.getWmFrameY());
            wmX = currentQuote.getWmFrameX();
            wmY = currentQuote.getWmFrameY();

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
            // Opacity is stored inverted: a saved opacity of 0 gives full alpha 255.
            tvAddWM.onSetAlpha(255 - currentQuote.getWmOpacity());
            tvAddWM.setRotation(currentQuote.getWmLastRotate() * StyleConfig.M);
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
            AppPreferences.setWMLastRotate(activity, currentQuote.getLastRotate());
            AppPreferences.setWMFontSize(activity, wmFontSize);
            AppPreferences.setWMFontID(activity, currentQuote.getWmFontId());
            AppPreferences.setWMColor(activity, currentQuote.getWmColor());
            AppPreferences.setWMLetterSpacing(activity, currentQuote.getWmLetterSpacing());
            AppPreferences.setWMStrike(activity, currentQuote.isWMStrike());
            AppPreferences.setWMUnderLine(activity, currentQuote.isWMUnderLine());
            updateWatermarkText();

            if (FontStyleAdapter.selectedPosition != currentQuote.getWmFontId()) {
                FontStyleAdapter.selectedPosition = currentQuote.getWmFontId();
            }
        }
    }

    private void onBackgroundButtonClick(View view) {
        playSound(R.raw.button_tap);
        setWMFontStyles();
    }

    private void onTextStyleClick(View view) {
        playSound(R.raw.button_tap);
        showTextStyleDialog();
    }
}
