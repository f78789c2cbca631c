package com.example.videomaster.model;

/**
 * What a download task reports along with each event: the id and the file name of the download.
 * Both stay null unless the caller sets them.
 */
public class DownloadInfo {
    public String id;
    public String fileName;
}
