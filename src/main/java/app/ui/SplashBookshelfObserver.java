/*
 * Receives the restored bookshelf during splash, saves it locally and then opens the main
 * activity. The main activity opens whether the list is empty, saved, or the request fails. Before
 * saving, each book with a read chapter above 1 gets its current chapter and read flag set. A
 * read-progress entry is written for every book.
 */
package app.ui;

import com.garsatra.books.activity.SplashActivity;
import com.garsatra.books.bean.BookselfList;
import com.garsatra.books.bean.RecommendBook;

import com.ddyd.nbsdbxyh.R;

import app.rx.ApiObserver;
import app.util.AppConfig;
import app.util.AppUtils;
import app.prefs.PrefsHelper;
import io.reactivex.disposables.Disposable;

/**
 * Splash bookshelf observer.
 */
public class SplashBookshelfObserver extends ApiObserver {
    public final SplashActivity activity;

    public SplashBookshelfObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        BookselfList bookselfList = (BookselfList) o;
        // 同步书架完成，保存到本地并启动主界面
        // A code the server doesn't know restores nothing: say so and go on to the main screen.
        if (bookselfList.books == null || bookselfList.books.isEmpty()) {
            AppUtils.showToastRes(R.string.huifushibai);
            activity.openMainActivity();
            return;
        }
        // These preference flags are set only when at least one book came back.
        PrefsHelper.setHuifuBefore(true);
        PrefsHelper.setHasRecOnce(true);
        for (int i = 0; i < bookselfList.books.size(); i++) {
            RecommendBook book = bookselfList.books.get(i);
            // 恢复阅读进度
            if (book.readChapter > 1) {
                book.durChapter = book.readChapter;
                book.hasReadBefore = true;
            }
            // Progress is saved with readChapter for every book, including those at 0 or 1, with
            // the two trailing arguments fixed at 1.
            AppUtils.getInstance().saveReadProgress(
                    book._id,
                    book.readChapter,
                    1,
                    1);
        }
        AppConfig.saveBooks(bookselfList.books);
        PrefsHelper.setSyncStatus("-1");
        activity.openMainActivity();
    }

    @Override
    public void onError(Throwable e) {
        // A failed request skips saving and leaves the preference flags unchanged.
        activity.openMainActivity();
    }
}
