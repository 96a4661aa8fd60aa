/*
 * Lists the user's reading history in a RecyclerView and lets them clear it, with no presenter
 * behind it. initViews builds the layout and wires the back, history-click and delete-all
 * listeners. initData then runs ReadHistoryCallback through a Single and uses its Boolean result
 * together with the histories field to choose between the list and the empty view. An RxBus
 * "recreate" event rebuilds the activity.
 */
package com.garsatra.books.activity;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.adapter.HistoryAdapter;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.databinding.ActivityHistoryBinding;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import callback.ResultCallback;

import app.ui.SharedClickListener;
import app.ui.ReadHistoryCallback;
import listener.HistoryClickListener;

import app.ui.MultiClickListener;

import theme.ThemeUtils;


import io.reactivex.Single;

import app.analytics.AnalyticsHelper;


import java.util.List;

public class ReadHistoryActivity extends BaseThemeActivity<BasePresenter> {
	public ActivityHistoryBinding binding;
	public RecyclerView historyRecycler;
	public HistoryAdapter historyAdapter;
	public List<RecommendBook> histories;

	/**
	 * Needs binding, so it works only after initViews; initData's result handler uses it to match
	 * the button to whether any history is shown.
	 */
	public static void setDeleteAllVisible(ReadHistoryActivity activity, boolean visible) {
		activity.binding.deleteAll.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void initViews() {
		getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
		View contentView = getLayoutInflater().inflate(R.layout.activity_history, null, false);
		binding = ActivityHistoryBinding.bind(contentView);
		historyRecycler = binding.historyRecycler;
		setContentView(contentView);
		binding.back.setOnClickListener(new MultiClickListener(this, 5));
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		historyRecycler.setLayoutManager(layoutManager);
		historyAdapter = new HistoryAdapter();
		historyAdapter.setOnHistoryClickListener(new HistoryClickListener(this));
		historyRecycler.setAdapter(historyAdapter);
		binding.deleteAll.setOnClickListener(new SharedClickListener(this, 4));
	}

	@Override
	public void initData() {
		ReadHistoryCallback callback = new ReadHistoryCallback(this);
		Single.create(callback).subscribe(new ResultCallback() {
			@Override
			public void onSuccess(Object result) {
				// The result is only a success flag; the rows come from the histories field, so
				// whatever emits true must have filled that field first. A true result with null
				// or empty histories shows the empty view, just like false.
				if ((Boolean) result) {
					if (histories != null && !histories.isEmpty()) {
						historyAdapter.books = histories;
						historyAdapter.notifyDataSetChanged();
						setDeleteAllVisible(ReadHistoryActivity.this, true);
					} else {
						binding.emptyView.setVisibility(View.VISIBLE);
						setDeleteAllVisible(ReadHistoryActivity.this, false);
					}
				} else {
					binding.emptyView.setVisibility(View.VISIBLE);
					setDeleteAllVisible(ReadHistoryActivity.this, false);
				}
			}
		});
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsHelper.reportEvent("dh_store_history_show");
	}

	@Subscribe(thread = EventThread.MAIN_THREAD, tags = {
			@Tag("recreate")
	})
	public void recreate(Boolean recreate) {
		// Resolves to the no-argument Activity.recreate(), not this one-argument handler, so it
		// does not recurse.
		recreate();
	}

	// 菜单、返回键响应
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home/up item goes back like the back key and is reported as handled; every other
		// item goes to the base class.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
