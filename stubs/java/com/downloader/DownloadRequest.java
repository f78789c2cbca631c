// Replacement for PRDownloader's DownloadRequest: fetches the URL over HTTP on a background thread
// into dirPath/fileName. Progress (every 100 ms and at the end) and the outcome reach the listeners on the
// main looper; a cancelled download deletes its partial file and reports nothing.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger nextId = new AtomicInteger(1);

    private final String url;
    private final File file;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        // The id comes from a counter, so repeating the same url, dirPath and fileName gets a new
        // id; PRDownloader derives the id from those three values.
        int id = nextId.getAndIncrement();
        PRDownloader.running.add(this);
        new Thread(() -> {
            String failure = null;
            try {
                download();
            } catch (Exception e) {
                failure = e.toString();
            } finally {
                PRDownloader.running.remove(this);
            }
            if (cancelled) {
                file.delete();
                return;
            }
            if (failure != null) file.delete();
            Error error = failure == null ? null : new Error(failure);
            main.post(() -> {
                if (cancelled) return;
                if (error == null) listener.onDownloadComplete();
                else listener.onError(error);
            });
        }, "download-" + id).start();
        return id;
    }

    private void reportProgress(long done, long total) {
        if (onProgressListener == null) return;
        Progress progress = new Progress(done, total);
        main.post(() -> {
            if (!cancelled) onProgressListener.onProgress(progress);
        });
    }

    void cancel() {
        cancelled = true;
    }

    private void download() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status >= 400) throw new java.io.IOException("HTTP " + status);
            long total = connection.getContentLength();
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            long done = 0, lastReport = System.nanoTime();
            byte[] buffer = new byte[8192];
            // The file is written in place from byte zero with no resume, so a failed or cancelled
            // download starts over; PRDownloader writes to a temporary file and can resume it.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (System.nanoTime() - lastReport >= 100_000_000L) {
                        lastReport = System.nanoTime();
                        reportProgress(done, total);
                    }
                }
            }
            reportProgress(done, total);
        } finally {
            connection.disconnect();
        }
    }
}
