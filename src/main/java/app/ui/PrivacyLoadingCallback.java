/*
 * Retry handler for the privacy page's loading view. It shows the loading state and clears the
 * failure and timeout flags it shares with PrivacyWebViewClient. It then either reloads the URL or
 * only schedules activity.timeoutTask on the main handler.
 */
package app.ui;

import android.view.View;

import app.device.BatteryUtils;
import app.util.ThreadUtil;
import com.garsatra.books.activity.PrivacyActivity;
import com.garsatra.books.view.WebLoading;

/**
 * 网络重试回调 (WebLoading.CallBackListener)
 */
public class PrivacyLoadingCallback implements WebLoading.CallBackListener {
    public final PrivacyActivity activity;

    public PrivacyLoadingCallback(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickRetry() {
        // 重试加载隐私政策页面
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingView.showByModel(WebLoading.HINT_MODE.LOADING);
        // Both flags are reset before loading, because onPageFinished hides the loader only when
        // both are false.
        activity.loadFailed = false;
        activity.timedOut = false;

        // Online, the page has 10 s before timeoutTask runs. Offline, no load starts and
        // timeoutTask runs after 0.5 s.
        if (BatteryUtils.isNetworkAvailable()) {
            activity.webView.loadUrl(activity.url);
            ThreadUtil.mainHandler.postDelayed(activity.timeoutTask, 10000L);
        } else {
            ThreadUtil.mainHandler.postDelayed(activity.timeoutTask, 500L);
        }
    }

    @Override
    public void onNormalClick() {
    }
}
