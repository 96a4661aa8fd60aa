/*
 * A plain public-field record for one book in a search result; unlike HotBookDetail it is not
 * Serializable.
 */
package com.garsatra.books.bean;

public class SearchResult {
    public String _id;
    public String bookName;
    public String cover;
    public String authorName;
    public double score;
    public String intro;
    public int follower;
    public String subCate;
}
