/*
 * Streams each zip entry through one reusable 8 KB buffer into files under the destination,
 * creating folders as needed. Any entry whose resolved path falls outside the destination is
 * rejected with an IOException. Files written before a failure stay on disk.
 */
package com.example.videomaster.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a template zip into a folder.
 */
public class ZipFileManager {

    /**
     * Extracts every entry of zipPath under destDir, keeping the zip's folders.
     */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(dest, entry.getName());
                // Compares canonical paths so that ".." parts and symlinks are resolved first.
                // Example: with dest /a/out, entry "../x" becomes /a/x and throws. The separator
                // is appended so that a sibling such as /a/outside does not pass as a prefix
                // match.
                String destPath = dest.getCanonicalPath();
                String filePath = file.getCanonicalPath();
                if (!filePath.equals(destPath) && !filePath.startsWith(destPath + File.separator)) {
                    throw new IOException("Zip entry outside destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Creates any folders that the zip lists no directory entry for.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int len;
                    // read returns only the bytes of the current entry and -1 at its end, so each
                    // file receives exactly one entry's data.
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
