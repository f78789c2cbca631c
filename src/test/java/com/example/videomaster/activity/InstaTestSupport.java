package com.example.videomaster.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.utils.AppPreferences;
import com.liulishuo.filedownloader.FileDownloadMessageStation;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.InstagramServer;
import stubs.server.StubServer;

/** What the Instagram screens' tests share: the Instagram replacement server and waiting. */
final class InstaTestSupport {
    static final String FRIEND = "{\"pk\":200,\"username\":\"friend.one\",\"full_name\":\"Friend One\"}";

    /** Serves the default data set and points RetrofitClient.getClient() at it; logged in unless cookie is "". */
    static InstagramServer startInstagram(boolean loggedIn) throws Exception {
        return startInstagram(loggedIn, StubServer.DEFAULT_DATA);
    }

    static InstagramServer startInstagram(boolean loggedIn, Path dataSet) throws Exception {
        InstagramServer insta = new InstagramServer();
        insta.start(dataSet);
        System.setProperty("instagram.baseUrl", insta.baseUrl());
        Field client = RetrofitClient.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences.setInstaCookies(app, loggedIn ? insta.cookie() : "");
        AppPreferences.setInstaUserId(app, loggedIn ? "100" : "");
        return insta;
    }

    /** Storage granted, and FileDownloader's download service bound in this process. */
    static void allowDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileDownloader keeps its service connection and its UI message batch in statics, which
        // outlive the previous test (whose main-looper messages Robolectric dropped): both are reset.
        Field connection = FileDownloadServiceProxy.class.getDeclaredField("handler");
        connection.setAccessible(true);
        ((ServiceConnection) connection.get(FileDownloadServiceProxy.getImpl())).onServiceDisconnected(null);
        Field batch = FileDownloadMessageStation.class.getDeclaredField("disposingList");
        batch.setAccessible(true);
        ((List<?>) batch.get(FileDownloadMessageStation.getImpl())).clear();
        // In one process the service takes over the message flow's receiver, which the app's side
        // sets only once: it is handed back after the service starts.
        Field receiver = MessageSnapshotFlow.class.getDeclaredField("receiver");
        receiver.setAccessible(true);
        Object appSide = receiver.get(MessageSnapshotFlow.getImpl());
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get();
        if (appSide != null) MessageSnapshotFlow.getImpl().setReceiver((MessageSnapshotFlow.MessageReceiver) appSide);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(intent));
    }

    /** Up to 10 s; the main looper's clock moves 10 ms a step, for messages posted with a delay. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(50);
        }
    }
}
