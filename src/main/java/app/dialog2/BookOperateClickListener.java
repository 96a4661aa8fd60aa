package app.dialog2;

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

    /**
     * Both actions require the callback to be a BookselfFragment.OperateCallback. Its fragment
     * must be attached, because getActivity() supplies the context for the next screen.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BaseDialog operateDialog = this.dialog;
                BookOperateDialog.BookOperateCallback finalCallback = this.callback;
                Objects.requireNonNull(operateDialog);
                BookselfFragment.OperateCallback bookselfCallback = (BookselfFragment.OperateCallback) finalCallback;
                Objects.requireNonNull(bookselfCallback);
                AnalyticsHelper.reportEventWithPair("dh_store_touch_tips_click", "type", "delete");
                BaseFragment baseFragment = bookselfCallback.fragment;
                DeleteBookDialog deleteBookDialog = new DeleteBookDialog(baseFragment.getActivity());
                RecommendBook bookBean = bookselfCallback.book;
                // The delete dialog receives the book and its shelf position. It is shown before
                // this menu is dismissed.
                deleteBookDialog.setCallback(new BookshelfDeleteCallback(bookselfCallback, bookBean, bookselfCallback.position));
                deleteBookDialog.show();
                operateDialog.dismiss();
                return;
            }
            default: {
                BaseDialog operateDialog2 = this.dialog;
                BookOperateDialog.BookOperateCallback finalCallback2 = this.callback;
                Objects.requireNonNull(operateDialog2);
                BookselfFragment.OperateCallback bookselfCallback2 = (BookselfFragment.OperateCallback) finalCallback2;
                Objects.requireNonNull(bookselfCallback2);
                AnalyticsHelper.reportEventWithPair("dh_store_touch_tips_click", "type", "info");
                BaseFragment baseFragment2 = bookselfCallback2.fragment;
                RecommendBook bookBean2 = bookselfCallback2.book;
                // Opens the book's info page by id and name, then closes this menu.
                BookInfoActivity.start(baseFragment2.getActivity(), bookBean2._id, bookBean2.bookName);
                operateDialog2.dismiss();
                return;
            }
        }
    }
}
