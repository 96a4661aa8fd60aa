/*
 * Loads the address from the key_url intent extra into a WebView, with a loading overlay shown
 * from the start. A delayed task switches that overlay to a network-error view after ten seconds.
 * initData assigns webView and loadingView before posting timeoutTask, which uses both. onDestroy
 * removes the task before destroying the WebView. onResume and onPause forward to the WebView so
 * that it pauses and resumes with the activity.
 */
package com.garsatra.books.activity;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.ui.MultiClickListener;
import app.ui.PrivacyLoadingCallback;
import app.ui.PrivacyWebViewClient;
import app.util.ThreadUtil;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.databinding.ActivityPolicyBinding;
import com.garsatra.books.view.Web;
import com.garsatra.books.view.WebLoading;
import com.ddyd.nbsdbxyh.R;

import theme.ThemeUtils;

//隐私页面
public class PrivacyActivity extends BaseThemeActivity<BasePresenter> {
    public ActivityPolicyBinding binding;
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Replaced in initData by the key_url extra. getExtras() is dereferenced directly, so the
     * activity must be started with extras.
     */
    public String url = "https://docs.example/privacy";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));

        View view = getLayoutInflater().inflate(R.layout.activity_policy, null, false);
        int missingId = R.id.action_bar;
        ActivityPolicyBinding policyBinding = null;
        RelativeLayout actionBar = ViewBindings.findChildViewById(view, R.id.action_bar);
        if (actionBar != null) {
            missingId = R.id.back;
            ImageView back = ViewBindings.findChildViewById(view, R.id.back);
            if (back != null) {
                missingId = R.id.error;
                WebLoading error = ViewBindings.findChildViewById(view, R.id.error);
                if (error != null) {
                    missingId = R.id.web;
                    Web web = ViewBindings.findChildViewById(view, R.id.web);
                    if (web != null) {
                        // The root must be a RelativeLayout, and every view checked above must
                        // exist, or initData throws before any web setup.
                        policyBinding = new ActivityPolicyBinding((RelativeLayout) view, actionBar, back, error, web);
                    }
                }
            }
        }
        if (policyBinding == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        binding = policyBinding;
        setContentView(view);

        binding.back.setOnClickListener(new MultiClickListener(this, 3));


        url = getIntent().getExtras().getString("key_url");
        webView = binding.web;
        loadingView = binding.error;

        // Text zoom is fixed at 100 percent. DOM storage, the database and JavaScript are enabled,
        // and the page is fitted to the wide viewport.
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.requestFocus(View.FOCUS_DOWN);
        // 重新设置 防止插件注入
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PrivacyWebViewClient(this));
        loadingView.setErrorListener(new PrivacyLoadingCallback(this));
        loadingView.showByModel(WebLoading.HINT_MODE.LOADING);
        webView.loadUrl(url);

        // After 10,000 ms timeoutTask shows the error view. Only onDestroy removes it here, so it
        // fires unless the activity is destroyed first.
        ThreadUtil.mainHandler.postDelayed(timeoutTask, 10 * 1000);
    }

    @Override
    public void initViews() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item behaves like the Back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending timeout is removed before the WebView is destroyed, so the task cannot touch
        // a destroyed view.
        ThreadUtil.mainHandler.removeCallbacks(timeoutTask);
        if (webView != null) {
            webView.destroy();
        }
    }

    /**
     * Set to true when timeoutTask fires.
     */
    public boolean timedOut = false;
    public boolean loadFailed = false;
    public WebView webView;
    public WebLoading loadingView;
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            timedOut = true;

            // Stops the load and replaces the loading state with a network-error view and a reload
            // label. Any Throwable is ignored so the timeout cannot crash the screen.
            try {
                webView.stopLoading();
                loadingView.setVisibility(View.VISIBLE);
                loadingView.showByModel(WebLoading.HINT_MODE.NETWORK_ERROR, getString(R.string.loading_error), getString(R.string.reload));
            } catch (Throwable t) {
                // ignore exception
            }

        }
    };

}
