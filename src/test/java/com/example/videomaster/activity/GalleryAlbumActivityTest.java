/*
 * Tests filling a video template's image slots through the gallery. setUp writes a two-slot
 * template and two solid-colour images, served by the MediaProvider registered for the media
 * authority, and opens VideoMakingActivity on that template. Each test taps the second slot to
 * open GalleryAlbumActivity and picks an image from the grid or from a system picker. It then
 * passes the CropImageActivity result back by hand and checks VideoMakingActivity.imageSlots, the
 * gallery's flagChange and the render command.
 */
package com.example.videomaster.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelCommandImages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import bellaren.videostatus.boo.R;

/**
 * The template's image slots filled from the device's images (a MediaStore provider over files
 * written here) through the gallery and the crop screen, back into video making's render.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryAlbumActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private VideoMakingActivity making;

    @Before
    public void setUp() throws Exception {
        // Slot 0 is 40 x 30 at (5, 6) and slot 1 is 20 x 20 at (50, 6); the render command is
        // later checked against these numbers.
        File folder = new File(Globals.getZipDir(app) + "clip");
        folder.mkdirs();
        Files.write(new File(folder, "template.json").toPath(), ("{\"images\":[{\"label\":\"l.png\",\"width\":40,"
                + "\"height\":30,\"x\":5,\"y\":6},{\"label\":\"l.png\",\"width\":20,\"height\":20,\"x\":50,\"y\":6}]}").getBytes());
        File root = Environment.getExternalStorageDirectory();
        // paths is static, so it is cleared before each test adds its two images.
        MediaProvider.paths.clear();
        // One image per folder, Camera and Other, so the gallery has two folders to group them by.
        MediaProvider.paths.add(image(new File(root, "DCIM/Camera/wide.png"), 120, 60, Color.RED));
        MediaProvider.paths.add(image(new File(root, "Pictures/Other/tall.png"), 60, 120, Color.BLUE));
        // Registered under the media authority, so queries the app sends to MediaStore content
        // URIs reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);

        Intent intent = new Intent(app, VideoMakingActivity.class);
        intent.putExtra("video_object", "{\"id\":7,\"title\":\"Clip\",\"zip\":\"clip.zip\"}");
        making = Robolectric.buildActivity(VideoMakingActivity.class, intent).setup().get();
        // Lets start-up work posted by VideoMakingActivity run before a test touches its strip.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a solid-colour PNG of the given size, creating its folders first, and returns its
     * path.
     */
    private static String image(File file, int width, int height, int color) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Polls up to 200 times, each step advancing the fake clock by 50 ms and sleeping 50 ms of
     * real time, then asserts, so a condition that is never met fails after about ten seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the second slot of video making's strip and opens the gallery it starts. */
    private GalleryAlbumActivity openGallery() throws Exception {
        RecyclerView strip = making.findViewById(R.id.rv_image_list);
        View entry = strip.getChildAt(1);
        // The tap is sent as a down and up pair at the centre of the second strip entry, the way a
        // finger would reach the RecyclerView.
        float x = entry.getX() + entry.getWidth() / 2f, y = entry.getY() + entry.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent intent = shadowOf(making).getNextStartedActivity();
        assertEquals(GalleryAlbumActivity.class.getName(), intent.getComponent().getClassName());
        // The gallery is told which slot was tapped, here slot 1.
        assertEquals(1, intent.getIntExtra("SelectedPosition", -1));
        GalleryAlbumActivity gallery = Robolectric.buildActivity(GalleryAlbumActivity.class, intent).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.rv_photos);
        // Four tiles: tiles 0 and 1 open pickers in the tests below, and tiles 2 and 3 are the two
        // device images.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        return gallery;
    }

    private static View tile(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so the grid has laid out its tiles before the holder is looked up.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_image);
    }

    /** Crops in CropImageActivity (or fits with "No Crop") and hands the result to the gallery. */
    private String crop(GalleryAlbumActivity gallery, int width, int height, boolean noCrop) throws Exception {
        // Request code 101 and the ImageWidth and ImageHeight extras must match the slot being
        // filled.
        ShadowActivity.IntentForResult request = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        assertEquals(width, request.intent.getIntExtra("ImageWidth", 0));
        assertEquals(height, request.intent.getIntExtra("ImageHeight", 0));
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        if (noCrop) crop.findViewById(R.id.tv_no_crop).performClick();
        crop.findViewById(R.id.iv_done).performClick();
        // Done may finish the activity only later, so the helper polls until it has.
        waitFor(crop::isFinishing);
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String path = result.getStringExtra("ImagePath");
        // Decodes only the bounds, without pixels, to check that the saved image has exactly the
        // slot's size.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        assertEquals(width, size.outWidth);
        assertEquals(height, size.outHeight);
        // Hands the crop's result to the gallery as its onActivityResult would receive it, then
        // runs whatever that posts.
        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        return path;
    }

    /** Albums of the device, two images cropped into the slots, and the render takes them. */
    @Test
    public void pickedImagesAreCroppedToSlotsAndRendered() throws Exception {
        GalleryAlbumActivity gallery = openGallery();
        RecyclerView albums = gallery.findViewById(R.id.rv_albums);
        // The album list holds three entries, and the one at position 1 is titled Other.
        assertEquals(3, albums.getAdapter().getItemCount());
        gallery.findViewById(R.id.btn_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View other = albums.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Other", ((TextView) other.findViewById(R.id.tv_title)).getText().toString());
        other.performClick();
        assertEquals(View.GONE, gallery.findViewById(R.id.layout_albums).getVisibility());
        // Picking Other hides the album list and leaves three tiles: the two picker tiles and
        // Other's one image, tall.png.
        assertEquals(3, ((RecyclerView) gallery.findViewById(R.id.rv_photos)).getAdapter().getItemCount());

        // Slot 1 (20x20) first, as tapped; then the next empty one, slot 0 (40x30).
        tile(gallery, 2).performClick();
        // With noCrop, the 60 x 120 image is fitted into 20 x 20 through No Crop instead of being
        // cropped.
        String second = crop(gallery, 20, 20, true);
        // Tapping the same tile again now fills slot 0, the only slot still empty, at 40 x 30.
        tile(gallery, 2).performClick();
        String first = crop(gallery, 40, 30, false);
        assertEquals(first, VideoMakingActivity.imageSlots.get(0).getDescription());
        assertEquals(second, VideoMakingActivity.imageSlots.get(1).getDescription());

        gallery.findViewById(R.id.cv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gallery.isFinishing());
        assertTrue(making.imagesChanged);
        String command = making.buildCommand("out.mp4", false).toString();
        assertTrue(command.contains(first) && command.contains(second));
        // scale=40:30 is slot 0's size and overlay=50:6 is slot 1's position, both taken from
        // template.json.
        assertTrue(command.contains("scale=40:30") && command.contains("overlay=50:6"));
    }

    /** An image from the system picker (and the camera tile's picker) is cropped the same way. */
    @Test
    public void systemPickerImageIsCroppedIntoSlot() throws Exception {
        GalleryAlbumActivity gallery = openGallery();
        tile(gallery, 1).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(gallery).getNextStartedActivityForResult();
        // Tile 1 goes through a chooser with request code 999 that wraps an ACTION_GET_CONTENT
        // intent.
        assertEquals(999, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        String picked = image(new File(app.getExternalFilesDir(null), "picked.png"), 50, 50, Color.GREEN);
        // The picked file comes back as a file URI and is then cropped to the tapped slot, at 20 x
        // 20.
        shadowOf(gallery).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picked))));
        String path = crop(gallery, 20, 20, false);
        assertEquals(path, VideoMakingActivity.imageSlots.get(1).getDescription());

        tile(gallery, 0).performClick();
        // Tile 0 starts ACTION_GET_CONTENT directly, without a chooser around it.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(gallery).getNextStartedActivityForResult().intent.getAction());
    }

    /** The close mark empties a filled slot; a cancelled crop leaves the slots as they were. */
    @Test
    public void removedImageEmptiesSlotAndCancelledCropChangesNothing() throws Exception {
        GalleryAlbumActivity gallery = openGallery();
        tile(gallery, 3).performClick();
        ShadowActivity.IntentForResult request = shadowOf(gallery).getNextStartedActivityForResult();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        crop.findViewById(R.id.ib_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        // A cancel carries no data; slot 1 stays empty and flagChange stays false.
        shadowOf(gallery).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertNull(VideoMakingActivity.imageSlots.get(1).getDescription());
        assertFalse(gallery.flagChange);

        tile(gallery, 3).performClick();
        crop(gallery, 20, 20, false);
        RecyclerView slots = gallery.findViewById(R.id.rv_selected_photos);
        // The delete mark on slot 1 in the selected strip clears its path and leaves the slot
        // enabled for a new pick.
        slots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete_image).performClick();
        // Moves the fake clock forward 200 ms so that work posted by the delete runs before the
        // slot is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ModelCommandImages slot = VideoMakingActivity.imageSlots.get(1);
        assertNull(slot.getDescription());
        assertTrue(slot.isEnabled());
        assertTrue(gallery.flagChange);
    }

    /** The device's images as MediaStore lists them. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static so that setUp can fill it before Robolectric creates the provider instance that
         * reads it.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query returns all paths with these three columns, whatever projection,
            // selection or sort it asks for; date_added is 1000 plus the index, so later paths
            // carry larger values.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "date_added", "_size"});
            for (int i = 0; i < paths.size(); i++) {
                cursor.addRow(new Object[]{paths.get(i), 1000 + i, new File(paths.get(i)).length()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
