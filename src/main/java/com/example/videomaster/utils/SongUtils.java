/*
 * Scans MediaStore audio for MP3 files longer than a given number of seconds and reads each file's
 * tags with MediaMetadataRetriever. It groups the resulting songs into ModelSongAlbum objects
 * keyed by parent folder name. Files whose row or metadata cannot be read are skipped one by one,
 * without stopping the scan.
 */
package com.example.videomaster.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.example.videomaster.model.ModelSongAlbum;
import com.example.videomaster.model.ModelSongList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

public class SongUtils {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    static {
        DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
    }

    // Groups the MP3 files longer than the given number of seconds into albums named after their folder.
    public static Vector<ModelSongAlbum> loadAlbums(Context context, long minDurationSeconds) {
        Vector<ModelSongAlbum> albums = new Vector<>();
        ArrayList files = new ArrayList();
        Vector albumNames = new Vector();
        // Every column of the external audio table is requested, sorted by the is_music column.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "is_music");
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    try {
                        // The stored duration is in milliseconds. With minDurationSeconds 30, a
                        // track must exceed 30000 ms, so one of exactly 30000 ms is left out.
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("duration")) > minDurationSeconds * 1000) {
                            String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            File file = new File(string);
                            // Only the exact suffixes ".mp3" and ".MP3" match, so a mixed-case
                            // suffix such as ".Mp3" is excluded.
                            if (string.endsWith(".mp3") || string.endsWith(".MP3")) {
                                files.add(file);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            if (files.size() > 0) {
                // Sorts newest first by file modification time.
                Collections.sort(files, (first, second) -> Long.compare(((File) second).lastModified(), ((File) first).lastModified()));
                // The outer loop runs only once, returning after the single pass below.
                while (true) {
                    // Walking backwards over the newest-first list handles the oldest file first.
                    // Albums are therefore created in order of their oldest song, and songs are
                    // added to each album from oldest to newest.
                    for (int index = files.size() - 1; index >= 0; index--) {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            File parentFile = ((File) files.get(index)).getParentFile();
                            mediaMetadataRetriever.setDataSource(((File) files.get(index)).getAbsolutePath());
                            String artist = mediaMetadataRetriever.extractMetadata(2);
                            String title = mediaMetadataRetriever.extractMetadata(7);
                            // If this value is missing, parseLong throws and the file is dropped.
                            long parseLong = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
                            String absolutePath = ((File) files.get(index)).getAbsolutePath();
                            String name = parentFile.getName();
                            byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                            // An empty title tag falls back to the file name.
                            ModelSongList modelSongList = new ModelSongList(artist, TextUtils.isEmpty(title) ? ((File) files.get(index)).getName() : title, absolutePath, name, embeddedPicture, parseLong);
                            // albumNames mirrors the album titles so that membership can be tested
                            // before the linear search for the matching album.
                            if (albumNames.contains(name)) {
                                Iterator<ModelSongAlbum> it = albums.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    ModelSongAlbum album = it.next();
                                    if (album.getTitle().equals(name)) {
                                        album.getSongs().add(modelSongList);
                                        break;
                                    }
                                }
                            } else {
                                ModelSongAlbum album = new ModelSongAlbum(name);
                                album.getSongs().add(modelSongList);
                                albums.add(album);
                                albumNames.add(name);
                            }
                        } catch (Exception ignored) {
                        } finally {
                            try {
                                // Released in finally so that the retriever's native resources are
                                // freed even when the file is skipped.
                                mediaMetadataRetriever.release();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    return albums;
                }
            }
        }
        // When files were found, the cursor was already closed above. This check closes it only on
        // paths that skipped that close.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return albums;
    }
}
