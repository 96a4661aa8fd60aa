/*
 * Handles the result of one chapter content request for a CacheTask. Valid content is stamped,
 * posted to RxBus as "chapter_change" and saved to a file. The chapter is then removed from the
 * queue and success is reported. Missing or empty content counts as failure. An error whose
 * message is "cached" counts as done without adding to the success count.
 */
package app.download;

import android.text.TextUtils;

import com.garsatra.books.bean.BookContentBean;
import com.garsatra.books.bean.CacheChapterBean;
import com.hwangjr.rxbus.RxBus;

import app.analytics.AnalyticsHelper;
import app.util.AppConfig;
import io.reactivex.disposables.Disposable;
import app.rx.ApiObserver;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public class ChapterCacheSubscriber extends ApiObserver {
    public final CacheTask task;
    public final CacheChapterBean chapter;
    public final Scheduler scheduler;
    public ChapterCacheSubscriber(final CacheTask task, final CacheChapterBean chapter, final Scheduler scheduler){
        this.task = task;
        this.chapter = chapter;
        this.scheduler = scheduler;
    }

    @Override
    public void onError(Throwable e) {
        // Every error is reported to analytics with the chapter URL and message before it is
        // classified.
        AnalyticsHelper.reportEventWithPair("server_load_fail", "err", chapter.getDurChapterUrl() + "=" + e.getMessage());
        CacheTask.removeChapter(task, chapter);
        if (TextUtils.equals(e.getMessage(), "cached")) {
            CacheTask.onChapterSuccess(task, scheduler, false);
        } else {
            CacheTask.onChapterFailure(task, scheduler);
        }
    }

    @Override
    public void onNext(Object o) {
        final BookContentBean book = (BookContentBean) o;
        if (book == null || book.chapter == null || book.chapter.body.isEmpty()) {
            CacheTask.removeChapter(task, chapter);
            CacheTask.onChapterFailure(task, scheduler);
            return;
        }
        // For example, a save at time T is stamped T + 3,600,000 ms.
        book.setTimeMillis(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));
        book.setDurChapterIndex(chapter.getDurChapterIndex());
        if (task.book != null) book.id = task.book.getBookId();
        book.setDurChapterUrl(chapter.getDurChapterUrl());
        RxBus.get().post("chapter_change", book);

        // 缓存章节内容。
        final String content = book.getDurChapterContent();
        AppConfig.saveChapterFile(chapter.getBookId(), chapter.getDurChapterIndex(), chapter.getDurChapterName(), content);

        // Removal comes first so that isQueueEmpty inside onChapterSuccess no longer counts this
        // chapter; otherwise the last chapter would never end the task.
        CacheTask.removeChapter(task, chapter);
        CacheTask.onChapterSuccess(task, scheduler, true);
    }

    @Override
    public void onSubscribe(final Disposable d){
        // Adding the subscription to the task's disposables lets stop cancel a chapter that is
        // still in flight.
        task.disposables.add(d);
    }
}
