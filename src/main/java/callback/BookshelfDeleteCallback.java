/*
 * On confirmation, removes one book from the local shelf table, hands it to the presenter's
 * uploadBookUpdates with the flag true, and reloads the shelf.
 */
package callback;

import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.fragment.BookselfFragment;

import java.util.Collections;

import com.garsatra.books.dialog.DeleteBookDialog;
import app.presenter.BookshelfPresenter;
import app.util.GarsaTraDatabase;

/** Delete confirmation for one shelf book, from its long-press menu. */
public class BookshelfDeleteCallback implements DeleteBookDialog.DeleteBookCallback {
    public final BookselfFragment.OperateCallback callback;
    public final RecommendBook book;
    public final int position;

    public BookshelfDeleteCallback(BookselfFragment.OperateCallback callback, RecommendBook book, int position) {
        this.callback = callback;
        this.book = book;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // The row is deleted by the book's _id before loadBooks runs, so the reload no longer sees
        // it.
        GarsaTraDatabase.getDaoSession().recommendBookDao.deleteByKey(book._id);
        // The fragment's presenter must be a BookshelfPresenter; any other type throws
        // ClassCastException here.
        BookshelfPresenter presenter = (BookshelfPresenter) callback.fragment.presenter;
        presenter.uploadBookUpdates(Collections.singletonList(book), true);
        presenter.loadBooks();
    }
}
