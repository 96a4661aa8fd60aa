package com.garsatra.books.bean;

import java.util.List;

public class BookselfList {
    public List<RecommendBook> books;
}
