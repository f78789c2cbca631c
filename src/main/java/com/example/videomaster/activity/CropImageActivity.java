/*
 * onCreate reads the image path and slot size and gives them to the crop view, then calls
 * setNoCrop(false) to start in crop mode. The two title tabs switch modes through setNoCrop, which
 * builds the fitted-over-blur bitmap the first time "No Crop" is chosen and keeps it. Done takes
 * the bitmap of the current mode, scales it to the slot size and writes it as a PNG on a worker
 * thread. It then returns to the UI thread to set the result or show an error.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.videomaster.databinding.ImageCropActivityBinding;
import com.example.videomaster.globals.Globals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import bellaren.videostatus.boo.R;

/**
 * Crops the image at the extra "ImagePath" to a slot of "ImageWidth" x "ImageHeight": "Crop"
 * takes the crop view's frame of the slot's ratio, "No Crop" fits the whole image over a blurred
 * copy of itself. Done writes the result at the slot's size into the cache and returns its path
 * as "ImagePath".
 */
public class CropImageActivity extends AppCompatActivity {

    Activity activity;
    ImageCropActivityBinding binding;
    String imagePath;
    int imageHeight;
    int imageWidth;
    boolean noCrop = false;
    Bitmap noCropBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop_image);
        activity = this;
        imagePath = getIntent().getStringExtra("ImagePath");
        // Both sizes come from the slot the caller selected: they set the crop frame's ratio and
        // the exact size of the saved file.
        imageHeight = getIntent().getIntExtra("ImageHeight", 0);
        imageWidth = getIntent().getIntExtra("ImageWidth", 0);

        binding.stickerView.setVisibility(View.GONE);
        binding.loadingProgressBar.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.imageCropView.setImageFilePath(imagePath);
        binding.imageCropView.setAspectRatio(imageWidth, imageHeight);
        // Sets the starting visibility of the two views and the selected state of both tabs before
        // any tap.
        setNoCrop(false);

        binding.firstImageView.setOnClickListener(v -> onBackPressed());
        binding.titleText.setText("Crop");
        binding.titleText.setOnClickListener(v -> setNoCrop(false));
        binding.subtitleText.setText("No Crop");
        binding.subtitleText.setOnClickListener(v -> setNoCrop(true));
        binding.thirdImageView.setOnClickListener(this::onDoneClicked);
    }

    private void setNoCrop(boolean noCrop) {
        this.noCrop = noCrop;
        // Built only on the first switch to No Crop and reused after that, so switching back and
        // forth decodes the file once.
        if (noCrop && noCropBitmap == null) {
            noCropBitmap = fitOverBlur(BitmapFactory.decodeFile(imagePath));
            binding.fourthImageView.setImageBitmap(noCropBitmap);
        }
        binding.imageCropView.setVisibility(noCrop ? View.GONE : View.VISIBLE);
        binding.fourthImageView.setVisibility(noCrop ? View.VISIBLE : View.GONE);
        binding.titleText.setSelected(!noCrop);
        binding.subtitleText.setSelected(noCrop);
    }

    /**
     * The whole image centred in the slot's size, over the image filling the slot, blurred by
     * scaling it down and up again.
     */
    private Bitmap fitOverBlur(Bitmap image) {
        Bitmap result = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        if (image == null) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Example: a 720x1280 slot gives a 45x80 bitmap. The image fills it and is then stretched
        // back to 720x1280 with filtering, which blurs it. The max(1, …) keeps very small slots at
        // a width and height of at least 1.
        Bitmap small = Bitmap.createBitmap(Math.max(1, imageWidth / 16), Math.max(1, imageHeight / 16), Bitmap.Config.ARGB_8888);
        new Canvas(small).drawBitmap(image, null, scaledRect(image, small.getWidth(), small.getHeight(), true), paint);
        canvas.drawBitmap(small, null, new Rect(0, 0, imageWidth, imageHeight), paint);
        // The fit rectangle keeps the whole image visible and centred. Only the blurred copy shows
        // in the bars beside or above it.
        canvas.drawBitmap(image, null, scaledRect(image, imageWidth, imageHeight, false), paint);
        return result;
    }

    /**
     * The image's rectangle centred in width x height, filling it or fitting in it.
     */
    private static Rect scaledRect(Bitmap image, int width, int height, boolean fill) {
        // Example: a 1000x500 image in 720x1280 gives scaleX 0.72 and scaleY 2.56. Fit uses 0.72,
        // giving 720x360 at (0,460)-(720,820). Fill uses 2.56, giving 2560x1280 at
        // (-920,0)-(1640,1280), and the parts outside the target are cut off.
        float scaleX = (float) width / image.getWidth(), scaleY = (float) height / image.getHeight();
        float scale = fill ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        int w = Math.round(image.getWidth() * scale), h = Math.round(image.getHeight() * scale);
        return new Rect((width - w) / 2, (height - h) / 2, (width - w) / 2 + w, (height - h) / 2 + h);
    }

    private void onDoneClicked(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        Bitmap cropped = noCrop ? noCropBitmap : binding.imageCropView.getCroppedImage();
        if (cropped == null) {
            Globals.showToast(activity, "Something went wrong!");
            return;
        }
        // Done stays disabled until the worker reports back, so a second tap cannot start another
        // save.
        binding.thirdImageView.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            boolean saved;
            try (OutputStream out = new FileOutputStream(file)) {
                // The result is always scaled to the slot size, whatever the crop's resolution.
                // compress returns false when it cannot write, and that counts as a failure just
                // like an exception.
                saved = Bitmap.createScaledBitmap(cropped, imageWidth, imageHeight, true)
                        .compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                saved = false;
            }
            // Copied into a final local so the UI-thread lambda can read it.
            boolean done = saved;
            runOnUiThread(() -> {
                binding.progressBar.setVisibility(View.GONE);
                binding.thirdImageView.setEnabled(true);
                if (done) {
                    Intent intent = new Intent();
                    intent.putExtra("ImagePath", file.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Globals.showToast(activity, "Something went wrong!");
                }
            });
        }).start();
    }
}
