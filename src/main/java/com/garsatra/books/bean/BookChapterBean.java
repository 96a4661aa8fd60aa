/*
 * Describes one chapter: a title, link and id, a position index, a currency value, unreadable and
 * VIP flags, and optional start and end values held as boxed Longs. Fields default to null, zero
 * or false. The two-argument constructor sets only the title and link, while the nine-argument one
 * sets every field.
 */
package com.garsatra.books.bean;

import app.util.AppConfig;

public  class BookChapterBean  {
    public String title;

    public String id;
    public String link;
    public  int currency;
    public boolean unreadble;
    public boolean isVip;
    /**
     * These are boxed so they can be null, and unboxing a null start or end into a long throws
     * NullPointerException.
     */
    private Long start;
    private Long end;
    private int durChapterIndex;
    /**
     * Takes the title first and the link second, the reverse of the nine-argument constructor,
     * which takes the link before the title.
     */
    public BookChapterBean(String aName, String aLink) {
        this.title = aName;
        this.link = aLink;

    }

    public BookChapterBean() {

    }

    public BookChapterBean(String link, String title, String id, int durChapterIndex, int currency, boolean unreadble, boolean isVip, Long start, Long end) {
        this.link = link;
        this.title = title;
        this.id = id;
        this.durChapterIndex = durChapterIndex;
        this.currency = currency;
        this.unreadble = unreadble;
        this.isVip = isVip;
        this.start = start;
        this.end = end;
    }

    /**
     * The value is not stored: each call asks AppConfig.isChapterCached about this chapter.
     */
    public Boolean getHasCache() {
        return AppConfig.isChapterCached(this);
    }


    public int getDurChapterIndex() {
        return durChapterIndex;
    }

    public void setDurChapterIndex(int durChapterIndex) {
        this.durChapterIndex = durChapterIndex;
    }

    public boolean getUnreadble() {
        return unreadble;
    }

    public void setUnreadble(boolean unreadble) {
        this.unreadble = unreadble;
    }

    public boolean getIsVip() {
        return isVip;
    }

    public void setIsVip(boolean vip) {
        isVip = vip;
    }



    public int getCurrency() {
        return currency;
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Returns the same title field as getTitle.
     */
    public String getDurChapterName() {
        return title;
    }




    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
