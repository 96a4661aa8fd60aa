/*
 * Runnable queued by ReadPresenter.cacheChapters. It wraps the chapter range in a
 * CacheDownloadTask and, only while a book is loaded, hands it to ReadCallbackTask in mode 2.
 */
package app.presenter;

import android.os.AsyncTask;

public final class DownloadStarter implements Runnable {
    public final ReadPresenter presenter;
    public final int start;
    public final int end;

    public DownloadStarter(ReadPresenter readPresenter, int start, int end) {
        this.presenter = readPresenter;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void run() {
        CacheDownloadTask task = new CacheDownloadTask(presenter, start, end);
        if (presenter.book != null) {
            AsyncTask.execute(new ReadCallbackTask(presenter, task, 2));
        }
    }
}
