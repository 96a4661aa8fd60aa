/*
 * Opens the system screen that allows installs from unknown sources, then closes itself at once
 * without a transition animation. Before finishing, it schedules a PostedTask on its handler to
 * run 300 ms later.
 */
package com.garsatra.books.activity;

import mvp.BasePresenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.garsatra.books.activity.base.BaseActivity;

public class RequestInstallActivity extends BaseActivity<BasePresenter> {
	public final Handler handler = new Handler();

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initData() {
	}

	@Override
	public void initViews() {
		startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES));

		handler.postDelayed(new task.PostedTask(this, 3), 300);
		finish();

		overridePendingTransition(0, 0);
	}
}
