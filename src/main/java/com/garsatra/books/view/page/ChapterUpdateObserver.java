/*
 * Handles a refreshed chapter list. It builds numbered chapter records, clears the book's update
 * flags and then picks a path from the book's firstTime against the server's. When isLaterThan
 * holds, all cached data is cleared and rebuilt through ChapterUpdateTask. Otherwise the stored
 * chapters are replaced through ChapterSaveTask when the book lost chapters, new chapters are
 * added when the list grew, or a "none" toast is shown. Background steps run through
 * AsyncTask.execute and post back to ThreadUtil.mainHandler, where the callback is told. Every
 * call to onNext ends in skipToChapter.
 */
package com.garsatra.books.view.page;

import android.os.AsyncTask;

import app.util.ThreadUtil;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.GarsaTraDatabase;
import app.util.DateUtils;

import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.Chapter;
import com.garsatra.books.bean.WebChapterBean;
import com.ddyd.nbsdbxyh.R;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

class ChapterUpdateObserver implements Observer<WebChapterBean> {

    public final WebReaderLoader loader;

    public ChapterUpdateObserver(WebReaderLoader pageLoader) {
        this.loader = pageLoader;
    }

    /**
     * This is the main-thread end of the shrink path, posted by saveChapterCache. It does not hide
     * the loading view, because that path never shows it.
     */
    void finishUpdateCallback(List items) {
        AppUtils.showToastRes(R.string.catlog_upadte_finish);
        loader.callback.onCategoryFinish(items);
    }

    /**
     * This is the main-thread end of the full refresh, posted by refreshChapterCache. It also
     * hides the loading view that onNext showed before the refresh started.
     */
    void notifyCategoryFinish(List items) {
        AppUtils.showToastRes(R.string.catlog_upadte_finish);
        loader.callback.onCategoryFinish(items);
        loader.callback.hideLoad();
    }

    /**
     * Runs on a background thread through ChapterUpdateTask kind 0. The cache and chapters are
     * cleared and the book is saved before the main thread is told.
     */
    void refreshChapterCache(List items) {
        AppConfig.clearBookCache(loader.book._id);
        AppConfig.updateBook(loader.book);
        AppConfig.clearChapters(loader.book._id);
        ThreadUtil.mainHandler.post(new ChapterUpdateTask(this, items, 1));
    }

    /**
     * Runs on a background thread through ChapterSaveTask kind 0. Unlike refreshChapterCache, it
     * does not call clearBookCache.
     */
    void saveChapterCache(List items) {
        AppConfig.clearChapters(loader.book._id);
        AppConfig.updateBook(loader.book);
        ThreadUtil.mainHandler.post(new ChapterSaveTask(this, items, 1));
    }

    @Override
    public void onError(Throwable e) {
        app.network.RequestHelper.reportLoadFailure(e, new StringBuilder("https://api.reader.example/chapters/{bookId}="),
                "server_load_fail", "err");
        loader.durChapterError(e.getMessage());
    }

    @Override
    public void onSubscribe(Disposable d) {
        loader.compositeDisposable.add(d);
    }

    @Override
    public void onNext(WebChapterBean o) {
        loader.isChapterListPrepare = true;
        if (o != null && o.getData() != null && o.getData().getChapterList() != null) {
            List<BookChapterBean> items = new ArrayList<>();
            for (Chapter cb : o.getData().getChapterList()) {
                items.add(new BookChapterBean(cb.getTitle(), o.getData().getChapter_url() + cb.getLink()));
            }
            // Indexes follow list order, so the chapter at position i gets durChapterIndex i.
            for (int i = 0; i < items.size(); ++i) {
                BookChapterBean c = items.get(i);
                c.setId(loader.book._id);
                c.setDurChapterIndex(i);
            }
            loader.book.hasUpdate = false;
            loader.book.willClearCache = false;
            loader.book.chaptersRealCount = items.size();

            if (DateUtils.isLaterThan(loader.book.firstTime, o.getData().getFirstTime())) {
                // Example: with 120 chapters recorded and 100 now listed, reading is reset to
                // chapter 0 before the refresh.
                if (loader.book.chaptersCount > loader.book.chaptersRealCount) {
                    loader.book.setDurChapter(0);// 从头开始看
                }
                loader.book.firstTime = o.getData().getFirstTime();
                loader.callback.showLoad();
                AsyncTask.execute(new ChapterUpdateTask(this, items, 0));
            } else {
                // Example: with 120 recorded and 100 listed, the stored chapters are replaced.
                // With 100 recorded, 110 listed and 100 held by the callback, the chapters are
                // added instead.
                if (loader.book.chaptersCount > loader.book.chaptersRealCount) {
                    AsyncTask.execute(new ChapterSaveTask(this, items, 0));
                } else if (items.size() > loader.callback.getChapterList().size()) {
                    AppUtils.showToastRes(R.string.catlog_upadte_finish);
                    // The write runs off the main thread, and the callback receives the list
                    // without waiting for it.
                    AsyncTask.execute(() -> GarsaTraDatabase.getDaoSession().bookChapterBeanDao.insertOrReplaceInTx(items));
                    loader.callback.onCategoryFinish(items);
                } else {
                    AppUtils.showToastRes(R.string.catlog_upadte_finish_none);
                }
            }
        }
        // This runs on every path, including a null response, and uses durChapter as possibly
        // reset above.
        loader.skipToChapter(loader.book.getDurChapter(), loader.book.getDurChapterPage());
    }

    @Override
    public void onComplete() {
    }
}
