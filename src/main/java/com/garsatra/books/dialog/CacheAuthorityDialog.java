/*
 * Prompt that CacheClickListener shows in mode 1 when caching starts while notifications are
 * disabled. setMode records the mode and fills the title, subtitle and body with one of two string
 * sets; show then reports an analytics event whose source depends on that mode. Call setMode
 * before show, because until then the texts are whatever the layout holds. callback must be
 * assigned before show.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.AnalyticsHelper;
import app.ui.MultiClickListener;
import app.ui.SharedClickListener;

import com.ddyd.nbsdbxyh.R;

import java.util.Objects;

public class CacheAuthorityDialog extends BaseDialog {

    public TextView cacheTitleText;
    public TextView cacheSubtitleText;
    public TextView cacheContentText;
    public ImageView closeButton;
    public TextView openPermissionsButton;

    public CacheAuthorityCallback callback;

    /**
     * Defaults to 0; only 1 selects the cache texts, and any other value selects the reading
     * texts.
     */
    public int mode = 0;

    public CacheAuthorityDialog(Context context) {
        // true keeps the theme's window background instead of bg_dialog.
        super(context, R.style.DialogTheme,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cache_authority;
    }

    @Override
    public void bindViews(View view) {
        openPermissionsButton = (TextView) view.findViewById(R.id.openPermissionsBtn);
        closeButton = view.findViewById(R.id.closeBtn);
        cacheContentText = view.findViewById(R.id.cacheContentTv);

        cacheTitleText = view.findViewById(R.id.cacheTitleTv);
        cacheSubtitleText = view.findViewById(R.id.cacheSubtitleTv);

        openPermissionsButton.setOnClickListener(new MultiClickListener(this, 7));
        closeButton.setOnClickListener(new SharedClickListener(this, 8));
    }

    public CacheAuthorityDialog setMode(int mode) {
        this.mode = mode;
        // Example: setMode(1) shows cache_prompt, cache_tip_title and cache_tip_title1 and makes
        // show report from=down; setMode(2) shows reading_prompts, cache_tip_title3 and
        // cache_tip_title2 and reports from=listen.
        if (mode == 1) {
            cacheTitleText.setText(getContext().getString(R.string.cache_prompt));
            cacheSubtitleText.setText(getContext().getString(R.string.cache_tip_title));
            cacheContentText.setText(getContext().getString(R.string.cache_tip_title1));
        } else {
            cacheTitleText.setText(getContext().getString(R.string.reading_prompts));
            cacheSubtitleText.setText(getContext().getString(R.string.cache_tip_title3));
            cacheContentText.setText(getContext().getString(R.string.cache_tip_title2));
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        // A null callback throws here, after the dialog is already on screen.
        Objects.requireNonNull(callback);
        AnalyticsHelper.reportEventWithPair("tips_open_notbar_show", "from", mode == 1 ? "down" : "listen");
    }

    public interface CacheAuthorityCallback {
    }
}
