/*
 * Holds the books list of SearchResult entries; the field is public and mutable.
 */
package com.garsatra.books.bean;

import java.util.List;

public class SearchResultList {
    public List<SearchResult> books;
}
