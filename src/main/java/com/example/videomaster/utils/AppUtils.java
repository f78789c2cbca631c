/*
 * Static helpers that convert density-independent units to pixels, share one lazily built
 * progressive media source factory, and pick and check runtime storage permissions by platform
 * level.
 */
package com.example.videomaster.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.example.videomaster.globals.Globals;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.util.ArrayList;

public class AppUtils {
    private static ProgressiveMediaSource.Factory mediaCache;
    public static ArrayList<Object> items = new ArrayList<>();

    /**
     * Scales by densityDpi over the 160 dpi baseline, so at 480 dpi, 10 dp becomes 10 × 3 = 30 px.
     */
    public static float dpToPx(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    public static ProgressiveMediaSource.Factory getMediaCache(Context context,
                                                                CacheDataSource.EventListener factory) {
        // The factory is built once and kept in a static field, so later calls return the same
        // instance and ignore their context and listener arguments.
        if (mediaCache == null) {
            mediaCache = new ProgressiveMediaSource.Factory(new CacheDataSourceFactory(context,
                    10 * 1024 * 1024L, factory));
        }
        return mediaCache;
    }

    public static String[] getStoragePermissions() {
        // API 33 and later get the media permission set, and earlier levels get the storage set.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
            Globals.mediaPermissions : Globals.storagePermissions;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23, permissions are granted at install, so the method returns true; a null
        // context, a null array or an empty array also yields true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

}
