/*
 * Runs one bookshelf or history write for a book as a Runnable, chosen by mode. Mode 0 updates the
 * stored copy if the book is on the shelf, 1 adds it to the shelf, and any other mode records it
 * in reading history.
 */
package app.ui;

import com.garsatra.books.bean.RecommendBook;

import java.util.ArrayList;

import app.util.AppConfig;
import app.util.HistoryDatabase;

public final class RecommendBookTask implements Runnable {

    public final int mode;
    public final RecommendBook book;

    public RecommendBookTask(RecommendBook recommendBook, int mode) {
        this.mode = mode;
        this.book = recommendBook;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    // Errors from the shelf check or update are swallowed, and the task just ends.
                    if (AppConfig.isInBookshelf(book._id)) {
                        AppConfig.updateBook(book);
                    }
                } catch (Exception ignored) {
                }
                return;
            case 1:
                AppConfig.addToShelf(book);
                return;
            default:
                ArrayList<RecommendBook> list = (ArrayList) AppConfig.loadHistories();
                // 达到 30 本时先删除第 30 本
                if (list.size() >= 30) {
                    RecommendBook oldBook = list.get(29);
                    HistoryDatabase.getInstance().bookDao.delete(oldBook);
                }
                HistoryDatabase.getInstance().bookDao.insertOrReplace(book);
                return;
        }
    }
}
