package com.example.videomaster.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import bellaren.videostatus.boo.Secrets;

public class RetrofitClient
{
    private static Retrofit apiClient = null;
    private static Retrofit quoteClient = null;
    private static Retrofit client = null;
    private static Gson gson = new GsonBuilder().setLenient().create();

    /**
     * Caches one instance: only the first call's context picks the host, and clients built on
     * later calls are discarded.
     */
    public static Retrofit getApiClient(Context context)
    {
        // set logging interceptor
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // define time outs
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.SECONDS)
                .connectTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .build();

        if (apiClient == null) {
            // host url
            String host = new Secrets().getbaseUrl(context.getPackageName());

            // The base string is host followed by "/api/sechs/"; the quote client uses host alone.
            apiClient = new Retrofit.Builder()
                    .baseUrl(host + "/api/sechs/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    // Callbacks on the main thread, as Retrofit does on Android, on any JVM too.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return apiClient;
    }

    /**
     * Same caching as getApiClient: the host is read from the package name once, and later
     * contexts are ignored.
     */
    public static Retrofit getQuoteClient(Context context)
    {
        // set logging interceptor
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // define time outs
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .readTimeout(0, TimeUnit.SECONDS)
                .connectTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .build();

        if (quoteClient == null) {
            // host url
            String host = new Secrets().getquoteBaseUrl(context.getPackageName());

            quoteClient = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    // Callbacks on the main thread, as Retrofit does on Android, on any JVM too.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return quoteClient;
    }

    /**
     * The Instagram API client. Its base URL comes from the system property instagram.baseUrl
     * when set, else Instagram's own; it ends in "/". Built once, like the others.
     */
    public static Retrofit getClient()
    {
        if (client == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(0, TimeUnit.SECONDS)
                    .connectTimeout(0, TimeUnit.SECONDS)
                    .writeTimeout(0, TimeUnit.SECONDS)
                    .build();

            client = new Retrofit.Builder()
                    .baseUrl(System.getProperty("instagram.baseUrl", "https://i.instagram.com/api/v1/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    // Callbacks on the main thread, as Retrofit does on Android, on any JVM too.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return client;
    }
}
