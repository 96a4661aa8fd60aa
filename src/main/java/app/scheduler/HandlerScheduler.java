package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import j3.v;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import o3.e;

/**
 * Runs work on the given Handler's thread. With async set, messages are marked asynchronous so
 * synchronization barriers do not hold them back.
 */
public final class HandlerScheduler extends v {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public c_2 a() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public l3.b d(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        // Wrapping the task lets the returned handle remove exactly this callback.
        DisposableRunnable disposableRunnable = new DisposableRunnable(handler, run);
        Message message = Message.obtain(handler, disposableRunnable);
        if (async) message.setAsynchronous(true);
        // toMillis truncates, so any delay under one millisecond posts with no delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return disposableRunnable;
    }


    public static final class HandlerWorker extends v.c_2 {
        public final Handler handler;
        public final boolean async;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public l3.b c(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            if (disposed) {
                // Once disposed, the worker returns e.INSTANCE and posts nothing.
                return e.INSTANCE;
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
                return e.INSTANCE;
            }

            return disposableRunnable;
        }

        @Override
        public void dispose() {
            // The flag is set before removal. A concurrent schedule call then either sees it
            // before posting, or sees it on its re-check after posting and removes its own
            // message.
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class DisposableRunnable implements Runnable, l3.b {
        public final Handler handler;
        public final Runnable task;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public DisposableRunnable(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void dispose() {
            // Only pending runs are removed. A task that has already started runs to completion.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable t) {
                e4.a_2.b(t);
            }
        }
    }
}
