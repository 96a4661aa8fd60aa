package com.garsatra.books.bean;

/**
 * The position to open in the reader, posted as "skipToChapter".
 */
public class ChapterJumpBean {
    private final int chapterIndex;
    private final int pageIndex;

    public ChapterJumpBean(int chapterIndex, int pageIndex) {
        this.chapterIndex = chapterIndex;
        this.pageIndex = pageIndex;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
