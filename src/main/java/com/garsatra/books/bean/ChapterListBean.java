/*
 * Groups a book id, its chapter count, an update string and a list of BookChapterBean entries;
 * firstTime starts empty.
 */
package com.garsatra.books.bean;

import java.util.List;

public class ChapterListBean {
    public String _id;
    public int chaptersCount;
    public String chaptersUpdated;
    public String firstTime = "";
    public List<BookChapterBean> chapterList;

}
