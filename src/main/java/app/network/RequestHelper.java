package app.network;

import app.analytics.AnalyticsHelper;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Helpers shared by the server requests: the thread switch and the failure report. */
public final class RequestHelper {
    /** Subscribes on IO and delivers on the main thread. */
    public static final ObservableTransformer ioToMain = upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    /** Appends the error message to url and reports it as event, under key. */
    public static void reportLoadFailure(Throwable e, StringBuilder url, String event, String key) {
        url.append(e.getMessage());
        AnalyticsHelper.reportEventWithPair(event, key, url.toString());
    }
}
