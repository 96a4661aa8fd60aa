/*
 * Flat book record with public fields; Serializable, so Java serialization such as CacheManager's
 * can store it.
 */
package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

public class CateBookBean implements Serializable {
    public String _id;
    public String bookName;
    public String cover;
    public String authorName;
    public String intro;
    public int follower;
    public int word;
    public double score;
    public String subCate;
    public List<String> tags;
}
