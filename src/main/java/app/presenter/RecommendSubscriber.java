/*
 * Handles the new-user recommendation response for BookshelfPresenter, writing straight into the
 * presenter's books, view and disposables. On success it carries local reading state onto matching
 * server books and makes the server list the shelf. It then saves the shelf with read progress,
 * shows it, and records that recommendations were requested. A null body or null book list shows
 * the error state instead.
 */
package app.presenter;

import android.text.TextUtils;

import com.garsatra.books.bean.BookselfList;
import com.garsatra.books.bean.RecommendBook;

import java.util.List;

import app.analytics.AnalyticsHelper;
import app.prefs.PrefsHelper;
import app.rx.ApiObserver;
import app.util.PreferenceStore;
import app.util.AppConfig;
import app.util.AppUtils;
import io.reactivex.disposables.Disposable;

public class RecommendSubscriber extends ApiObserver<BookselfList> {

    /**
     * The presenter's disposables receive this subscription, so the presenter's detach cancels it.
     */
    public final BookshelfPresenter presenter;

    public RecommendSubscriber(BookshelfPresenter bookshelfPresenter) {
        this.presenter = bookshelfPresenter;
    }

    @Override
    public void onError(Throwable e) {
        AnalyticsHelper.reportEventWithPair("server_load_fail",
                "err",
                "https://api.example/recommend/newuser=" + e.getMessage());
        if (presenter.view != null) {
            presenter.view.showError();
        }
    }

    @Override
    public void onNext(BookselfList bookselfList) {
        if (bookselfList != null && bookselfList.books != null) {
            List<RecommendBook> collBookBeanList = AppConfig.getBookshelfBooks(); //本地

            List<RecommendBook> collBooks = bookselfList.books; //远程
            // Merging runs only when both lists have books. Each local book is matched to server
            // books by _id through TextUtils.equals, which also treats two null ids as equal.
            if (collBooks != null && !collBooks.isEmpty() && !collBookBeanList.isEmpty()) {
                for (RecommendBook collBook : collBookBeanList) {
                    for (RecommendBook onlineCollBook : bookselfList.books) {
                        if (TextUtils.equals(collBook._id, onlineCollBook._id)) {
                            // The local reading position, read times, top time and flags replace
                            // the server's values, so a recommended book already on the shelf
                            // keeps its progress.
                            onlineCollBook.recentReadingTime = collBook.recentReadingTime;
                            onlineCollBook.recentReadMills = collBook.recentReadMills;
                            onlineCollBook.topTime = collBook.topTime;
                            onlineCollBook.hasReadBefore = collBook.hasReadBefore;
                            onlineCollBook.hasUpdate = collBook.hasUpdate;
                            onlineCollBook.isAddMore = collBook.isAddMore;
                            // The local updateTime is copied only when the server sent a non-empty
                            // one; an empty server value is left as it is.
                            if (!TextUtils.isEmpty(onlineCollBook.updateTime)){
                                onlineCollBook.updateTime = collBook.updateTime;
                            }

                            onlineCollBook.durChapterPage = collBook.durChapterPage;
                            onlineCollBook.durChapterName = collBook.durChapterName;
                            onlineCollBook.durChapter = collBook.durChapter;
                            onlineCollBook.chaptersRealCount = collBook.chaptersRealCount;
                        }
                    }
                }
            }

            // The server list becomes the shelf even when it holds no books, and it is passed to
            // saveBookshelfBooks.
            presenter.books = bookselfList.books;
            PrefsHelper.setHasRecOnce(true);

            for (int i = 0; i < presenter.books.size(); i++) {
                RecommendBook book = presenter.books.get(i);
                if (book.readChapter > 1) {
                    book.durChapter = book.readChapter;
                    book.hasReadBefore = true;
                }
                AppUtils.getInstance().saveReadProgress(book._id, book.readChapter, 1, 1);
            }


            AppConfig.saveBookshelfBooks(presenter.books);

            if (presenter.view != null) {
                presenter.view.showBooks(presenter.books);
            }
            //是否是第一次请求推荐
            PreferenceStore preferenceStore = PreferenceStore.getInstance();
            // This flag is set to false only after a non-null server list was saved; the error
            // branch leaves it unchanged.
            preferenceStore.editor.putBoolean("key_is_first_request_recommend", false);
            preferenceStore.editor.commit();
        } else {
            if (presenter.view != null) {
                presenter.view.showError();
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }
}
