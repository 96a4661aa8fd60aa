/*
 * A plain public-field record for one listed book; being Serializable, it can go through Java
 * object serialization.
 */
package com.garsatra.books.bean;

import java.io.Serializable;

public class HotBookDetail implements Serializable {
    public String _id;
    public String bookName;
    public String cover;
    public int follower;
    public String intro;
    public int word;
    public String subCate;
    public double score;
}
