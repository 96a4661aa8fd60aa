/*
 * Checks that the shelf, chapters and bookmarks written to GarsaTraDatabase and the history
 * written to HistoryDatabase are read back after both databases are closed and their singletons
 * cleared, and that the shelf keeps at most 200 books with pinned ones first.
 */
package com.garsatra.books;

import static org.junit.Assert.assertEquals;

import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.BookMark;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.fragment.BaseBookMarkRepo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.util.AppConfig;
import app.util.GarsaTraDatabase;
import app.util.HistoryDatabase;

/** The shelf, chapters, bookmarks and history survive closing and reopening both databases. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {
    /**
     * An empty topTime leaves the book unpinned; a date string pins it.
     */
    static RecommendBook book(String id, String topTime) {
        RecommendBook book = new RecommendBook();
        book._id = id;
        book.bookName = "Book " + id;
        book.topTime = topTime;
        return book;
    }

    /**
     * Closes both databases and clears their singletons, so the reads that follow depend on each
     * class opening its stored data again.
     */
    static void reopen() {
        GarsaTraDatabase.instance.database.close();
        GarsaTraDatabase.instance = null;
        HistoryDatabase.instance.database.close();
        HistoryDatabase.instance = null;
    }

    @Before
    public void freshDatabases() throws Exception {
        AppStartTest.reset();
    }

    @Test
    public void storedDataIsReadBackAfterReopening() {
        AppConfig.addToShelf(book("m01", ""));
        // Two chapters of m01 with indexes 0 and 1, which must come back in that order.
        GarsaTraDatabase.getDaoSession().bookChapterBeanDao.insertOrReplaceInTx(Arrays.asList(
                new BookChapterBean("m01-1", "One", "m01", 0, 0, false, false, 0L, 0L),
                new BookChapterBean("m01-2", "Two", "m01", 1, 0, false, false, 0L, 0L)));
        BookMark mark = new BookMark();
        mark.setNoteUrl("m01");
        mark.setChapterIndex(1);
        // Page 3 is the value checked after reopening.
        mark.setPageIndex(3);
        mark.setChapterName("Two");
        GarsaTraDatabase.getInstance().bookMarkDao.insertOrReplace(mark);
        // The history row is written straight through HistoryDatabase's DAO rather than through
        // the reader.
        HistoryDatabase.getInstance().bookDao.insertOrReplace(book("f02", ""));
        reopen();

        assertEquals("m01", AppConfig.getBookshelfBooks().get(0)._id);
        List<BookChapterBean> chapters = AppConfig.getChapterList("m01");
        assertEquals(Arrays.asList("One", "Two"), Arrays.asList(chapters.get(0).title, chapters.get(1).title));
        BookMark stored = new BaseBookMarkRepo().findAllByCollId("m01").get(0);
        assertEquals(3, stored.getPageIndex());
        assertEquals("f02", AppConfig.loadHistories().get(0)._id);
    }

    @Test
    public void shelfHoldsAtMost200BooksAndPinnedComeFirst() {
        for (int i = 0; i < 201; i++) {
            // Of the 201 books only b7 gets a topTime, so it must head the shelf although it was
            // added eighth.
            AppConfig.addToShelf(book("b" + i, i == 7 ? "2024-05-01 10:00:00" : ""));
        }
        // One book over the cap, so the shelf stops at 200.
        assertEquals(200, AppConfig.getBookshelfCount());
        assertEquals("b7", AppConfig.getBookshelfBooks().get(0)._id);
    }
}
