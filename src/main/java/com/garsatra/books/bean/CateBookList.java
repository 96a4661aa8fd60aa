/*
 * Serializable wrapper, so the whole books list serializes with its CateBookBean entries.
 */
package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

public class CateBookList implements Serializable {
    public List<CateBookBean> books;
}
