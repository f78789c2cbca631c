/*
 * Stores one row per saved download in a single SQLite table and reads the rows back as
 * DownloadItem objects. insertDownload stamps each row with the current time in milliseconds and
 * replaces any row that has the same file path. getDownloads returns every row, ordered by that
 * time. Only the text fields are stored; callers work out the video flag, duration, size and media
 * list from the files.
 */
package com.example.videomaster.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The saved Instagram stories and posts: one row per download, its file path (comma-joined for a
 * post of several files) unique, so saving the same file again replaces its row.
 */
public class StoryDownloadDb extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "story_downloads.sqlite";
    /**
     * onUpgrade does nothing, so raising this number would leave the old table unchanged.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_DOWNLOADS = "downloads";

    public StoryDownloadDb(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // file_path is UNIQUE, which the replace in insertDownload relies on. SQLite allows
        // several NULL paths, so items without a path never replace each other.
        db.execSQL("CREATE TABLE " + TABLE_DOWNLOADS + "(id INTEGER PRIMARY KEY AUTOINCREMENT,url TEXT,media_url TEXT,file_path TEXT UNIQUE,username TEXT,caption TEXT,profile_pic TEXT,source_url TEXT,added INTEGER(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertDownload(DownloadItem item) {
        ContentValues values = new ContentValues();
        values.put("url", item.getUrl());
        values.put("media_url", item.getMediaUrl());
        values.put("file_path", item.getFilePath());
        values.put("username", item.getUsername());
        values.put("caption", item.getCaption());
        values.put("profile_pic", item.getProfilePic());
        values.put("source_url", item.getSourceUrl());
        values.put("added", System.currentTimeMillis());
        // When the file path clashes, the old row is deleted and a new one is inserted, so it gets
        // a new id and time and moves to the top of getDownloads.
        getWritableDatabase().insertWithOnConflict(TABLE_DOWNLOADS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Newest first.
     */
    public ArrayList<DownloadItem> getDownloads() {
        ArrayList<DownloadItem> downloads = new ArrayList<>();
        // id DESC breaks ties between rows added in the same millisecond, putting the later insert
        // first.
        Cursor cursor = getReadableDatabase().query(TABLE_DOWNLOADS, null, null, null, null, null, "added DESC, id DESC");
        while (cursor.moveToNext()) {
            DownloadItem item = new DownloadItem();
            item.setUrl(cursor.getString(cursor.getColumnIndexOrThrow("url")));
            item.setMediaUrl(cursor.getString(cursor.getColumnIndexOrThrow("media_url")));
            item.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow("file_path")));
            item.setUsername(cursor.getString(cursor.getColumnIndexOrThrow("username")));
            item.setCaption(cursor.getString(cursor.getColumnIndexOrThrow("caption")));
            item.setProfilePic(cursor.getString(cursor.getColumnIndexOrThrow("profile_pic")));
            item.setSourceUrl(cursor.getString(cursor.getColumnIndexOrThrow("source_url")));
            downloads.add(item);
        }
        cursor.close();
        return downloads;
    }
}
