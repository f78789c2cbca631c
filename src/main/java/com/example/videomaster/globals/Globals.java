package com.example.videomaster.globals;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.example.videomaster.model.ModelSD;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.VideoHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import bellaren.videostatus.boo.R;

/**
 * App-wide helpers and shared values: sounds, toasts, analytics, sizes, dates, the app's folders,
 * media scans and file moves, permission sets, ad markers and remote-config key names.
 */
public class Globals {

    // Markers stored in ModelVideoList.type and ModelSD.name for ad slots in the lists.
    public static String nativeAdKey = "google_native_ad";
    public static String nativeAdFbKey = "facebook_native_ad";

    // An ad slot is added each time a list's size reaches a multiple of this.
    public static int adInterval = 7;

    // Blur radius and sampling of the player's background thumbnail.
    public static int blurRadius = 25;
    public static int gridSpanCount = 3;

    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO};
    public static String[] NOTIFICATION_PERMISSIONS = {Manifest.permission.POST_NOTIFICATIONS};

    // Request code of the WhatsApp status folder picker.
    public static int permissionRequestCode = 2296;
    // The status folder as it appears, encoded, in the tree URI the picker grants.
    public static String whatsAppStatusPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";

    // Remote-config keys.
    public static final String KEY_APP_ACTIVE = "app_active_boo";
    public static final String KEY_APP_LINK = "app_link_boo";
    public static final String KEY_CONFIG_SWITCH = "native_as_banner_boo";
    public static final String KEY_SHOW_INTERSTITIAL = "ad_show_boo";
    public static final String KEY_INTERSTITIAL_INTERVAL = "ad_duration_boo";
    public static final String KEY_AD_NETWORK = "v2_inter_ad_network_boo";

    public static boolean isSplashAdShowing = false;
    public static boolean isPermissionRequested = false;

    // The list handed to VideoSliderActivity when it is opened with isGetFromStatic.
    public static ArrayList<ModelSD> sliderItems = new ArrayList<>();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Plays the raw sound only when sound is on; each player releases itself on completion.
     */
    public static void playSound(Context context, int rawRes) {
        if (!AppPreferences.getIsSoundOn(context)) {
            return;
        }
        try {
            MediaPlayer mp = MediaPlayer.create(context, rawRes);
            mp.start();
            mp.setOnCompletionListener(MediaPlayer::release);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logFirebaseEvent(Context context, String event) {
        Bundle bundle = new Bundle();
        bundle.putString(event, event);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(double dp) {
        return (int) Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Screen width in dp; dpToPx turns it back into pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.widthPixels / metrics.density);
    }

    /**
     * Screen height in dp.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.heightPixels / metrics.density);
    }

    /**
     * Half the given pixel size, at least 1: images are decoded at half the screen size.
     */
    public static int getScaledSize(int size) {
        return Math.max(1, size / 2);
    }

    /**
     * takenAt is in seconds since the epoch, as Instagram sends it. Gives "5 minutes ago" and the
     * like.
     */
    public static String getTimeAgo(Context context, long takenAt) {
        long time = takenAt < 1000000000000L ? TimeUnit.SECONDS.toMillis(takenAt) : takenAt;
        long now = System.currentTimeMillis();
        if (time > now) {
            time = now;
        }
        return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * The network's country, else the SIM's, else the locale's; ISO code in upper case.
     */
    public static String getCountryCode(Context context) {
        String code = "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            code = manager.getNetworkCountryIso();
            if (code == null || code.isEmpty()) {
                code = manager.getSimCountryIso();
            }
        }
        if (code == null || code.isEmpty()) {
            code = Locale.getDefault().getCountry();
        }
        return code.toUpperCase(Locale.ROOT);
    }

    /**
     * The cached search JSON is kept for the day it was fetched on.
     */
    public static boolean isSearchJsonExpired(Context context) {
        return !VideoHelper.companion.currentDate().equals(AppPreferences.getSearchJsonDate(context));
    }

    public static void rateApp(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.app_playstore_path))));
        }
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * "hello big world" gives "Hello Big World"; the rest of each word is lower-cased.
     */
    public static String toTitleCase(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                builder.append(c);
            } else if (startOfWord) {
                builder.append(Character.toTitleCase(c));
                startOfWord = false;
            } else {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }

    /**
     * 83000 ms gives "01:23"; an hour or more gives "1:01:23".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 83450 ms gives "00:01:23.450", the form FFmpeg takes for a seek position.
     */
    public static String formatMillisWithMillis(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", seconds / 3600, (seconds % 3600) / 60,
                seconds % 60, millis % 1000);
    }

    /**
     * True when a persisted read grant covers the folder path (encoded as in the tree URI).
     */
    public static boolean hasUriPermission(Context context, String path) {
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && permission.getUri().toString().contains(path)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFacebookInstalled(Context context) {
        return isPackageInstalled(context, "com.facebook.katana") || isPackageInstalled(context, "com.facebook.lite");
    }

    private static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the video id is in the liked list.
     */
    public static boolean isVideoLiked(Context context, int id) {
        return AppPreferences.getLikedVideos(context).contains(id);
    }

    /**
     * Whether the premium image id is in the starred list.
     */
    public static boolean isImageStarred(Context context, int id) {
        return AppPreferences.getStarredImages(context).contains(id);
    }

    private static String getFolder(File folder) {
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + File.separator;
    }

    private static File getBooRoot() {
        return new File(Environment.getExternalStorageDirectory(), "Boo");
    }

    /**
     * The app's private folder (watermark images).
     */
    public static String getAppFolderPath(Context context) {
        return getFolder(context.getFilesDir());
    }

    /**
     * Made videos: exports are written here and My Videos lists it.
     */
    public static String getDownloadsDir(Context context) {
        return getFolder(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Boo"));
    }

    /**
     * Old home of made videos; its files move to getDownloadsDir.
     */
    public static String getMoviesDir(Context context) {
        return getFolder(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Boo"));
    }

    /**
     * Old home of made videos; its files move to getDownloadsDir.
     */
    public static String getAbsoluteStorageDir(Context context) {
        return getFolder(getBooRoot());
    }

    /**
     * Square copies of made videos for the Instagram feed.
     */
    public static String getCroppedVideoFolder(Context context) {
        return getFolder(new File(getDownloadsDir(context), "Insta Feed"));
    }

    /**
     * Downloaded and unzipped templates.
     */
    public static String getZipDir(Context context) {
        return getFolder(new File(context.getFilesDir(), context.getString(R.string.zip_directory)));
    }

    /**
     * Saved WhatsApp statuses.
     */
    public static String getStatusDownloaderDownloadsDir(Context context) {
        return getFolder(new File(getDownloadsDir(context), "Status Saver"));
    }

    /**
     * Old home of saved statuses; its files move to getStatusDownloaderDownloadsDir.
     */
    public static String getStatusDownloaderStorageDir(Context context) {
        return getFolder(new File(getBooRoot(), "Status Saver"));
    }

    /**
     * Created quote images.
     */
    public static String getQuotesFolder(Context context) {
        return getFolder(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Boo Quotes"));
    }

    /**
     * Old home of created quotes; copied once to getQuotesFolder.
     */
    public static String getOldQuotesFolder(Context context) {
        return getFolder(new File(getBooRoot(), "Quotes"));
    }

    /**
     * Moves each file (not sub-folders) of srcDir into destDir and scans both paths.
     */
    public static void moveFilesTo(Context context, File srcDir, String destDir) {
        File[] files = srcDir.listFiles();
        if (files == null) {
            return;
        }
        new File(destDir).mkdirs();
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            File dest = new File(destDir, file.getName());
            if (file.renameTo(dest) || (copyFile(file, dest) && file.delete())) {
                scanMediaFile(context, file);
                scanMediaFile(context, dest);
            }
        }
    }

    /**
     * Copies each file (not sub-folders) of srcDir into destDir, keeping files already there.
     */
    public static void copyFolder(Context context, File srcDir, String destDir) {
        File[] files = srcDir.listFiles();
        if (files == null) {
            return;
        }
        new File(destDir).mkdirs();
        for (File file : files) {
            File dest = new File(destDir, file.getName());
            if (file.isFile() && !dest.exists() && copyFile(file, dest)) {
                scanMediaFile(context, dest);
            }
        }
    }

    private static boolean copyFile(File src, File dest) {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The MediaStore content URI of the file, or a file URI when MediaStore has no row for it.
     */
    public static Uri getMediaStoreUri(Context context, File file) {
        Uri collection = MediaStore.Files.getContentUri("external");
        try (Cursor cursor = context.getContentResolver().query(collection,
                new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    /**
     * Tells MediaScanner about the file, so the gallery adds it, or drops it when it is gone.
     */
    public static void scanMediaFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * Deletes the file and its MediaStore row.
     */
    public static void deleteMediaFile(Context context, File file) {
        if (file.exists()) {
            file.delete();
        }
        scanMediaFile(context, file);
    }
}
