/*
 * Describes one book's chapter download and carries it between components as a Parcelable. equals
 * and hashCode use only id, so a lookup finds a book's download whatever its progress; compareTo
 * uses finalDate alone, so sorting orders downloads by request time. Progress is downloadCount
 * against successCount, and successCount only ever grows through successCountAdd.
 */
package com.garsatra.books.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A book's chapter download (chapters start..end, both inclusive). Two beans are equal when they
 * name the same book; the list orders them by finalDate, the time the download was asked for.
 */
public class CacheBean implements Parcelable, Comparable<CacheBean> {
    private String id;
    private String name;
    private String coverUrl;
    private int start;
    private int end;
    private int downloadCount;
    private int successCount;
    /**
     * New beans start valid; only setValid or a parcel read changes it.
     */
    private boolean valid = true;
    private long finalDate;

    public CacheBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misreads every later field.
     */
    protected CacheBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        coverUrl = in.readString();
        start = in.readInt();
        end = in.readInt();
        downloadCount = in.readInt();
        successCount = in.readInt();
        valid = in.readByte() != 0;
        finalDate = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(coverUrl);
        dest.writeInt(start);
        dest.writeInt(end);
        dest.writeInt(downloadCount);
        dest.writeInt(successCount);
        // valid travels as one byte, 1 or 0, and reads back as true for any non-zero byte.
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeLong(finalDate);
    }

    @Override
    public int describeContents() {
        // 0 means the bean holds no file descriptors.
        return 0;
    }

    public static final Creator<CacheBean> CREATOR = new Creator<CacheBean>() {
        @Override
        public CacheBean createFromParcel(Parcel in) {
            return new CacheBean(in);
        }

        @Override
        public CacheBean[] newArray(int size) {
            return new CacheBean[size];
        }
    };

    @Override
    public int compareTo(CacheBean other) {
        // Long.compare gives -1, 0 or 1 directly, with no subtraction that could overflow for
        // dates far apart.
        return Long.compare(finalDate, other.finalDate);
    }

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null ids as equal, which matches hashCode giving 0 for a
        // null id.
        return o instanceof CacheBean && TextUtils.equals(id, ((CacheBean) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Returns id, whose setter is named setId.
     */
    public String getBookId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    /**
     * successCount has no setter; after construction or a parcel read, this is its only way to
     * change.
     */
    public void successCountAdd() {
        successCount++;
    }

    // chapters still to download
    public int getWaitingCount() {
        // Example: downloadCount 10 and successCount 3 leave 7 waiting.
        return downloadCount - successCount;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setFinalDate(long finalDate) {
        this.finalDate = finalDate;
    }
}
