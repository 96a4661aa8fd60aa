/*
 * onConfirm collects the adapter's selected books, deletes each from the local database by _id,
 * and hands the same list to the presenter's uploadBookUpdates. It then ends select mode, posts
 * "resetAll" on RxBus and reloads the shelf, so the reload reads the database after the deletions.
 */
package listener;

import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.fragment.BookselfFragment;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import com.garsatra.books.dialog.DeleteBookDialog;
import com.garsatra.books.dialog.RestoreDialog;
import app.presenter.BookshelfPresenter;
import app.util.GarsaTraDatabase;

/** The bookshelf's dialog callback: restore (RestoreSubscriber refreshes fragment) and delete. */
public class BookshelfDialogCallback implements RestoreDialog.RestoreCallback, DeleteBookDialog.DeleteBookCallback {
    public final BookselfFragment fragment;

    public BookshelfDialogCallback(BookselfFragment fragment) {
        this.fragment = fragment;
    }

    /** Removes the selected books from the shelf, tells the server, and leaves select mode. */
    @Override
    public void onConfirm() {
        List<RecommendBook> selected = new ArrayList<>();
        for (RecommendBook book : fragment.bookselfAdapter.books) {
            // Null entries and the isAddMore entry are skipped even if marked selected, so only
            // real books are deleted.
            if (book != null && book.isSeleted && !book.isAddMore) {
                selected.add(book);
                GarsaTraDatabase.getDaoSession().recommendBookDao.deleteByKey(book._id);
            }
        }
        // The cast requires the fragment's presenter to be a BookshelfPresenter.
        BookshelfPresenter presenter = (BookshelfPresenter) fragment.presenter;
        presenter.uploadBookUpdates(selected, true);
        // The fragment may be detached from its activity, in which case select mode is not
        // touched.
        if (fragment.getMainActivity() != null) {
            fragment.getMainActivity().setSelectMode(false);
        }
        RxBus.get().post("resetAll", true);
        // Runs after the deletions, so the reloaded list no longer contains the removed books.
        presenter.loadBooks();
    }
}
