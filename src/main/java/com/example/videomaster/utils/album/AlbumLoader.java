/*
 * Builds album folders from the device's MediaStore images or videos, and a flat file list from
 * WhatsApp's status directories. loadFolders queries newest first, keeps rows whose file still
 * exists, sorts them by AlbumFile's own ordering and then files each one twice: into a leading
 * folder holding all of them and into a folder for its parent directory. Cursor columns are read
 * through string and number, which turn an absent column into null or 0.
 */
package com.example.videomaster.utils.album;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.example.videomaster.model.AlbumFile;
import com.example.videomaster.model.AlbumFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * Reads the device's media from MediaStore into album folders: the first folder holds every file,
 * newest first, and one folder follows per directory that holds some.
 */
public class AlbumLoader {

    private Context context;

    public AlbumLoader(Context context) {
        this.context = context;
    }

    /**
     * The device's images.
     */
    public ArrayList<AlbumFolder> loadPrimaryFolders() {
        return loadFolders(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "All Images");
    }

    /**
     * The device's videos; their length in ms is kept as duration.
     */
    public ArrayList<AlbumFolder> loadSecondaryFolders() {
        return loadFolders(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "All Videos");
    }

    /**
     * The files of WhatsApp's status folder (old and new places), newest first.
     */
    public ArrayList<AlbumFile> loadWhatsAppFiles(Context context) {
        ArrayList<AlbumFile> files = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        // Both the older location and the one under Android/media are scanned; either may be
        // missing.
        File[] dirs = {new File(root, "WhatsApp/Media/.Statuses"),
                new File(root, "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")};
        for (File dir : dirs) {
            File[] list = dir.listFiles();
            // listFiles gives null for a missing or unreadable directory, which this loop treats
            // as empty.
            for (int i = 0; list != null && i < list.length; i++) {
                // Subfolders and dot-names such as .nomedia are skipped.
                if (list[i].isFile() && !list[i].getName().startsWith(".")) {
                    AlbumFile file = new AlbumFile();
                    file.setPath(list[i].getAbsolutePath());
                    file.setName(list[i].getName());
                    file.setSize(list[i].length());
                    file.setTimestamp(list[i].lastModified());
                    files.add(file);
                }
            }
        }
        Collections.sort(files);
        return files;
    }

    private ArrayList<AlbumFolder> loadFolders(Uri uri, String allName) {
        AlbumFolder all = new AlbumFolder();
        all.setName(allName);
        LinkedHashMap<String, AlbumFolder> buckets = new LinkedHashMap<>();
        ArrayList<AlbumFile> files = new ArrayList<>();
        // Rows come newest-added first, and try-with-resources closes the cursor even when reading
        // a row fails.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = string(cursor, MediaStore.MediaColumns.DATA);
                // Rows without a path, or whose file is gone from disk, are left out.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                AlbumFile file = new AlbumFile();
                file.setPath(path);
                file.setName(new File(path).getName());
                // DATE_ADDED is in seconds, so 1600 becomes 1600000 ms.
                file.setTimestamp(number(cursor, MediaStore.MediaColumns.DATE_ADDED) * 1000);
                file.setSize(number(cursor, MediaStore.MediaColumns.SIZE));
                file.setWidth(number(cursor, MediaStore.MediaColumns.WIDTH));
                file.setHeight(number(cursor, MediaStore.MediaColumns.HEIGHT));
                // Where the source has no duration column or the value is null, number yields 0.
                file.setDuration(number(cursor, MediaStore.Video.VideoColumns.DURATION));
                files.add(file);
            }
        } catch (Exception ignored) {
        }
        // Any exception while reading ends the scan early, but the files gathered so far are still
        // sorted and filed.
        Collections.sort(files);
        for (AlbumFile file : files) {
            all.addFile(file);
            // Folders are keyed by the full parent path, so two directories with the same name
            // stay apart while showing the same name.
            String bucket = new File(file.getPath()).getParent();
            AlbumFolder folder = buckets.get(bucket);
            if (folder == null) {
                folder = new AlbumFolder();
                folder.setName(new File(bucket).getName());
                buckets.put(bucket, folder);
            }
            folder.addFile(file);
        }
        ArrayList<AlbumFolder> folders = new ArrayList<>();
        folders.add(all);
        // The all folder comes first, and the LinkedHashMap keeps the rest in the order their
        // first file appears; with no files the result is just one empty all folder.
        folders.addAll(buckets.values());
        return folders;
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }
}
