/*
 * Holds one book as shown in a list or shelf. It carries catalogue fields such as id, name,
 * author, cover and counts, along with reading state: the current chapter and page, recent reading
 * time, pin flags and selection-mode UI flags. Instances travel as a Parcelable. writeToParcel
 * writes every field in a fixed order, the Parcel constructor reads them back in that same order,
 * and CREATOR calls that constructor. A new field must be added at the same position on both
 * sides, or every later value lands in the wrong field.
 */
package com.garsatra.books.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendBook implements Parcelable {
    public String _id;
    public boolean hasCp;
    public int follower;
    public String lastChapter;
    public String authorName;
    public String cover;

    public String recentReadingTime = ""; //最近阅读时间
    public String gender;
    public int chaptersCount; //最新总章节数
    public int readChapter; //已读章节数
    public int durChapter = 0; //正在阅读的章节数
    /**
     * This is boxed so it may be null, and the parcel code writes a presence byte before it.
     */
    public Integer durChapterPage = 0;//当前章节所阅读到的页码
    public String durChapterName;//正在阅读的章节名称
    public boolean hasReadBefore;  // 是否曾被阅读
    public int chaptersRealCount; // 记录最新的章节数

    public boolean isAddMore;
    public boolean isSeleted = false;
    public boolean showCheckBox = false;
    public String path = "";
    public String bookName;
    public String intro;
    public double score;
    public String topTime = "";    // 置顶的时间
    public boolean isTop = false;// 是否置顶
    public boolean isRecentRead;//是否是最近阅读的那本书
    /**
     * This long and the recentReadingTime string are set independently; nothing in this class
     * keeps them in step.
     */
    public long recentReadMills;
    public String updateTime = "";
    public String firstTime = "";
    public boolean hasUpdate;
    public boolean willClearCache;


    /**
     * Sets every field from positional arguments whose order differs from both the field order and
     * the parcel order. Adjacent arguments of one type, such as the runs of booleans or the ints
     * chaptersCount, readChapter and durChapter, still compile if swapped, so check each caller
     * against this list.
     */
    public RecommendBook(String _id, String intro, String topTime, boolean isSeleted, boolean showCheckBox, String path, String bookName, boolean hasCp, boolean isTop, int follower, double score, String lastChapter, String authorName, String cover, String recentReadingTime, long recentReadMills, String updateTime, String firstTime, String gender, int chaptersCount, int readChapter, int durChapter, Integer durChapterPage, String durChapterName, boolean isAddMore, boolean isRecentRead, boolean hasUpdate, boolean willClearCache, boolean hasRead, int chaptersRealCount) {
        this._id = _id;
        this.intro = intro;
        this.topTime = topTime;
        this.isSeleted = isSeleted;
        this.showCheckBox = showCheckBox;
        this.path = path;
        this.bookName = bookName;
        this.hasCp = hasCp;
        this.isTop = isTop;
        this.follower = follower;
        this.score = score;
        this.lastChapter = lastChapter;
        this.authorName = authorName;
        this.cover = cover;
        this.recentReadingTime = recentReadingTime;
        this.recentReadMills = recentReadMills;
        this.updateTime = updateTime;
        this.firstTime = firstTime;
        this.gender = gender;
        this.chaptersCount = chaptersCount;
        this.readChapter = readChapter;
        this.durChapter = durChapter;
        this.durChapterPage = durChapterPage;
        this.durChapterName = durChapterName;
        this.isAddMore = isAddMore;
        this.isRecentRead = isRecentRead;
        this.hasUpdate = hasUpdate;
        this.willClearCache = willClearCache;
        // hasRead is the only argument whose name differs from the field it fills.
        hasReadBefore = hasRead;
        this.chaptersRealCount = chaptersRealCount;
    }

    public boolean getIsAddMore() {
        return isAddMore;
    }

    public void setIsAddMore(boolean addMore) {
        isAddMore = addMore;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * May return null once an instance has been rebuilt from a parcel that carried no page, so
     * unboxing callers must check first.
     */
    public Integer getDurChapterPage() {
        return durChapterPage;
    }

    public void setDurChapterPage(Integer durChapterPage) {
        this.durChapterPage = durChapterPage;
    }

    public String getDurChapterName() {
        return durChapterName;
    }

    public void setDurChapterName(String durChapterName) {
        this.durChapterName = durChapterName;
    }

    public boolean getWillClearCache() {
        return willClearCache;
    }

    public void setWillClearCache(boolean willClearCache) {
        this.willClearCache = willClearCache;
    }


    public int getDurChapter() {
        return durChapter;
    }

    public void setDurChapter(int durChapter) {
        this.durChapter = durChapter;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them, and any non-zero byte means
     * true. A string written as null comes back null and replaces the empty-string default of
     * fields such as path or topTime.
     */
    public RecommendBook(Parcel in) {
        _id = in.readString();
        intro = in.readString();
        topTime = in.readString();
        isSeleted = in.readByte() != 0;
        showCheckBox = in.readByte() != 0;
        path = in.readString();
        bookName = in.readString();
        hasCp = in.readByte() != 0;
        isTop = in.readByte() != 0;
        follower = in.readInt();
        // score is the only double, and reading it with any other method would shift every later
        // field.
        score = in.readDouble();
        lastChapter = in.readString();
        authorName = in.readString();
        cover = in.readString();
        recentReadingTime = in.readString();
        // recentReadMills is the only long, so readLong here must match the writeLong on the write
        // side.
        recentReadMills = in.readLong();
        updateTime = in.readString();
        firstTime = in.readString();
        gender = in.readString();
        chaptersCount = in.readInt();
        readChapter = in.readInt();
        durChapter = in.readInt();
        // A zero flag byte means no int follows and the page is null. For example, a page of 3
        // arrives as the byte 1 followed by the int 3, so durChapterPage becomes 3.
        if (in.readByte() == 0) {
            durChapterPage = null;
        } else {
            durChapterPage = in.readInt();
        }
        durChapterName = in.readString();
        isAddMore = in.readByte() != 0;
        isRecentRead = in.readByte() != 0;
        hasUpdate = in.readByte() != 0;
        willClearCache = in.readByte() != 0;
        // hasReadBefore and chaptersRealCount are the last two values on both sides, so a field
        // appended after them must be appended on both sides too.
        hasReadBefore = in.readByte() != 0;
        chaptersRealCount = in.readInt();
    }

    /**
     * Lets Android rebuild instances from a Parcel; Parcelable requires this public static field
     * named CREATOR.
     */
    public static final Creator<RecommendBook> CREATOR = new Creator<RecommendBook>() {
        @Override
        public RecommendBook createFromParcel(Parcel in) {
            return new RecommendBook(in);
        }

        @Override
        public RecommendBook[] newArray(int size) {
            // Returns an array of the given size, filled with nulls.
            return new RecommendBook[size];
        }
    };


    public String getRecentReadingTime() {
        return recentReadingTime;
    }

    public void setRecentReadingTime(String recentReadingTime) {
        this.recentReadingTime = recentReadingTime;
    }

    public int getReadChapter() {
        return readChapter;
    }

    public void setReadChapter(int readChapter) {
        this.readChapter = readChapter;
    }

    /**
     * Keeps the field initializers: empty strings for recentReadingTime, path, topTime, updateTime
     * and firstTime, zero for durChapter and durChapterPage, and null, false or zero elsewhere.
     */
    public RecommendBook() {

    }


    public boolean getIsRecentRead() {
        return isRecentRead;
    }

    public void setIsRecentRead(boolean recentRead) {
        isRecentRead = recentRead;
    }

    public long getRecentReadMills() {
        return recentReadMills;
    }

    public void setRecentReadMills(long recentReadMills) {
        this.recentReadMills = recentReadMills;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    public boolean getHasCp() {
        return hasCp;
    }

    public void setHasCp(boolean hasCp) {
        this.hasCp = hasCp;
    }

    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public boolean getIsTop() {
        return isTop;
    }

    public void setIsTop(boolean top) {
        isTop = top;
    }

    public boolean getIsSeleted() {
        return isSeleted;
    }

    public void setIsSeleted(boolean seleted) {
        isSeleted = seleted;
    }

    public boolean getShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getFollower() {
        return follower;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getChaptersCount() {
        return chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }


    public int getChaptersRealCount() {
        return chaptersRealCount;
    }

    /**
     * Writes the same field as setChapterListSize, so whichever of the two is called last wins.
     */
    public void setChaptersRealCount(int chapterListSize) {
        chaptersRealCount = chapterListSize;
    }

    public boolean getHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public void setChapterListSize(int size) {
        chaptersRealCount = size;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor, and each write must stay paired
        // with the matching read.
        dest.writeString(_id);
        dest.writeString(intro);
        dest.writeString(topTime);
        // Each boolean goes out as one byte: 1 for true, 0 for false.
        dest.writeByte((byte) (isSeleted ? 1 : 0));
        dest.writeByte((byte) (showCheckBox ? 1 : 0));
        dest.writeString(path);
        dest.writeString(bookName);
        dest.writeByte((byte) (hasCp ? 1 : 0));
        dest.writeByte((byte) (isTop ? 1 : 0));
        dest.writeInt(follower);
        dest.writeDouble(score);
        dest.writeString(lastChapter);
        dest.writeString(authorName);
        dest.writeString(cover);
        dest.writeString(recentReadingTime);
        dest.writeLong(recentReadMills);
        dest.writeString(updateTime);
        dest.writeString(firstTime);
        dest.writeString(gender);
        dest.writeInt(chaptersCount);
        dest.writeInt(readChapter);
        dest.writeInt(durChapter);
        // Writes the byte 0 alone for a null page, or the byte 1 followed by the int, matching the
        // read branch in the Parcel constructor.
        if (durChapterPage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(durChapterPage);
        }
        dest.writeString(durChapterName);
        dest.writeByte((byte) (isAddMore ? 1 : 0));
        dest.writeByte((byte) (isRecentRead ? 1 : 0));
        dest.writeByte((byte) (hasUpdate ? 1 : 0));
        dest.writeByte((byte) (willClearCache ? 1 : 0));
        dest.writeByte((byte) (hasReadBefore ? 1 : 0));
        dest.writeInt(chaptersRealCount);
    }

    public void setLastChapterName(String name) {
    }

    public boolean getHasReadBefore() {
        return hasReadBefore;
    }

    public void setHasReadBefore(boolean hasReadBefore) {
        this.hasReadBefore = hasReadBefore;
    }
}
