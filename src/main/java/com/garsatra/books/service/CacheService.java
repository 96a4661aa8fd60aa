/*
 * Runs book caching as a foreground service driven by intent actions passed to onStartCommand.
 * Adding a book creates a task unless a task for an equal book exists, removing stops the task
 * whose book id matches, cancelling ends the service, and a list request broadcasts the books its
 * tasks hold. Tasks are kept in downloadTasks and their work can run on a four-thread pool exposed
 * as an RxJava scheduler, both set up in onCreate. The static isRunning flag follows the service
 * lifetime, and onDestroy stops every task before shutting the pool down.
 */
package com.garsatra.books.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.garsatra.books.bean.CacheBean;
import com.ddyd.nbsdbxyh.R;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Scheduler;

import app.ui.DeferredTask;

import app.analytics.AnalyticsHelper;

import app.download.Cacheable;

import task.BookCacheTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheService extends Service {
    /**
     * Created in onCreate with four threads and shut down in onDestroy, after which it accepts no
     * new work.
     */
    public ExecutorService executor;
    /**
     * Static so other code can check it without a service instance; true from onCreate until
     * onDestroy.
     */
    public static boolean isRunning = false;
    /**
     * Id of the foreground notification posted in onCreate.
     */
    public int notificationId = 100001;
    /**
     * Incremented before each new task is made, so the first task gets id 1.
     */
    public int taskCounter = 0;
    /**
     * Runs posted work on the main thread; removeDownload uses it for its delayed DeferredTask.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Wraps executor, so work scheduled on it shares the same four pool threads.
     */
    public Scheduler downloadManager;
    public long startTime;
    /**
     * Keyed by int; every loop here reads it by index with valueAt, walking from the last index
     * down.
     */
    public SparseArray<Cacheable> downloadTasks = new SparseArray<>();

    /**
     * Broadcasts the bean under the key downloadbook with the remove action, then one second later
     * runs DeferredTask(service, 2) on the main thread.
     */
    public static void removeDownload(CacheService service, CacheBean bean) {
        Intent intent = new Intent("action.remove.download.action");
        intent.putExtra("downloadbook", bean);
        service.sendBroadcast(intent);
        service.mainHandler.postDelayed(new DeferredTask(service, 2), 1000L);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        isRunning = true;
        //后台服务通知栏
        Notification notification = new NotificationCompat.Builder(this, "download_channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)).setOngoing(false)
                .setContentTitle(getString(R.string.download_offline_t))
                .setContentText(getString(R.string.download_offline_s)).build();
        // Promotes the service to the foreground with the notification built above, under
        // notificationId.
        startForeground(notificationId, notification);

        // The pool size of 4 matches the limit checked in canStartNewDownload.
        executor = Executors.newFixedThreadPool(4);
        downloadManager = Schedulers.from(executor);
    }

    @Override
    public void onDestroy() {
        // Each task is stopped before the pool shuts down; shutdown lets already submitted work
        // finish but rejects new submissions.
        for (int i = downloadTasks.size() - 1; i >= 0; i--) {
            downloadTasks.valueAt(i).stop();
        }

        isRunning = false;
        executor.shutdown();
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Counts tasks whose isRunning is true: with 3 running it returns true, with 4 it returns
     * false, matching the four pool threads.
     */
    public final boolean canStartNewDownload() {
        int size = downloadTasks.size();
        int runCounter = 0;
        for (int i = size - 1; i >= 0; i--) {
            Cacheable task = downloadTasks.valueAt(i);
            if (task.isRunning()) {
                runCounter++;
            }
        }
        return runCounter < 4;
    }

    /**
     * Listeners get the finish broadcast before stopSelf, which leads to onDestroy.
     */
    public final void finishService() {
        sendBroadcast(new Intent("action.finish.download.action"));
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no command, so nothing is changed.
        if (intent == null) return super.onStartCommand(null, flags, startId);
        String action = intent.getAction();
        if (action == null) {
            // A start request without an action ends the service.
            finishService();
        } else {
            switch (action) {
                case "action.add.download":
                    CacheBean downloadBook = intent.getParcelableExtra("downloadbook");
                    if (downloadBook == null) break;
                    // The duplicate check and task creation run under the service's lock; the
                    // nested block locks the same object again, which Java allows.
                    synchronized (this) {

                        boolean isTaskExist = false;
                        synchronized (this) {
                            for (int i = downloadTasks.size() - 1; i >= 0; i--) {
                                Cacheable task = downloadTasks.valueAt(i);
                                // Matching relies on CacheBean.equals; one match is enough to skip
                                // creation.
                                if (task.getBook().equals(downloadBook)) {
                                    isTaskExist = true;
                                    break;
                                }
                            }
                        }

                        // This break leaves the switch, so no task is created for a book that
                        // already has one.
                        if (isTaskExist) break;
                        // The new task gets the service and the next taskCounter value; the
                        // reference is not kept here.
                        new BookCacheTask(this, ++taskCounter, downloadBook);

                    }
                    break;
                case "action.remove.download.action":
                    //取消下载
                    String noteurl = intent.getStringExtra("noteurl");
                    // A missing extra does nothing; otherwise only the first task whose book id
                    // equals noteurl is stopped.
                    if (noteurl == null) break;
                    for (int i = downloadTasks.size() - 1; i >= 0; i--) {
                        Cacheable task = downloadTasks.valueAt(i);
                        CacheBean book = task.getBook();
                        if (book != null && TextUtils.equals(noteurl, book.getBookId())) {
                            task.stop();
                            break;
                        }
                    }
                    break;
                case "action.cancel":
                    //停止下载缓存
                    AnalyticsHelper.reportEventWithPair("notbar_down_click", "type", "cancel");
                    // Reports the notification-bar cancel click before ending the service.
                    finishService();
                    break;
                case "action.obtain.download.list.action":
                    // Books are gathered from the last index down, skipping tasks with a null
                    // book.
                    ArrayList<CacheBean> downloadList = new ArrayList<>();
                    for (int i = downloadTasks.size() - 1; i >= 0; i--) {
                        Cacheable task = downloadTasks.valueAt(i);
                        CacheBean book = task.getBook();
                        if (book != null) {
                            downloadList.add(book);
                        }
                    }

                    // An empty list sends no broadcast, so listeners hear nothing when no task
                    // holds a book.
                    if (!downloadList.isEmpty()) {
                        Intent intent2 = new Intent("action.obtain.download.list.action");
                        intent2.putParcelableArrayListExtra("downloadbooks", downloadList);
                        sendBroadcast(intent2);
                    }
                    break;
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
