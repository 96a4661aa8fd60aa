/*
 * Exposes its private fields only through getters; nothing in the class sets them, so an instance
 * built with new keeps false and nulls.
 */
package com.garsatra.books.bean;

import java.util.List;

/**
 * A book's chapter list: each chapter's address is chapter_url + its link.
 */
public class WebChapterBean {
    private boolean ok;
    private ChapterData data;

    public static class ChapterData {
        private String chapter_url;
        private String firstTime;
        private List<Chapter> chapterList;

        public String getChapter_url() {
            return chapter_url;
        }

        public String getFirstTime() {
            return firstTime;
        }

        public List<Chapter> getChapterList() {
            return chapterList;
        }
    }

    /**
     * Neither getter handles nulls: getData returns null whenever data was never set, and
     * getChapterList can likewise return null.
     */
    public boolean getOk() {
        return ok;
    }

    public ChapterData getData() {
        return data;
    }
}
