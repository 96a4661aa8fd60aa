/*
 * Serializable pairing of a ranking id with its list of RankingBook entries.
 */
package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

public class RankingBookList implements Serializable {

    public String rankid;
    // 书籍
    public List<RankingBook> books;

}
