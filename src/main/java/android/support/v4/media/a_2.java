package android.support.v4.media;

import app.analytics.AnalyticsHelper;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Shared string and reporting helpers (own code). */
public final class a_2 {
    /** Subscribes on IO and delivers on the main thread. */
    public static final ObservableTransformer a = upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    public static StringBuilder r(String s) {
        return new StringBuilder(s);
    }

    public static String k(String a, String b) {
        return a + b;
    }

    public static String p(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    /** Appends the error message to url and reports it as event, under key. */
    public static void A(Throwable e, StringBuilder url, String event, String key) {
        url.append(e.getMessage());
        AnalyticsHelper.reportEventWithPair(event, key, url.toString());
    }
}
