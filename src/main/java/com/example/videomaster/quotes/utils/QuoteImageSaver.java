package com.example.videomaster.quotes.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.example.videomaster.globals.Globals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves quote cards as images in the public quotes folder (Globals.getQuotesFolder), where the
 * gallery picks them up.
 */
public class QuoteImageSaver {

    /**
     * Renders the laid-out view to a JPEG called name in the quotes folder. False when the view has
     * no size yet or the file can't be written.
     */
    public static boolean saveViewAsImage(Activity activity, View view, String name) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(Globals.getQuotesFolder(activity), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        Globals.scanMediaFile(activity, file);
        return true;
    }

    public static boolean isImageSaved(Activity activity, String name) {
        return new File(Globals.getQuotesFolder(activity), name).exists();
    }

    /**
     * Copies an image that was just shared into the quotes folder, under the same name, so the
     * gallery shows it too.
     */
    public static void saveToGallery(Activity activity, File image) {
        File copy = new File(Globals.getQuotesFolder(activity), image.getName());
        try (InputStream in = new FileInputStream(image); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Globals.scanMediaFile(activity, copy);
    }
}
