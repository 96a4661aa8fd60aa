package app.ui;

import com.garsatra.books.activity.BookInfoActivity;

import app.util.AppConfig;

/**
 * Mode 1 (add button) adds the book to the shelf. Any other mode updates the stored book, and a failure there
 * is ignored.
 */
public final class BookInfoTask implements Runnable {

    public final int mode;

    public final BookInfoActivity activity;

    private static final int ADD_TO_BOOKSHELF = 1;

    public BookInfoTask(BookInfoActivity bookInfoActivity, int mode) {
        this.mode = mode;
        this.activity = bookInfoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case ADD_TO_BOOKSHELF:  // case 1
                AppConfig.addToShelf(activity.recommendBook);
                break;

            default:
                try {
                    AppConfig.updateBook(activity.recommendBook);
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
