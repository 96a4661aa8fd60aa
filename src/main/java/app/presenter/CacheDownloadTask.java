/*
 * Callback for when ReadPresenter is ready: it packs the current book's name, id, cover and
 * chapter range into a CacheBean and asks CacheService to queue it through the action
 * "action.add.download".
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import com.garsatra.books.bean.CacheBean;
import com.garsatra.books.service.CacheService;

import app.analytics.AnalyticsHelper;

/** Sends the chosen chapter range of the current book to the CacheService for download. */
public final class CacheDownloadTask implements ReadPresenter.ReadCallback {
    public final ReadPresenter presenter;
    public final int start;
    public final int end;

    public CacheDownloadTask(ReadPresenter readPresenter, int start, int end) {
        this.presenter = readPresenter;
        this.start = start;
        this.end = end;
    }

    @Override
    public final void onReady() {
        CacheBean cacheBean = new CacheBean();
        cacheBean.setName(presenter.book.bookName);
        cacheBean.setId(presenter.book._id);
        cacheBean.setCoverUrl(presenter.book.cover);
        cacheBean.setStart(start);
        cacheBean.setEnd(end);
        // Epoch milliseconds at which the download was requested.
        cacheBean.setFinalDate(System.currentTimeMillis());
        Context context = presenter.view.getContext();
        // With no context from the view, the request is dropped silently: no analytics event is
        // sent and no service is started.
        if (context != null) {
            AnalyticsHelper.reportEvent("notbar_down_show");
            Intent intent = new Intent(context, CacheService.class);
            intent.setAction("action.add.download");
            intent.putExtra("downloadbook", cacheBean);
            context.startService(intent);
        }
    }
}
