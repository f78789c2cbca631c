// Replacement for uCrop's crop screen: reads the source image (downloading an http(s) one), crops
// the centre to the asked width:height ratio (the whole image when none is asked), writes it as a
// JPEG to the output Uri and returns RESULT_OK with that Uri (UCrop.RESULT_ERROR if it fails).
// Declared in the app's manifest.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Unlike uCrop's screen, where the user moves and scales the image under a crop frame, this screen
 * crops at once without user input. It works on a background thread and shows only a spinner
 * meanwhile. The JPEG quality defaults to 90, as in uCrop.
 */
public class UCropActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        Intent request = getIntent();
        Uri source = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratioX = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int quality = request.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90);
        new Thread(() -> {
            Intent result = new Intent();
            int resultCode;
            try {
                crop(source, output, ratioX, ratioY, quality);
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
                resultCode = RESULT_OK;
            } catch (Exception e) {
                result.putExtra(UCrop.EXTRA_ERROR, e);
                resultCode = UCrop.RESULT_ERROR;
            }
            int code = resultCode;
            runOnUiThread(() -> {
                setResult(code, result);
                finish();
            });
        }, "ucrop").start();
    }

    private void crop(Uri source, Uri output, float ratioX, float ratioY, int quality) throws IOException {
        Bitmap image;
        try (InputStream in = open(source)) {
            image = BitmapFactory.decodeStream(in);
        }
        if (image == null) throw new IOException("not an image: " + source);
        int width = image.getWidth(), height = image.getHeight();
        int cropWidth = width, cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) cropWidth = Math.max(1, Math.round(height * ratioX / ratioY));
            else cropHeight = Math.max(1, Math.round(width * ratioY / ratioX));
        }
        Bitmap cropped = Bitmap.createBitmap(image, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("cannot write " + output);
            }
        }
    }

    private InputStream open(Uri source) throws IOException {
        String scheme = source.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(source.toString()).openConnection();
            if (connection.getResponseCode() >= 400) throw new IOException("HTTP " + connection.getResponseCode());
            return connection.getInputStream();
        }
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) throw new IOException("cannot read " + source);
        return in;
    }
}
