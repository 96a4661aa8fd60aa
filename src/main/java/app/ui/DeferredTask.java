/*
 * Runnable that performs one of four deferred actions, chosen by type, on a target that must be
 * the class that branch casts to. Type 0 asks a read screen's presenter to run
 * AppCallbackHandler(callback, 1) once ready. Type 1 shows the splash ad and closes the splash.
 * Type 2 either stops an idle cache service or starts one download. Every other type broadcasts
 * "SOUNDFINISHED" through the playback service's Service.
 */
package app.ui;

import android.app.Service;
import android.content.Intent;

import app.ad.AdManager;
import app.download.Cacheable;
import app.presenter.ReadPresenter;
import playback.PlaybackService;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.activity.SplashActivity;
import com.garsatra.books.activity.base.BaseActivity;
import com.garsatra.books.service.CacheService;

import java.util.Objects;

public final class DeferredTask implements Runnable {
    public final int type;
    public final Object target;

    public DeferredTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    /**
     * A target of the wrong class for its type throws ClassCastException at that branch's cast
     * when the task runs.
     */
    public final void run() {
        switch (this.type) {
            case 0: {
                ReadActivity.ReadConfirmCallback callback = (ReadActivity.ReadConfirmCallback) this.target;
                BaseActivity activity = callback.activity;
                ((ReadPresenter) activity.presenter).whenReady(new AppCallbackHandler(callback, 1));
                return;
            }
            case 1:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Objects.requireNonNull(splashActivity);
                // The ad is requested with the splash activity before finish is called on it.
                AdManager.getInstance().showAd(splashActivity, "ad_cy_front_show");
                splashActivity.finish();
                return;
            case 2:
                CacheService cacheService = (CacheService) this.target;
                // An empty task map stops the service. A non-empty map starts a task only when
                // canStartNewDownload allows it, and then at most one task per run, the first
                // non-running one in index order. If every task is already running, nothing
                // changes.
                if (cacheService.downloadTasks.size() == 0) {
                    cacheService.finishService();
                } else if (cacheService.canStartNewDownload()) {
                    // 啟動第一個未在執行的下載任務
                    for (int index = 0; index < cacheService.downloadTasks.size(); index++) {
                        Cacheable task = cacheService.downloadTasks.valueAt(index);
                        if (!task.isRunning()) {
                            task.start(cacheService.downloadManager);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                Service service = ((PlaybackService) this.target).service;
                Objects.requireNonNull(service);
                service.sendBroadcast(new Intent("SOUNDFINISHED"));
                return;
        }
    }
}
