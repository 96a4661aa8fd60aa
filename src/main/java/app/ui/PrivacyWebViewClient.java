/*
 * Drives the privacy page's loading view from WebView events, sharing loadFailed, timedOut and
 * timeoutTask with PrivacyActivity and PrivacyLoadingCallback. A finished load hides the loader
 * only if no error or timeout was recorded. A load error cancels the pending timeout and shows a
 * network-error view with a reload button; an SSL error cancels it and shows the error text
 * instead.
 */
package app.ui;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.ThreadUtil;
import com.garsatra.books.activity.PrivacyActivity;
import com.garsatra.books.view.WebLoading;
import com.ddyd.nbsdbxyh.R;

/**
 * 隐私政策页面 WebView 加载回调
 */
public class PrivacyWebViewClient extends WebViewClient {
    public final PrivacyActivity activity;

    public PrivacyWebViewClient(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Example: an error sets loadFailed, and onPageFinished still arrives afterwards. This
        // check keeps the error view visible, and the flag is then cleared for the next attempt.
        if (!activity.loadFailed && !activity.timedOut) {
            // 加载成功：移除超时检测回调，隐藏加载动画
            ThreadUtil.mainHandler.removeCallbacks(activity.timeoutTask);
            activity.loadingView.setVisibility(View.GONE);
        }
        // 重置状态标记
        activity.loadFailed = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // 页面加载错误：显示网络错误状态
        activity.loadFailed = true;
        // The pending timeoutTask is removed so it does not run after the error view is shown.
        ThreadUtil.mainHandler.removeCallbacks(activity.timeoutTask);
        // stopLoading and clearView are wrapped so that an exception there still lets the error
        // view appear.
        try {
            view.stopLoading();
            view.clearView();
        } catch (Exception e) {
            // ignore
        }
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingView.showByModel(WebLoading.HINT_MODE.NETWORK_ERROR,
                activity.getString(R.string.loading_error),
                activity.getString(R.string.reload));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // SSL 错误处理 — 直接显示网络错误
        ThreadUtil.mainHandler.removeCallbacks(activity.timeoutTask);
        // Unlike onReceivedError, this path leaves loadFailed unchanged. It passes the SslError
        // text as the hint, with a blank button label.
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingView.showByModel(WebLoading.HINT_MODE.NETWORK_ERROR,
                error.toString(), "   ");
    }
}
