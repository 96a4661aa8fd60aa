/*
 * Downloads a book's uncached chapters one at a time and reports progress through a foreground
 * notification and broadcasts. The constructor subscribes at once: DownloadEmitter fills chapters,
 * then the result either starts the task and registers it with the service, or reports it
 * finished. Each fetchNextChapter pulls one chapter and fetches its content through
 * ChapterContentMapper. ChapterCacheSubscriber then removes that chapter and calls
 * onChapterSuccess or onChapterFailure, which fetch the next chapter or end the task once the
 * queue is empty. Several paths cast the task to BookCacheTask, so every instance is assumed to be
 * one.
 */
package app.download;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garsatra.books.activity.CacheListActivity;
import com.garsatra.books.bean.CacheBean;
import com.garsatra.books.bean.CacheChapterBean;
import com.garsatra.books.service.CacheService;
import com.ddyd.nbsdbxyh.R;

import app.rx.ApiObserver;
import task.BookCacheTask;
import app.ui.AppCallbackHandler;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class CacheTask implements Cacheable {
    /**
     * Key under which the constructor puts this task into service.downloadTasks.
     */
    public int startId;
    /**
     * Holds the queue-building subscription and each chapter subscriber's subscription, so stop
     * cancels all of them together.
     */
    public CompositeDisposable disposables;
    public CacheBean book;
    /**
     * Set by start and cleared by stop and the completion handlers; the chapter callbacks and
     * showNotification return early while it is false.
     */
    public boolean running;
    /**
     * Set once AppCallbackHandler yields a null chapter; from then on fetchNextChapter returns
     * early, and nothing in this class resets it.
     */
    public boolean exhausted;
    /**
     * Chapters still to download: filled by DownloadEmitter, shrunk one at a time by
     * removeChapter, emptied by stop.
     */
    public List<CacheChapterBean> chapters;

    /**
     * Locks on the task, the same monitor fetchNextChapter holds, so a removal cannot interleave
     * with a fetch in progress.
     */
    public static void removeChapter(final CacheTask task, final CacheChapterBean chapter) {
        synchronized (task) {
            task.chapters.remove(chapter);
        }
    }

    /**
     * success is false for a chapter whose error message was "cached": the chapter still counts as
     * done but does not add to the success count.
     */
    public static void onChapterSuccess(final CacheTask task, final Scheduler scheduler, final boolean success) {
        if (!task.running) return;
        if (success) {
            task.book.successCountAdd();
        }
        // An empty queue here means the chapter just removed was the last one.
        if (task.isQueueEmpty()) {
            // Cleared first so stop does not report the book as well; it is reported once below.
            task.running = false;
            task.stop();
            ((BookCacheTask) task).notifyFinished(task.book);
        } else {
            // The progress broadcast carries the book with its updated success count.
            final CacheService service = ((BookCacheTask) task).service;
            Intent progressIntent = new Intent("action.progress.download.action");
            progressIntent.putExtra("downloadbook", task.book);
            service.sendBroadcast(progressIntent);
            task.fetchNextChapter(scheduler);
        }
    }

    public static void onChapterFailure(final CacheTask task, final Scheduler scheduler) {
        if (!task.running) return;
        // Only when the queue is empty does the outcome depend on the total. For example, 0
        // successes out of 5 reports failed, while 3 out of 5 reports finished.
        if (task.isQueueEmpty()) {
            // Cleared before stop, so stop does not also call notifyFinished.
            task.running = false;
            task.stop();
            if (task.book.getSuccessCount() == 0)
                ((BookCacheTask) task).notifyFailed(task.book);
            else ((BookCacheTask) task).notifyFinished(task.book);
        } else {
            task.fetchNextChapter(scheduler);
        }
    }

    /**
     * The task is not running after construction. It only starts from the callback below, and only
     * when the service allows a new download.
     */
    public CacheTask(final int startId, final CacheBean book){
        this.running = false;
        this.exhausted = false;
        this.startId = startId;
        this.book = book;
        this.chapters = new ArrayList<>();
        this.disposables = new CompositeDisposable();

        // Subscribes at construction. The queue is built on Schedulers.io() and the result is
        // handled on AndroidSchedulers.mainThread().
        final Observable observable = Observable.create(new DownloadEmitter(this, book));
        //订阅
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the upstream disposable lets stop cancel the queue build if it
                        // has not finished yet.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        final CacheBean book = (CacheBean) result;
                        // The task goes ahead only for a valid book with at least one uncached
                        // chapter; otherwise it is reported finished at once.
                        if (book.isValid() && !isQueueEmpty()){
                            final BookCacheTask task = (BookCacheTask) CacheTask.this;
                            // A task not started here still goes into downloadTasks with running
                            // false.
                            if (task.service.canStartNewDownload()) {
                                task.start(task.service.downloadManager);
                            }
                            
                            task.service.downloadTasks.put(task.startId, task); // 添加到队列
                            
                            // 只发送添加下载请求，不在这里启动服务
                            Intent filterIntent = new Intent("action.add.download");
                            filterIntent.putExtra("downloadbook", book);
                            task.service.sendBroadcast(filterIntent);

                            // The queue was just checked as non-empty, so index 0 exists;
                            // showNotification returns at once if the task was not started above.
                            showNotification(chapters.get(0));
                        }else {
                            ((BookCacheTask) CacheTask.this).notifyFinished(book);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Marks the book invalid before reporting failure.
                        book.setValid(false);
                        ((BookCacheTask) CacheTask.this).notifyFailed(book);
                    }
                });
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public CacheBean getBook() {
        return this.book;
    }

    @Override
    public void stop() {
        // A disposed CompositeDisposable disposes anything added to it later, which is why start
        // replaces it before running again.
        if (!disposables.isDisposed()) disposables.dispose();

        // Reports finished only if still running; the completion handlers clear running first, so
        // each book is reported once.
        if (this.running) {
            this.running = false;
            ((BookCacheTask) this).notifyFinished(book);
        }

        // Emptying the queue makes start a no-op until the chapters are filled again.
        if (!this.isQueueEmpty()) this.chapters.clear();
    }

    @Override
    public void start(final Scheduler scheduler) {
        // With nothing queued, running stays false and no fetch begins.
        if (this.isQueueEmpty()) return;

        if (disposables.isDisposed()) disposables = new CompositeDisposable();

        // Set before fetching, because every chapter callback returns early while running is
        // false.
        this.running = true;

        // Start downloading from the queue.
        this.fetchNextChapter(scheduler);
    }

    /**
     * Rebuilds the foreground notification for the chapter being cached, at most once per second
     * across all tasks of the service. For example, with an update at t=0 a call at 600 ms
     * returns, while one at 1200 ms posts and resets startTime.
     */
    public final void showNotification(final CacheChapterBean chapter){
        if (!this.running) return;
        final CacheService service = ((BookCacheTask) this).service;
        // Locking the service makes the startTime check and update atomic between tasks that share
        // it.
        synchronized (service) {
            // at most one notification update per second
            if (!CacheService.isRunning || System.currentTimeMillis() - service.startTime < 1000L) {
                return;
            }

            int api = Build.VERSION.SDK_INT;
            service.startTime = System.currentTimeMillis();
            Intent intent = new Intent(service, CacheListActivity.class);
            intent.putExtra("key_from_notification", true); // 正确的 key

            PendingIntent pendingIntent;

            // From API level S (31), a PendingIntent must declare its mutability, so
            // FLAG_IMMUTABLE is added there.
            if (api >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(service, "download_channel")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(service.getResources(), R.mipmap.ic_launcher))
                    .setAutoCancel(true)
                    .setContentTitle(String.format(service.getString(R.string.caching_list), chapter.getBookName()))
                    .setContentText(chapter.getDurChapterName() == null ? "  " : chapter.getDurChapterName())
                    .setContentIntent(pendingIntent);
            String cancelLabel = service.getString(R.string.cancel);
            // The stop action sends "action.cancel" to CacheService.
            Intent cancelIntent = new Intent(service, CacheService.class);
            cancelIntent.setAction("action.cancel");
            int flagCancel = api >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent cancelPending = api >= Build.VERSION_CODES.S ? PendingIntent.getService(service, 0, cancelIntent, flagCancel) : PendingIntent.getService(service, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.addAction(
                    R.drawable.ic_stop_black_24dp,
                    cancelLabel,
                    cancelPending
            );

            final Notification notification = builder.build();

            // Reusing service.notificationId replaces the existing notification instead of adding
            // another.
            service.startForeground(service.notificationId, notification);
        }
    }

    public boolean isQueueEmpty() {
        return this.chapters.isEmpty();
    }

    /**
     * Synchronized on the task, like removeChapter.
     */
    public final synchronized void fetchNextChapter(final Scheduler scheduler){
        if (this.isQueueEmpty()) return;
        if (this.exhausted) return;

        // There is no subscribeOn, so the handler picking the next chapter runs on the calling
        // thread.
        Observable.create(new AppCallbackHandler(this, 3)).subscribe(new ApiObserver() {
            @Override
            public void onError(Throwable e) {
                ((BookCacheTask) CacheTask.this).notifyFailed(book);
            }

            @Override
            public void onNext(Object o) {
                final CacheChapterBean chapter = (CacheChapterBean) o;
                if (chapter != null) {
                    synchronized (CacheTask.this) {
                        showNotification(chapter);
                        // The chapter's handler output is turned into its content by BookApi on
                        // the given scheduler, then delivered on the main thread to
                        // ChapterCacheSubscriber.
                        Observable.create(new AppCallbackHandler(chapter, 2))
                                .flatMap(new ChapterContentMapper(chapter))
                                .subscribeOn(scheduler)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ChapterCacheSubscriber(CacheTask.this, chapter, scheduler));
                    }
                } else {
                    // running stays true and nothing is reported here; later fetches just return
                    // early.
                    exhausted = true;
                }
            }
        });
    }
}
