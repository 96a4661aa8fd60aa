/*
 * Mutable holder of public fields; the five other strings start null, while firstTime starts empty
 * and chaptersCount starts at zero.
 */
package com.garsatra.books.data;

public class BookUpdateInfo {
    public String _id;
    public String authorName;
    public String lastChapter;
    public String referenceSource;
    public String updateTime;
    public String firstTime = "";
    public int chaptersCount = 0;
}
