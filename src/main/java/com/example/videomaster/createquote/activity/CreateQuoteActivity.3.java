package com.example.videomaster.createquote.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.p.j.g_2;
import com.bumptech.glide.request.transition.Transition;
import com.example.videomaster.databinding.CreateQuoteBinding;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.createquote.dialog.FontShadowDialog;
import com.example.videomaster.createquote.dialog.WmShadowDialog;
import java.security.MessageDigest;
import java.util.Timer;

import bellaren.videostatus.boo.R;

/**
 * Editor screen that places a quote frame over a picture scaled to fit the canvas container. Sizes
 * and positions are shared through StyleConfig.
 */
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    CreateQuoteBinding binding;
    private FrameLayout canvasContainer;
    Activity activity;
    private Timer timer;
    FontShadowDialog fontShadowDialog;
    WmShadowDialog wmShadowDialog;
    float dragOffset;
    public RelativeLayout framePicture;
    public LinearLayout frameQuote;
    public Bitmap tempBitmap, storedTempBitmap;
    public int selecteFilterPos = 0;
    boolean isFilterApplied = false;
    boolean isImageCropped = false;
    public boolean isEditQuote = false;
    float framePictureY = 0;
    private int frameQuotePadding = 0;
    String cropBroadcastAction = "com.example.videomaster.BROADCAST_CROP";
    String pImagesBroadcastAction = "com.example.videomaster.BROADCAST_PIMAGES";
    int selectedOption = 1;

    /**
     * Pinch handler that resizes the quote text in pixels and stores the result in StyleConfig.
     */
    private class TextScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        float scaleFactor;

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float textSize = tvQuote.getTextSize();
            // The scale factor is relative to the previous scale event, so each event multiplies
            // the current size. Example: 40px at 1.05 becomes 42px, and the next 1.05 gives
            // 44.1px.
            scaleFactor = scaleGestureDetector.getScaleFactor();
            // Unit 0 is pixels, matching getTextSize. Any other unit would rescale an
            // already-pixel value.
            tvQuote.setTextSize(0, scaleFactor * textSize);
            // The size is read back from the view after setting it, so StyleConfig holds what the
            // TextView actually applied.
            StyleConfig.quoteTextSize = tvQuote.getTextSize();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Reset at the start of each gesture so a factor from an earlier gesture is never
            // reused.
            scaleFactor = 1;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            super.onScaleEnd(scaleGestureDetector);
            // Changes are deployed once per gesture, when it ends, rather than on every scale
            // event.
            deployChanges(true);
        }
    }

    /**
     * Loads a bitmap scaled to the canvas. It sizes the image views and picture frame to the
     * scaled result, resizes the quote frame through resizeQuoteFrame, then records the quote
     * frame bounds once laid out and deploys the image changes.
     */
    private void loadBitmapIntoFrame(Bitmap bitmapResource, boolean isNewImage) {
        // Disk and memory caching are both off, so every call decodes and transforms again against
        // the container's current size.
        Glide.with(activity).load(bitmapResource).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .transform(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {

            }

            // Scales the bitmap to the canvas container, keeping its aspect ratio.
            @Override
            protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth,
                                           int outHeight) {
                // The aspect ratio comes from outWidth and outHeight, not from the size of
                // toTransform. For a taller-than-wide target, the image is first fitted to the
                // container's height. Example: a 1080x1920 target in a 1000x1500 container gives a
                // width of 1500 * 1080 / 1920 = 843.75, truncated to 843, so the result is
                // 843x1500.
                if (outHeight > outWidth) {
                    double d = outHeight;
                    double d2 = outWidth;
                    Double.isNaN(d2);
                    Double.isNaN(d);
                    double measuredHeight = canvasContainer.getMeasuredHeight();
                    Double.isNaN(measuredHeight);
                    int measuredHeight2 = (int) (measuredHeight * (d2 / d));
                    // If the height-fitted width overflows the container, the image is fitted to
                    // the width instead. Example: 1080x1920 in a 700x1500 container gives 843 >
                    // 700, so the size becomes 700x1244 (700 * 1920 / 1080 = 1244.4, truncated).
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
                // Wide and square targets always fill the container's width and derive the height.
                // Example: a 1920x1080 target in a 1000-wide container gives 1000 * 1080 / 1920 =
                // 562.5, truncated to 562. The container must already be measured, because a zero
                // size yields a zero dimension, which createScaledBitmap rejects with an
                // exception.
                int measuredWidth = canvasContainer.getMeasuredWidth();
                double d4 = measuredWidth;
                double d5 = outHeight;
                double d6 = outWidth;
                Double.isNaN(d5);
                Double.isNaN(d6);
                Double.isNaN(d4);
                return Bitmap.createScaledBitmap(toTransform, measuredWidth, (int) (d4 * (d5 / d6)), false);
            }
        }).into(new g_2<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                // Clears any tint left from a previous image before the new bitmap is shown.
                binding.iconFirst.setColorFilter(null);
                binding.adContainer.setBackgroundColor(-1);
                // The cast assumes a BitmapDrawable; any other Drawable type throws
                // ClassCastException here.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                tempBitmap = bitmapDrawable.getBitmap();
                StyleConfig.imageWidth = bitmapDrawable.getBitmap().getWidth();
                // All three orientation branches apply the same sizing; only the variable names
                // differ.
                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    // One LayoutParams instance is shared by all four views, so changing it on one
                    // view changes it on all of them.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(13, -1);
                    binding.dividerTop.setLayoutParams(layoutParams);
                    binding.dividerBottom.setLayoutParams(layoutParams);
                    binding.iconFirst.setLayoutParams(layoutParams);
                    binding.separatorView.setLayoutParams(layoutParams);
                    resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
                    layoutParams2.gravity = 17;
                    framePicture.setLayoutParams(layoutParams2);
                    binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    // sectionLayout is hidden half a second after the image is set, not
                    // immediately.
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
                    layoutParams3.addRule(13, -1);
                    binding.dividerTop.setLayoutParams(layoutParams3);
                    binding.dividerBottom.setLayoutParams(layoutParams3);
                    binding.iconFirst.setLayoutParams(layoutParams3);
                    binding.separatorView.setLayoutParams(layoutParams3);
                    resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(width2, height2);
                    layoutParams4.gravity = 17;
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
                    layoutParams5.addRule(13, -1);
                    binding.dividerTop.setLayoutParams(layoutParams5);
                    binding.dividerBottom.setLayoutParams(layoutParams5);
                    binding.iconFirst.setLayoutParams(layoutParams5);
                    binding.separatorView.setLayoutParams(layoutParams5);
                    resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(width3, height3);
                    layoutParams6.gravity = 17;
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
                            // This listener removes itself first, so it runs only once, on the
                            // first draw after the new layout params. That makes the measured size
                            // and position final. Returning true lets that draw go ahead.
                            @Override
                            public boolean onPreDraw() {

                                // Record the quote frame's bounds once it has been laid out.
                                frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                                StyleConfig.quoteFrameWidth = frameQuote.getMeasuredWidth();
                                StyleConfig.quoteFrameHeight = frameQuote.getMeasuredHeight();
                                StyleConfig.quoteFrameX = frameQuote.getX();
                                StyleConfig.quoteFrameY = frameQuote.getY();

                                // The picture frame's Y is captured in the same pass as the quote
                                // frame bounds.
                                framePictureY = framePicture.getY();

                                // When editing an existing quote, the chosen filter is kept. A new
                                // quote always starts from filter 0.
                                if (!isEditQuote) {
                                    selecteFilterPos = 0;
                                }
                                deployChangesForImage(true);
                                return true;
                            }
                        });
            }

            @Override
            public void d(Drawable drawable) {
                super.d(drawable);
                binding.sectionLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same scaling and sizing as loadBitmapIntoFrame. Here, though, the quote frame params are set
     * directly with padding and conditional centering, the original image size is stored, and the
     * bitmap history is saved before the changes are deployed.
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
                int measuredWidth = canvasContainer.getMeasuredWidth();
                double d4 = measuredWidth;
                double d5 = outHeight;
                double d6 = outWidth;
                Double.isNaN(d5);
                Double.isNaN(d6);
                Double.isNaN(d4);
                return Bitmap.createScaledBitmap(toTransform, measuredWidth, (int) (d4 * (d5 / d6)), false);
            }
        }).into(new g_2<Drawable>() {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                binding.iconFirst.setColorFilter(null);
                binding.adContainer.setBackgroundColor(-1);
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                StyleConfig.originalImageWidth = bitmapDrawable.getBitmap().getWidth();
                StyleConfig.originalImageHeight = bitmapDrawable.getBitmap().getHeight();
                tempBitmap = bitmapDrawable.getBitmap();
                // Only this loader sets storedTempBitmap and the original image size.
                // loadBitmapIntoFrame updates only tempBitmap and imageWidth.
                storedTempBitmap = bitmapDrawable.getBitmap();
                StyleConfig.imageWidth = bitmapDrawable.getBitmap().getWidth();
                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(13, -1);
                    binding.dividerTop.setLayoutParams(layoutParams);
                    binding.dividerBottom.setLayoutParams(layoutParams);
                    binding.iconFirst.setLayoutParams(layoutParams);
                    binding.separatorView.setLayoutParams(layoutParams);
                    // The quote frame is narrower than the image by frameQuotePadding, but it
                    // keeps the full image height.
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width - frameQuotePadding, height);
                    // Only a fresh, uncropped quote frame is centered. When editing or after a
                    // crop, the new params carry no rule, so the frame sits at RelativeLayout's
                    // default top-left position.
                    if (!isEditQuote && !isImageCropped) {
                        layoutParams2.addRule(13, -1);
                    }
                    frameQuote.setLayoutParams(layoutParams2);
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width, height);
                    layoutParams3.gravity = 17;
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
                    layoutParams4.addRule(13, -1);
                    binding.dividerTop.setLayoutParams(layoutParams4);
                    binding.dividerBottom.setLayoutParams(layoutParams4);
                    binding.iconFirst.setLayoutParams(layoutParams4);
                    binding.separatorView.setLayoutParams(layoutParams4);
                    RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(width2 - frameQuotePadding, height2);
                    if (!isEditQuote && !isImageCropped) {
                        layoutParams5.addRule(13, -1);
                    }
                    frameQuote.setLayoutParams(layoutParams5);
                    FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(width2, height2);
                    layoutParams6.gravity = 17;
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
                    layoutParams7.addRule(13, -1);
                    binding.dividerTop.setLayoutParams(layoutParams7);
                    binding.dividerBottom.setLayoutParams(layoutParams7);
                    binding.iconFirst.setLayoutParams(layoutParams7);
                    binding.separatorView.setLayoutParams(layoutParams7);
                    RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(width3 - frameQuotePadding, height3);
                    if (!isEditQuote && !isImageCropped) {
                        layoutParams8.addRule(13, -1);
                    }
                    frameQuote.setLayoutParams(layoutParams8);
                    FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(width3, height3);
                    layoutParams9.gravity = 17;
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
                                // The history is saved after the new frame bounds are written to
                                // StyleConfig and before deployChanges runs.
                                saveBitmapHistory();
                                deployChanges(true);
                                return true;
                            }
                        });
            }

            @Override
            public void d(Drawable drawable) {
                super.d(drawable);
                binding.sectionLayout.setVisibility(View.GONE);
            }
        });
    }

    private void onShadowButtonClick(View view) {
        playSound(R.raw.button_tap);
        showShadowDialog2();
    }

    private void onFontColorButtonClick(View view) {
        playSound(R.raw.button_tap);
        showFontColorDialog();
    }
}
