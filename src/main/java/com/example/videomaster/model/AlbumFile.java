/*
 * Models one media file as a path plus name, thumbnail path, timestamp, size, width, height,
 * duration, MIME type, an int kind and two flags, and passes it between Android components through
 * a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order and
 * with the same types. Two instances with non-null paths are equal when their paths match, and
 * sorting orders them by timestamp.
 */
package com.example.videomaster.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AlbumFile implements Parcelable,Comparable<AlbumFile> {


    /**
     * Lets Android rebuild an AlbumFile from a Parcel by calling the protected Parcel constructor,
     * and create typed arrays of it, as AlbumFolder does for its file list.
     */
    public static final Parcelable.Creator<AlbumFile> CREATOR = new Parcelable.Creator<AlbumFile>() {
        public AlbumFile createFromParcel(Parcel source) {
            return new AlbumFile(source);
        }

        public AlbumFile[] newArray(int size) {
            return new AlbumFile[size];
        }
    };
    private String path;


    private boolean selected;

    private String name;

    private long timestamp;

    private String thumbnailPath;

    private boolean checked;

    private long size;

    private float width;

    private float height;

    private int type;

    private long duration;
    private String mimeType;


    public AlbumFile() {}


    /**
     * Reads the fields in exactly the order writeToParcel writes them: three strings, a long, two
     * floats, two longs, a string, an int, then the two flags as bytes. Moving or adding a field
     * on only one side shifts every later read. This is the only place mimeType is assigned,
     * because the class has no setter for it.
     */
    protected AlbumFile(Parcel in) {
        this.path = in.readString();

        this.name = in.readString();
        this.thumbnailPath = in.readString();
        this.timestamp = in.readLong();
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.duration = in.readLong();
        this.size = in.readLong();
        this.mimeType = in.readString();
        this.type = in.readInt();
        // A flag is true for any non-zero byte; writeToParcel writes only 1 or 0.
        this.selected = in.readByte() != 0;
        this.checked = in.readByte() != 0;
    }



    public String getPath() {
        return this.path;
    }




    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }




    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setType(int type) {
        this.type = type;
    }



    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }


    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }



    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor. Each boolean is written as one byte, 1 for
     * true and 0 for false.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeString(this.thumbnailPath);
        dest.writeLong(this.timestamp);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeLong(this.duration);
        dest.writeLong(this.size);
        dest.writeString(this.mimeType);
        dest.writeInt(this.type);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.checked ? 1 : 0));
    }

    @Override
    public boolean equals(Object obj) {
        // When both objects have a non-null path, equality is just path equality, so two entries
        // for the same file are equal even if their other fields differ.
        if (obj != null && obj instanceof AlbumFile) {
            String str = ((AlbumFile) obj).getPath();
            String str2 = this.path;
            if (!(str2 == null || str == null)) {
                return str2.equals(str);
            }
        }
        // If either path is null, this falls back to identity, so an object with no path equals
        // only itself.
        return super.equals(obj);
    }


    // Newest first; the timestamp difference is clamped to the int range.
    @Override
    public int compareTo(AlbumFile mediaFile) {
        // The other item's timestamp minus this one's gives newest first. For example, this=1000
        // and other=3000 gives j=2000, which is positive, so this item sorts after the newer one.
        // A gap of 5,000,000,000 is returned as Integer.MAX_VALUE.
        long j = mediaFile.getTimestamp() - getTimestamp();
        if (j > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        // Differences below -2147483647 return -2147483647.
        if (j < -2147483647L) {
            return -2147483647;
        }
        return (int) j;
    }
    /**
     * Matches equals: items with the same non-null path get the same hash, and an item with a null
     * path uses its identity hash.
     */
    public int hashCode() {
        String str = this.path;
        return str != null ? str.hashCode() : super.hashCode();
    }
}
