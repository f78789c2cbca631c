/*
 * The constructor calls onLoadStarted synchronously, then a coroutine on Dispatchers.Default sorts
 * the folder's files by modification time and adds a ModelSD for each readable image or video,
 * passing height then width. onDownloadsLoaded is called from that background thread, so a
 * listener that updates views must switch to the main thread itself. A missing folder, an empty
 * listing or an error while scanning still ends in the callback, with a partial or empty list.
 */
package com.example.videomaster.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.example.videomaster.globals.Globals
import com.example.videomaster.model.ModelSD
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.Arrays

/**
 * Scans the folder from Globals.getStatusDownloaderDownloadsDir in the background and reports images and
 * videos, newest first, to the listener.
 */
class WaDownloadsLoader(mContext: Context, refreshListner: RefreshListener) {
    var refreshListener: RefreshListener
    var context: Context
    /**
     * Filled only by the background coroutine, and this same instance is handed to
     * onDownloadsLoaded.
     */
    var downloads = ArrayList<ModelSD>()
    private val job: Job

    init {
        this.context = mContext
        this.refreshListener = refreshListner
        refreshListener.onLoadStarted()
        this.downloads = ArrayList<ModelSD>()
        // Nothing in this class cancels job or the new scope, so the scan is not tied to the
        // caller's lifecycle.
        this.job = CoroutineScope(Dispatchers.Default).launch {
            val directory = File(Globals.getStatusDownloaderDownloadsDir(context))
            if (directory.exists()) {
                // listFiles returns null when the path cannot be listed as a directory, and the
                // null check below covers that.
                val files = directory.listFiles()

                try {
                    if (files != null && files.isNotEmpty()) {
                        // Newest first
                        Arrays.sort(
                            files,
                            Comparator { f1: File, f2: File ->
                                return@Comparator java.lang.Long.compare(
                                    f2.lastModified(),
                                    f1.lastModified()
                                )
                            })
                        for (file in files) {
                            // Matching is by lowercase suffix only, so a name such as photo.JPG is
                            // skipped, as is any other file type.
                            if (file.name.endsWith(".jpg") || file.name.endsWith(".jpeg") || file.name.endsWith(
                                    ".png"
                                ) || file.name.endsWith(".gif")
                            ) {
                                val options = BitmapFactory.Options()
                                // With inJustDecodeBounds set, the decoder reads only the header
                                // and returns no bitmap, just filling outHeight and outWidth. An
                                // undecodable file leaves them at -1 and is still added.
                                options.inJustDecodeBounds = true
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
                                downloads.add(modelSD)
                            } else if (file.name.endsWith(".mp4") || file.name.endsWith(".3gp")) {
                                val mediaMetadataRetriever = MediaMetadataRetriever()
                                try {
                                mediaMetadataRetriever.setDataSource(file.absolutePath)
                                // Any exception here, such as missing metadata, skips only this
                                // file; scanning continues with the rest.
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
                                    // Swaps without a temporary: for width 1920 and height 1080,
                                    // width becomes 3000, then height becomes 3000 - 1080 = 1920,
                                    // then width becomes 3000 - 1920 = 1080.
                                    width += height
                                    height = width - height
                                    width -= height
                                }
                                val modelSD =
                                    ModelSD("whatsapp", file.name, file.absolutePath, height, width)
                                downloads.add(modelSD)
                                } catch (exception: Exception) {
                                } finally {
                                    // release runs whether or not the metadata read succeeded,
                                    // freeing the retriever's native resources.
                                    mediaMetadataRetriever.release()
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                }
            }
            // Reached whether the folder is missing, empty or only partly scanned, because the try
            // above swallows scan errors.
            refreshListener.onDownloadsLoaded(downloads)
        }
    }

    interface RefreshListener {
        fun onDownloadsLoaded(arrayList: ArrayList<ModelSD>)
        fun onLoadStarted()
    }
}
