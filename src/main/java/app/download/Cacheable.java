/*
 * Contract for a book download job: report its state and book, start, stop.
 */
package app.download;

import com.garsatra.books.bean.CacheBean;

import io.reactivex.Scheduler;

public interface Cacheable {
    boolean isRunning();

    CacheBean getBook();

    void stop();

    void start(final Scheduler scheduler);
}
