/*
 * Maps a file path to its extension and lists the image and video extensions it can be compared
 * against.
 */
package com.example.videomaster.utils;

public class MediaFileUtils {
    private static String tag = MediaFileUtils.class.getSimpleName();

    public static String[] IMAGE_EXTENSIONS = {"jpeg", "jpg", "gif", "png"};

    public static String[] VIDEO_EXTENSIONS = {"avi", "3gp", "mp4"};

    /**
     * Takes the text after the last dot, lower-cased: "Clip.MP4" gives "mp4". A path with no dot
     * gives "".
     */
    public static String getFileExtension(String path) {
        int lastIndex = path.lastIndexOf(".");
        if (path.contains(".")) {
            return path.substring(lastIndex + 1).toLowerCase();
        }
        return "";
    }
}
