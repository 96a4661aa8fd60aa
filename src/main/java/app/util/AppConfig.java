package app.util;

import android.text.TextUtils;

import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.CacheChapterBean;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.dao.BookChapterBeanDao;
import com.garsatra.books.dao.RecommendBookDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.prefs.PrefsHelper;
import cache.CachePaths;

/**
 * The app's stored data: the shelf (RECOMMEND_BOOK of garsatra_db, at most 200 books), the chapter
 * lists (BOOK_CHAPTER_BEAN), the reading history (history_db, at most 30 books) and the chapter
 * files (CachePaths.cacheDir + book id + "/" + index_title.nb).
 */
public class AppConfig {

    public static final Charset charset = StandardCharsets.UTF_8;

    /** Most recently read first. */
    public static class RecentReadComparator implements Comparator<RecommendBook> {
        @Override
        public int compare(RecommendBook a, RecommendBook b) {
            return Long.compare(b.recentReadMills, a.recentReadMills);
        }
    }

    private static RecommendBookDao shelf() {
        return GarsaTraDatabase.getDaoSession().recommendBookDao;
    }

    // ---- shelf

    /** Stuck books first (latest stick first), then by the chosen sort: last read (1) or update (0). */
    public static List<RecommendBook> getBookshelfBooks() {
        List<RecommendBook> books = shelf().loadAll();
        final boolean byUpdate = PrefsHelper.getSortMethod() == 0;
        Collections.sort(books, (a, b) -> {
            int top = text(b.topTime).compareTo(text(a.topTime));
            if (top != 0) return top;
            return byUpdate ? text(b.updateTime).compareTo(text(a.updateTime))
                    : Long.compare(b.recentReadMills, a.recentReadMills);
        });
        return books;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public static int getBookshelfCount() {
        return (int) shelf().count();
    }

    public static boolean isInBookshelf(String bookId) {
        return shelf().queryBuilder().where(RecommendBookDao.Properties._id.eq(bookId)).count() > 0;
    }

    /** The shelf book read last, as a list (empty with an empty shelf). */
    public static List<RecommendBook> getReadingBook() {
        List<RecommendBook> books = shelf().loadAll();
        Collections.sort(books, new RecentReadComparator());
        return books.subList(0, Math.min(1, books.size()));
    }

    /** Adds or refreshes the book; a new one is added only while the shelf holds fewer than 200. */
    public static void addToShelf(RecommendBook book) {
        if (isInBookshelf(book._id) || getBookshelfCount() < 200) {
            shelf().insertOrReplace(book);
        }
    }

    public static void saveBook(RecommendBook book) {
        shelf().insertOrReplace(book);
    }

    /** Adds the restored books to the shelf. */
    public static void saveBooks(List<RecommendBook> books) {
        for (RecommendBook book : books) {
            addToShelf(book);
        }
    }

    /** The list becomes the whole shelf. */
    public static void saveBookshelfBooks(List<RecommendBook> books) {
        shelf().deleteAll();
        shelf().insertOrReplaceInTx(books.size() > 200 ? books.subList(0, 200) : books);
    }

    /** Stores a shelf book's changes; a book not on the shelf stays off it. */
    public static void updateBook(RecommendBook book) {
        shelf().update(book);
    }

    public static boolean isTopBook(RecommendBook book) {
        return !TextUtils.isEmpty(book.topTime);
    }

    public static int getGender() {
        return PrefsHelper.getUserGender();
    }

    // ---- history

    /** Most recently read first. */
    public static List<RecommendBook> loadHistories() {
        List<RecommendBook> books = HistoryDatabase.getDaoSession().recommendBookDao.loadAll();
        Collections.sort(books, new RecentReadComparator());
        return books;
    }

    // ---- chapters

    public static List<BookChapterBean> getChapterList(String bookId) {
        return GarsaTraDatabase.getDaoSession().bookChapterBeanDao.queryBuilder()
                .where(BookChapterBeanDao.Properties.Id.eq(bookId))
                .orderAsc(BookChapterBeanDao.Properties.DurChapterIndex).list();
    }

    public static void clearChapters(String bookId) {
        GarsaTraDatabase.getDaoSession().bookChapterBeanDao.queryBuilder()
                .where(BookChapterBeanDao.Properties.Id.eq(bookId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    // ---- chapter files

    public static String bookFolder(String bookId) {
        return bookId;
    }

    public static String chapterFileName(int index, String title) {
        return index + "_" + String.valueOf(title).replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    private static File chapterFile(String bookId, int index, String title) {
        return new File(CachePaths.cacheDir + bookFolder(bookId) + File.separator
                + chapterFileName(index, title) + ".nb");
    }

    public static void saveChapterFile(String bookId, int index, String title, String content) {
        File file = chapterFile(bookId, index, title);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(charset));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isChapterCached(BookChapterBean chapter) {
        return chapterFile(chapter.getId(), chapter.getDurChapterIndex(), chapter.getDurChapterName()).exists();
    }

    public static boolean isChapterCached(CacheChapterBean chapter) {
        return chapterFile(chapter.getBookId(), chapter.getDurChapterIndex(), chapter.getDurChapterName()).exists();
    }

    /** Deletes the book's chapter files. */
    public static void clearBookCache(String bookId) {
        File[] files = new File(CachePaths.cacheDir + bookFolder(bookId)).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
