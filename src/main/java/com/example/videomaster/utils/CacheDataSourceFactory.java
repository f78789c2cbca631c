/*
 * Builds ExoPlayer data sources that read media through the shared SimpleCache held in
 * MyApplication, fetching uncached ranges over HTTP and writing the fetched bytes back into that
 * cache. The HTTP factory is built once in the constructor and reused for every source that
 * createDataSource makes. Each source is wrapped so that opening clears
 * FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN, which lets responses of unknown length still be written to
 * the cache.
 */
package com.example.videomaster.utils;

import android.content.Context;
import android.net.Uri;

import com.example.videomaster.MyApplication;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import bellaren.videostatus.boo.R;

public class CacheDataSourceFactory implements DataSource.Factory {

    /**
     * Handed to each CacheDataSink as its fragment size: the most bytes written to one cache file
     * before the sink starts a new one. It does not cap the cache as a whole.
     */
    private final long maxCacheSize;
    private final DefaultHttpDataSource.Factory upstreamFactory;
    private final CacheDataSource.EventListener eventListener;

    public CacheDataSourceFactory(Context context, long maxCacheSize, CacheDataSource.EventListener eventListener) {
        this.maxCacheSize = maxCacheSize;
        this.eventListener = eventListener;
        // The user agent combines the app name string with device and library details from
        // Util.getUserAgent and is sent with every upstream request.
        upstreamFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(context, context.getString(R.string.app_name)));
    }

    @Override
    public DataSource createDataSource() {
        // FileDataSource reads spans that are already cached and CacheDataSink writes new ones.
        // FLAG_BLOCK_ON_CACHE makes a read wait while another reader holds the same span, rather
        // than bypassing the cache. FLAG_IGNORE_CACHE_ON_ERROR switches to the network after a
        // cache read error.
        CacheDataSource cacheDataSource = new CacheDataSource(MyApplication.simpleCache, upstreamFactory.createDataSource(),
                    new FileDataSource(), new CacheDataSink(MyApplication.simpleCache, maxCacheSize),
                    CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, eventListener);

        return new CacheDataSourceWrapper(cacheDataSource);
    }

    /**
     * Forwards every call to the wrapped source except opening, which alters the flags, and
     * getResponseHeaders().
     */
    private static class CacheDataSourceWrapper implements DataSource {

        private final CacheDataSource cache;

        CacheDataSourceWrapper(CacheDataSource cache) {
            this.cache = cache;
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            // Opens a copy of the spec with FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN cleared.
            int flags = dataSpec.flags & ~DataSpec.FLAG_DONT_CACHE_IF_LENGTH_UNKNOWN;
            // Without this, a request whose length is unknown (C.LENGTH_UNSET, for example a
            // chunked HTTP response) would be streamed without being cached. All other flags pass
            // through unchanged.
            return cache.open(dataSpec.buildUpon().setFlags(flags).build());
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            return cache.read(buffer, offset, length);
        }

        @Override
        public Uri getUri() {
            return cache.getUri();
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            // Callers always see no headers, whatever the server sent.
            return Collections.emptyMap();
        }

        @Override
        public void addTransferListener(TransferListener transferListener) {
            cache.addTransferListener(transferListener);
        }

        @Override
        public void close() throws IOException {
            cache.close();
        }
    }
}
