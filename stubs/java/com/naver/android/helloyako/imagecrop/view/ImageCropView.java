// Stand-in for ImageCropView (naver helloyako imagecropview): an ImageView that shows an image
// file and crops it to a frame of the given aspect ratio. The frame is the largest one of that
// ratio centred on the image; the stand-in has no pan or zoom gestures.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCropView extends ImageView {
    private static final int MAX_SIZE = 2048;
    private Bitmap bitmap;
    private int aspectWidth = 1, aspectHeight = 1;

    public ImageCropView(Context context) {
        super(context);
    }

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageFilePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(path, options);
        setScaleType(ScaleType.CENTER_CROP);
        setImageBitmap(bitmap);
    }

    public void setAspectRatio(int width, int height) {
        aspectWidth = width;
        aspectHeight = height;
    }

    /**
     * The part of the image inside the frame, at the image's resolution; null without an image.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = Math.round((float) width * aspectHeight / aspectWidth);
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = Math.round((float) height * aspectWidth / aspectHeight);
        }
        width = Math.max(1, Math.min(width, bitmap.getWidth()));
        height = Math.max(1, height);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }
}
