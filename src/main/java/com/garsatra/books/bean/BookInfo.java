/*
 * Serializable record of one book's details: counts, intro, cover, author, category strings, tags,
 * score, and an ok flag with a message. firstTime starts as an empty string, and the other fields
 * start null or zero.
 */
package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

public class BookInfo implements Serializable {

    public String _id;
    public Object gender;
    public String bookName;
    public int follower;
    public int chaptersCount;
    public int word;
    public String intro;
    public String cover;
    public String authorName;
    public String type;
    public String subCate;
    public String lastChapter;

    public String updateTime;
    public String firstTime = "";
    // 阅读器-我的书架的完结标志
    public int isEnd;
    public int avergeWord;
    public String msg;
    public boolean ok;
    public List<String> tags;
    public double score;
}
