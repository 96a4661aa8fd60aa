/*
 * Provides a lazily created shared thread pool sized from the CPU count, plus a main-thread
 * Handler built when the class loads.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtil {
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;

    public static Looper mainLooper;
    public static Handler mainHandler;

    static {
        int processors = Runtime.getRuntime().availableProcessors();
        // Core size is processors minus one, clamped to the range 2 to 4: 1 CPU gives 2, 4 give 3,
        // and 8 give 4. Max is 2p+1, so 8 CPUs allow 17 threads.
        CORE_POOL_SIZE = Math.max(2, Math.min(processors - 1, 4));
        MAX_POOL_SIZE =  processors * 2 + 1;
        mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
    }



    public static ExecutorService executor = null;

    public static synchronized void execute(Runnable runnable) {

        // The pool is created on first use under the class lock. Up to 128 tasks queue before
        // extra threads start. Once those threads also reach the max, the default policy throws
        // RejectedExecutionException. Non-core threads end after 30 idle seconds.
        if (executor == null) {
            executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 30L, TimeUnit.SECONDS,
                    new LinkedBlockingDeque(128), FACTORY);
        }
        executor.execute(runnable);
    }

    public static final ThreadFactory FACTORY = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ThreadUtil #" + counter.getAndIncrement());
        }
    };
}
