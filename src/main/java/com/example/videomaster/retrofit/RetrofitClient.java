package com.example.videomaster.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import j.i0.a;
import j.z;

import java.util.concurrent.TimeUnit;

import n.u;

import bellaren.videostatus.boo.Secrets;

public class RetrofitClient
{
    private static u apiClient = null;
    private static u quoteClient = null;
    private static Gson gson = new GsonBuilder().c().b();

    /**
     * Caches one instance: only the first call's context picks the host, and clients built on
     * later calls are discarded.
     */
    public static u getApiClient(Context context)
    {
        // set logging interceptor
        a logInterceptor = new a();
        logInterceptor.d(a.a_2.BODY);

        // define time outs
        z okHttpClient = new z.a()
                .G(0, TimeUnit.SECONDS)
                .c(0, TimeUnit.SECONDS)
                .H(0, TimeUnit.SECONDS)
                .b();

        if (apiClient == null) {
            // host url
            String host = new Secrets().getbaseUrl(context.getPackageName());

            // The base string is host followed by "/api/sechs/"; the quote client uses host alone.
            apiClient = new u.b_2()
                    .b(host + "/api/sechs/")
                    .a(n.z.a.a.f(gson))
                    .f(okHttpClient)
                    .d();
        }
        return apiClient;
    }

    /**
     * Same caching as getApiClient: the host is read from the package name once, and later
     * contexts are ignored.
     */
    public static u getQuoteClient(Context context)
    {
        // set logging interceptor
        a logInterceptor = new a();
        logInterceptor.d(a.a_2.BODY);

        // define time outs
        z okHttpClient = new z.a()
                .a(logInterceptor)
                .G(0, TimeUnit.SECONDS)
                .c(0, TimeUnit.SECONDS)
                .H(0, TimeUnit.SECONDS)
                .b();

        if (quoteClient == null) {
            // host url
            String host = new Secrets().getquoteBaseUrl(context.getPackageName());

            quoteClient = new u.b_2()
                    .b(host)
                    .a(n.z.a.a.f(gson))
                    .f(okHttpClient)
                    .d();
        }
        return quoteClient;
    }
}
