package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import b4.g_2;

import j3.v;

import java.util.Objects;

public final class Schedulers {
    public static final v SCHEDULER;

    static {
        v schedulerHolder;
        try {
            // Reading the holder builds the main-thread scheduler. Any failure is rethrown through
            // g_2.d, and an exception leaving a static initializer leaves this class unusable.
            schedulerHolder = MainSchedulerHolder.MAIN_SCHEDULER;
            if (schedulerHolder == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw g_2.d(e);
        }
        SCHEDULER = schedulerHolder;
    }

    public static v getScheduler() {
        v scheduler = SCHEDULER;
        // Once initialization has completed, SCHEDULER is never null.
        Objects.requireNonNull(scheduler, "scheduler == null");
        return scheduler;
    }


    /**
     * holder for the main thread scheduler
     */
    public static final class MainSchedulerHolder {
        /**
         * Posts plain, non-asynchronous messages to the main looper.
         */
        public static final v MAIN_SCHEDULER =
                new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

}
