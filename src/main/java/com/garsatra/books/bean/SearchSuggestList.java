/*
 * Holds a list of keyword strings; the field is public and mutable.
 */
package com.garsatra.books.bean;

import java.util.List;

public class SearchSuggestList {
    public List<String> keywords;
}
