/*
 * Serializable summary of one ranked book: id, cover, name, score, intro, subcategory, author and
 * follower count.
 */
package com.garsatra.books.bean;

import java.io.Serializable;

public class RankingBook  implements Serializable {

    public String _id;
    public String cover;
    public String bookName;
    public double score;
    public String intro;
    public String subCate;
    public String authorName;
    public int follower;
}
