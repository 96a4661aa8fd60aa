/*
 * Handles clicks in the bookshelf book-operation dialog, with the action code choosing the
 * behavior: 0 opens a DeleteBookDialog for the book, and any other value opens the book's detail
 * screen. Both branches need the callback to be a BookselfFragment.OperateCallback, whose
 * fragment, book and position fields supply the data. Each branch reports an analytics event,
 * starts the next dialog or screen, and then dismisses the operation dialog.
 */
package com.garsatra.books.dialog;

import android.view.View;

import app.analytics.AnalyticsHelper;
import callback.BookshelfDeleteCallback;

import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.fragment.BookselfFragment;
import com.garsatra.books.fragment.base.BaseFragment;

import java.util.Objects;

public final class BookOperateClickListener implements View.OnClickListener {
    public final int action;
    public final BookOperateDialog dialog;
    public final BookOperateDialog.BookOperateCallback callback;

    public BookOperateClickListener(BookOperateDialog dialog, BookOperateDialog.BookOperateCallback callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Objects.requireNonNull(dialog);
                // The cast throws ClassCastException for any other BookOperateCallback
                // implementation.
                BookselfFragment.OperateCallback bookselfCallback = (BookselfFragment.OperateCallback) callback;
                Objects.requireNonNull(bookselfCallback);
                AnalyticsHelper.reportEventWithPair("dh_store_touch_tips_click", "type", "delete");
                BaseFragment baseFragment = bookselfCallback.fragment;
                // The delete dialog is built on the fragment's activity. Its confirmation goes to
                // a BookshelfDeleteCallback that carries the operate callback, the book and its
                // list position.
                DeleteBookDialog deleteBookDialog = new DeleteBookDialog(baseFragment.getActivity());
                RecommendBook bookBean = bookselfCallback.book;
                deleteBookDialog.setCallback(new BookshelfDeleteCallback(bookselfCallback, bookBean, bookselfCallback.position));
                deleteBookDialog.show();
                // Dismissed only after the delete dialog has been shown.
                dialog.dismiss();
                return;
            }
            default: {
                Objects.requireNonNull(dialog);
                BookselfFragment.OperateCallback bookselfCallback = (BookselfFragment.OperateCallback) callback;
                Objects.requireNonNull(bookselfCallback);
                AnalyticsHelper.reportEventWithPair("dh_store_touch_tips_click", "type", "info");
                BaseFragment baseFragment = bookselfCallback.fragment;
                RecommendBook bookBean = bookselfCallback.book;
                // Opens the detail screen using the book's id and name from the callback.
                BookInfoActivity.start(baseFragment.getActivity(), bookBean._id, bookBean.bookName);
                dialog.dismiss();
                return;
            }
        }
    }
}
