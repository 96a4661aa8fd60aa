/*
 * Loads one book's bookmarks from the database, sorted ascending by chapter index and then by page
 * index, so they come back in reading order.
 */
package com.garsatra.books.fragment;

import com.garsatra.books.bean.BookMark;
import com.garsatra.books.dao.BookMarkDao;

import java.util.List;

import app.util.GarsaTraDatabase;

/**
 * Reads the bookmarks of one book (NOTE_URL holds the book id).
 */
public class BaseBookMarkRepo {

    public List<BookMark> findAllByCollId(String bookId) {
        return GarsaTraDatabase.getDaoSession().bookMarkDao.queryBuilder()
                .where(BookMarkDao.Properties.NoteUrl.eq(bookId))
                .orderAsc(BookMarkDao.Properties.ChapterIndex, BookMarkDao.Properties.PageIndex)
                .list();
    }
}
