package com.example.videomaster.createquote.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.p.j.g_2;
import com.bumptech.glide.request.transition.Transition;
import com.example.videomaster.databinding.CreateQuoteBinding;
import com.example.videomaster.createquote.dialog.FontShadowDialog;
import com.example.videomaster.createquote.dialog.WmShadowDialog;
import com.example.videomaster.createquote.settings.StyleConfig;
import java.security.MessageDigest;

/**
 * Quote editor screen that loads a background image, scales it to fit the canvas container, sizes
 * the picture and quote frames to match, and records the resulting geometry in StyleConfig.
 */
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener {

    Activity activity;

    public RelativeLayout framePicture;
    public LinearLayout frameQuote;

    /**
     * Reset to 0 whenever a new image is loaded outside edit mode.
     */
    public int selecteFilterPos = 0;

    boolean isDirty = false;

    boolean isFilterApplied = false;
    boolean isImageCropped = false;

    public boolean isEditQuote = false;

    public Bitmap tempBitmap;
    public Bitmap storedTempBitmap;
    CreateQuoteBinding binding;

    FontShadowDialog colorPicker;

    WmShadowDialog wmShadowDialog;

    float scaleFactor;

    /**
     * Y position of the picture frame, captured after layout.
     */
    float framePictureY = 0;

    private FrameLayout canvasContainer;
    private int frameQuotePadding = 0;

    String cropBroadcastAction = "com.sampledev.quotescreator.BROADCAST_CROP";
    String pImagesBroadcastAction = "com.sampledev.quotescreator.BROADCAST_PIMAGES";

    int selectedMode = 1;

    // Scales the quote text with a pinch gesture
    private class TextScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        float factor;

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float textSize = CreateQuoteActivity.this.tvQuote.getTextSize();
            // getScaleFactor() is relative to the previous scale event, so each step multiplies
            // the current size and the steps compound, e.g. 1.1 then 1.1 turns 40px into 48.4px.
            factor = scaleGestureDetector.getScaleFactor();
            // getTextSize() reports pixels, so unit 0 (TypedValue.COMPLEX_UNIT_PX) keeps the round
            // trip in pixels; a scaled unit such as sp would multiply the size by the display
            // density again on every step.
            CreateQuoteActivity.this.tvQuote.setTextSize(0, factor * textSize);
            // Keeps the shared style in step with the size on screen, in pixels.
            StyleConfig.quoteTextSize = CreateQuoteActivity.this.tvQuote.getTextSize();
            return true;
        }

        @Override  // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Resets the stored factor at the start of every pinch gesture.
            factor = 1.0f;
            return true;
        }

        @Override  // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            super.onScaleEnd(scaleGestureDetector);
            CreateQuoteActivity.this.deployChanges(true);
        }
    }

    /**
     * Loads a drawable as the background and sizes the views to the scaled bitmap; ends in
     * deployChangesForImage.
     */
    private void loadDrawable(Drawable drawable, boolean replaceColor) {
        Glide.with(this.activity).load(drawable).diskCacheStrategy(DiskCacheStrategy.b).r0(true).s0(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
            }

            // Fits the bitmap into the canvas container, keeping its aspect ratio
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
                // Only taller-than-wide sources take this branch; wide and square ones fall
                // through to fit by width. The canvas container must already be measured, because
                // a zero measured size gives a zero target, which createScaledBitmap rejects.
                if (outHeight > outWidth) {
                    double width = (double) outWidth;
                    double height = (double) outHeight;
                    int targetHeight = CreateQuoteActivity.this.canvasContainer.getMeasuredHeight();
                    // Fit to the container height first, e.g. a 1080x1920 source in a 1000x1500
                    // container gives 1500 * 1080 / 1920 = 843, so 843x1500.
                    int targetWidth = (int) (((double) targetHeight) * (width / height));
                    // If the height fit is still too wide, refit by width, e.g. in a 700x1500
                    // container 843 exceeds 700, so the size becomes 700 x (700 * 1920 / 1080) =
                    // 700x1244.
                    if (targetWidth > CreateQuoteActivity.this.canvasContainer.getMeasuredWidth()) {
                        targetWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                        targetHeight = (int) (((double) targetWidth) * (height / width));
                    }
                    return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
                }

                // Wide and square images always take the full container width, e.g. 1920x1080 in a
                // 1000px wide container gives 1000x562; the height is not checked against the
                // container height.
                int targetWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                double height = (double) outHeight;
                double width = (double) outWidth;
                return Bitmap.createScaledBitmap(bitmap, targetWidth, (int) (((double) targetWidth) * (height / width)), false);
            }
        }).into(new g_2<Drawable>() {
            @Override
            public void d(Drawable drawable) {
                super.d(drawable);
                CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Clears any colour filter so the new image is not drawn with the previous filter.
                CreateQuoteActivity.this.binding.iconFirst.setColorFilter((ColorFilter) null);
                // -1 is the ARGB colour 0xFFFFFFFF, opaque white.
                CreateQuoteActivity.this.binding.adContainer.setBackgroundColor(-1);
                // The cast assumes the loaded resource is a BitmapDrawable; any other drawable
                // type throws ClassCastException here.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                StyleConfig.imageWidth = bitmapDrawable.getBitmap().getWidth();
                StyleConfig.imageHeight = bitmapDrawable.getBitmap().getHeight();
                // Unlike loadImageUri, this path leaves storedTempBitmap unchanged.
                CreateQuoteActivity.this.tempBitmap = bitmapDrawable.getBitmap();
                StyleConfig.bitmapWidth = bitmapDrawable.getBitmap().getWidth();
                // All three shape branches apply the same layout steps with the bitmap's own width
                // and height.
                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    // 13 is RelativeLayout.CENTER_IN_PARENT and -1 is RelativeLayout.TRUE, so
                    // these views sit centred in their parent at the bitmap's exact pixel size.
                    layoutParams.addRule(13, -1);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);

                    // Here the quote frame is sized by resizeQuoteFrame, whereas loadImageUri sets
                    // it directly from the bitmap size minus frameQuotePadding.
                    CreateQuoteActivity.this.resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
                    // 17 is Gravity.CENTER, which centres the picture frame inside its
                    // FrameLayout.
                    layoutParams2.gravity = 17;
                    CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams2);

                    CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    // The section layout is hidden 500 ms after the bitmap is set rather than
                    // immediately; loadImageUri hides it at once.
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
                    layoutParams3.addRule(13, -1);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams3);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams3);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams3);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams3);

                    CreateQuoteActivity.this.resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(width, height);
                    layoutParams4.gravity = 17;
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
                    layoutParams5.addRule(13, -1);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams5);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams5);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams5);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams5);
                    CreateQuoteActivity.this.resizeQuoteFrame();
                    FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(width, height);
                    layoutParams6.gravity = 17;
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
                        // Removed first so that the geometry is captured only once per load and
                        // not before every later frame.
                        CreateQuoteActivity.this.frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Read in pre-draw, after the new layout params have been measured, so
                        // StyleConfig holds the frame size and position for this image rather than
                        // for the previous one.
                        StyleConfig.quoteFrameWidth = CreateQuoteActivity.this.frameQuote.getMeasuredWidth();
                        StyleConfig.quoteFrameHeight = CreateQuoteActivity.this.frameQuote.getMeasuredHeight();
                        StyleConfig.quoteFrameX = CreateQuoteActivity.this.frameQuote.getX();
                        StyleConfig.quoteFrameY = CreateQuoteActivity.this.frameQuote.getY();
                        CreateQuoteActivity createQuoteActivity = CreateQuoteActivity.this;
                        createQuoteActivity.framePictureY = createQuoteActivity.framePicture.getY();
                        // A new image resets the filter selection, while editing an existing quote
                        // keeps the filter it was saved with.
                        if (!CreateQuoteActivity.this.isEditQuote) {
                            CreateQuoteActivity.this.selecteFilterPos = 0;
                        }
                        CreateQuoteActivity.this.deployChangesForImage(true);

                        // Returning true lets the pending frame draw.
                        return true;
                    }
                });

            }
        });
    }


    /**
     * Loads an image from a Uri as the background, sizes the views to it, and saves a history
     * snapshot before applying changes.
     */
    private void loadImageUri(final Uri uri) {
        Glide.with(this.binding.iconFirst).load(uri).diskCacheStrategy(DiskCacheStrategy.b).r0(true).s0(new BitmapTransformation() {
            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
            }

            // Fits the bitmap into the canvas container, keeping its aspect ratio
            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
                // Same fit as in loadDrawable: a portrait source fits the container height, then
                // the width if that is still too wide; other shapes take the full width.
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
        }).into(new g_2<Drawable>() {
            @Override
            public void d(Drawable drawable) {
                super.d(drawable);
                CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                CreateQuoteActivity.this.binding.iconFirst.setColorFilter((ColorFilter) null);
                CreateQuoteActivity.this.binding.adContainer.setBackgroundColor(-1);
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                CreateQuoteActivity.this.tempBitmap = bitmapDrawable.getBitmap();
                // Both the working bitmap and the stored copy point at the newly loaded bitmap.
                CreateQuoteActivity.this.storedTempBitmap = bitmapDrawable.getBitmap();
                StyleConfig.bitmapWidth = bitmapDrawable.getBitmap().getWidth();
                if (bitmapDrawable.getBitmap().getHeight() > bitmapDrawable.getBitmap().getWidth()) {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    layoutParams.addRule(13, -1);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);
                    // The quote frame is narrower than the picture by frameQuotePadding and
                    // matches its height.
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width - CreateQuoteActivity.this.frameQuotePadding, height);
                    // It is centred only for a fresh, uncropped image; when editing or after a
                    // crop the centring rule is left off.
                    if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                        layoutParams2.addRule(13, -1);
                    }
                    CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams2);
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width, height);
                    layoutParams3.gravity = 17;
                    CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams3);
                    CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                } else if (bitmapDrawable.getBitmap().getWidth() > bitmapDrawable.getBitmap().getHeight()) {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams4.addRule(13, -1);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams4);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams4);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams4);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams4);
                    RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(width - CreateQuoteActivity.this.frameQuotePadding, height);
                    if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                        layoutParams5.addRule(13, -1);
                    }
                    CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams5);
                    FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(width, height);
                    layoutParams6.gravity = 17;
                    CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams6);
                    CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(bitmapDrawable.getBitmap());
                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                } else {
                    int width = bitmapDrawable.getBitmap().getWidth();
                    int height = bitmapDrawable.getBitmap().getHeight();
                    RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams7.addRule(13, -1);
                    CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams7);
                    CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams7);
                    CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams7);
                    CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams7);
                    RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(width - CreateQuoteActivity.this.frameQuotePadding, height);
                    if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                        layoutParams8.addRule(13, -1);
                    }
                    CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams8);
                    FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(width, height);
                    layoutParams9.gravity = 17;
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
                        // The history snapshot is saved before deployChanges runs, after the frame
                        // geometry has been recorded.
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

    private void onTapClicked(View view) {
        playSound(bellaren.videostatus.boo.R.raw.button_tap);
        showTapDialogs();
    }

    /**
     * Marks the current state as having no unapplied changes.
     */
    private void resetDirty() {
        this.isDirty = false;
    }

}
