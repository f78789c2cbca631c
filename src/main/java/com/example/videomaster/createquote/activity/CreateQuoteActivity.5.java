package com.example.videomaster.createquote.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.videomaster.createquote.model.ModelEditQuote;
import com.example.videomaster.createquote.utils.GradientBackgroundDrawable;
import com.example.videomaster.databinding.CreateQuoteBinding;
import com.example.videomaster.createquote.dialog.FilterDialogFragment;
import com.example.videomaster.createquote.dialog.FontFamilyDialog;
import com.example.videomaster.createquote.dialog.FontShadowDialog;
import com.example.videomaster.createquote.dialog.TextColorDialog;
import com.example.videomaster.createquote.dialog.WmShadowDialog;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;

import java.io.File;
import java.security.MessageDigest;

import bellaren.videostatus.boo.R;

public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {
    QuotesDatabase quoteRepository;
    CreateQuoteBinding binding;
    /**
     * The measured size of this container is the bound every background image is scaled to.
     */
    private FrameLayout canvasContainer;
    private InterstitialAd interstitialAd;
    Activity activity;
    FontShadowDialog colorPicker;
    WmShadowDialog wmShadowDialog;
    public FilterDialogFragment dfFilters;
    float lastTouchX;
    public RelativeLayout framePicture;
    public LinearLayout frameQuote;
    public Bitmap storedTempBitmap;
    public Bitmap tempBitmap;
    public int selecteFilterPos = 0;
    boolean isFilterApplied = false;
    boolean isImageCropped = false;
    public boolean isEditQuote = false;
    public boolean isShowingDialog = false;
    float framePictureY = 0.0f;
    /**
     * Subtracted from the image width to size the quote frame.
     */
    private int frameQuotePadding = 0;

    String cropBroadcastAction = "com.example.quotescreator.BROADCAST_CROP";
    String pImagesBroadcastAction = "com.example.quotescreator.BROADCAST_PIMAGES";

    private ModelEditQuote currentQuote = new ModelEditQuote();
    int activeMode = 1;


    private class TextScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        float factor;
        @Override
        public boolean onScale(ScaleGestureDetector sgd) {
            // getScaleFactor() is relative to the previous scale event, so multiplying the current
            // size compounds over the gesture. Example: 40px at factor 1.1 becomes 44px. The size
            // is set in PX because getTextSize() returns pixels; the default SP unit would rescale
            // it by font density.
            float size = tvQuote.getTextSize();
            this.factor = sgd.getScaleFactor();
            tvQuote.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.factor * size);
            // StyleConfig.opacity receives the text size in pixels after every scale step.
            StyleConfig.opacity = tvQuote.getTextSize();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector sgd) {
            this.factor = 1.0f;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            super.onScaleEnd(scaleGestureDetector);
            // Changes are deployed once when the pinch ends, not on every onScale step.
            deployChanges(true);
        }
    }

    /**
     * Disk and memory caching are both off for this request. Each load therefore re-runs the
     * transform against the container's current measured size. It never reuses a bitmap sized for
     * an earlier layout.
     */
    private void loadBackgroundImage(String path) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.binding.iconFirst).load(path).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
            }

            // Scales the bitmap to fit the canvas container, keeping its aspect ratio
            @Override
            protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
                // outWidth and outHeight only supply the aspect ratio; the output size comes from
                // the measured canvasContainer. For a portrait image, height fills the container
                // and width follows the ratio. If that width overflows, width is clamped and
                // height is recomputed. Example: 1000x2000 into 900x1500 gives 750x1500. Into
                // 600x1500, 750 overflows, so the result is 600x1200.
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
                    scaled = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, false);
                } else {
                    // Square and landscape images always take the container's full width, and
                    // height follows the ratio. Example: 2000x1000 into a 900-wide container gives
                    // 900x450. With filter=false the scale uses nearest-neighbour sampling.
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
                // StyleConfig.borderColor holds the width of the scaled bitmap.
                StyleConfig.borderColor = createScaledBitmap.getWidth();
                LayoutParams layoutParamsDivider;
                LayoutParams layoutParamsFrameQuote;
                FrameLayout.LayoutParams layoutParamsFrameTop;
                // All three orientation branches build identical layout params from the scaled
                // bitmap's size. The comparison does not change the outcome.
                if (((BitmapDrawable) resource).getBitmap().getHeight() > ((BitmapDrawable) resource).getBitmap().getWidth()) {
                    int bitmapWidth = createScaledBitmap.getWidth();
                    int bitmapHeight = createScaledBitmap.getHeight();


                    // One LayoutParams instance is shared by the dividers, the image and the
                    // separator. All four are sized to the bitmap and centred in their
                    // RelativeLayout; -1 is RelativeLayout.TRUE.
                    layoutParamsDivider = new LayoutParams(bitmapWidth,bitmapHeight);
                    layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    binding.dividerTop.setLayoutParams(layoutParamsDivider);
                    binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                    binding.iconFirst.setLayoutParams(layoutParamsDivider);
                    binding.separatorView.setLayoutParams(layoutParamsDivider);

                    // The quote frame is narrower than the image by frameQuotePadding. It is
                    // centred only for a new, uncropped quote; edited or cropped quotes keep their
                    // existing placement rules.
                    layoutParamsFrameQuote = new LayoutParams(bitmapWidth - frameQuotePadding, bitmapHeight);
                    if (!isEditQuote && !isImageCropped)
                        layoutParamsFrameQuote.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                    frameQuote.setLayoutParams(layoutParamsFrameQuote);
                    layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                } else {
                    if (((BitmapDrawable) resource).getBitmap().getWidth() > ((BitmapDrawable) resource).getBitmap().getHeight()) {
                        int bitmapWidth = createScaledBitmap.getWidth();
                        int bitmapHeight = createScaledBitmap.getHeight();

                        layoutParamsDivider = new LayoutParams(bitmapWidth,bitmapHeight);
                        layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                        binding.dividerTop.setLayoutParams(layoutParamsDivider);
                        binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                        binding.iconFirst.setLayoutParams(layoutParamsDivider);
                        binding.separatorView.setLayoutParams(layoutParamsDivider);

                        layoutParamsFrameQuote = new LayoutParams(bitmapWidth - frameQuotePadding, bitmapHeight);
                        if (!isEditQuote && !isImageCropped)
                            layoutParamsFrameQuote.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                        frameQuote.setLayoutParams(layoutParamsFrameQuote);
                        layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    } else {
                        int bitmapWidth = createScaledBitmap.getWidth();
                        int bitmapHeight = createScaledBitmap.getHeight();

                        layoutParamsDivider = new LayoutParams(bitmapWidth,bitmapHeight);
                        layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                        binding.dividerTop.setLayoutParams(layoutParamsDivider);
                        binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                        binding.iconFirst.setLayoutParams(layoutParamsDivider);
                        binding.separatorView.setLayoutParams(layoutParamsDivider);

                        layoutParamsFrameQuote = new LayoutParams(bitmapWidth - frameQuotePadding, bitmapHeight);
                        if (!isEditQuote && !isImageCropped)
                            layoutParamsFrameQuote.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

                        frameQuote.setLayoutParams(layoutParamsFrameQuote);
                        layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    }
                }
                // 17 is Gravity.CENTER (CENTER_HORIZONTAL | CENTER_VERTICAL), centring the picture
                // frame in canvasContainer.
                layoutParamsFrameTop.gravity = 17;
                framePicture.setLayoutParams(layoutParamsFrameTop);
                binding.iconFirst.setImageBitmap(((BitmapDrawable) resource).getBitmap());

                binding.loaderMain.setVisibility(View.GONE);

                // Measured size and position are valid only after the layout pass triggered by the
                // new params. They are therefore read just before the next draw, not right after
                // setLayoutParams.
                frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so the capture runs once per load and
                        // not on every frame.
                        frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                        // StyleConfig.bgColor and defaultIndex receive the quote frame's width and
                        // height. StyleConfig.scaleX and positionY receive its x and y.
                        StyleConfig.bgColor = frameQuote.getMeasuredWidth();
                        StyleConfig.defaultIndex = frameQuote.getMeasuredHeight();
                        StyleConfig.scaleX = frameQuote.getX();
                        StyleConfig.positionY = frameQuote.getY();
                        framePictureY = framePicture.getY();
                        saveBitmapHistory();
                        deployChanges(true);
                        // Only new quotes reset the filter index. An edited quote keeps the filter
                        // position it was opened with.
                        if (!isEditQuote) {
                            selecteFilterPos = 0;
                        }
                        // Returning true lets the current draw proceed.
                        return true;
                    }
                });
            }
        });
    }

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
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                binding.iconFirst.setColorFilter(null);
                binding.adContainer.setBackgroundColor(Color.WHITE);
                // Unlike the path-based loader, this records the transformed bitmap's size in
                // StyleConfig.backgroundWidth/backgroundHeight. It sizes the quote frame through
                // resizeQuoteFrame() rather than directly.
                StyleConfig.backgroundWidth = ((BitmapDrawable) drawable).getBitmap().getWidth();
                StyleConfig.backgroundHeight = ((BitmapDrawable) drawable).getBitmap().getHeight();
                Bitmap createScaledBitmap = ((BitmapDrawable) drawable).getBitmap();
                tempBitmap = ((BitmapDrawable) drawable).getBitmap();
                storedTempBitmap = ((BitmapDrawable) drawable).getBitmap();
                StyleConfig.borderColor = createScaledBitmap.getWidth();
                if (((BitmapDrawable) drawable).getBitmap().getHeight() > ((BitmapDrawable) drawable).getBitmap().getWidth()) {
                    int bitmapWidth = createScaledBitmap.getWidth();
                    int bitmapHeight = createScaledBitmap.getHeight();

                    LayoutParams layoutParamsDivider = new LayoutParams(bitmapWidth,bitmapHeight);
                    layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    binding.dividerTop.setLayoutParams(layoutParamsDivider);
                    binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                    binding.iconFirst.setLayoutParams(layoutParamsDivider);
                    binding.separatorView.setLayoutParams(layoutParamsDivider);

                    resizeQuoteFrame();

                    FrameLayout.LayoutParams layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    layoutParamsFrameTop.gravity = 17;
                    framePicture.setLayoutParams(layoutParamsFrameTop);

                    binding.iconFirst.setImageBitmap(((BitmapDrawable) drawable).getBitmap());

                    // The loader is hidden 500 ms after the image is set, not immediately.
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
                        layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                        binding.dividerTop.setLayoutParams(layoutParamsDivider);
                        binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                        binding.iconFirst.setLayoutParams(layoutParamsDivider);
                        binding.separatorView.setLayoutParams(layoutParamsDivider);

                        resizeQuoteFrame();

                        FrameLayout.LayoutParams layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                        layoutParamsFrameTop.gravity = 17;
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
                        layoutParamsDivider.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                        binding.dividerTop.setLayoutParams(layoutParamsDivider);
                        binding.dividerBottom.setLayoutParams(layoutParamsDivider);
                        binding.iconFirst.setLayoutParams(layoutParamsDivider);
                        binding.separatorView.setLayoutParams(layoutParamsDivider);

                        resizeQuoteFrame();

                        FrameLayout.LayoutParams layoutParamsFrameTop = new FrameLayout.LayoutParams(bitmapWidth, bitmapHeight);
                        layoutParamsFrameTop.gravity = 17;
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

                        StyleConfig.bgColor = frameQuote.getMeasuredWidth();
                        StyleConfig.defaultIndex = frameQuote.getMeasuredHeight();
                        StyleConfig.scaleX = frameQuote.getX();
                        StyleConfig.positionY = frameQuote.getY();
                        framePictureY = framePicture.getY();
                        saveBitmapHistory();
                        // Quote styles are applied here, after the frame has been measured and
                        // before changes are deployed.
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

    private void onOptionOneClicked(View v) {
        playSound(R.raw.button_tap);
        showOpacityDialog();
    }

    private void loadInterstitialAd() {
        InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfig = this.interstitialAd.buildLoadAdConfig();
        interstitialAdLoadConfig.withAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                playSound(R.raw.video_export);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads, with no separate show step.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The reference is dropped on error, so any later use of interstitialAd must
                // handle null.
                CreateQuoteActivity.this.interstitialAd = null;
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

    private void loadEditQuoteBackground(String path) {
        // A stored quote for this path takes priority; the JSON in the intent is only a fallback.
        // If neither yields a quote, the resulting NullPointerException is caught below and no
        // background loads.
        currentQuote = quoteRepository.getEditQuote(path);
        if (currentQuote == null) {
            currentQuote = new Gson().fromJson(getIntent().getStringExtra("ModelEditQuote"), ModelEditQuote.class);
        }
        Boolean showDiv ;
        try {
            // A solid colour wins over a gradient when both flags are set. Both draw a
            // GradientDrawable sized to the saved back width and height.
            if (currentQuote.isBackColor() || currentQuote.isBackGradient()) {
                if (currentQuote.isBackColor()) {
                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(currentQuote.getLastBackColor());
                    gd.setSize(currentQuote.getBackWidth(), currentQuote.getBackHeight());
                    showDrawableOverlay(gd);
                    // A solid colour turns the border off and the divider on; a gradient does the
                    // opposite.
                    StyleConfig.showBorder = false;
                    showDiv = true;
                } else if (currentQuote.isBackGradient()) {
                    GradientDrawable gd2 = new GradientBackgroundDrawable(currentQuote.getGradientShape(), currentQuote.getBackGroundGradient(), currentQuote.getGrOrientation());
                    gd2.setSize(currentQuote.getBackWidth(), currentQuote.getBackHeight());
                    showDrawableOverlay(gd2);
                    StyleConfig.showBorder = true;
                    showDiv = false;
                } else
                    return;
            } else {
                // Only paths containing "http:" load remotely. That branch returns early, so
                // StyleConfig.showBorder and showDivider keep their previous values.
                if (path.contains("http:")) {
                    this.binding.loaderMain.setVisibility(View.VISIBLE);
                    loadImageFromPath(path);
                    // The card click is bound to the remote path so the same image can be reopened
                    // from the panel.
                    this.binding.includedPanel.cardVideo.setOnClickListener(v -> CreateQuoteActivity.this.onFontItemClick(path, v));
                    return;
                }
                // Any other path is opened as a file name in the app's private files directory. A
                // missing file throws into the catch below, leaving the background unset.
                this.tempBitmap = BitmapFactory.decodeStream(openFileInput(path));
                setupBitmapLayout(this.tempBitmap);
                showDiv = false;
                // Local images turn off both the border and the divider.
                StyleConfig.showBorder = showDiv;
            }
            StyleConfig.showDivider = showDiv;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new fragment is built on every call but shown only when no dialog is open. Nothing in this
     * method clears isShowingDialog again.
     */
    private void showFiltersDialog() {
        this.dfFilters = new FilterDialogFragment();
        if (!this.isShowingDialog) {
            this.isShowingDialog = true;
            this.dfFilters.show(getSupportFragmentManager(), "Filters");
        }
    }

    private void onOptionTwoClicked(View v) {
        playSound(R.raw.button_tap);
        showWatermarkFontsDialog();
    }

    private void loadGoogleInterstitial(AdRequest adRequest) {
        // The ad unit id comes from a string resource. The outcome is handled entirely by
        // AdMobLoadCallback.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.gl_create_quote_inter), adRequest, new AdMobLoadCallback(this));
    }

    /**
     * Shares the isShowingDialog guard with the other dialogs, so at most one of them opens at a
     * time.
     */
    private void showFontColorDialog() {
        DialogFragment dialogFragment = new TextColorDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragment.show(getSupportFragmentManager(), "FontColor");
        }
    }

    /**
     * Shares the isShowingDialog guard with the other dialogs, so at most one of them opens at a
     * time.
     */
    private void showFontFamilyDialog() {
        DialogFragment dialogFragment = new FontFamilyDialog();
        if (!isShowingDialog) {
            isShowingDialog = true;
            dialogFragment.show(getSupportFragmentManager(), "FontFamily");
        }
    }

    private void onOptionThreeClicked(View v) {
        playSound(R.raw.button_tap);
        showRotationDialog();
    }


    /**
     * Sharing here consists only of a media scan of dest, using the activity as context.
     */
    private void shareFile(File dest) {
        Context ctx = activity;
        scanMediaFile(ctx, dest);
    }


}
