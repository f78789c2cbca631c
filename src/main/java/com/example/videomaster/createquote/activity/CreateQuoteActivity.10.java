package com.example.videomaster.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.example.videomaster.createquote.model.ModelEditQuote;
import com.example.videomaster.createquote.model.ModelTemplateCategory;
import com.example.videomaster.createquote.model.Model_Font_Style;
import com.example.videomaster.createquote.utils.DividerView;
import com.example.videomaster.createquote.utils.OpacityTextView;
import com.example.videomaster.databinding.CreateQuoteBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.premium.adapter.BackgroundSampleAdapter;
import com.example.videomaster.premium.adapter.FontAdapter;
import com.example.videomaster.premium.adapter.FontStyleAdapter;
import com.example.videomaster.premium.adapter.TemplateCategoryAdapter;
import com.example.videomaster.createquote.dialog.ColorPickerDialog;
import com.example.videomaster.createquote.dialog.FontShadowDialog;
import com.example.videomaster.createquote.dialog.WmShadowDialog;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.utils.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    CreateQuoteBinding binding;
    QuotesDatabase quoteRepository;

    Activity activity;
    public String editedImapeName = "";
    boolean isQuoteItalic = false;
    float lastTouchX;
    float lastTouchY;
    float wmX = 0.0F;
    TemplateCategoryAdapter editorController;
    ScaleGestureDetector quoteScaleDetector;
    SharedPreferences prefs;
    String pImagesBroadcastAction = "com.example.quotescreator.BROADCAST_PIMAGES";
    ArrayList<ModelTemplateCategory> templateCategories = new ArrayList<>();
    boolean exitRequested = false;

    private FrameLayout canvasContainer;
    public boolean isEditQuote = false;
    private ArrayList<ModelEditQuote> editQuoteList = new ArrayList<>();
    private boolean adDisabled = false;

    BroadcastReceiver imageUriReceiver;
    BroadcastReceiver pickedImagesReceiver;
    BroadcastReceiver cropReceiver;
    private BackgroundSampleAdapter optionsAdapter;
    ColorPickerDialog colorPanel;
    FontShadowDialog fontShadowDialog;
    WmShadowDialog wmShadowDialog;
    private Dialog dialog;
    Typeface typeface;
    public FontAdapter adapterFontType2;
    public FontStyleAdapter adapterWmFontFamily;
    Handler handler;
    public RelativeLayout framePicture;
    public LinearLayout frameQuote;
    float savedPositionX;
    float savedPositionY;
    public View quoteTintView;
    public OpacityTextView tvAddWM;
    public OpacityTextView tvQuote;
    private ArrayList<Integer> backgroundImageIds = new ArrayList<>();
    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();
    private ArrayList<Bitmap[]> bitmapHistory = new ArrayList<>();
    private int selectedPosition = -1;
    public String lastSavedImage = "";
    boolean firstLaunch = true;
    // Set on touch down; a second touch while still set opens the quote text editor
    boolean isDirty = false;
    boolean imageFromIntent = false;
    // When set, the quote is saved under a new file name instead of the edited one
    boolean saveAsNewImage = false;
    boolean isProcessing = false;
    public boolean isShowingDialog = false;
    float framePictureY = 0.0F;
    float defaultLineRatio = 0.0834F;
    private int opacityLevel = 100;
    private int frameQuotePadding = 0;
    String cropBroadcastAction = "com.example.quotescreator.BROADCAST_CROP";
    private ModelEditQuote currentQuote = new ModelEditQuote();

    /**
     * Resizes the quote text with a pinch. ScaleGestureDetector reports the factor relative to the
     * previous event, so each call scales the current size and the result compounds.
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
            // Unit 0 is pixels. The new size is mirrored into StyleConfig.opacity, which holds the
            // text size in pixels.
            tvQuote.setTextSize(0, textSize * this.scaleFactor);
            StyleConfig.opacity = tvQuote.getTextSize();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
            // Commits once per pinch rather than on every scale step.
            deployChanges(true);
        }
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_quote);
        this.activity = this;

        prefs = getSharedPreferences("MP", MODE_PRIVATE);

        quoteRepository = new QuotesDatabase(activity);

        // Layout
        tvQuote = binding.opacityValueText;
        framePicture = binding.headerLayout;
        frameQuote = binding.frameQuoteLayout;
        tvAddWM = binding.opacityLabelText;
        canvasContainer = binding.adContainer;
        quoteTintView = binding.separatorView;

        dialog = new Dialog(activity, R.style.popup_window_menu_anim);


        // Listeners
        binding.expandableView.fontButton.setOnClickListener(view -> toggleFontMenu(view));
        binding.expandableView.backButton.setOnClickListener(view -> onBackButtonClick(view));

        imageUriReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                // Broadcasts without an "Image_Uri" extra are ignored.
                if (intent.getStringExtra("Image_Uri") != null) {
                    imageFromIntent = true;
                    setupUriLayout(Uri.parse(intent.getStringExtra("Image_Uri")));
                }
            }
        };

        registerReceiver(imageUriReceiver, new IntentFilter(cropBroadcastAction));

        AssetManager assets = getApplicationContext().getAssets();
        // The stored "Fonts" value is an asset path. createFromAsset throws if the asset is
        // missing, which would stop onCreate.
        StyleConfig.typeface = Typeface.createFromAsset(assets, prefs.getString("Fonts", "fonts/Bebas Neue Bold.ttf"));
        typeface = Typeface.createFromAsset(assets, AppPreferences.getWMFonts(activity));

        tvQuote.setTypeface(StyleConfig.typeface);

        LinearLayoutManager optionsLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        binding.palettesRecycler.setLayoutManager(optionsLayoutManager);

        loadBackgroundImages();

        optionsAdapter = new BackgroundSampleAdapter(backgroundImageIds, activity);
        binding.palettesRecycler.setAdapter(optionsAdapter);

        framePicture.setOnTouchListener(this);
        binding.adjustmentsButton.setOnClickListener(v -> onPreviewClick(v));
        binding.rowSeven.setOnClickListener(v -> onNextClick(v));
        binding.rowFour.setOnClickListener(v -> onFirstOptionClick(v));
        binding.rowFive.setOnClickListener(v -> onTextOptionClick(v));
        binding.rowSix.setOnClickListener(v -> onGalleryOptionClick(v));
        binding.rowThree.setOnClickListener(v -> onColorOptionClick(v));
        binding.rowEight.setOnClickListener(v -> onDoneClick(v));
        binding.rowTwelve.setOnClickListener(v -> onCancelClick(v));
        binding.rowEleven.setOnClickListener(v -> onFontButtonClick(v));
        binding.expandableView.backgroundButton.setOnClickListener(v -> onBackgroundButtonClick(v));
        binding.rowTen.setOnClickListener(v -> onDoneClick2(v));
        // Passing a null listener still leaves the view clickable, so taps on it are consumed
        // instead of reaching views beneath it.
        binding.expandableView.optionalButton.setOnClickListener(null);
        binding.bottomLayout.setOnClickListener(null);

        quoteScaleDetector = new ScaleGestureDetector(activity, new TextScaleListener());

        // Rebuilds the background list from scratch when picked images change, then marks
        // isQuoteItalic.
        pickedImagesReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                backgroundImageIds.clear();
                optionsAdapter.notifyDataSetChanged();
                loadBackgroundImages();
                optionsAdapter.notifyDataSetChanged();
                isQuoteItalic = true;
            }
        };

        registerReceiver(pickedImagesReceiver, new IntentFilter(pImagesBroadcastAction));

        Intent intent = getIntent();
        String action = intent.getAction();

        loadFontStyles();

        adapterFontType2 = new FontAdapter(fontStyleArrayList, R.layout.row_layout_font_types, activity);
        adapterWmFontFamily = new FontStyleAdapter(fontStyleArrayList, R.layout.row_layout_wm_font_types, activity);

        binding.expandableView.undoButton.setOnClickListener(view -> onUndoClick(view));
        binding.expandableView.redoButton.setOnClickListener(view -> onRedoClick(view));


        // Reduces to round(xdpi / 5) pixels, so 420 xdpi gives 84 px and 320 xdpi gives 64 px. It
        // uses the system display metrics, not the activity's resources.
        StyleConfig.opacity = (float) Math.round(((Resources.getSystem().getDisplayMetrics().xdpi * 2.65f) / 420) * 84 / 2.65f);
        tvQuote.setTextSize(0, StyleConfig.opacity);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        // Twice the side margin, e.g. a 1080 px screen gives 1080 * 0.0834 * 2 = 180 px. The
        // margin stored next is 90 px and the width left for the quote is 900 px.
        this.frameQuotePadding = (int) ((((float) screenWidth) * this.defaultLineRatio) * 2.0f);
        StyleConfig.scaleX = this.frameQuotePadding / 2;

        StyleConfig.bgColor = (int) (((float) screenWidth) - ((float) this.frameQuotePadding));
        StyleConfig.strokeWidth = (int) tvQuote.getLineSpacingExtra();
        // getLetterSpacing exists only from API 21. On older devices StyleConfig.pivotX keeps
        // whatever value it already had.
        if (Build.VERSION.SDK_INT >= 21) {
            StyleConfig.pivotX = tvQuote.getLetterSpacing();
        }

        binding.dividerBottom.setOrientation(DividerView.VERTICAL);
        binding.dividerTop.setOrientation(DividerView.HORIZONTAL);

        editorController = new TemplateCategoryAdapter(templateCategories, activity);

        // Saved output gets a new file name on every path except editing a quote that came from
        // "Created". That case overwrites its own file.
        if ("android.intent.action.SEND".equals(action)) {
            saveAsNewImage = true;
            Uri imageUri = intent.getParcelableExtra("android.intent.extra.STREAM");
            if (imageUri == null) {
                restoreWatermarkSettings();
            } else {
                setupUriLayout(imageUri);
            }
        } else if (!"android.intent.action.VIEW".equalsIgnoreCase(action)) {
            // A "quote" extra takes priority over the "isEdited" flag.
            if (!getIntent().hasExtra("quote")) {
                if (!getIntent().getBooleanExtra("isEdited", false)) {
                    saveAsNewImage = true;
                    restoreWatermarkSettings();
                } else {
                    isEditQuote = true;
                    String str = getIntent().getStringExtra("FileName");
                    // The record is looked up by "FileName". If none is found, the quote is loaded
                    // from the intent as for a new quote.
                    currentQuote = quoteRepository.getEditQuote(str);

                    if (currentQuote != null) {
                        // Only quotes opened from "Created" keep their file name. Any other source
                        // saves a copy under "ImageName".
                        if (getIntent().getStringExtra("From").equalsIgnoreCase("Created")) {
                            editedImapeName = str;
                            binding.expandableView.titleText.setText("Edit Quote");
                        } else {
                            saveAsNewImage = true;
                            editedImapeName = getIntent().getStringExtra("ImageName");
                        }


                        // If loading the background fails, the error is only logged and the editor
                        // stays open.
                        try {
                            loadEditQuoteBackground(str);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each unregister has its own try, so a receiver that was never registered, or is null,
        // does not keep the others from being unregistered.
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

    @Override
    protected void onPause() {
        super.onPause();
        // Set while paused and cleared again in onResume.
        adDisabled = true;
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(code, permissions, results);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adDisabled = false;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The scale detector sees every event first, including those that return early below, so a
        // pinch is tracked while dragging is ignored.
        quoteScaleDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isDirty) {
                    openQuoteTextEditor();
                }
                isDirty = true;
                // A new Handler is made on every touch down, and resetDirty runs 250 ms later.
                handler = new Handler();
                handler.postDelayed(() -> resetDirty(), 250);

                // Stores the offset between the quote's position and the raw pointer, so a drag
                // keeps the grab point under the finger instead of jumping the corner to it.
                lastTouchX = frameQuote.getX() - event.getRawX();
                lastTouchY = frameQuote.getY() - event.getRawY();
                // StyleConfig.textColor holds the gesture state here: 0 down, 1 up, 2 dragged, 5
                // multi-touch.
                StyleConfig.textColor = 0;
                // Center guides show when the quote's center is within 5 px of the picture's
                // center. Measured sizes are halved in integer math, so a 1081 px width gives 540.
                float f8 = frameQuote.getX() + ((float) (frameQuote.getMeasuredWidth() / 2));
                // framePictureY is added so the quote's vertical center is compared in the same
                // frame as the picture's center.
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
                StyleConfig.textColor = 1;
                float f6 = framePicture.getX() + ((float) (framePicture.getMeasuredWidth() / 2));
                float y = framePicture.getY() + ((float) (framePicture.getMeasuredHeight() / 2));
                float f7 = frameQuote.getX() + ((float) (frameQuote.getMeasuredWidth() / 2));
                float f = frameQuote.getY() + ((float) (frameQuote.getMeasuredHeight() / 2)) + framePictureY;
                // Changes are committed only when the quote's center is not within 5 px of the
                // picture's center on both axes.
                if (!(f7 >= f6 - 5.0f && f7 <= 5.0f + f6 && f >= y - 5.0f && f <= 5.0f + y)) {
                    deployChanges(true);
                }
                binding.dividerTop.setVisibility(View.GONE);
                binding.dividerBottom.setVisibility(View.GONE);
                return true;
            case MotionEvent.ACTION_MOVE:
                // State 5 is set by a second pointer going down. Until the next ACTION_DOWN resets
                // it to 0, moves do not drag the quote, so a pinch only resizes.
                if (StyleConfig.textColor == 5) {
                    return true;
                }
                frameQuote.setY(event.getRawY() + lastTouchY);
                frameQuote.setX(event.getRawX() + lastTouchX);
                StyleConfig.textColor = 2;
                StyleConfig.scaleX = event.getRawX() + lastTouchX;
                StyleConfig.touchRawY = event.getRawY() + lastTouchY;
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
                StyleConfig.textColor = 5;
                return true;
            default:
                return false;
        }
    }

    public void openGradientPicker() {
        colorPanel = new ColorPickerDialog();
        isShowingDialog = true;
        colorPanel.show(getSupportFragmentManager(), "color_picker");
    }

    /**
     * Renders the given view to a JPEG at 1x, 1.5x or 2x, chosen by the saved save-button
     * preference. If the preference matches none of the three, nothing is written.
     */
    public void saveQuote(View view) {
        if (AppPreferences.getSaveButton(activity) == R.id.btn_save_default) {
            // The view must be laid out. createBitmap throws on a zero width or height, and this
            // happens before the try.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            FileOutputStream fileOutputStream = null;
            try {
                // The name uses whole seconds, so two saves within the same second produce the
                // same name and the second overwrites the first.
                String fileName = "PictureQuotes" + (System.currentTimeMillis() / 1000L) + ".jpg";
                // Only used when saving as new. Otherwise the edited image's name is reused and
                // its file is replaced.
                lastSavedImage = !saveAsNewImage ? editedImapeName : fileName;

                File file = new File(Globals.getQuotesFolder(activity), this.lastSavedImage);
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                Toast.makeText(activity, "Image Saved In Gallery", Toast.LENGTH_LONG).show();

                // Sharing is delayed 500 ms and receives the file only after the stream has been
                // flushed and closed in finally.
                new Handler().postDelayed(() -> shareFile(file), 500);

                // Records the state and saves the quote only after the image was written. A failed
                // write skips both and shows the failure toast.
                deployChanges(false);
                saveQuoteImage(this.lastSavedImage);
            } catch (Exception e3) {
                e3.printStackTrace();
                Toast.makeText(activity, "Failed to Saved!", Toast.LENGTH_LONG).show();
            } finally {
                // Closed in finally so the stream is released on both success and failure.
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
            // Upscales the rendered bitmap, e.g. a 720 x 720 view gives 1080 x 1080 pixels.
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
            // Doubles both sides, so the pixel count is four times that of the view, e.g. 720 x
            // 720 becomes 1440 x 1440.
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
}
