/*
 * Observer for the restore request started from RestoreDialog. onNext takes a BookselfList, sets
 * restore flags in preferences, adjusts each book and records its reading progress, then saves the
 * list. It then sets the sync status to "-1", refreshes the bookshelf through the dialog's
 * callback and dismisses the dialog. onError shows a failure toast and dismisses the dialog.
 */
package com.garsatra.books.dialog;

import app.prefs.PrefsHelper;
import app.util.AppConfig;
import app.util.AppUtils;

import app.presenter.BookshelfPresenter;

import listener.BookshelfDialogCallback;

import com.garsatra.books.bean.BookselfList;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.fragment.base.BaseFragment;
import com.ddyd.nbsdbxyh.R;

import app.rx.ApiObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class RestoreSubscriber extends ApiObserver {

    public final RestoreDialog dialog;

    public RestoreSubscriber(RestoreDialog restoreDialog, String str) {
        dialog = restoreDialog;
    }

    @Override
    public void onError(Throwable th) {
        AppUtils.showToastRes(R.string.huifushibai);
        dialog.dismiss();
    }

    @Override
    public void onNext(Object obj) {
        // The cast assumes the request emits a BookselfList; any other type throws
        // ClassCastException.
        BookselfList bookselfList = (BookselfList) obj;
        List<RecommendBook> list = bookselfList.books;
        // A code the server doesn't know restores nothing: say so and close the dialog.
        if (list == null || list.isEmpty()) {
            onError(null);
            return;
        }
        String tag = this.dialog.tag;
        PrefsHelper.setHuifuBefore(true);
        PrefsHelper.setHasRecOnce(true);
        // Walks bookselfList.books, the same list checked non-empty above.
        for (int i = 0; i < bookselfList.books.size(); i++) {
            RecommendBook bookBean = bookselfList.books.get(i);
            String bookTag = this.dialog.tag;
            String bookName = bookBean.bookName;
            int readChapter = bookBean.readChapter;
            // Only a readChapter above 1 marks the book as started: readChapter 5 sets durChapter
            // to 5 and hasReadBefore to true, while 0 or 1 leaves both fields as received.
            if (readChapter > 1) {
                bookBean.durChapter = readChapter;
                bookBean.hasReadBefore = true;
            }
            // Progress is recorded for every book from its readChapter, whether or not the branch
            // above ran.
            AppUtils.getInstance().saveReadProgress(bookBean._id, bookBean.readChapter, 1, 1);
        }
        // The list saved here holds the same objects adjusted in the loop.
        AppConfig.saveBooks(bookselfList.books);
        // Once this is written, RestoreDialog.checkAndShow returns false, and UninstallDialog's
        // check-map condition can apply.
        PrefsHelper.setSyncStatus("-1");
        RestoreDialog.RestoreCallback restoreCallback = this.dialog.callback;
        // Without a callback the books are saved but the shelf is not refreshed. A callback that
        // is set must be a BookshelfDialogCallback.
        if (restoreCallback != null) {
            BaseFragment fragment = ((BookshelfDialogCallback) restoreCallback).fragment;
            ((BookshelfPresenter) fragment.presenter).refreshBookshelf();
        }
        this.dialog.dismiss();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }


}
