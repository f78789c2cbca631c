package com.example.videomaster.createquote.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.videomaster.createquote.dialog.FontShadowDialog;
import com.example.videomaster.createquote.dialog.WmShadowDialog;
import com.example.videomaster.createquote.model.ModelEditQuote;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.databinding.CreateQuoteBinding;
import java.security.MessageDigest;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import bellaren.videostatus.boo.R;

// Quote editor screen: loads the background picture, sizes the frames around it,
// applies a saved filter and scales the quote text with a pinch gesture.
public class CreateQuoteActivity extends AppCompatActivity implements View.OnTouchListener{
    FontShadowDialog colorPicker;
    WmShadowDialog wmShadowDialog;
    Handler handler;
    CreateQuoteBinding binding;
    private FrameLayout canvasContainer;
    Activity activity;
    float lastTouchX;
    float lastTouchY;
    public int selecteFilterPos = 0;
    public String filterName = "";
    boolean isFilterApplied = false;
    boolean isImageCropped = false;
    boolean hasFilter = false;
    public boolean isEditQuote = false;
    public Bitmap tempBitmap;
    public Bitmap storedTempBitmap;
    public RelativeLayout framePicture;
    public LinearLayout frameQuote;
    float framePictureY = 0.0F;
    float wmY = 0.0F;
    private int frameQuotePadding = 0;
    String cropBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_CROP";
    String pImagesBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_PIMAGES";
    private ModelEditQuote currentQuote = new ModelEditQuote();
    int activeMode = 1;

    private boolean adPending = false;

    /**
     * Scales the quote text with a pinch, working in pixels.
     */
    private class TextScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        float scaleFactor;

        @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            float textSize = CreateQuoteActivity.this.tvQuote.getTextSize();
            float scaleFactor = scaleGestureDetector.getScaleFactor();
            this.scaleFactor = scaleFactor;
            float f = scaleFactor * textSize;
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getTextSize, since that returns
            // pixels. The plain setTextSize(float) would read the value as sp. The detector's
            // factor is relative to the previous event, so sizes compound: 40 px times 1.1 gives
            // 44 px, and a next factor of 1.1 gives 48.4 px.
            CreateQuoteActivity.this.tvQuote.setTextSize(0, f);
            // The pixel size after this step is written to StyleConfig.opacity, so it holds the
            // latest on-screen size.
            StyleConfig.opacity = CreateQuoteActivity.this.tvQuote.getTextSize();
            return true;
        }

        @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Resets the recorded factor for each gesture. onScale overwrites it with the last
            // per-event factor, not a running product.
            this.scaleFactor = 1.0f;
            return true;
        }

        @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            super.onScaleEnd(scaleGestureDetector);
            // Changes are pushed once per gesture, when it ends, not on every scale event.
            CreateQuoteActivity.this.deployChanges(true);
        }
    }

    /**
     * Loads a drawable resource as the background and sizes the divider, icon, quote and picture
     * frames to it. It then records the quote frame's size and position in StyleConfig and resets
     * the filter position.
     */
    private void loadQuoteImageFromResource(int res) {
        // Both caches are off, so every call decodes and scales again against the container's
        // current measured size.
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
                    protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
                        // i and i2 are the target width and height. With SimpleTarget's default
                        // original size, Glide passes the decoded bitmap's own dimensions.
                        // Taller-than-wide images are fitted to the container height. All others,
                        // square included, are fitted to its width.
                        if (i2 > i) {
                            // Widening to double keeps the ratio fractional. Int division of a
                            // portrait width by its height would give 0. Example: 1080x1920 into a
                            // container 900 px tall gives width (int)(900 * 0.5625) = 506. The
                            // container must already be measured, because a size of 0 makes
                            // createScaledBitmap throw IllegalArgumentException.
                            double d = i;
                            double d2 = i2;
                            int measuredHeight = CreateQuoteActivity.this.canvasContainer.getMeasuredHeight();
                            return Bitmap.createScaledBitmap(bitmap, (int) (measuredHeight * (d / d2)), measuredHeight, false);
                        }
                        // Example: 1920x1080 into a container 1000 px wide gives height (int)(1000
                        // * 0.5625) = 562.
                        int measuredWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                        double d3 = i2;
                        double d4 = i;
                        return Bitmap.createScaledBitmap(bitmap, measuredWidth, (int) (measuredWidth * (d3 / d4)), false);
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        super.onLoadFailed(drawable);
                        // A failed load only hides the section layout. Bitmaps, layout params and
                        // StyleConfig keep their previous values.
                        CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Clears any color filter left on the previous image before the new one is
                        // shown.
                        CreateQuoteActivity.this.binding.iconFirst.setColorFilter(null);
                        // -1 is the color int 0xFFFFFFFF, opaque white.
                        CreateQuoteActivity.this.binding.adContainer.setBackgroundColor(-1);
                        // Both fields point to the same bitmap here. storedTempBitmap is the
                        // unfiltered source that filters are later rendered from.
                        CreateQuoteActivity.this.tempBitmap = ((BitmapDrawable) resource).getBitmap();
                        CreateQuoteActivity.this.storedTempBitmap = ((BitmapDrawable) resource).getBitmap();
                        StyleConfig.borderColor = ((BitmapDrawable) resource).getBitmap().getWidth();

                        // All three branches give each view the scaled bitmap's exact width and
                        // height. The split by orientation does not change the sizes.
                        if (((BitmapDrawable) resource).getBitmap().getHeight() > ((BitmapDrawable) resource).getBitmap().getWidth()) {
                            int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                            int height = ((BitmapDrawable) resource).getBitmap().getHeight();
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                            // 13 is RelativeLayout.CENTER_IN_PARENT and -1 is RelativeLayout.TRUE.
                            // One params instance is shared by the four views, so changing it
                            // later moves all of them.
                            layoutParams.addRule(13, -1);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);
                            // The quote frame is narrower than the picture by frameQuotePadding.
                            // With a 506 px bitmap and a padding of 40, it is 466 px wide.
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width - CreateQuoteActivity.this.frameQuotePadding, height);
                            // New params replace the old ones entirely. Without this rule, the
                            // frame of an edited or cropped quote falls back to the parent's
                            // top-left corner.
                            if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                                layoutParams2.addRule(13, -1);
                            }
                            CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams2);
                            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width, height);
                            // 17 is Gravity.CENTER, which centres the picture frame in its
                            // FrameLayout parent.
                            layoutParams3.gravity = 17;
                            CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams3);
                            CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                            // The section layout is hidden 500 ms after the image is set, not at
                            // once.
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
                            layoutParams.addRule(13, -1);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);
                            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width - CreateQuoteActivity.this.frameQuotePadding, height);
                            if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                                layoutParams2.addRule(13, -1);
                            }
                            CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams2);
                            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(width, height);
                            layoutParams3.gravity = 17;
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
                            layoutParams4.addRule(13, -1);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams4);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams4);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams4);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams4);
                            RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(width2 - CreateQuoteActivity.this.frameQuotePadding, height2);
                            if (!CreateQuoteActivity.this.isEditQuote && !CreateQuoteActivity.this.isImageCropped) {
                                layoutParams5.addRule(13, -1);
                            }
                            CreateQuoteActivity.this.frameQuote.setLayoutParams(layoutParams5);
                            FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(width2, height2);
                            layoutParams6.gravity = 17;
                            CreateQuoteActivity.this.framePicture.setLayoutParams(layoutParams6);
                            CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                            CreateQuoteActivity.this.binding.iconFirst.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CreateQuoteActivity.this.binding.sectionLayout.setVisibility(View.GONE);
                                }
                            }, 500);
                        }

                        // Sizes and positions are read in a pre-draw pass because the new layout
                        // params are only measured and laid out by then. Reading them right after
                        // setLayoutParams would return the old geometry.
                        CreateQuoteActivity.this.frameQuote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override // android.view.ViewTreeObserver.OnPreDrawListener
                            public boolean onPreDraw() {
                                // The listener is removed first so this runs once per load, not on
                                // every frame. Returning true lets this frame draw.
                                CreateQuoteActivity.this.frameQuote.getViewTreeObserver().removeOnPreDrawListener(this);
                                StyleConfig.bgColor = CreateQuoteActivity.this.frameQuote.getMeasuredWidth();
                                StyleConfig.defaultIndex = CreateQuoteActivity.this.frameQuote.getMeasuredHeight();
                                StyleConfig.scaleX = CreateQuoteActivity.this.frameQuote.getX();
                                StyleConfig.frameY = CreateQuoteActivity.this.frameQuote.getY();
                                CreateQuoteActivity.this.framePictureY = CreateQuoteActivity.this.framePicture.getY();
                                // A picture loaded from a resource always starts unfiltered. The
                                // history snapshot is taken from this state before deployChanges
                                // runs.
                                CreateQuoteActivity.this.selecteFilterPos = 0;
                                CreateQuoteActivity.this.saveBitmapHistory();
                                CreateQuoteActivity.this.deployChanges(true);
                                return true;
                            }
                        });
                    }
                });
    }

    /**
     * Loads an in-memory bitmap the same way. When editing, it re-applies the saved filter and
     * styles instead of resetting them.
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
                    protected Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
                        if (i2 > i) {
                            double d = i;
                            double d2 = i2;
                            int measuredHeight = CreateQuoteActivity.this.canvasContainer.getMeasuredHeight();
                            int scaledWidth = (int) (measuredHeight * (d / d2));
                            // A height-fitted width that would overflow the container is refitted
                            // to the width, keeping the ratio. Example: 900x1000 into a 1000x1200
                            // container gives 1200 * 0.9 = 1080 > 1000, so the width becomes 1000
                            // and the height (int)(1000 * 1000 / 900.0) = 1111.
                            if (scaledWidth > CreateQuoteActivity.this.canvasContainer.getMeasuredWidth()) {
                                scaledWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                                measuredHeight = (int) (scaledWidth * (d2 / d));
                            }
                            return Bitmap.createScaledBitmap(bitmap, scaledWidth, measuredHeight, false);
                        }
                        // Landscape and square images take the full container width; their height
                        // is not clamped here.
                        int measuredWidth = CreateQuoteActivity.this.canvasContainer.getMeasuredWidth();
                        double d5 = i2;
                        double d6 = i;
                        return Bitmap.createScaledBitmap(bitmap, measuredWidth, (int) (measuredWidth * (d5 / d6)), false);
                    }
                })
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        CreateQuoteActivity.this.binding.iconFirst.setColorFilter(null);
                        CreateQuoteActivity.this.binding.adContainer.setBackgroundColor(-1);
                        // Only the unfiltered source is replaced here. tempBitmap changes below
                        // only when a saved filter is re-applied.
                        CreateQuoteActivity.this.storedTempBitmap = ((BitmapDrawable) resource).getBitmap();
                        StyleConfig.borderColor = ((BitmapDrawable) resource).getBitmap().getWidth();

                        if (((BitmapDrawable) resource).getBitmap().getHeight() > ((BitmapDrawable) resource).getBitmap().getWidth()) {
                            int width = ((BitmapDrawable) resource).getBitmap().getWidth();
                            int height = ((BitmapDrawable) resource).getBitmap().getHeight();
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                            layoutParams.addRule(13, -1);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);
                            // Here the quote frame is sized by resizeQuoteFrame instead of by
                            // inline params.
                            CreateQuoteActivity.this.resizeQuoteFrame();
                            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
                            layoutParams2.gravity = 17;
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
                            layoutParams.addRule(13, -1);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams);
                            CreateQuoteActivity.this.resizeQuoteFrame();
                            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width, height);
                            layoutParams2.gravity = 17;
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
                            layoutParams3.addRule(13, -1);
                            CreateQuoteActivity.this.binding.dividerTop.setLayoutParams(layoutParams3);
                            CreateQuoteActivity.this.binding.dividerBottom.setLayoutParams(layoutParams3);
                            CreateQuoteActivity.this.binding.iconFirst.setLayoutParams(layoutParams3);
                            CreateQuoteActivity.this.binding.separatorView.setLayoutParams(layoutParams3);
                            CreateQuoteActivity.this.resizeQuoteFrame();
                            FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(width2, height2);
                            layoutParams4.gravity = 17;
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
                                // isUnderLine gets its saved filter re-rendered from the
                                // unfiltered storedTempBitmap, so a filter is never applied on top
                                // of another.
                                if (!CreateQuoteActivity.this.isEditQuote) {
                                    CreateQuoteActivity.this.selecteFilterPos = 0;
                                } else if (CreateQuoteActivity.this.currentQuote.isUnderLine()) {
                                    GPUImage gpuImage = CreateQuoteActivity.this.createGpuFilter(CreateQuoteActivity.this.currentQuote.getFilterName());
                                    gpuImage.setImage(CreateQuoteActivity.this.storedTempBitmap);
                                    CreateQuoteActivity.this.binding.iconFirst.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
                                    CreateQuoteActivity.this.tempBitmap = gpuImage.getBitmapWithFilterApplied();
                                    CreateQuoteActivity.this.hasFilter = true;
                                    CreateQuoteActivity.this.filterName = CreateQuoteActivity.this.currentQuote.getFilterName();
                                }
                                StyleConfig.bgColor = CreateQuoteActivity.this.frameQuote.getMeasuredWidth();
                                StyleConfig.defaultIndex = CreateQuoteActivity.this.frameQuote.getMeasuredHeight();
                                StyleConfig.scaleX = CreateQuoteActivity.this.frameQuote.getX();
                                StyleConfig.frameY = CreateQuoteActivity.this.frameQuote.getY();
                                CreateQuoteActivity.this.framePictureY = CreateQuoteActivity.this.framePicture.getY();
                                CreateQuoteActivity.this.saveBitmapHistory();
                                // Saved styles are applied after the history snapshot and before
                                // the changes are deployed.
                                CreateQuoteActivity.this.applyQuoteStyles();
                                CreateQuoteActivity.this.deployChanges(true);
                                return true;
                            }
                        });
                    }
                });
    }

    private void onEditClick(View view) {
        // Plays the tap sound, then opens the watermark edit dialog.
        playSound(R.raw.button_tap);
        showWatermarkEditDialog();
    }

    private void onDoneClick(View view) {
        playSound(R.raw.button_tap);
        showImagePicker();
    }
}
