/*
 * Runs RxJava work on an Android Handler's thread by wrapping each task in a DisposableRunnable
 * and posting it as a delayed Message. Direct schedules are posted untagged, while a HandlerWorker
 * tags its messages with itself so that its dispose can remove all of them in one call. When async
 * is set, each message is marked asynchronous so the looper's sync barriers do not hold it back.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        // No token is set here, so only the returned disposable can cancel this task; no worker's
        // dispose removes it.
        DisposableRunnable disposableRunnable = new DisposableRunnable(handler, run);
        Message message = Message.obtain(handler, disposableRunnable);
        if (async) message.setAsynchronous(true);
        // toMillis truncates, so a delay below one millisecond is posted with no delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return disposableRunnable;
    }


    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;

        /**
         * Volatile, so a dispose on another thread is seen by schedule.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            if (disposed) {
                // Once disposed, the worker returns EmptyDisposable.INSTANCE and posts nothing.
                return EmptyDisposable.INSTANCE;
            }

            DisposableRunnable disposableRunnable = new DisposableRunnable(handler, run);

            Message message = Message.obtain(handler, disposableRunnable);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(disposableRunnable);
                return EmptyDisposable.INSTANCE;
            }

            return disposableRunnable;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a concurrent schedule either sees it at the start
            // or removes its own message in the re-check.
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class DisposableRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable task;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public DisposableRunnable(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void dispose() {
            // Removes the task only if it is still pending; a task that is already running
            // finishes.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Any throwable from the task goes to RxJavaPlugins.onError instead of escaping run.
            try {
                task.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
