package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;

public final class Schedulers {
    public static final Scheduler SCHEDULER;

    static {
        Scheduler schedulerHolder;
        try {
            // Reading the holder builds the main-thread scheduler. Any failure is rethrown through
            // ExceptionHelper.wrapOrThrow, and an exception leaving a static initializer leaves this
            // class unusable.
            schedulerHolder = MainSchedulerHolder.MAIN_SCHEDULER;
            if (schedulerHolder == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        SCHEDULER = schedulerHolder;
    }

    public static Scheduler getScheduler() {
        Scheduler scheduler = SCHEDULER;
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
        public static final Scheduler MAIN_SCHEDULER =
                new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

}
