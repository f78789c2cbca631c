package com.example.videomaster.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.model.ModelEditQuote;
import com.example.videomaster.createquote.model.Model_Font_Style;
import com.example.videomaster.createquote.utils.GradientBackgroundDrawable;
import com.example.videomaster.createquote.utils.OpacityTextView;
import com.example.videomaster.databinding.CreateQuoteBinding;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.premium.adapter.FontAdapter;
import com.example.videomaster.premium.adapter.FontStyleAdapter;
import com.example.videomaster.createquote.dialog.FontDialog;
import com.example.videomaster.createquote.dialog.WatermarkColorDialog;
import com.example.videomaster.utils.AppPreferences;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import jp.co.cyberagent.android.gpuimage.k_2;
import jp.co.cyberagent.android.gpuimage.n_2;
import jp.co.cyberagent.android.gpuimage.o;
import jp.co.cyberagent.android.gpuimage.p;
import jp.co.cyberagent.android.gpuimage.q;
import jp.co.cyberagent.android.gpuimage.s;
import jp.co.cyberagent.android.gpuimage.t;
import jp.co.cyberagent.android.gpuimage.u;
import jp.co.cyberagent.android.gpuimage.v;
import bellaren.videostatus.boo.R;

/**
 * Screen for composing a quote over an image, colour or gradient background, with an optional
 * watermark. Its restore logic writes many shared StyleConfig and adapter statics.
 */
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    Activity activity;


    private Timer timer;



    public Bitmap storedTempBitmap;
    public LinearLayout frameQuote;
    boolean isImageCropped = false;
    boolean hasFilter = false;
    String cropBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_CROP";
    String pImagesBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_PIMAGES";
    float dragOffsetX2;

    public Bitmap tempBitmap;

    float wmX = 0, wmY = 0;
    /**
     * historyCount is the current undo position that applyQuote compares against each quote's
     * history index.
     */
    private int historyCount = 0;



    /**
     * Fonts are listed from the assets "fonts" folder, and the list order defines every font
     * index. An IOException keeps whatever was added before it.
     */
    private void loadFontStyles() {
        try {
            String[] files = getAssets().list("fonts");

            if (files != null) {
                for (String fontName : files) {
                    // The title is cut at the original name's last dot. This works because
                    // replacing "_" with " " keeps the length, so "Open_Sans.ttf" becomes "Open
                    // Sans". A name without a dot makes substring(0, -1) throw, and the
                    // IOException catch does not handle that.
                    String fontTitle = fontName.replace("_", " ").substring(0, fontName.lastIndexOf("."));
                    Model_Font_Style fontStyle = new Model_Font_Style(fontTitle, fontName);
                    fontStyleArrayList.add(fontStyle);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private ModelEditQuote currentQuote = new ModelEditQuote();

    private void onBackButtonClick(View view) {
        playSound(R.raw.button_tap);
        onBackPressed();
    }

    /**
     * The timer is created only when ads are enabled in preferences. adTimerTask first runs after
     * 500 ms and then every 500 ms.
     */
    private void startSaveTimer() {
        if (AppPreferences.getAdShow(activity)) {
            timer = new Timer("MainActivity");
            timer.schedule(adTimerTask, 500L, 500L);
        }
    }


    /**
     * Builds one group filter for a preset name. Names are matched exactly and case-sensitively,
     * and an unknown name returns the group with nothing added. A null name throws
     * NullPointerException in the switch.
     */
    private jp.co.cyberagent.android.gpuimage.a createGpuFilter(String name) {
        jp.co.cyberagent.android.gpuimage.a filterGroupFilter = new jp.co.cyberagent.android.gpuimage.a(activity);
        jp.co.cyberagent.android.gpuimage.h_2 brightnessFilter = new jp.co.cyberagent.android.gpuimage.h_2();
        jp.co.cyberagent.android.gpuimage.e_2 contrastFilter = new jp.co.cyberagent.android.gpuimage.e_2();
        s saturationFilter = new s();
        p highlightShadowFilter = new p();
        jp.co.cyberagent.android.gpuimage.g_2 tintFilter = new t();
        switch (name) {
            case "Normal":
                filterGroupFilter.m(new k_2());
                break;
            case "Invert":
                filterGroupFilter.m(new jp.co.cyberagent.android.gpuimage.f_2());
                break;
            case "Sepia":
                filterGroupFilter.m(new t(0.6f));
                break;
            case "Grayscale":
                filterGroupFilter.m(new n_2());
                break;
            case "Monochrome":
                filterGroupFilter.m(new q());
                break;
            // Preset cases configure the shared instances created above. The order of the m()
            // calls is the order in which they are added to the group.
            case "Stinson":
                brightnessFilter.s(scaleUpBy200(75));
                contrastFilter.s(scaleDownBy200(115));

                saturationFilter.s(toLargeScale(58f));


                filterGroupFilter.m(brightnessFilter);
                filterGroupFilter.m(contrastFilter);
                filterGroupFilter.m(saturationFilter);
                break;
            case "Gama":
                filterGroupFilter.m(new jp.co.cyberagent.android.gpuimage.m_2(0.5f));
                break;
            case "Sharpen":
                filterGroupFilter.m(new u(0.5f));
                break;
            case "Gingham":
                brightnessFilter.s(scaleUpBy200(100f));
                contrastFilter.s(scaleDownBy200(105));

                saturationFilter.s(toLargeScale(100f));

                tintFilter.t(toSmallScale(1f));
                highlightShadowFilter.s(350);
                filterGroupFilter.m(brightnessFilter);
                filterGroupFilter.m(contrastFilter);
                filterGroupFilter.m(saturationFilter);
                filterGroupFilter.m(tintFilter);
                filterGroupFilter.m(highlightShadowFilter);
                break;
            case "Sketch":
                filterGroupFilter.m(new v());
                break;
            case "Blur":
                filterGroupFilter.m(new jp.co.cyberagent.android.gpuimage.d_2());
                break;
            case "Aden":
                brightnessFilter.s(scaleUpBy200(90f));
                contrastFilter.s(scaleDownBy200(120f));

                saturationFilter.s(toLargeScale(85f));

                highlightShadowFilter.s(20.0f);
                filterGroupFilter.m(brightnessFilter);
                filterGroupFilter.m(contrastFilter);
                filterGroupFilter.m(saturationFilter);
                filterGroupFilter.m(highlightShadowFilter);
                break;
            case "Emboss":
                filterGroupFilter.m(new jp.co.cyberagent.android.gpuimage.i_2(1.0f));
                break;
            case "Expose":
                filterGroupFilter.m(new jp.co.cyberagent.android.gpuimage.j_2());
                break;
            case "Earlybird":

                brightnessFilter.s(scaleUpBy200(90f));
                contrastFilter.s(scaleDownBy200(100f));

                saturationFilter.s(toLargeScale(100f));


                tintFilter.t(toSmallScale(20.0f));
                filterGroupFilter.m(brightnessFilter);
                filterGroupFilter.m(contrastFilter);
                filterGroupFilter.m(saturationFilter);
                filterGroupFilter.m(tintFilter);
                break;
            case "Haze":
                filterGroupFilter.m(new o(0.05f, 0.3f));
                break;
            case "Amaro":
                brightnessFilter.s(scaleUpBy200(90f));
                contrastFilter.s(scaleDownBy200(110f));

                saturationFilter.s(toLargeScale(150f));


                filterGroupFilter.m(brightnessFilter);
                filterGroupFilter.m(contrastFilter);
                filterGroupFilter.m(saturationFilter);
                break;
            case "Maven":
                brightnessFilter.s(scaleUpBy200(95f));
                contrastFilter.s(scaleDownBy200(95f));

                saturationFilter.s(toLargeScale(150f));

                tintFilter.t(toSmallScale(25.0f));
                filterGroupFilter.m(brightnessFilter);
                filterGroupFilter.m(contrastFilter);
                filterGroupFilter.m(saturationFilter);
                filterGroupFilter.m(tintFilter);
                break;
            case "Xpro2":
                brightnessFilter.s(scaleUpBy200(100f));
                contrastFilter.s(scaleDownBy200(100f));

                saturationFilter.s(toLargeScale(100f));


                tintFilter.t(toSmallScale(30.0f));
                filterGroupFilter.m(brightnessFilter);
                filterGroupFilter.m(contrastFilter);
                filterGroupFilter.m(saturationFilter);
                filterGroupFilter.m(tintFilter);
                break;
            case "Saturation":

                filterGroupFilter.m(new s(1.5f));
                break;
            case "Reyes":
                brightnessFilter.s(scaleUpBy200(85f));
                contrastFilter.s(scaleDownBy200(110f));

                saturationFilter.s(toLargeScale(75f));

                tintFilter.t(toSmallScale(22.0f));
                filterGroupFilter.m(brightnessFilter);
                filterGroupFilter.m(contrastFilter);
                filterGroupFilter.m(saturationFilter);
                filterGroupFilter.m(tintFilter);
                break;
            case "Brannan":
                brightnessFilter.s(scaleUpBy200(140f));
                contrastFilter.s(scaleDownBy200(100f));

                saturationFilter.s(toLargeScale(100f));

                tintFilter.t(toSmallScale(50.0f));
                filterGroupFilter.m(brightnessFilter);
                filterGroupFilter.m(contrastFilter);
                filterGroupFilter.m(saturationFilter);
                filterGroupFilter.m(tintFilter);
                break;
        }
        return filterGroupFilter;
    }







    private void showBitmap(Bitmap originalBitmap) {
        loadQuoteImageFromBitmap(originalBitmap);



    }


    /**
     * The view becomes GONE only when the animation ends. The listener is attached right after
     * startAnimation, but the animation starts on the next frame, so the end callback is still
     * delivered.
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



    @SuppressLint("SetTextI18n")
    private void applyQuote(int position, boolean isUndo) {
        if (editQuoteList.size() > 0) {
            currentQuote = new ModelEditQuote();
            currentQuote = editQuoteList.get(position);

            isImageCropped = true;

            // Bitmap snapshots are reloaded only when the quote's history index differs from
            // historyCount. Index n reads slot n - 1 of copyEditedBitmaps, so index 1 reads slot
            // 0. historyCount then moves one step: down on undo, up otherwise.
            if (currentQuote.getHistoryIndex() != historyCount) {
                tempBitmap = copyEditedBitmaps(currentQuote.getHistoryIndex() - 1)[0];
                storedTempBitmap = copyEditedBitmaps(currentQuote.getHistoryIndex() - 1)[1];

                if (isUndo) {
                    historyCount--;
                } else {
                    historyCount++;
                }

                try {
                    // A colour background wins when both flags are set. With neither flag, the
                    // history bitmap is used. Each branch sets its own StyleConfig divider and
                    // border pair.
                    if (currentQuote.isColorBackground() || currentQuote.isGradientBackground()) {
                        if (currentQuote.isColorBackground()) {
                            GradientDrawable backgroundDrawable = new GradientDrawable();
                            backgroundDrawable.setColor(currentQuote.getBackgroundColor());
                            backgroundDrawable.setSize(currentQuote.getBackgroundWidth(), currentQuote.getBackgroundHeight());
                            showDrawableWithFlag(backgroundDrawable, true);
                            StyleConfig.showDivider = false;
                            StyleConfig.showBorder = true;
                        } else if (currentQuote.isGradientBackground()) {
                            GradientDrawable drawable = new GradientBackgroundDrawable(currentQuote.getGradientAngle(),currentQuote.getGradientColors(),currentQuote.getGradientOrientation());
                            drawable.setSize(currentQuote.getBackgroundWidth(),currentQuote.getBackgroundHeight());
                            showDrawableWithFlag(drawable, true);
                            StyleConfig.showDivider = true;
                            StyleConfig.showBorder = false;
                        }
                    } else {
                        setupBitmapLayoutAndApply(tempBitmap, true);
                        StyleConfig.showDivider = false;
                        StyleConfig.showBorder = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The history index already matches, so only the frame size is reapplied.
                // restoreFramePosition is posted so it runs after the new layout params have been
                // laid out.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(currentQuote.getFrameWidth(), currentQuote.getFrameHeight());
                // Centering is applied only when not editing an existing quote. Otherwise the
                // position is left to restoreFramePosition.
                if (!isEditQuote) {
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                }
                frameQuote.setLayoutParams(params);
                frameQuote.post(this::restoreFramePosition);
            }


            // Rescale the saved text size to this screen's density
            int textSizeDp = Math.round((Resources.getSystem().getDisplayMetrics().xdpi * currentQuote.getReferenceWidth()) / currentQuote.getSavedXdpi() * currentQuote.getTextSize() / currentQuote.getReferenceWidth());

            // The size is applied in pixels despite the name textSizeDp. The reference width
            // cancels out, so the result is the saved text size times the current xdpi over the
            // saved xdpi. For example, 48 saved at xdpi 320 becomes 72 at xdpi 480. A saved xdpi
            // of zero gives an infinite float, which Math.round turns into Integer.MAX_VALUE. A
            // reference width of zero gives NaN, which rounds to 0.
            tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeDp);
            frameQuote.setGravity(currentQuote.getGravity());
            frameQuote.setRotation(currentQuote.getRotation() * StyleConfig.rotationMultiplier);
            // getFontIndex must be a valid index into fontStyleArrayList, whose order is set by
            // loadFontStyles. An out-of-range index throws.
            String fonturl = fontStyleArrayList.get(currentQuote.getFontIndex()).getFileName();
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + fonturl);
            StyleConfig.typeface = typeface;
            tvQuote.setTypeface(typeface);

            tvQuote.setTextColor(currentQuote.getTextColor());
            tvQuote.setShadowLayer(currentQuote.getShadowRadius(), currentQuote.getShadowDx(), currentQuote.getShadowDy(), currentQuote.getShadowColor());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = currentQuote.getGravity();
            tvQuote.setLayoutParams(params);
            tvQuote.setGravity(currentQuote.getGravity());
            StyleConfig.shadowColor = currentQuote.getShadowColor();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tvQuote.setLetterSpacing(currentQuote.getLetterSpacing());
            }
            tvQuote.setLineSpacing(currentQuote.getLineSpacing(), 1.0f);


            // A stroke size of 0 or less leaves the view's current stroke settings unchanged. The
            // stored size is ten times the value given to the view.
            if (currentQuote.getStrokeSize() > 0) {
                tvQuote.setStrokeColor(currentQuote.getStrokeColor());
                tvQuote.setStrokeSize(currentQuote.getStrokeSize() / 10);
            }

            // An empty quote gets a translucent black backing. Any other text gets a transparent
            // one.
            if (currentQuote.getQuoteText().equalsIgnoreCase("")) {
                tvQuote.setBackgroundColor(Color.parseColor("#66000000"));
            } else {
                tvQuote.setBackgroundColor(Color.TRANSPARENT);
            }

            // The overlay alpha is used as the alpha of black, so it must stay within 0 to 255.
            binding.separatorView.setBackgroundColor(Color.argb(currentQuote.getOverlayAlpha(), 0, 0, 0));
            hasFilter = currentQuote.isFiltered();
            // A filtered quote sets the filter position to -1, and an unfiltered one to 0.
            if (currentQuote.isFiltered()) {
                selecteFilterPos = -1;
            } else {
                selecteFilterPos = 0;
            }
            strQuoteText = currentQuote.getQuoteText();
            // Several StyleConfig fields take quote values under other names. For example, bgColor
            // holds the frame width, opacity the font index and pivotY the text size. Code that
            // reads them back must use this same mapping.
            StyleConfig.scaleX = currentQuote.getScaleX();
            StyleConfig.translationY = currentQuote.getTranslationY();

            StyleConfig.showTitle = currentQuote.isShowTitle();
            StyleConfig.showIcon = currentQuote.isShowIcon();

            StyleConfig.strokeWidth = currentQuote.getStrokeSize();
            StyleConfig.strokeColor = currentQuote.getStrokeColor();
            StyleConfig.selectedIndex = currentQuote.getOverlayAlpha();
            StyleConfig.bgColor = currentQuote.getFrameWidth();
            StyleConfig.defaultIndex = currentQuote.getFrameHeight();
            StyleConfig.textPaddingDp = currentQuote.getGravity();
            StyleConfig.pivotY = currentQuote.getTextSize();
            StyleConfig.lineSpacing = currentQuote.getLineSpacing();
            StyleConfig.pivotX = currentQuote.getLetterSpacing();
            StyleConfig.shadowColor = currentQuote.getShadowColor();
            StyleConfig.unselectedIndex = currentQuote.getTextColor();
            StyleConfig.startOffset = currentQuote.getRotation();
            StyleConfig.textAlpha = currentQuote.getTextAlpha();
            StyleConfig.buttonWidth = currentQuote.getButtonWidth();
            StyleConfig.buttonHeight = currentQuote.getButtonHeight();
            StyleConfig.marginStart = currentQuote.getMarginStart();
            StyleConfig.fontColor = currentQuote.getBackgroundColor();
            StyleConfig.translationX = currentQuote.getShadowDy();
            StyleConfig.rotation = currentQuote.getShadowDx();
            StyleConfig.elevation = currentQuote.getShadowRadius();
            StyleConfig.opacity = currentQuote.getFontIndex();

            StyleConfig.cornerRadiusBottom = currentQuote.getBackgroundHeight();
            StyleConfig.cornerRadiusTop = currentQuote.getBackgroundWidth();
            StyleConfig.centerColors = currentQuote.getGradientColors();
            StyleConfig.gradientOrientation = currentQuote.getGradientOrientation();
            StyleConfig.gradientAngle = currentQuote.getGradientAngle();

            // This runs after strQuoteText and StyleConfig are filled so the text is rebuilt from
            // the restored values.
            updateQuoteText();

            if (FontAdapter.selectedPosition != currentQuote.getFontIndex()) {
                FontAdapter.selectedPosition = currentQuote.getFontIndex();
            }

            // Watermark text

            if (currentQuote.isWatermarkVisible()) {
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setX(currentQuote.getWatermarkX());
                binding.footerLayout.setY(currentQuote.getWatermarkY());

                // The watermark font index uses the same list as the quote font and must also be
                // in range.
                String fonturl2 = fontStyleArrayList.get(currentQuote.getWatermarkFontIndex()).getFileName();
                Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/" + fonturl2);
                tvAddWM.setTypeface(typeface2);
                tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentQuote.getWatermarkTextSize());
                tvAddWM.setGravity(currentQuote.getWatermarkGravity());
                tvAddWM.setTextColor(currentQuote.getWatermarkColor());
                // The stored watermark opacity is inverted before use. An opacity of 55 gives
                // alpha 200, and 0 gives full alpha 255.
                tvAddWM.onSetAlpha(255 - currentQuote.getWatermarkOpacity());
                tvAddWM.setRotation(currentQuote.getWatermarkRotation() * StyleConfig.rotationMultiplier);
                tvAddWM.setShadowLayer(currentQuote.getWatermarkShadowRadius(), currentQuote.getWatermarkShadowDx(), currentQuote.getWatermarkShadowDy(), currentQuote.getWatermarkShadowColor());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvAddWM.setLetterSpacing(currentQuote.getWatermarkLetterSpacing());
                }

                // These writes make the stored watermark preferences match what is now shown.
                // updateWatermarkText runs only after them.
                AppPreferences.setWMAlign(activity, currentQuote.getWatermarkGravity());
                AppPreferences.setWMText(activity, currentQuote.getWatermarkText());
                AppPreferences.setWMShadowColor(activity, currentQuote.getWatermarkShadowColor());
                AppPreferences.setWMOpacity(activity, currentQuote.getWatermarkOpacity());
                AppPreferences.setWMLastY2(activity, currentQuote.getWatermarkShadowDy());
                AppPreferences.setWMLastX2(activity, currentQuote.getWatermarkShadowDx());
                AppPreferences.setWMLastShadowRadius(activity, currentQuote.getWatermarkShadowRadius());
                AppPreferences.setWMLastRotateProgress(activity, currentQuote.getWatermarkRotateProgress());
                AppPreferences.setWMLastRotate(activity, currentQuote.getWatermarkRotation());
                AppPreferences.setWMLastProgressY(activity, currentQuote.getWatermarkProgressY());
                AppPreferences.setWMLastProgressX(activity, currentQuote.getWatermarkProgressX());
                AppPreferences.setWMLastProgressRadius(activity, currentQuote.getWatermarkProgressRadius());
                AppPreferences.setWMFontSize(activity, currentQuote.getWatermarkTextSize());
                AppPreferences.setWMFontID(activity, currentQuote.getWatermarkFontIndex());
                AppPreferences.setWMColor(activity, currentQuote.getWatermarkColor());

                AppPreferences.setWMLetterSpacing(activity, currentQuote.getWatermarkLetterSpacing());
                AppPreferences.setWMStrike(activity, currentQuote.isWatermarkStrike());
                AppPreferences.setWMUnderLine(activity, currentQuote.isWatermarkUnderline());

                updateWatermarkText();
                if (FontStyleAdapter.selectedIndex != currentQuote.getWatermarkFontIndex()) {
                    FontStyleAdapter.selectedIndex = currentQuote.getWatermarkFontIndex();
                }
            } else {
                binding.footerLayout.setVisibility(View.GONE);
            }
        }
    }



    private void onFontButtonClick(View view) {
        playSound(R.raw.button_tap);
        showBackTintDialog();
    }


    /**
     * Same pattern as hideWithPullDown, using the toolbar_up animation.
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
     * Pinch scaling for the quote text. The size is saved to StyleConfig.pivotY, and the change is
     * committed once the gesture ends.
     */
    private class TextScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        float scaleFactor;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float currentTextSize = tvQuote.getTextSize();
            scaleFactor = detector.getScaleFactor();
            // getScaleFactor is relative to the previous event, so sizes compound. For example, 40
            // px times 1.05 gives 42 px.
            tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize * scaleFactor);

            StyleConfig.pivotY = tvQuote.getTextSize();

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
            deployChanges(true);
        }
    }

    /**
     * The width and height arguments are target sizes in pixels, not factors. A 1080x1920 source
     * with targets 540 and 960 is scaled by 0.5. The source is recycled, so callers must not use
     * it afterwards.
     */
    private Bitmap scaleBitmap(Bitmap originalBitmap, float scaleWidth, float scaleHeight) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();


        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth / width, scaleHeight / height);

        // A filter argument of false turns off bilinear filtering while scaling.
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
        // isShowingDialog blocks a second dialog while one is open. It is set before show().
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialog.show(getSupportFragmentManager(), "WMColor");
        }
    }


    /**
     * Pinch scaling for the watermark. Each step stores the size in preferences, truncated to an
     * int.
     */
    private class WatermarkScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        float scaleFactor;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float currentTextSizeWM = tvAddWM.getTextSize();
            scaleFactor = detector.getScaleFactor();
            tvAddWM.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSizeWM * scaleFactor);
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
            deployChanges(true);
        }
    }

    CreateQuoteBinding binding;

    private ArrayList<Integer> backgroundImageIds = new ArrayList<>();

    /**
     * The list fills as follows: index 0 is the colour image, 1 to 33 are drawables looked up by
     * the name "abc" plus the number, then premium_gallery at 34 and gallery at 35. getIdentifier
     * returns 0 for a missing name, so gaps hold 0. Calling this again appends a second copy.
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


    private void onBackgroundButtonClick(View view) {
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

    public OpacityTextView tvQuote, tvAddWM;
    public ArrayList<Model_Font_Style> fontStyleArrayList = new ArrayList<>();


    public String strQuoteText = "";


    private ArrayList<ModelEditQuote> editQuoteList = new ArrayList<>();
    public boolean isEditQuote = false;
    public boolean isShowingDialog = false;

    public int selecteFilterPos = 0;




    float defaultLineRatio = 0.0834f;

    private int compressQuality = 100;

    private int frameQuotePadding = 0;


    private int maxFontSize = 999;

}
