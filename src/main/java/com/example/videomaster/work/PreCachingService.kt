/*
 * Caches the opening bytes of each video URI given in the worker's input data, as a coroutine
 * WorkManager job. doWork creates one shared HTTP factory and starts one async task per URI. Each
 * task writes a fixed byte range through a cache-backed data source into the application's shared
 * cache. The job then waits for every task and reports success, because download errors are caught
 * per item.
 */
package com.example.videomaster.work

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.videomaster.MyApplication
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll

class PreCachingService(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {
    /**
     * Create a la fabrica de peticiones externas para downloader
     */
    private lateinit var httpDataSourceFactory: HttpDataSource.Factory;

    override suspend fun doWork(): Result = coroutineScope {
        /**
         * Create a la fabrica de peticiones externas para downloader
         */
        httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true);

        /**
         * Obtener lista de contenidos a descargar
         */
        val storyList = inputData.getStringArray("KEY_STORY_DATA");
        // If the key is absent the array is null, nothing is launched and the job still succeeds.
        val downloads: List<Deferred<Unit>>? = storyList?.map {
            async {
                val uri = Uri.parse(it)
                // Solo se guarda en caché el inicio del video
                val dataSpecVideo = DataSpec(uri, 0, 512 * 1000L, null)
                // Each task builds its own data source over the same cache and HTTP factory.
                val upstreamFactory = CacheDataSource.Factory()
                    .setCache(MyApplication.simpleCache)
                    .setUpstreamDataSourceFactory(httpDataSourceFactory)
                    .createDataSource()
                preloadVideo(dataSpecVideo, upstreamFactory) { _: Long, _: Long, _: Long ->
                }
            }
        }
        // Waits for every download before success is returned.
        downloads?.joinAll()
        Result.success()
    }

    /**
     * Descarga en caché el rango indicado por dataSpec
     */
    private fun preloadVideo(
        dataSpec: DataSpec,
        upstreamFactory: CacheDataSource,
        onProgress: CacheWriter.ProgressListener?
    ) {
        try {
            // Blocks until the range is in the cache or an error is thrown.
            CacheWriter(upstreamFactory, dataSpec, null, onProgress)
                .cache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
