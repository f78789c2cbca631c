/*
 * Groups AlbumFile items under a folder name with a selected flag, and can be sent through a
 * Parcel. The file list is written and read as a typed list through AlbumFile.CREATOR, so each
 * file goes through AlbumFile's own Parcel format.
 */
package com.example.videomaster.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AlbumFolder implements Parcelable {

    private ArrayList<AlbumFile> files;
    private boolean selected;
    private String name;

    public AlbumFolder() {
        files = new ArrayList<>();

    }
    /**
     * Reads the name, the files and the flag in the same order writeToParcel writes them. The list
     * made on the first line is replaced by the list createTypedArrayList builds.
     */
    protected AlbumFolder(Parcel in) {
        files = new ArrayList<AlbumFile>();
        this.name = in.readString();
        this.files = in.createTypedArrayList(AlbumFile.CREATOR);
        this.selected = in.readByte() != 0;
    }
    /**
     * Appends the file without checking whether it is already there, so the list can hold
     * duplicates.
     */
    public void addFile(AlbumFile file) {
        files.add(file);
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    /**
     * Returns the folder's own list, not a copy, so changes made by callers change the folder.
     */
    public ArrayList<AlbumFile> getFiles() {
        return files;
    }
    public static final Parcelable.Creator<AlbumFolder> CREATOR = new Parcelable.Creator<AlbumFolder>() {

        @Override
        public AlbumFolder createFromParcel(Parcel source) {
            return new AlbumFolder(source);
        }

        @Override
        public AlbumFolder[] newArray(int size) {
            return new AlbumFolder[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.files);
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }
}
