package com.garsatra.books.bean;

/**
 * A chapter's content as the server sends it ({chapter:{title, body}}), and its BOOK_CONTENT_BEAN
 * row. The row has no content column: chapter is not stored.
 */
public class BookContentBean {
    private String durChapterUrl;
    private Integer durChapterIndex;
    private Long timeMillis;
    // the book id
    public String id;
    public Content chapter;

    public static class Content {
        public String title;
        public String body;
    }

    public BookContentBean() {
    }

    public BookContentBean(String durChapterUrl, Integer durChapterIndex, Long timeMillis, String id) {
        this.durChapterUrl = durChapterUrl;
        this.durChapterIndex = durChapterIndex;
        this.timeMillis = timeMillis;
        this.id = id;
    }

    public String getDurChapterContent() {
        return chapter == null ? null : chapter.body;
    }

    public String getDurChapterUrl() {
        return durChapterUrl;
    }

    public void setDurChapterUrl(String durChapterUrl) {
        this.durChapterUrl = durChapterUrl;
    }

    public Integer getDurChapterIndex() {
        return durChapterIndex;
    }

    public void setDurChapterIndex(Integer durChapterIndex) {
        this.durChapterIndex = durChapterIndex;
    }

    public Long getTimeMillis() {
        return timeMillis;
    }

    public void setTimeMillis(Long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
