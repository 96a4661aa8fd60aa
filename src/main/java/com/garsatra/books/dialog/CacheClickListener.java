/*
 * Handles the cache dialog's options: action 0 caches from the current chapter up to 50 chapters
 * ahead, and any other value caches from chapter 0 to the last one. Both branches need a
 * CacheChapterCallback, whose activity supplies the ReadPresenter and the CacheAuthorityDialog and
 * whose lastIndex bounds the range. After caching starts, each branch checks the notification
 * permission, resets the popup counter or may show the permission prompt, shows a toast and
 * dismisses the dialog.
 */
package com.garsatra.books.dialog;

import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import app.analytics.AnalyticsHelper;
import app.util.AppUtils;
import app.prefs.PrefsHelper;
import app.presenter.ReadPresenter;
import app.ui.CacheChapterCallback;

import com.ddyd.nbsdbxyh.R;

import java.util.Objects;

public final class CacheClickListener implements View.OnClickListener {
    public final int action;
    public final CacheDialog dialog;
    public final CacheDialog.CacheCallback callback;

    public CacheClickListener(CacheDialog dialog, CacheDialog.CacheCallback callback, int action) {
        this.action = action;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Objects.requireNonNull(dialog);
                // The cast fails with ClassCastException for any other CacheCallback.
                CacheChapterCallback cacheChapterCallback = (CacheChapterCallback) callback;
                ReadPresenter readPresenter = (ReadPresenter) cacheChapterCallback.activity.presenter;
                int durChapter = readPresenter.getBook().getDurChapter();
                // The upper bound is clamped to lastIndex. Example: durChapter 30 with lastIndex
                // 60 gives min(80, 60) = 60, while durChapter 5 with lastIndex 200 gives 55.
                int min = Math.min(durChapter + 50, cacheChapterCallback.lastIndex);
                AnalyticsHelper.reportEventWithPair("reader_cache_click", "type", "next_50");
                ((ReadPresenter) cacheChapterCallback.activity.presenter).cacheChapters(durChapter, min);
                // With notifications on, the stored popup count is reset to 0. Otherwise the
                // mode-1 permission prompt appears only while that count is below 10.
                if (NotificationManagerCompat.from(cacheChapterCallback.activity).areNotificationsEnabled()) {
                    PrefsHelper.setCachePopupNumber(0);
                } else if (PrefsHelper.getCachePopupNumber() < 10) {
                    CacheAuthorityDialog cacheAuthorityDialog = cacheChapterCallback.activity.helper;
                    cacheAuthorityDialog.setMode(1);
                    cacheAuthorityDialog.show();
                }
                // The toast is shown whether or not the permission prompt appeared.
                AppUtils.showToastRes(R.string.cache_start);
                dialog.dismiss();
                return;
            }
            default: {
                Objects.requireNonNull(dialog);
                CacheChapterCallback cacheChapterCallback = (CacheChapterCallback) callback;
                Objects.requireNonNull(cacheChapterCallback);
                AnalyticsHelper.reportEventWithPair("reader_cache_click", "type", "all");
                ((ReadPresenter) cacheChapterCallback.activity.presenter).cacheChapters(0, cacheChapterCallback.lastIndex);
                if (NotificationManagerCompat.from(cacheChapterCallback.activity).areNotificationsEnabled()) {
                    PrefsHelper.setCachePopupNumber(0);
                } else if (PrefsHelper.getCachePopupNumber() < 10) {
                    CacheAuthorityDialog cacheAuthorityDialog = cacheChapterCallback.activity.helper;
                    cacheAuthorityDialog.setMode(1);
                    cacheAuthorityDialog.show();
                }
                AppUtils.showToastRes(R.string.cache_start);
                dialog.dismiss();
                return;
            }
        }
    }
}
