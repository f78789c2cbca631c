/*
 * Serves content queries for two authorities from the Robolectric file system, so code under test
 * can browse, read and delete status files through ContentResolver as on a device. install()
 * resets shared state and registers this provider under both authorities. Tests then create files
 * with statusDir(), write() and video(), and poll with waitFor(). Document URIs map to files under
 * the external storage root through their document id. Media URIs map through mediaRows, which
 * each successful path lookup in query() extends and which file() indexes for openFile() and
 * delete().
 */
package com.example.videomaster.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Test stand-in for the device's two file providers, answering from the Robolectric file system:
 * the external-storage documents provider (the tree the user grants on WhatsApp's status folder)
 * and MediaStore's file rows (looked up by path, deleted by id).
 */
public class StatusFiles extends ContentProvider {
    /**
     * Tree URI in the external-storage documents authority that install() registers; nothing in
     * this class reads it.
     */
    static final String TREE = "content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    /**
     * Paths found by media lookups, where a row's id is its index in this list. The list is
     * static, so both registered instances share it, and install() clears it so that ids restart
     * at 0 in each test.
     */
    private static final List<String> mediaRows = new ArrayList<>();

    /**
     * Must run before any provider call in a test. It resets media ids, clears FileProvider's
     * cached roots, moves the storage root, and then registers this class under both authorities.
     */
    static void install() throws ReflectiveOperationException {
        mediaRows.clear();
        // FileProvider keeps each authority's roots in a static cache; this test's storage differs.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection is needed to reach it; get(null) reads the static
        // field.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Public folders such as Download lie below the storage root, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // Each call creates a separate instance, and the instances differ only by authority, which
        // query() and file() check.
        Robolectric.setupContentProvider(StatusFiles.class, "com.android.externalstorage.documents");
        Robolectric.setupContentProvider(StatusFiles.class, "media");
    }

    /**
     * Resolved against the current storage root, so call this after install() to get the folder
     * that query() and file() see.
     */
    static File statusDir() {
        return new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    }

    /** Writes a file with the given text and modification time. */
    static File write(File dir, String name, String text, long modified) throws IOException {
        // Creates missing parent folders; the result is ignored, so a folder that already exists
        // is fine.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Encodes with the platform default charset; read() decodes the same way, so a round
            // trip returns the same text.
            out.write(text.getBytes());
        }
        // Set only after the stream is closed, since writing would update the time again; query()
        // reports this value as the last-modified column.
        file.setLastModified(modified);
        return file;
    }

    /** Gives the video file the size metadata a real one carries. */
    static File video(File file) {
        // The shadow retriever returns only metadata registered for a data source, keyed here by
        // absolute path, so code must set the same path to see 720 x 1280 with no rotation.
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        return file;
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /** Runs the main looper, and lets background loads finish, until done holds (10 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round advances the paused main looper by 50 ms, then sleeps 50 ms of real time so
        // worker threads can post results. There are at most 200 rounds, and the loop stops as
        // soon as done holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // One more 100 ms idle runs callbacks posted just as the condition turned true. No failure
        // is raised if it never did, so callers check the outcome themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * For media, the last segment is a row index, so a URI ending in /0 gives the first path
     * query() recorded; a non-numeric or unknown id throws. For documents, the id's part after the
     * first colon is relative to the storage root, so primary:Download/a.txt gives
     * <root>/Download/a.txt, and an id without a colon is taken whole.
     */
    private static File file(Uri uri) {
        if ("media".equals(uri.getAuthority())) {
            return new File(mediaRows.get(Integer.parseInt(uri.getLastPathSegment())));
        }
        String id = DocumentsContract.getDocumentId(uri);
        return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Columns follow the caller's projection.
        MatrixCursor cursor = new MatrixCursor(projection);
        if ("media".equals(uri.getAuthority())) {
            // Media lookups take the file path as the first selection argument; the selection text
            // itself is ignored.
            if (new File(args[0]).exists()) {
                // Only an existing file gets a row, whose single value is its new id, so the
                // projection should name one column. Looking up the same path twice yields two
                // ids, for example 0 and then 1.
                mediaRows.add(args[0]);
                cursor.addRow(new Object[]{mediaRows.size() - 1});
            }
            return cursor;
        }
        File file = file(uri);
        // A path ending in /children lists the folder's entries. Otherwise the URI names one
        // document, which is reported only if it exists.
        File[] files = uri.getPath().endsWith("/children") ? file.listFiles()
                : file.exists() ? new File[]{file} : new File[0];
        // The trailing slash lets the substring below drop it, so ids read primary:Android/...
        // with no leading slash.
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        for (File f : files) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                // Only document id, display name and last-modified get values; other columns are
                // null. For example, <root>/Download/a.txt gives id primary:Download/a.txt and
                // name a.txt, the inverse of file().
                row.add(column.equals(DocumentsContract.Document.COLUMN_DOCUMENT_ID) ? "primary:" + f.getAbsolutePath().substring(root.length())
                        : column.equals(DocumentsContract.Document.COLUMN_DISPLAY_NAME) ? f.getName()
                        : column.equals(DocumentsContract.Document.COLUMN_LAST_MODIFIED) ? (Object) f.lastModified() : null);
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // Opened read-only whatever mode is asked for.
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Returns 1 when the file was removed and 0 otherwise. A media row's path stays in
        // mediaRows, so later ids keep their indices.
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public boolean onCreate() {
        // Nothing to set up, since all state is static; returning true reports the provider as
        // loaded.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts and updates change nothing, and report null or 0.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
