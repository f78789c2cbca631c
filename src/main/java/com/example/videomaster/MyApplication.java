package com.example.videomaster;

import android.app.Application;

import androidx.work.Configuration;

import com.example.videomaster.utils.AppOpenManager;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * The application: keeps the app-wide flags, starts the app-open ad manager and the file
 * downloader (Instagram saves), and holds the media cache the players and the pre-cache worker
 * share. WorkManager (the pre-cache worker) starts on its first use with the configuration given
 * here, since no library initialiser is merged in.
 */
public class MyApplication extends Application implements Configuration.Provider {
    public static boolean isHomeScreen = false;
    public static boolean isUserGoneOut = false;
    public static SimpleCache simpleCache;
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new AppOpenManager(this);
        FileDownloader.setupOnApplicationOnCreate(this);
        if (simpleCache == null) {
            simpleCache = new SimpleCache(new File(getCacheDir(), "media"),
                    new LeastRecentlyUsedCacheEvictor(90 * 1024 * 1024), new StandaloneDatabaseProvider(this));
        }
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public DataSource.Factory buildDataSourceFactory(TransferListener listener) {
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setTransferListener(listener);
        return new DefaultDataSource.Factory(this, httpFactory).setTransferListener(listener);
    }
}
