/*
 * Plain bookmark row with getters and setters only; it has no equals or hashCode, so two bookmarks
 * match only when they are the same object, which list removal relies on.
 */
package com.garsatra.books.bean;

/**
 * A bookmark row of BOOK_MARK. noteUrl holds the id of the book the mark belongs to.
 */
public class BookMark {
    /**
     * A Long, so it can be null before the row is stored.
     */
    private Long id;
    private String noteUrl;
    private String bookName;
    private String chapterName;
    /**
     * chapterIndex and pageIndex are ints, so they read 0 when never set, while the string fields
     * stay null.
     */
    private int chapterIndex;
    private int pageIndex;
    private String bookContent;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNoteUrl() {
        return noteUrl;
    }

    public void setNoteUrl(String noteUrl) {
        this.noteUrl = noteUrl;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getBookContent() {
        return bookContent;
    }

    public void setBookContent(String bookContent) {
        this.bookContent = bookContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
