package com.example.videomaster.helper;

/**
 * Names a saved Instagram file after its media URL.
 */
public class FileNameUtils {

    /**
     * The last path segment of the URL, without its query: "https://host/a/b.jpg?x=1" gives
     * "b.jpg".
     */
    public static String getFileName(String url) {
        String path = url;
        int queryStart = path.indexOf('?');
        if (queryStart >= 0) {
            path = path.substring(0, queryStart);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
