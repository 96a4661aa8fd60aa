package app.session;

import android.webkit.WebView;

import java.util.Date;

import app.reference.ViewReference;

/** An OMID session: its id, its web view and when the app last came to the foreground. */
public class ViewSession {
    public String sessionId;
    public ViewReference viewRef;
    public Date foregroundSince;

    public WebView getWebView() {
        return (WebView) viewRef.get();
    }

    public void setForegroundSince(Date foregroundSince) {
        this.foregroundSince = foregroundSince;
    }
}
