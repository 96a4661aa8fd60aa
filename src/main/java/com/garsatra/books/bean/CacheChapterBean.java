/*
 * Plain bean for one chapter waiting to download, holding the book's id and name and the chapter's
 * index, name and url; each field has a getter and setter and nothing more.
 */
package com.garsatra.books.bean;

/**
 * One chapter queued for download.
 */
public class CacheChapterBean {
    private String bookId;
    private String bookName;
    /**
     * An int, so it reads 0 when never set, while the string fields stay null.
     */
    private int durChapterIndex;
    private String durChapterName;
    private String durChapterUrl;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getDurChapterIndex() {
        return durChapterIndex;
    }

    public void setDurChapterIndex(int durChapterIndex) {
        this.durChapterIndex = durChapterIndex;
    }

    public String getDurChapterName() {
        return durChapterName;
    }

    public void setDurChapterName(String durChapterName) {
        this.durChapterName = durChapterName;
    }

    public String getDurChapterUrl() {
        return durChapterUrl;
    }

    public void setDurChapterUrl(String durChapterUrl) {
        this.durChapterUrl = durChapterUrl;
    }
}
