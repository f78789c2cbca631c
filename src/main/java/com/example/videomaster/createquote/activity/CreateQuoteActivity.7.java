package com.example.videomaster.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import com.example.videomaster.createquote.model.Model_Font_Style;
import com.example.videomaster.createquote.utils.GradientBackgroundDrawable;
import com.example.videomaster.createquote.utils.OpacityTextView;
import com.example.videomaster.databinding.CreateQuoteBinding;
import com.example.videomaster.databinding.SearchBarBinding;
import com.example.videomaster.premium.adapter.FontAdapter;
import com.example.videomaster.premium.adapter.FontStyleAdapter;
import com.example.videomaster.createquote.dialog.ColorPickerDialog;
import com.example.videomaster.createquote.dialog.FontShadowDialog;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.utils.AppPreferences;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Random;
import bellaren.videostatus.boo.R;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {
  CreateQuoteBinding binding;
  private FrameLayout canvasContainer;
  Activity activity;
  ColorPickerDialog colorPanel;
  FontShadowDialog colorPicker;
  private Dialog dialog;
  public FontStyleAdapter adapterWmFontFamily;
  Handler handler;
  public RelativeLayout framePicture;
  float lastTouchX;
  float dragOffsetX;
  float dragOffsetY;
  // gesture state of the watermark drag: 0 down, 1 up, 5 second pointer down
  float dragOffsetX2;
  public View quoteTintView;
  public OpacityTextView tvAddWM;
  public OpacityTextView tvQuote;
  SharedPreferences prefs;
  ScaleGestureDetector quoteScaleDetector;
  ScaleGestureDetector scaleDetector;
  public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();
  public String strQuoteText = "";
  public String strWMText = "";
  boolean isDirty = false;
  boolean hasFilter = false;
  boolean exitRequested = false;
  public boolean isShowingDialog = false;
  float wmX = 0.0f;
  float wmY = 0.0f;
  private int fontCount = 0;
  private int maxFontSize = 999;

  /**
   * getScaleFactor is the ratio since the previous scale event, so multiplying the current size
   * compounds step by step: 40 px times 1.05 gives 42 px. The new size is mirrored into
   * StyleConfig.quoteTextSize on every step, while deployChanges runs once per gesture.
   */
  private class TextScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    float scaleFactor;

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
      float textSize = tvQuote.getTextSize();
      scaleFactor = scaleGestureDetector.getScaleFactor();
      tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleFactor * textSize);
      StyleConfig.quoteTextSize = tvQuote.getTextSize();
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
   * Same as the quote listener, but the size is saved as an int on every step. The cast truncates,
   * so 41.7 px is stored as 41.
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

  private void showWatermarkEditDialog() {
    SearchBarBinding watermarkBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_edit_watermark,
            null,
            false
    );

    Dialog watermarkDialog = new Dialog(activity, R.style.MY_DIALOG_Edit_Quote);
    watermarkDialog.setCancelable(true);
    // A window feature must be requested before setContentView.
    watermarkDialog.getWindow().requestFeature(1);
    watermarkDialog.setContentView(watermarkBinding.getRoot());

    if (!watermarkDialog.isShowing()) {
      watermarkDialog.show();
    }

    // The text is set before the watcher is attached, so afterTextChanged does not fire for the
    // saved value. That is why the clear icon is chosen by hand just below.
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
    watermarkBinding.micButton.setOnClickListener(v -> saveQuoteTextOnTap(watermarkBinding, watermarkDialog, v));
  }

  /**
   * The solid fill is sized 16:9 from the frame height. For example, 720 * 16 / 9 = 1280, so the
   * drawable is 1280 x 720. A frame not yet measured gives 0 x 0.
   */
  private void applyColorBackground(Dialog dialog, int color, View view) {
    playSound(R.raw.button_tap);
    dialog.dismiss();
    binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
    StyleConfig.selectedIndex = 0;
    int frameHeight = framePicture.getMeasuredHeight();
    int frameWidth = frameHeight * 16 / 9;

    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(color);
    drawable.setSize(frameWidth, frameHeight);

    colorPanel.clearSelection();
    showDrawableInFrame(drawable);
    // Every place in this class that sets showBorder also sets showDivider to the opposite value.
    // Solid colours use border on, divider off; gradients use the reverse.
    StyleConfig.showBorder = Boolean.TRUE;
    StyleConfig.showDivider = Boolean.FALSE;
  }

  /**
   * Applies the saved watermark style, then picks the opposite background kind from the last one
   * saved. fontStyleArrayList must already hold the entry at the saved watermark font ID, or get
   * throws. The font file is loaded from assets/fonts/.
   */
  private void restoreWatermarkSettings() {
    // FontID defaults to 13 when it was never saved. The check only skips an unchanged write.
    if (FontAdapter.selectedPosition != prefs.getInt("FontID", 13)) {
      FontAdapter.selectedPosition = prefs.getInt("FontID", 13);
    }

    StyleConfig.lineSpacing = prefs.getInt("FontID", 13);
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
    // The saved opacity is stored as its complement of 255: a saved 55 becomes alpha 200.
    tvAddWM.onSetAlpha(255 - AppPreferences.getWMOpacity(activity));
    tvAddWM.setRotation(AppPreferences.getWMLastRotate(activity) * StyleConfig.elevation);
    tvAddWM.setShadowLayer(
            AppPreferences.getWMLastShadowRadius(activity),
            AppPreferences.getWMLastX2(activity),
            AppPreferences.getWMLastY2(activity),
            AppPreferences.getWMShadowColor(activity)
    );

    // setLetterSpacing exists only from API 21; older devices keep the default spacing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      tvAddWM.setLetterSpacing(AppPreferences.getWMLetterSpacing(activity));
    }

    Random random = new Random();

    // alternate between a random image and a random gradient background
    if (!AppPreferences.getLastBackground(activity).equalsIgnoreCase("image")) {
      // nextInt(32) + 1 yields 1 to 32, so drawables abc1 to abc32 are expected. getIdentifier
      // returns 0 for a missing name.
      int imageIndex = random.nextInt(32) + 1;
      setFullSizeSection(getResources().getIdentifier("abc" + imageIndex, "drawable", getPackageName()));
      AppPreferences.setLastBackground(activity, "image");
    } else {
      // nextInt(49) yields 0 to 48, so gradientColorList needs at least 49 entries.
      int colorIndex = random.nextInt(49);
      DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

      StyleConfig.centerColors = StyleConfig.gradientColorList.get(colorIndex);

      GradientDrawable drawable = new GradientBackgroundDrawable(
              0,
              StyleConfig.gradientColorList.get(colorIndex),
              GradientDrawable.Orientation.LEFT_RIGHT
      );

      // The gradient is a square as wide as the screen, and both corner radius settings get that
      // same width.
      drawable.setSize(metrics.widthPixels, metrics.widthPixels);
      showDrawableInFrame(drawable);

      StyleConfig.cornerRadiusTop = metrics.widthPixels;
      StyleConfig.cornerRadiusBottom = metrics.widthPixels;
      StyleConfig.showBorder = Boolean.FALSE;
      StyleConfig.showDivider = Boolean.TRUE;

      AppPreferences.setLastBackground(activity, "gradient");
    }
  }

  /**
   * Disabling removes both the frame listener and the detector, so quoteScaleDetector is null
   * afterwards.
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
   * StyleConfig fields are static and outlive this activity, so the next editor starts from these
   * values. fontStyleArrayList is emptied here, so the watermark restore code cannot run again
   * until it is refilled.
   */
  private void resetAllSettings(Dialog dialog, View view) {
    playSound(R.raw.button_tap);
    fontStyleArrayList.clear();

    StyleConfig.selectedIndex = 0;
    StyleConfig.textAlpha = 24;
    StyleConfig.unselectedIndex = -1;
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
    StyleConfig.showLogo = Boolean.FALSE;
    StyleConfig.textPaddingDp = 17;
    StyleConfig.marginEnd = 0;
    StyleConfig.strokeColor = -16777216;
    StyleConfig.showIcon = Boolean.FALSE;
    StyleConfig.showTitle = Boolean.FALSE;
    StyleConfig.showShadow = Boolean.FALSE;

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
   * The "quote" extra is JSON. When it is missing, Gson returns null, so only the watermark
   * styling is applied. getFileName picks the background: "color", "image" or "gradient", ignoring
   * case. Any other value leaves the background as it was.
   */
  private void loadQuoteFromIntent() {
    Gson gson = new Gson();
    Quotes quote = gson.fromJson(getIntent().getStringExtra("quote"), Quotes.class);
    StyleConfig.showShadow = Boolean.TRUE;

    if (FontAdapter.selectedPosition != prefs.getInt("FontID", 13)) {
      FontAdapter.selectedPosition = prefs.getInt("FontID", 13);
    }

    StyleConfig.lineSpacing = prefs.getInt("FontID", 13);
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
    tvAddWM.setRotation(AppPreferences.getWMLastRotate(activity) * StyleConfig.elevation);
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

      if (quote.getFileName().equalsIgnoreCase("color")) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Two identical stops give a flat fill built as a gradient. getViewCount supplies the
        // colour value.
        GradientDrawable drawable = new GradientBackgroundDrawable(
                0,
                new int[]{quote.getViewCount(), quote.getViewCount()},
                GradientDrawable.Orientation.LEFT_RIGHT
        );
        drawable.setSize(metrics.widthPixels, metrics.widthPixels);
        showDrawableInFrame(drawable);
        StyleConfig.cornerRadiusTop = metrics.widthPixels;
        StyleConfig.cornerRadiusBottom = metrics.widthPixels;
        StyleConfig.showBorder = Boolean.FALSE;
        StyleConfig.showDivider = Boolean.TRUE;
        StyleConfig.centerColors = new int[]{quote.getViewCount(), quote.getViewCount()};
        StyleConfig.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
        StyleConfig.gradientAngle = 0;
        showDrawableInFrame(drawable);
        AppPreferences.setLastBackground(activity, "gradient");
      } else if (quote.getFileName().equalsIgnoreCase("image")) {
        // A non-empty getFontName is shown as the background. Otherwise getViewCount is passed to
        // setFullSizeSection.
        if (quote.getFontName() != null && !quote.getFontName().isEmpty()) {
          showTextInFrame(quote.getFontName());
        } else {
          setFullSizeSection(quote.getViewCount());
        }

        AppPreferences.setLastBackground(activity, "image");

        // A nonzero getFontSize adds a 150-alpha dark overlay, and selectedIndex records the same
        // 150.
        if (quote.getFontSize() != 0) {
          quoteTintView.setBackgroundColor(Color.argb(150, 0, 0, 0));
          StyleConfig.selectedIndex = 150;
        }
      } else if (quote.getFileName().equalsIgnoreCase("gradient")) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // likeCount indexes gradientColorList and must be within its bounds. The drawable is also
        // kept in StyleConfig.quoteUtils.
        com.example.videomaster.quotes.utils.GradientBackgroundDrawable gradientDrawable =
                new com.example.videomaster.quotes.utils.GradientBackgroundDrawable(

                StyleConfig.gradientColorList.get(quote.likeCount)
        );
        GradientDrawable drawable = gradientDrawable;
        StyleConfig.quoteUtils = gradientDrawable;
        drawable.setSize(metrics.widthPixels, metrics.widthPixels);
        showDrawableInFrame(drawable);
        StyleConfig.cornerRadiusTop = metrics.widthPixels;
        StyleConfig.cornerRadiusBottom = metrics.widthPixels;
        StyleConfig.showBorder = Boolean.FALSE;
        StyleConfig.showDivider = Boolean.TRUE;
        StyleConfig.centerColors = new int[]{quote.getViewCount(), quote.getViewCount()};
        StyleConfig.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
        StyleConfig.gradientAngle = 0;
        showDrawableInFrame(drawable);
        AppPreferences.setLastBackground(activity, "gradient");
      }

      // The label background is cleared only when a quote was parsed.
      binding.opacityLabelText.setBackgroundColor(0);
    }
  }

  /**
   * The detector is created before the listener is installed, because the listener calls
   * scaleDetector.onTouchEvent on every event. On disable, the listener is removed before the
   * detector is nulled, so no touch reaches a null detector.
   */
  @SuppressLint("ClickableViewAccessibility")
  private void toggleWatermarkEditing(boolean isEditing) {
    if (isEditing) {
      scaleDetector = new ScaleGestureDetector(activity, new WatermarkScaleListener());
      binding.expandableView.toolbarView.setVisibility(View.VISIBLE);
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
      // exitRequested is set on entering watermark editing.
      exitRequested = true;
      binding.footerLayout.setVisibility(View.VISIBLE);
      canvasContainer.setFocusableInTouchMode(true);

      canvasContainer.setOnTouchListener(new View.OnTouchListener() {
        public boolean onTouch(View view, MotionEvent event) {
          // Every event goes to the scale detector first, so pinch resizing works while the switch
          // below handles dragging.
          scaleDetector.onTouchEvent(event);

          switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
              // The offset is the view position minus the raw finger position, so moves keep the
              // grab point under the finger. For example, view at 100 and finger at 150 gives an
              // offset of -50; moving the finger to 200 puts the view at 150.
              dragOffsetX = binding.footerLayout.getX() - event.getRawX();
              dragOffsetY = binding.footerLayout.getY() - event.getRawY();
              dragOffsetX2 = 0.0f;

              // a second tap within 250 ms opens the edit dialog
              if (isDirty) {
                showWatermarkEditDialog();
              }

              isDirty = true;
              // Each down posts its own reset, and earlier posts still run, so the flag clears 250
              // ms after the most recent down.
              handler = new Handler();
              handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                  isDirty = false;
                }
              }, 250L);
              return true;

            case MotionEvent.ACTION_UP:
              dragOffsetX2 = 1.0f;
              return true;

            case MotionEvent.ACTION_POINTER_DOWN:
              dragOffsetX2 = 5.0f;
              return true;

            case MotionEvent.ACTION_MOVE:
              // After a second pointer goes down, moves are ignored until the next ACTION_DOWN
              // resets the state to 0, so a pinch never drags the watermark. ACTION_UP sets 1,
              // which still allows moves.
              if (dragOffsetX2 != 5.0f) {
                binding.footerLayout.setY(event.getRawY() + dragOffsetY);
                binding.footerLayout.setX(event.getRawX() + dragOffsetX);
                wmX = binding.footerLayout.getX();
                wmY = binding.footerLayout.getY();
              }
              return true;

            // Other actions, such as pointer up or cancel, are reported as unhandled, although the
            // scale detector has already received them.
            default:
              return false;
          }
        }
      });
    } else {
      hidePanel(binding.expandableView.toolbarView);
      hideBottomView(binding.bottomLayout);
      setStatusBarStyle(false);
      canvasContainer.setOnTouchListener(null);
      canvasContainer.setFocusableInTouchMode(false);
      scaleDetector = null;
    }
  }

  /**
   * Square fill sized from the frame width: a width of 1080 gives 1080 x 1080.
   */
  private void applyColorBackgroundByWidth(Dialog dialog, int color, View view) {
    playSound(R.raw.button_tap);
    dialog.dismiss();
    binding.separatorView.setBackgroundColor(Color.argb(0, 0, 0, 0));
    StyleConfig.selectedIndex = 0;
    int frameWidth = framePicture.getMeasuredWidth();

    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(color);
    drawable.setSize(frameWidth, frameWidth);

    colorPanel.clearSelection();
    showDrawableInFrame(drawable);
    StyleConfig.showBorder = Boolean.TRUE;
    StyleConfig.showDivider = Boolean.FALSE;
  }

  /**
   * While isShowingDialog is true, further calls do nothing. It has to be cleared elsewhere before
   * the dialog can open again.
   */
  private void showShadowDialog() {
    colorPicker = new FontShadowDialog();

    if (isShowingDialog) {
      return;
    }

    isShowingDialog = true;
    colorPicker.show(getSupportFragmentManager(), "Shadow");
  }

  /**
   * Divides by 200: 100 becomes 0.5.
   */
  private float scaleDownBy200(float value) {
    return (value * 1.0f) / 200.0f;
  }

  /**
   * The dialog field must already be set. When it is closed, the storage permission check runs
   * instead of opening it.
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
   * Empty text is replaced by the placeholder, which is also stored in StyleConfig.label. showIcon
   * adds strikethrough and showTitle adds underline, each spanning the whole label; both flags
   * apply both spans.
   */
  private void updateQuoteText() {
    StyleConfig.label = strQuoteText;

    if (StyleConfig.label.equalsIgnoreCase("")) {
      StyleConfig.label = "Double tap to edit";
    }

    if (StyleConfig.showIcon) {
      if (StyleConfig.showTitle) {
        SpannableStringBuilder spannableText = new SpannableStringBuilder(StyleConfig.label);
        spannableText.setSpan(
                new StrikethroughSpan(),
                0,
                StyleConfig.label.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        spannableText.setSpan(
                new UnderlineSpan(),
                0,
                StyleConfig.label.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        tvQuote.setText(spannableText);
      } else {
        SpannableStringBuilder spannableText = new SpannableStringBuilder(StyleConfig.label);
        spannableText.setSpan(
                new StrikethroughSpan(),
                0,
                StyleConfig.label.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        tvQuote.setText(spannableText);
      }
    } else if (StyleConfig.showTitle) {
      SpannableStringBuilder spannableText = new SpannableStringBuilder(StyleConfig.label);
      spannableText.setSpan(
              new UnderlineSpan(),
              0,
              StyleConfig.label.length(),
              Spanned.SPAN_INCLUSIVE_EXCLUSIVE
      );
      tvQuote.setText(spannableText);
    } else {
      tvQuote.setText(StyleConfig.label);
    }
  }

  /**
   * Equivalent to dividing by 50: 100 becomes 2.0.
   */
  private float scaleUpBy200(float value) {
    return (value * 4.0f) / 200.0f;
  }

  /**
   * Without a connection, the tap only plays the sound.
   */
  private void onFontItemClick(String imagePath, View view) {
    playSound(R.raw.button_tap);

    if (Globals.isNetworkAvailable(activity)) {
      loadImageFromPath(imagePath);
      binding.sectionLayout.setVisibility(View.VISIBLE);
      binding.includedPanel.panelContent.setVisibility(View.GONE);
      binding.contentLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Same styling rules as the quote text, read from the watermark preferences. There is no
   * placeholder, so empty text stays empty.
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

}
