package com.example.videomaster.utils;

import android.content.Context;
import android.net.Uri;

import com.example.videomaster.MyApplication;

import d.f.b.c.k4.c0;
import d.f.b.c.k4.e0;
import d.f.b.c.k4.g0;
import d.f.b.c.k4.o;
import d.f.b.c.k4.o0;
import d.f.b.c.k4.s;
import d.f.b.c.k4.s0;
import d.f.b.c.k4.t;
import d.f.b.c.k4.u0.d_2;
import d.f.b.c.k4.x;
import d.f.b.c.l4.r0;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.exo.R;

public class CacheDataSourceFactory implements t.a {

    private final long maxCacheSize;
    private final c0.b_2 upstreamFactory;
    private final d.f.b.c.k4.u0.e_2.b_2 eventListener;

    /**
     * The size limit and listener are fixed per factory and reused for every source it creates.
     */
    public CacheDataSourceFactory(Context context, long maxCacheSize, d.f.b.c.k4.u0.e_2.b_2 eventListener) {
        this.maxCacheSize = maxCacheSize;
        this.eventListener = eventListener;
        upstreamFactory = new c0.b_2()
                .c(r0.j0(context, context.getString(R.string.app_name)));
    }

    @Override
    public t createDataSource() {
        // Every source created shares MyApplication.simpleCache, with maxCacheSize passed
        // alongside it.
        d.f.b.c.k4.u0.e_2 cacheDataSource = new d.f.b.c.k4.u0.e_2(MyApplication.simpleCache, upstreamFactory.createDataSource(),
                    new e0(), new d_2(MyApplication.simpleCache, maxCacheSize), 3, eventListener);

        return new CacheDataSourceWrapper(cacheDataSource);
    }

    /**
     * Forwards every call to the wrapped source except opening, which alters the flags, and j().
     */
    private static class CacheDataSourceWrapper implements t {

        private final d.f.b.c.k4.u0.e_2 cache;

        CacheDataSourceWrapper(d.f.b.c.k4.u0.e_2 cache) {
            this.cache = cache;
        }

        @Override
        public long a(x dataSpec) throws IOException {
            // Opens a copy of the spec with flag bit 2 cleared.
            int flags = dataSpec.j & ~2;
            return cache.a(dataSpec.a().b(flags).a());
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            return cache.read(buffer, offset, length);
        }

        @Override
        public Uri n() {
            return cache.n();
        }

        @Override
        public Map<String, List<String>> j() {
            // This is the one member that does not forward to the wrapped source.
            return s.a(this);
        }

        @Override
        public void d(s0 transferListener) {
            cache.d(transferListener);
        }

        @Override
        public void close() throws e0.c_2, g0.d_2, d.f.b.c.k4.k_2.a,
                o.a, o0.a, d_2.a {
            cache.close();
        }
    }
}
