/*
 * Handles an incoming link by taking a code from its path. If the code parses to a non-empty value
 * and the stored sync status is not "-1", it saves the code as the new sync status and shows a
 * RestoreDialog. Any failed check finishes the activity, and on first app entry it finishes after
 * saving without showing the dialog. Links that arrive through onNewIntent take the same
 * handleIntent path.
 */
package com.garsatra.books.activity;

import mvp.BasePresenter;

import android.content.Intent;
import android.net.Uri;

import com.garsatra.books.dialog.RestoreDialog;
import app.prefs.PrefsHelper;
import app.ui.DpDismissListener;
import app.util.AppLinkHelper;
import app.util.PreferenceStore;

import com.garsatra.books.activity.base.BaseActivity;

public class DpActivity
    extends BaseActivity<BasePresenter>
{
    public RestoreDialog dialog;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        if (this.getIntent().getData() == null) {
            this.finish();
            return;
        }
        this.handleIntent(this.getIntent());
    }

    @Override
    public void initData() {
    }

    @Override
    public void finish() {
        super.finish();
        // If this was the only activity in the task, SplashActivity is started so the app opens
        // instead of the task ending empty.
        if (this.isTaskRoot()) {
            this.startActivity(new Intent(this, SplashActivity.class));
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.handleIntent(intent);
    }

    public final void handleIntent(final Intent intent) {
        final Uri data = intent.getData();
        if (data == null) {
            this.finish();
            return;
        }
        data.toString();
        final String path = data.getPath();
        if (path == null || path.isEmpty()) {
            this.finish();
            return;
        }
        // the link's path, without the leading slash, carries the code
        final String pathCode = path.substring(1);
        final String parseDevCopyCode = AppLinkHelper.INSTANCE.parseDevCopyCode(pathCode);
        if (parseDevCopyCode.isEmpty()) {
            this.finish();
            return;
        }
        final String syncStatus = PrefsHelper.getSyncStatus();
        // A status of "-1" blocks the update, so the new code is not saved.
        if (syncStatus.equals("-1")) {
            this.finish();
            return;
        }
        PrefsHelper.setSyncStatus(parseDevCopyCode);
        if (PreferenceStore.getInstance().prefs.getBoolean("key_is_first_enter_app", true)) {
            this.finish();
            return;
        }
        (this.dialog = new RestoreDialog(this)).setOnDismissListener(new DpDismissListener(this));
        // When checkAndShow returns false, the activity closes at once.
        if (!this.dialog.checkAndShow()) {
            this.finish();
        }
    }
}
