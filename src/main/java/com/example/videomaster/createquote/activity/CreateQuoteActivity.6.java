package com.example.videomaster.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.createquote.model.ModelEditQuote;
import com.example.videomaster.createquote.utils.OpacityTextView;
import com.example.videomaster.databinding.CreateQuoteBinding;
import com.example.videomaster.databinding.SearchBarBinding;
import com.example.videomaster.premium.adapter.TemplateCategoryAdapter;
import com.example.videomaster.createquote.dialog.ColorPickerDialog;
import com.example.videomaster.createquote.dialog.FontRotationDialog;
import com.example.videomaster.createquote.dialog.FontShadowDialog;
import com.example.videomaster.createquote.dialog.FontStrokeDialog;
import com.example.videomaster.createquote.dialog.FontStylesDialog;
import com.example.videomaster.createquote.dialog.TintDialogFragment;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Timer;

import bellaren.videostatus.boo.R;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {
    CreateQuoteBinding binding;
    Activity activity;
    com.google.android.gms.ads.a0.a adManager;
    float lastTouchX, dragOffsetX;
    float lastTouchY;
    TemplateCategoryAdapter editorController;
    ColorPickerDialog colorPanel;
    FontShadowDialog colorPicker;
    Handler handler;
    private ArrayList<ModelEditQuote> editQuoteList = new ArrayList<>();
    /**
     * Each entry holds a pair: [0] is the copied working bitmap and [1] is the stored one.
     */
    private ArrayList<Bitmap[]> bitmapPairs = new ArrayList<>();
    /**
     * -1 means no undo entry exists yet.
     */
    private int historyIndex = -1;
    BroadcastReceiver cropReceiver;
    public OpacityTextView tvQuote;
    public String strQuoteText = "";
    boolean isQuoteEmpty = true;
    boolean isQuoteEdited = false;
    boolean isEditingEnabled = true;
    boolean isFilterApplied = false, hasFilter = false;
    boolean exitRequested = false;
    public boolean isShowingDialog = false;
    float wmX = 0f, wmY = 0f;
    String quoteTextAction = "com.emergingcoders.quotescreator.BROADCAST_QUOTE_TEXT";
    String editedImageAction = "com.emergingcoders.quotescreator.BROADCAST_EDITED_IMAGE";
    private int historyCount = 0;
    private ModelEditQuote currentQuote = new ModelEditQuote();
    int activeMode = 1;
    private boolean adPending = false;
    public FontStrokeDialog dfFontStroke;
    public Bitmap tempBitmap;
    public Bitmap storedTempBitmap;
    public RelativeLayout framePicture;
    public LinearLayout frameQuote;
    private Timer timer;

    private void showFontRotationDialog() {
        DialogFragment dfFontRotate = new FontRotationDialog();
        // The fragment is only handed to the fragment manager when isShowingDialog is clear, so
        // repeated taps don't stack dialogs. The fragment is still built each time.
        if (isShowingDialog) return;

        isShowingDialog = true;
        dfFontRotate.n2(getSupportFragmentManager(), "FontRotation");
    }
    private void showFontStrokeDialog() {
        dfFontStroke = new FontStrokeDialog();
        if (isShowingDialog) return;

        isShowingDialog = true;
        dfFontStroke.n2(getSupportFragmentManager(), "FontStroke");
    }

    private void dismissDialogOnTap(Dialog rotatePanel, View v) {
        playSound(R.raw.button_tap);
        rotatePanel.dismiss();
    }

    private void loadFileFromPicker(File croppedImagePath) {
        scanMediaFile(activity, croppedImagePath);
    }

    private void showFontStyleDialog() {
        DialogFragment dfFont = new FontStylesDialog();
        if (isShowingDialog) return;
        // Here the flag is set after the hand-off rather than before, as the other dialog methods
        // do.
        dfFont.n2(getSupportFragmentManager(), "FontStyle");
        isShowingDialog = true;
    }

    private void setupBitmapLayout(Bitmap mySelectedImage) {
        // Picture backgrounds start with both flags off; the colour-card paths turn showBorder
        // back on.
        StyleConfig.showBorder = StyleConfig.showDivider = Boolean.FALSE;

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

        // Posted so the bitmap is shown on a later turn of the UI message queue, after these
        // layout params have been applied to the views.
        framePicture.post(() -> showBitmap(mySelectedImage));
    }

    private void clearQuoteTextOnTap(SearchBarBinding searchBar, View v) {
        playSound(R.raw.button_tap);
        searchBar.searchInput.setText("");
        // Clears the stored watermark text immediately, not only the input field.
        AppPreferences.setWMText(activity, "");
    }

    private void loadFileFromCache(File animatedFile) {
        scanMediaFile(activity, animatedFile);
    }

    private void setupBitmapLayoutAndApply(Bitmap mySelectedImage, boolean isFiltered) {
        StyleConfig.showBorder = StyleConfig.showDivider = Boolean.FALSE;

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
     * Records the current quote state as a new undo entry. It copies the StyleConfig statics and
     * the stored watermark settings into a fresh ModelEditQuote, then drops any redo entries. The
     * field pairings below are the ones resizeQuoteFrame and restoreFramePosition read back.
     */
    private void pushUndoState() {
        this.currentQuote = new ModelEditQuote();
        //UNDO IMPLEMENTATION
        currentQuote.setStrokeSize(StyleConfig.marginEnd);
        currentQuote.setStrokeColor(StyleConfig.strokeColor);
        currentQuote.setStrike(StyleConfig.showTitle);
        currentQuote.setUnderLine(StyleConfig.showUnderline);
        currentQuote.setDeviceWidth(StyleConfig.borderColor);
        currentQuote.setFontFamilyPosition(StyleConfig.lineSpacing);
        currentQuote.setLastBackColor(StyleConfig.fontColor);
        currentQuote.setLastProgressRadius(StyleConfig.marginStart);
        currentQuote.setLastProgressX(StyleConfig.buttonHeight);
        currentQuote.setLastProgressY(StyleConfig.buttonWidth);
        currentQuote.setLastRadius(StyleConfig.rotation);
        currentQuote.setLastRotate(StyleConfig.startOffset);
        currentQuote.setLastRotateProgress(StyleConfig.textAlpha);
        currentQuote.setLastTextColor(StyleConfig.unselectedIndex);
        currentQuote.setLastTextShadowColor(StyleConfig.shadowColor);
        currentQuote.setLastX(StyleConfig.translationX);
        currentQuote.setLastY(StyleConfig.pivotY);
        currentQuote.setLetterSpacing(StyleConfig.pivotX);
        currentQuote.setLineSpacing(StyleConfig.strokeWidth);
        currentQuote.setQuoteFrameX(StyleConfig.scaleX);
        currentQuote.setQuoteFrameY(StyleConfig.scaleY);
        currentQuote.setSectionChildGravity(StyleConfig.textPaddingDp);
        currentQuote.setSectionHeight(StyleConfig.defaultIndex);
        currentQuote.setSectionWidth(StyleConfig.bgColor);
        currentQuote.setTintLast(StyleConfig.selectedIndex);
        currentQuote.setBackColor(StyleConfig.showBorder);
        currentQuote.setBackGradient(StyleConfig.showDivider);
        currentQuote.setBackGroundGradient(StyleConfig.centerColors);
        currentQuote.setGrOrientation(StyleConfig.gradientOrientation);
        currentQuote.setGradientShape(StyleConfig.gradientAngle);
        currentQuote.setBackWidth(StyleConfig.cornerRadiusTop);
        currentQuote.setBackHeight(StyleConfig.cornerRadiusBottom);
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
        // Links this entry to the bitmap history slot count at the time of the push.
        currentQuote.setNextIndex(historyCount);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        currentQuote.setTemplateDeviceWidth(dm.widthPixels);
        // This is the measured height, so it is 0 if framePicture has not been laid out yet.
        currentQuote.setTemplateDeviceHeight(framePicture.getMeasuredHeight());
        currentQuote.setQuoteTextSize(StyleConfig.opacity);
        // Screen width, frame height, xdpi and density are stored with the snapshot so later sizes
        // can be scaled against the screen they came from.
        currentQuote.setXdpi(Resources.getSystem().getDisplayMetrics().xdpi);
        currentQuote.setTemplateDensity(Resources.getSystem().getDisplayMetrics().density);
        currentQuote.setWMStrike(AppPreferences.getWMStrike(activity));
        currentQuote.setWMUnderLine(AppPreferences.getWMUnderLine(activity));

        //UNDo implementation
        int index = editQuoteList.size();
        if (historyIndex < editQuoteList.size() - 1) {
            // Removes every redo entry past historyIndex. The end bound is the size taken before
            // the loop, because the list shrinks on each remove. For example, with size 5 and
            // historyIndex 2, two entries go (old indices 3 and 4), leaving size 3 before the add
            // below.
            for (int i = historyIndex; ++i < index; ) {
                editQuoteList.remove(historyIndex + 1);
            }
            binding.expandableView.ivRedo.setImageResource(R.drawable.ic_redo_grey);
        }

        editQuoteList.add(this.currentQuote);
        // historyIndex starts at -1, so the first push makes it 0 and it always points at the last
        // added entry.
        historyIndex++;
    }

    private void saveQuoteTextOnTap(SearchBarBinding searchBar, Dialog editPanel, View v) {
        playSound(R.raw.button_tap);
        // The preference is written before updateWatermarkText runs, so the update sees the new
        // text.
        AppPreferences.setWMText(activity, searchBar.searchInput.getText().toString());
        updateWatermarkText();
        editPanel.dismiss();
    }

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
     * Stores a pair in bitmapPairs. Slot [0] is a mutable copy of tempBitmap and slot [1] is the
     * storedTempBitmap reference itself. historyCount counts the pairs added.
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

    private void setupUriLayout(Uri mySelectedImage) {
        StyleConfig.showBorder = StyleConfig.showDivider = Boolean.FALSE;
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

    private void setupClickListeners() {
        // Sets the scaling and watermark editing modes and the watermark text before any button
        // can be tapped.
        toggleQuoteScaling(false);
        toggleWatermarkEditing(true);
        updateWatermarkText();

        binding.expandableView.btnWatermark.setOnClickListener(this::showWatermarkDialog);
        binding.expandableView.btnTemplateApply.setOnClickListener(this::onTemplateApplyClick);

        binding.rowEighteen.setOnClickListener(this::onWmFontClick);
        binding.rowTwo.setOnClickListener(this::onEditClick);
        binding.rowSeventeen.setOnClickListener(this::onConfirmClick);

        binding.rowThirteen.setOnClickListener(this::onTapClicked);
        binding.rowFifteen.setOnClickListener(this::onOptionOneClicked);
        binding.rowFourteen.setOnClickListener(this::onOptionTwoClicked);
        binding.rowSixteen.setOnClickListener(this::onOptionThreeClicked);
    }

    private void restoreFramePosition() {
        // These are absolute pixel positions taken from StyleConfig.scaleX and scaleY at push
        // time. They are not rescaled for the current screen.
        frameQuote.setX(currentQuote.getQuoteFrameX());
        frameQuote.setY(currentQuote.getQuoteFrameY());
    }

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
                showDrawableBackgroundOverlay(myDrawable);
            }
        });
    }

    private void openQuoteTextEditor() {
        Intent animatedQuoteIntent = new Intent(activity, EditQuoteTextActivity.class);
        animatedQuoteIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The placeholder text and empty text are both sent as "", so the editor opens blank
        // instead of on the placeholder.
        animatedQuoteIntent.putExtra("Quote", !binding.opacityLabelText.getText().toString().isEmpty() && !binding.opacityLabelText.getText().toString().equalsIgnoreCase("Double tap to edit") ? "" + binding.opacityLabelText.getText().toString() : "");
        startActivity(animatedQuoteIntent);

        cropReceiver = new BroadcastReceiver() {
            @SuppressLint("SetTextI18n")

            @Override
            public void onReceive(Context context, Intent intent) {

                // This flag is set before the null check, so even a broadcast without a "Quote"
                // extra marks the quote as edited.
                isQuoteEdited = true;

                String quote;
                quote = intent.getStringExtra("Quote");
                if (quote == null) {
                    return;
                }

                // Clears the placeholder background before either branch below may set it again.
                tvQuote.setBackgroundColor(0);

                if (!quote.equalsIgnoreCase("")) {
                    strQuoteText = quote;
                    tvQuote.setText(quote);
                    updateQuoteText();
                    isQuoteEmpty = false;
                    deployChanges(true);

                }

                // An empty result restores the placeholder text on a 0x66-alpha (about 40%) black
                // background. Only a non-empty result calls deployChanges and is saved to recent
                // quotes.
                if (quote.equalsIgnoreCase("")) {
                    strQuoteText = "";
                    tvQuote.setText("Double tap to edit");
                    updateQuoteText();
                    tvQuote.setBackgroundColor(Color.parseColor("#66000000"));
                    isQuoteEmpty = true;
                }
                QuotesDatabase quotesDatabase = new QuotesDatabase(context);
                if (!quote.equalsIgnoreCase("")) {
                    quotesDatabase.saveRecentQuote(quote, "");
                }
            }

        };

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, and the filter
        // matches only quoteTextAction. Each call to this method builds and registers a new
        // receiver in cropReceiver.
        ContextCompat.registerReceiver(this, cropReceiver, new IntentFilter(quoteTextAction), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void applyColorBackgroundFourFifths(Dialog settingsPanel, int selectedColor, View v) {
        playSound(R.raw.button_tap);
        settingsPanel.dismiss();

        // Made fully transparent so only the colour drawable shows behind the quote.
        binding.sectionLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
        StyleConfig.selectedIndex = 0;

        int deviceHeight = binding.iconFirst.getMeasuredHeight();
        // Builds a 4:5 colour card from the measured height. Integer division truncates, so a
        // height of 1000 gives 800 and 1001 also gives 800. A height of 0 before layout gives a 0
        // x 0 size.
        int cropWidth = (deviceHeight * 4) / 5;

        GradientDrawable bitmapDrawable = new GradientDrawable();
        bitmapDrawable.setColor(selectedColor);
        bitmapDrawable.setSize(cropWidth, deviceHeight);

        colorPanel.a2();
        showDrawableInFrame(bitmapDrawable);

        // A colour background turns showBorder on. showDrawableInFrame does not reset these flags,
        // unlike the bitmap and Uri setup methods, and its posted work runs after these lines.
        StyleConfig.showBorder = Boolean.TRUE;
        StyleConfig.showDivider = Boolean.FALSE;
    }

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
                createGpuFilter(myText);
            }
        });
    }

    private void setStatusBarStyle(boolean isDarkMode) {
        if (isDarkMode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.watermark_color));
                int uiVisibility = getWindow().getDecorView().getSystemUiVisibility();
                // Clears only the light-status-bar bit and keeps the other visibility flags, so
                // status bar icons draw light on the coloured bar.
                uiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Passing only the light flag replaces every other system UI visibility flag that
                // was set on the decor view.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(getResources().getColor(R.color.white));
            }
        }
    }

    private void dismissDialogOnClick2(Dialog editPanel, View v) {
        playSound(R.raw.button_tap);
        editPanel.dismiss();
    }

    private void checkStoragePermission() {
        if (!hasPermissions(activity, AppUtils.getStoragePermissions())) {
            // activeMode is passed as the request code, so the permission result arrives with that
            // value (1 unless it has been changed).
            ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), activeMode);
        } else {
            showSaveQuoteDialog();
        }
    }

    private void startImageCrop(Uri imageUri) {
        // java.sql.Date prints only the day (yyyy-mm-dd). Every crop made on the same day
        // therefore writes to the same cache file name.
        String randomName = "Sample" + new Date(System.currentTimeMillis());
        UCrop uCrop = UCrop.of(imageUri, Uri.fromFile(new File(getCacheDir(), randomName)));

        UCrop.Options options = new UCrop.Options();
        options.e(100);
        options.h(true);
        options.j(Color.WHITE);
        options.i(Color.BLACK);
        options.b(Color.parseColor("#D74C24"));
        options.k(Color.parseColor("#000000"));
        options.f(1);
        options.g(1);
        uCrop.withOptions(options);
        uCrop.d(activity);
    }

    private void applyColorBackgroundSixteenNine(Dialog settingsPanel, int selectedColor, View v) {
        playSound(R.raw.button_tap);
        settingsPanel.dismiss();

        binding.sectionLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
        StyleConfig.selectedIndex = 0;

        int deviceHeight = binding.iconFirst.getMeasuredHeight();
        // Builds a 9:16 colour card. For example, a height of 1600 gives 1600 * 9 / 16 = 900.
        int cropWidth = (deviceHeight * 9) / 16;

        GradientDrawable bitmapDrawable = new GradientDrawable();
        bitmapDrawable.setColor(selectedColor);
        bitmapDrawable.setSize(cropWidth, deviceHeight);

        colorPanel.a2();
        showDrawableInFrame(bitmapDrawable);

        StyleConfig.showBorder = Boolean.TRUE;
        StyleConfig.showDivider = Boolean.FALSE;
    }

    private void resizeQuoteFrame() {

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Scales the saved section size to the current screen. Width uses StyleConfig.borderColor,
        // the value pushUndoState stores as the device width. For example, 500 * 1080 / 1000 =
        // 540. Height uses the current frame height: 800 * 1800 / 1600 = 900. Multiplying before
        // dividing keeps int precision. A saved width or height of 0 throws ArithmeticException.
        int newResult = (currentQuote.getSectionWidth() * StyleConfig.borderColor) / currentQuote.getDeviceWidth();
        int newResultPart = (framePicture.getMeasuredHeight() * currentQuote.getSectionHeight()) / currentQuote.getTemplateDeviceHeight();

        RelativeLayout.LayoutParams bg = new RelativeLayout.LayoutParams(newResult, newResultPart);
        frameQuote.setLayoutParams(bg);
        // Positioning is posted so it runs after the new layout params have been set on
        // frameQuote.
        frameQuote.post(() -> positionQuote(dm));
    }

    /**
     * The argument is scaled by the system density. For example, 10 at density 2.75 gives 27.5.
     */
    private float dpToPx(float px) {
        return px * Resources.getSystem().getDisplayMetrics().density;
    }

    private void dismissDialogOnClick3(Dialog editCategory, View v) {
        playSound(R.raw.button_tap);
        editCategory.dismiss();
    }

    private void showBackTintDialog() {
        DialogFragment filter = new TintDialogFragment();
        if (isShowingDialog) return;

        isShowingDialog = true;
        filter.n2(getSupportFragmentManager(), "BackTint");

    }
}
