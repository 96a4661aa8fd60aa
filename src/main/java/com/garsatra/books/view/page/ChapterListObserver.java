/*
 * Turns a fetched chapter list into numbered chapter records for the loader's book. It records the
 * count, stores the records on a background thread and passes them to the callback. It then jumps
 * to the book's saved chapter and page. Errors go to durChapterError, and the subscription joins
 * the loader's composite disposable.
 */
package com.garsatra.books.view.page;

import android.os.AsyncTask;

import app.rx.ApiObserver;

import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.Chapter;
import com.garsatra.books.bean.WebChapterBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Handles the first fetch of the chapter list; like ChapterUpdateObserver, it sets the book id and
 * the index on each chapter.
 */
class ChapterListObserver extends ApiObserver<WebChapterBean> {

    public final WebReaderLoader loader;

    public ChapterListObserver(WebReaderLoader pageLoader) {
        this.loader = pageLoader;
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
        // This flag is set before the null checks, so the list counts as prepared even when the
        // response held no chapters.
        loader.isChapterListPrepare = true;
        if (o != null && o.getData() != null && o.getData().getChapterList() != null) {
            List<BookChapterBean> items = new ArrayList<>();
            for (Chapter cb : o.getData().getChapterList()) {
                // Each chapter's link is the response's chapter_url followed by that chapter's own
                // link.
                BookChapterBean c = new BookChapterBean(cb.getTitle(), o.getData().getChapter_url() + cb.getLink());
                c.setId(loader.book._id);
                c.setDurChapterIndex(items.size());
                items.add(c);
            }
            loader.book.chaptersRealCount = items.size();

            // An empty list is neither stored nor passed on, but chaptersRealCount above has
            // already been set to zero.
            if (!items.isEmpty()) {
                AsyncTask.execute(new ChapterRunnable(items, 0));
                loader.callback.onCategoryFinish(items);
            }
        }
        // This runs even for a null or empty response, so the reader always moves to the saved
        // position.
        loader.skipToChapter(loader.book.getDurChapter(), loader.book.getDurChapterPage());
    }
}
