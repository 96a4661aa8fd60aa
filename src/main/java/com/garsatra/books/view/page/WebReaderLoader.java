/*
 * Loads a book from the web: it fetches the chapter list by book id and fetches chapter bodies on
 * demand. Each body is saved as a file, and getChapterContent reads it back from that file.
 * Parsing a chapter first queues fetches for a window of nearby indexes, which run on a pool of 20
 * threads. When a fetch ends, finishContent parses the chapter again if it is still the current,
 * previous or next one. preloadList tracks queued indexes and cachingChapterList tracks links in
 * flight, with at most 20 in flight. Network subscriptions join compositeDisposable, and closeBook
 * shuts the pool down.
 */
package com.garsatra.books.view.page;

import android.annotation.SuppressLint;

import app.analytics.AnalyticsHelper;
import app.api.BookApi;
import app.device.BatteryUtils;
import app.rx.ApiObserver;
import cache.CachePaths;
import app.util.AppConfig;
import app.util.AppUtils;

import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.BookContentBean;
import com.garsatra.books.bean.RecommendBook;
import com.ddyd.nbsdbxyh.R;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class WebReaderLoader extends ReaderLoader {

    private static final String TAG = "WebReaderLoader";
    /**
     * Holds the links whose content request is in flight. Its size caps new fetches at 20, and it
     * is changed only through handleCacheList.
     */
    private List<String> cachingChapterList = new ArrayList<>();
    /**
     * Indexes already queued by loadContent. An index stays here until its request ends or is
     * skipped, so repeated calls for it return early. The pool thread changes it too, so every
     * call on it is synchronized.
     */
    private List<Integer> preloadList = Collections.synchronizedList(new ArrayList<>());
    /**
     * The pool size matches the cap of 20 in loadContent. closeBook shuts the pool down.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(20);
    /**
     * Makes the Observable in loadContent subscribe on the pool, so the shouldRequestChapter check
     * and the request start there.
     */
    private Scheduler scheduler = Schedulers.from(executorService);

    public enum listHandle {
        ADD,
        REMOVE,
        CHECK
    }

    public WebReaderLoader(GarsaTraPage page, RecommendBook book, Callback callback) {
        super(page, book, callback);
    }

    /**
     * Called on the main thread once a fetch ends. It calls the base versions, so no new fetches
     * are queued. Example: at position 10, index 11 runs parseNextChapter, while index 13 is saved
     * but not parsed.
     */
    private void finishContent(int index) {
        if (index == mCurChapterPos) {
            super.parseCurChapter();
        }
        if (index == mCurChapterPos - 1) {
            super.parsePrevChapter();
        }
        if (index == mCurChapterPos + 1) {
            super.parseNextChapter();
        }
    }

    /**
     * Synchronized on the loader, so ADD from pool threads and REMOVE and CHECK from the main
     * thread do not interleave. CHECK reports whether the link is in flight. ADD and REMOVE return
     * true, and REMOVE drops only the first match.
     */
    private synchronized boolean handleCacheList(listHandle handle, String link) {
        if (handle == listHandle.ADD) {
            cachingChapterList.add(link);
            return true;
        } else if (handle == listHandle.REMOVE) {
            cachingChapterList.remove(link);
            return true;
        } else {
            return cachingChapterList.indexOf(link) != -1;
        }
    }

    @SuppressLint("DefaultLocale")
    private synchronized void loadContent(int preLoadIndex) {
        // The index is recorded only after the checks below, so an index turned away at 20
        // requests, or while its link is being fetched, is tried again by a later call.
        if (preloadList.contains(preLoadIndex)) {
            return;
        }
        if (cachingChapterList.size() >= 20) { // 当前有20个请求 需要等待当前的完成
            return;
        }
        // The bounds check comes first, so an index past the end of the list returns before get is
        // called.
        if (preLoadIndex >= callback.getChapterList().size() || handleCacheList(listHandle.CHECK, callback.getChapterList().get(preLoadIndex).link)) {
            return;
        }
        preloadList.add(preLoadIndex);
        if (null != book && callback.getChapterList().size() > 0) {
            final BookChapterBean chapter = callback.getChapterList()
                    .get(preLoadIndex);
            // Runs on a pool thread. Only if the chapter still needs fetching is the link marked
            // in flight and the index emitted, so flatMap makes the request. Otherwise the index
            // is released and nothing is requested.
            Observable.create(emitter -> {
                if (shouldRequestChapter(preLoadIndex)) { // 需要这个章节
                    handleCacheList(listHandle.ADD, callback.getChapterList().get(preLoadIndex).link);
                    emitter.onNext(preLoadIndex);
                } else {
                    if (preloadList.contains(preLoadIndex)) {
                        preloadList.remove(Integer.valueOf(preLoadIndex));
                    }
                }
                emitter.onComplete();
            }).flatMap(integer -> new BookApi().getBookContent(chapter.link))
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BookContentBean>() {

                        @Override
                        public void onError(Throwable e) {
                            // There is no retry. The index and link are released so a later parse
                            // can queue this chapter again.
                            AnalyticsHelper.reportEventWithPair("server_load_fail", "err", chapter.link + "=" + e.getMessage());
                            if (preloadList.contains(preLoadIndex)) {
                                preloadList.remove(Integer.valueOf(preLoadIndex));
                            }
                            // The list may have changed since queuing, so the index is checked
                            // again before it is read.
                            if (preLoadIndex < callback.getChapterList().size()) {
                                handleCacheList(listHandle.REMOVE, callback.getChapterList().get(preLoadIndex).link);
                            }

                            book.getDurChapter();
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onNext(BookContentBean o) {
                            // A response with no chapter or an empty body is not saved. Its link
                            // is still released and the chapter is parsed again.
                            if (null != o.chapter && !o.chapter.body.isEmpty()) {
                                long current = System.currentTimeMillis();
                                // Stamps the body with a time one hour ahead. Example: fetched at
                                // t ms, it stores t + 3,600,000.
                                o.setTimeMillis(current + TimeUnit.HOURS.toMillis(1));
                                o.setDurChapterIndex(chapter.getDurChapterIndex());
                                o.id = book._id;
                                o.setDurChapterUrl(chapter.link);

                                // Passes the same id, index and name from which getChapterContent
                                // builds its file path.
                                AppConfig.saveChapterFile(
                                        chapter.getId(),
                                        chapter.getDurChapterIndex(),
                                        chapter.getDurChapterName(),
                                        o.getDurChapterContent()
                                );
                                // The saved URL was set from chapter.link above, so this releases
                                // the same link that was added.
                                handleCacheList(listHandle.REMOVE, o.getDurChapterUrl());
                                finishContent(o.getDurChapterIndex());
                            } else {
                                if (null != callback
                                        && null != callback.getChapterList()
                                        && preLoadIndex < callback.getChapterList().size()) {
                                    handleCacheList(listHandle.REMOVE, callback.getChapterList().get(preLoadIndex).link);
                                }
                                finishContent(preLoadIndex);
                            }
                            // The index is released last, so calls for it made before this point
                            // return early.
                            if (preloadList.contains(preLoadIndex)) {
                                preloadList.remove(Integer.valueOf(preLoadIndex));
                            }
                        }
                    });
        }
    }

    /**
     * Runs on a pool thread. A fetch goes ahead only when loading is allowed and no cached file
     * exists for the chapter.
     */
    private boolean shouldRequestChapter(Integer index) {
        return BatteryUtils.isLoadAllowed() && noChapterData(callback.getChapterList().get(index));
    }

    @Override
    public void closeBook() {
        super.closeBook();
        executorService.shutdown();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public boolean noChapterData(BookChapterBean chapter) {
        // Only the cache check decides this; the chapter's fields are not examined.
        return !AppConfig.isChapterCached(chapter);
    }

    @Override
    public void parseCurChapter() {
        // Example: at position 5 with 7 chapters, indexes 5 and 6 are queued. With 50 chapters,
        // indexes 5 to 8 are queued. Queuing happens before the base parse.
        for (int i = mCurChapterPos; i < Math.min(mCurChapterPos + 4, book.chaptersRealCount); i++) {
            loadContent(i);
        }
        super.parseCurChapter();
    }

    @Override
    public void parseNextChapter() {
        // Uses the same window as parseCurChapter, built from mCurChapterPos before
        // super.parseNextChapter runs.
        for (int i = mCurChapterPos; i < Math.min(mCurChapterPos + 4, book.chaptersRealCount); i++) {
            loadContent(i);
        }
        super.parseNextChapter();
    }

    @Override
    public void parsePrevChapter() {
        // The guard keeps the index non-negative, so at position 0 nothing is fetched.
        if (mCurChapterPos >= 1) {
            loadContent(mCurChapterPos - 1);
        }
        super.parsePrevChapter();
    }

    @SuppressLint("DefaultLocale")
    public void refreshDurChapter() {
        // With no list yet, a list refresh starts instead, and its observer ends in skipToChapter.
        if (callback.getChapterList().isEmpty()) {
            updateChapter();
            return;
        }

        // Keeps the position in range. Example: with 30 chapters and position 34, the position
        // becomes 29.
        if ((callback.getChapterList().size() - 1) < mCurChapterPos) {
            mCurChapterPos = callback.getChapterList().size() - 1;
        }

        skipToChapter(mCurChapterPos, 0);
    }

    @Override
    public void refreshChapterList() {
        // A list already held by the callback is reused without a request. Otherwise
        // ChapterListObserver handles a fresh fetch.
        if (!callback.getChapterList().isEmpty()) {
            isChapterListPrepare = true;
            book.chaptersRealCount = callback.getChapterList().size();
            skipToChapter(book.getDurChapter(), book.getDurChapterPage());
        } else {
            new BookApi().getWebChapter(book._id).compose(app.network.RequestHelper.ioToMain)
                    .subscribe(new ChapterListObserver(this));
        }
    }

    @Override
    public String getChapterContent(BookChapterBean chapter) {
        File file = new File(
                CachePaths.cacheDir
                        + AppConfig.bookFolder(chapter.getId())
                        + File.separator + AppConfig.chapterFileName(chapter.getDurChapterIndex(), chapter.getDurChapterName())
                        + ".nb");

        String res = null;
        // Returns null when the file is missing or cannot be read. Read errors are printed, not
        // thrown.
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
                byte[] buffer = new byte[1000];
                int len;
                // Copies the file in 1000-byte blocks until read returns -1, then decodes all the
                // bytes at once. This way a multi-byte character split across blocks still decodes
                // correctly.
                while ((len = fis.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                fis.close();
                bos.close();
                byte[] data = bos.toByteArray();
                res = new String(data, AppConfig.charset);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void refreshCurChapter() {
        // Queues the same window as parseCurChapter, then runs the base parseCurChapter.
        for (int i = mCurChapterPos; i < Math.min(mCurChapterPos + 4, book.chaptersRealCount); i++) {
            loadContent(i);
        }
        super.parseCurChapter();
    }

    @Override
    public void updateChapter() {
        // The refreshed list is handled by ChapterUpdateObserver, which also passes errors to
        // durChapterError.
        AppUtils.showToastRes(R.string.catlog_upadting);
        // The request runs on the IO scheduler, and results arrive on the main thread.
        new BookApi().getWebChapter(book._id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChapterUpdateObserver(this));
    }
}
