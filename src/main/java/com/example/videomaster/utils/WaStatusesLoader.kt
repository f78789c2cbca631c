/*
 * Collects status media for a listener and keeps the last result in a companion-level cache shared
 * by every instance. The constructor calls onLoadStarted, then hands over the cache directly when
 * it is non-empty and MyApplication.isUserGoneOut is false; otherwise loadStatuses runs on
 * Dispatchers.Default. On Android 11 and later, entries come from a document tree URI stored in
 * AppPreferences. Earlier versions read one of two folders under external storage and measure each
 * image or video. Every delivery goes through deliverStatuses, which uses the static listener and
 * resets isUserGoneOut.
 */
package com.example.videomaster.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import com.example.videomaster.MyApplication
import com.example.videomaster.model.ModelSD
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import bellaren.videostatus.boo.R
import java.io.File
import java.util.Arrays

class WaStatusesLoader(mContext: Context, listener: RefreshListener?) {
    /**
     * lateinit and assigned only when a background load starts, so reading it after a cache hit
     * throws UninitializedPropertyAccessException.
     */
    lateinit var job: Job
    private var context: Context
    var refreshListener: RefreshListener?
    private var statuses = ArrayList<ModelSD>()

    init {
        this.context = mContext
        statuses = ArrayList<ModelSD>()
        refreshListener = listener
        // The listener is required despite the nullable parameter, since a null throws here. It
        // also replaces the companion's static listener, so results from an older instance's
        // still-running load go to the newest listener.
        refreshListenerStatic = refreshListener!!
        refreshListenerStatic.onLoadStarted()
        statuses = ArrayList<ModelSD>()
        // On a cache hit, the shared list is delivered synchronously on the caller's thread
        // without any rescan.
        if (cachedStatuses.isNotEmpty() && !MyApplication.isUserGoneOut) {
            deliverStatuses(cachedStatuses)
        } else {
            this.job = CoroutineScope(Dispatchers.Default).launch {
                loadStatuses()
            }

        }
    }

    /**
     * In every call shown, the shared cache object itself is handed over, not a copy. Clearing
     * isUserGoneOut lets the next instance take the cache hit path.
     */
    private fun deliverStatuses(arrayList: ArrayList<ModelSD>) {
        refreshListenerStatic.onStatusesLoaded(arrayList)
        MyApplication.isUserGoneOut = false
    }

    private fun loadStatuses() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // A null result here makes the !! below throw, and the outer catch then delivers
                // the current cache and logs the exception to Crashlytics.
                val docForAndroid11 = DocumentFile.fromTreeUri(
                    context.applicationContext,
                    Uri.parse(AppPreferences.getWAUri(context))
                )
                val applicationContext = context.applicationContext
                val noMediaFile = DocumentFile.fromSingleUri(
                    applicationContext,
                    Uri.parse(docForAndroid11!!.uri.toString() + "%2F.nomedia")
                )
                // The .nomedia entry is not counted as a status
                val count = try {
                    // count is 1 when .nomedia exists or its existence cannot be checked. For 12
                    // listed entries including .nomedia, the expected status count is therefore
                    // 11.
                    if (!noMediaFile!!.exists()) 0 else 1
                } catch (exception: Exception) {
                    1
                }
                val files = docForAndroid11.listFiles()
                // After the user returns, an unchanged entry count is taken to mean an unchanged
                // folder, and the cached list is delivered again without being rebuilt.
                if (MyApplication.isUserGoneOut && !cachedStatuses.isEmpty() && cachedStatuses.size == files.size - count) {
                    deliverStatuses(cachedStatuses)
                } else {
                    for (file in files) {
                        if (!file.name!!.endsWith(".nomedia")) {
                            // Entries are not opened on this path: the fixed numbers 9 and 6 are
                            // passed where the file-path branch passes the decoded height and
                            // width.
                            val modelSD = ModelSD("whatsapp", file.name, file.uri.toString(), 9, 6)
                            modelSD.lastModified = file.lastModified()
                            statuses.add(modelSD)
                        }
                    }
                    // Sorts newest first, using the lastModified value stored on each model.
                    statuses.sortWith(Comparator { sd1: ModelSD, sd2: ModelSD ->
                        sd2.lastModified.compareTo(
                            sd1.lastModified
                        )
                    })
                    // Only a change in count refreshes the cache. With equal non-empty counts the
                    // method returns without delivering, and with both empty it delivers the empty
                    // cache.
                    if (statuses.size != cachedStatuses.size) {
                        cachedStatuses.clear()
                        cachedStatuses.addAll(statuses)
                        deliverStatuses(cachedStatuses)
                    } else {
                        if (statuses.isNotEmpty()) return
                        cachedStatuses.clear()
                        deliverStatuses(cachedStatuses)
                    }
                }
            } catch (e: Exception) {
                // Any failure on this path still delivers whatever the cache held before, then
                // records the exception.
                deliverStatuses(cachedStatuses)
                FirebaseCrashlytics.getInstance()
                    .recordException(e)
            }
        } else {
            val separator = File.separator
            // Tries the first configured folder under external storage and falls back to the
            // second when it does not exist.
            var directory = File(
                Environment.getExternalStorageDirectory()
                    .toString() + separator +
                        context.resources.getString(R.string.string_path_whatsapp) + separator
            )
            if (!directory.exists()) {
                directory = File(
                    Environment.getExternalStorageDirectory()
                        .toString() + separator +
                            context.resources.getString(R.string.string_path_whatsapp2) + separator
                )
            }
            if (directory.exists()) {
                var files = directory.listFiles()
                // A first folder that exists but is empty or cannot be listed also falls back to
                // the second path's listing.
                if (files == null || files.isEmpty()) {
                    files = File(
                        Environment.getExternalStorageDirectory()
                            .toString() + separator +
                                context.resources.getString(R.string.string_path_whatsapp2) + separator
                    ).listFiles()
                }
                try {
                    if (files != null && files.isNotEmpty()) {
                        if (files.isNotEmpty()) {
                            // Newest first
                            Arrays.sort(
                                files,
                                Comparator { f1: File, f2: File ->
                                    java.lang.Long.compare(
                                        f2.lastModified(),
                                        f1.lastModified()
                                    )
                                })
                        }
                        for (file in files) {
                            if (file.name.endsWith(".jpg") || file.name.endsWith(".jpeg") || file.name.endsWith(
                                    ".png"
                                ) || file.name.endsWith(".gif")
                            ) {
                                val options = BitmapFactory.Options()
                                options.inJustDecodeBounds = true
                                // Bounds-only decode: fills outHeight and outWidth without
                                // building a bitmap.
                                BitmapFactory.decodeFile(file.absolutePath, options)
                                val height = options.outHeight
                                val width = options.outWidth
                                val modelSD = ModelSD(
                                    "whatsapp",
                                    file.name,
                                    file.absolutePath,
                                    height,
                                    width
                                )
                                statuses.add(modelSD)
                            } else if (file.name.endsWith(".mp4") || file.name.endsWith(".3gp")) {
                                val mediaMetadataRetriever = MediaMetadataRetriever()
                                try {
                                mediaMetadataRetriever.setDataSource(file.absolutePath)
                                var width =
                                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                                        .toInt()
                                var height =
                                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                                        .toInt()
                                val rotation =
                                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!
                                        .toInt()

                                // If the video is rotated 90 or 270 degrees, swap width and height
                                if (rotation == 90 || rotation == 270) {
                                    // The same swap without a temporary: width 720 and height 1280
                                    // give width 2000, then height 720, then width 1280.
                                    width += height
                                    height = width - height
                                    width -= height
                                }
                                val modelSD =
                                    ModelSD("whatsapp", file.name, file.absolutePath, height, width)
                                statuses.add(modelSD)
                                } catch (exception: Exception) {
                                    // A video whose metadata cannot be read is skipped.
                                } finally {
                                    mediaMetadataRetriever.release()
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                }
            }
            // The shared cache is cleared and refilled in place, so a list already delivered to a
            // listener changes too.
            if (!cachedStatuses.isEmpty()) {
                try {
                    cachedStatuses.clear()
                } catch (exception: Exception) {
                }
            }
            try {
                cachedStatuses.addAll(statuses)
            } catch (exception: Exception) {
            }
            // Reached even when no folder was found and the list is empty, so the listener then
            // receives an empty cache.
            deliverStatuses(cachedStatuses)
        }
    }

    interface RefreshListener {
        fun onStatusesLoaded(arrayList: ArrayList<ModelSD>)

        fun onLoadStarted()
    }

    companion object {
        /**
         * Shared by all instances: each constructor overwrites it, and every delivery goes to it.
         */
        lateinit var refreshListenerStatic: RefreshListener
        /**
         * Process-wide result of the last scan, read by the constructor's cache hit check and by
         * the Android 11 count comparison.
         */
        private var cachedStatuses = ArrayList<ModelSD>()
    }
}
