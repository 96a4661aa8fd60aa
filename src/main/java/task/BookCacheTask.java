package task;

import com.garsatra.books.bean.CacheBean;
import com.garsatra.books.service.CacheService;

import app.download.CacheTask;

/** The download task of one book in CacheService. */
public class BookCacheTask extends CacheTask {
    public final CacheService service;

    public BookCacheTask(CacheService service, int startId, CacheBean book) {
        super(startId, book);
        this.service = service;
    }

    /** Drops the task and lets the service start the next one or finish. */
    public void notifyFinished(CacheBean book) {
        int i = service.downloadTasks.indexOfValue(this);
        if (i >= 0) service.downloadTasks.removeAt(i);
        CacheService.removeDownload(service, book);
    }

    public void notifyFailed(CacheBean book) {
        notifyFinished(book);
    }
}
