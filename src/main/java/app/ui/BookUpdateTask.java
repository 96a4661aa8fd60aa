/*
 * Runs one stored-book change: action 0 saves the book through AppConfig, and any other action
 * clears the stored chapters for the book's id.
 */
package app.ui;

import app.util.AppConfig;

import com.garsatra.books.bean.RecommendBook;

/**
 * Runnable that saves or updates a book depending on the action.
 */
public final class BookUpdateTask implements Runnable {
    public final int action;
    public final RecommendBook book;

    public BookUpdateTask(RecommendBook book, int action) {
        this.action = action;
        this.book = book;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AppConfig.saveBook(book);
                break;
            // Action 1 and every other value take the same path, clearing chapters by book._id.
            case 1:
                AppConfig.clearChapters(book._id);
                break;
            default:
                AppConfig.clearChapters(book._id);
                break;
        }
    }
}
