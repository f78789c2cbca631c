// Replacement for PRDownloader's entry point: builds HTTP downloads (see DownloadRequest) and
// cancels the running ones.
package com.downloader;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class PRDownloader {
    static final Set<DownloadRequest> running = new CopyOnWriteArraySet<>();

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancelAll() {
        for (DownloadRequest request : running) {
            request.cancel();
        }
    }

    /** Partial files are deleted as soon as a download fails or is cancelled, so none are left. */
    public static void cleanUp(int days) {
    }

    public static void shutDown() {
        cancelAll();
    }
}
