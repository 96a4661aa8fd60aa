package app.dialog2;

import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import app.analytics.AnalyticsHelper;
import app.util.AppUtils;
import app.prefs.PrefsHelper;
import app.presenter.ReadPresenter;
import app.ui.CacheChapterCallback;

import com.garsatra.books.activity.ReadActivity;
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

    /**
     * Both actions require the callback to be a CacheChapterCallback, or the cast throws
     * ClassCastException. Each action starts caching, may prompt about notifications, shows a
     * toast and closes the dialog.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BaseDialog cacheDialog = this.dialog;
                CacheDialog.CacheCallback finalCallback = this.callback;
                Objects.requireNonNull(cacheDialog);
                CacheChapterCallback cacheChapterCallback = (CacheChapterCallback) finalCallback;
                ReadPresenter readPresenter = (ReadPresenter) cacheChapterCallback.activity.presenter;
                int i = ReadActivity.PLACEHOLDER_ZERO;
                int durChapter = readPresenter.getBook().getDurChapter();
                // Caps the range at the last chapter. For example, durChapter 120 with lastIndex
                // 150 gives 120 to 150, and durChapter 10 gives 10 to 60.
                int min = Math.min(durChapter + 50, cacheChapterCallback.lastIndex);
                AnalyticsHelper.reportEventWithPair("reader_cache_click", "type", "next_50");
                ((ReadPresenter) cacheChapterCallback.activity.presenter).cacheChapters(durChapter, min);
                // With notifications on, the prompt counter resets to 0. With them off,
                // CacheAuthorityDialog opens in mode 1 only while the stored counter is below 10.
                if (Boolean.valueOf(NotificationManagerCompat.from(cacheChapterCallback.activity).areNotificationsEnabled()).booleanValue()) {
                    PrefsHelper.setCachePopupNumber(0);
                } else if (PrefsHelper.getCachePopupNumber() < 10) {
                    CacheAuthorityDialog cacheAuthorityDialog = cacheChapterCallback.activity.helper;
                    cacheAuthorityDialog.setMode(1);
                    cacheAuthorityDialog.show();
                }
                AppUtils.showToastRes(R.string.cache_start);
                cacheDialog.dismiss();
                return;
            }
            default: {
                BaseDialog cacheDialog2 = this.dialog;
                CacheDialog.CacheCallback finalCallback2 = this.callback;
                Objects.requireNonNull(cacheDialog2);
                CacheChapterCallback cacheChapterCallback2 = (CacheChapterCallback) finalCallback2;
                Objects.requireNonNull(cacheChapterCallback2);
                AnalyticsHelper.reportEventWithPair("reader_cache_click", "type", "all");
                int i = ReadActivity.PLACEHOLDER_ZERO;
                ((ReadPresenter) cacheChapterCallback2.activity.presenter).cacheChapters(0, cacheChapterCallback2.lastIndex);
                if (Boolean.valueOf(NotificationManagerCompat.from(cacheChapterCallback2.activity).areNotificationsEnabled()).booleanValue()) {
                    PrefsHelper.setCachePopupNumber(0);
                } else if (PrefsHelper.getCachePopupNumber() < 10) {
                    CacheAuthorityDialog cacheAuthorityDialog2 = cacheChapterCallback2.activity.helper;
                    cacheAuthorityDialog2.setMode(1);
                    cacheAuthorityDialog2.show();
                }
                AppUtils.showToastRes(R.string.cache_start);
                cacheDialog2.dismiss();
                return;
            }
        }
    }
}
