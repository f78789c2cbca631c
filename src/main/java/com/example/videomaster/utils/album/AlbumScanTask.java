/*
 * Loads album data off the UI thread and delivers it back through ScanCallback. doInBackground
 * picks a loader call by scanType and packs the outcome into a ScanResult; onPostExecute, on the
 * UI thread, reads the same scanType to choose which callback method gets that result. For folder
 * scans, previously chosen files are looked up in the first folder, flagged selected and returned
 * alongside the folders.
 */
package com.example.videomaster.utils.album;

import android.content.Context;
import android.os.AsyncTask;

import com.example.videomaster.model.AlbumFile;
import com.example.videomaster.model.AlbumFolder;

import java.util.ArrayList;
import java.util.List;

public class AlbumScanTask extends AsyncTask<Void, Void, AlbumScanTask.ScanResult> {

    private Context context;
    private int scanType; // 0 and 2 load folders, 1 loads WhatsApp files
    private List<AlbumFile> selectedFiles;
    private AlbumLoader loader;
    private ScanCallback callback;

    public AlbumScanTask(Context context, int scanType, List<AlbumFile> selectedFiles, AlbumLoader loader, ScanCallback callback) {
        this.context = context;
        this.scanType = scanType;
        this.selectedFiles = selectedFiles;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    protected ScanResult doInBackground(Void... voids) {
        // Any scanType other than 0, 1 or 2 returns this empty result, and onPostExecute then
        // calls no callback.
        ScanResult result = new ScanResult();
        ArrayList<AlbumFile> files = new ArrayList<>();
        ArrayList<AlbumFolder> folders;

        if (scanType == 0) {
            folders = loader.loadPrimaryFolders();
            if (selectedFiles != null && !selectedFiles.isEmpty()) {
                // Needs the loader to return at least one folder whenever a selection is given;
                // only the first folder's files are matched.
                List<AlbumFile> fileArrayList = folders.get(0).getFiles();
                for (AlbumFile file1 : selectedFiles) {
                    for (int j = 0; j < fileArrayList.size(); j++) {
                        AlbumFile file2 = fileArrayList.get(j);
                        // Matching uses AlbumFile.equals; results follow the order of
                        // selectedFiles, and a file listed twice in the selection is added twice.
                        if (file1.equals(file2)) {
                            file2.setSelected(true);
                            files.add(file2);
                        }
                    }
                }
            }
        } else if (scanType == 1) {
            // WhatsApp scans skip selection matching and leave folders and files null.
            ArrayList<AlbumFile> whatsAppFiles = loader.loadWhatsAppFiles(context);
            result.whatsAppFiles = whatsAppFiles;
            return result;
        } else if (scanType == 2) {
            folders = loader.loadSecondaryFolders();
            if (selectedFiles != null && !selectedFiles.isEmpty()) {
                List<AlbumFile> fileArrayList = folders.get(0).getFiles();
                for (AlbumFile file1 : selectedFiles) {
                    for (int j = 0; j < fileArrayList.size(); j++) {
                        AlbumFile file2 = fileArrayList.get(j);
                        if (file1.equals(file2)) {
                            file2.setSelected(true);
                            files.add(file2);
                        }
                    }
                }
            }
        } else {
            return result;
        }

        result.folders = folders;
        result.files = files;
        return result;
    }

    @Override
    protected void onPostExecute(ScanResult result) {
        if (scanType == 0 || scanType == 2) {
            // A folder scan with no prior selection passes an empty files list, never null.
            callback.onScanCallback(result.folders, result.files);
        } else if (scanType == 1) {
            callback.onScanCallbackWhatsApp(result.whatsAppFiles);
        }
    }

    public interface ScanCallback {
        void onScanCallback(ArrayList<AlbumFolder> folders, ArrayList<AlbumFile> files);
        void onScanCallbackWhatsApp(ArrayList<AlbumFile> files);
    }

    /**
     * The enclosing task can still read these private fields because ScanResult is a nested class.
     */
    static class ScanResult {
        private ArrayList<AlbumFolder> folders;
        private ArrayList<AlbumFile> files;
        private ArrayList<AlbumFile> whatsAppFiles;
    }
}
