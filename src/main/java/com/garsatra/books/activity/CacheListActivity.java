/*
 * Shows the book downloads in progress and keeps the list in step with broadcasts about them.
 * initViews registers DownloadReceiver for five download actions. initData builds the list and,
 * when CacheService is already running, sends the service the obtain-list action; that same action
 * is in the receiver's filter, where it replaces the adapter's data. The receiver changes
 * adapter.cacheBeans while holding adapter.lock, notifies the adapter after releasing it, and then
 * shows the empty view only when the adapter has no items. onDestroy unregisters the receiver, and
 * launches from the notification are reported to analytics in both onCreate and onNewIntent.
 */
package com.garsatra.books.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsHelper;
import mvp.BasePresenter;
import theme.ThemeUtils;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.adapter.CacheListAdapter;
import com.garsatra.books.bean.CacheBean;
import com.garsatra.books.databinding.ActivityCacheListBinding;
import com.garsatra.books.service.CacheService;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CacheListActivity extends BaseThemeActivity<BasePresenter> {

    public ActivityCacheListBinding binding;
    public RecyclerView recyclerView;
    public CacheListAdapter adapter;
    /**
     * Registered in initViews and unregistered in onDestroy, so it only receives broadcasts while
     * this activity exists.
     */
    public DownloadReceiver receiver;

    @Override
    public void initViews() {
        receiver = new DownloadReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.add.download");
        filter.addAction("action.remove.download.action");
        filter.addAction("action.progress.download.action");
        filter.addAction("action.obtain.download.list.action");
        filter.addAction("action.finish.download.action");
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from inside this app are delivered to
        // the receiver.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void initData() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));

        binding = ActivityCacheListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        binding.back.setOnClickListener(v -> finish());

        recyclerView = binding.cacheListRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CacheListAdapter(this);
        recyclerView.setAdapter(adapter);
        // With no item animator, the frequent notifyItemChanged calls from progress broadcasts
        // redraw a row without playing the default change animation.
        recyclerView.setItemAnimator(null);
        // The empty view starts out visible, and the receiver hides it once a broadcast leaves the
        // adapter with at least one item.
        binding.emptyView.setVisibility(View.VISIBLE);
        // The current list is only requested while the service is already running; otherwise the
        // list stays empty until an add or list broadcast arrives.
        if (CacheService.isRunning) {
            Intent toBroadCastIntent = new Intent(this, CacheService.class);
            toBroadCastIntent.setAction("action.obtain.download.list.action");
            startService(toBroadCastIntent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launches that carry key_from_notification are reported; onNewIntent repeats the same
        // report when an existing instance is reused.
        if (getIntent() != null && getIntent().getBooleanExtra("key_from_notification", false)) {
            AnalyticsHelper.reportEventWithPair("notbar_down_click", "type", "content");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getBooleanExtra("key_from_notification", false)) {
            AnalyticsHelper.reportEventWithPair("notbar_down_click", "type", "content");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used, because this screen is driven only by broadcasts.
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The Boolean payload is ignored: any event posted on the recreate tag rebuilds the activity
     * through Activity.recreate().
     */
    @Subscribe(thread = EventThread.MAIN_THREAD,tags = {@Tag("recreate") })
    public void recreate(Boolean toRecreate) {
        recreate();
    }

    public class DownloadReceiver extends BroadcastReceiver {

        /**
         * Holds the activity weakly, so the receiver by itself does not keep the activity
         * reachable.
         */
        public WeakReference<CacheListActivity> activityRef;

        public DownloadReceiver(CacheListActivity cacheListActivity) {
            this.activityRef = new WeakReference<>(cacheListActivity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            CacheListActivity activity = activityRef.get();
            CacheListAdapter adapter = activity.adapter;
            if (adapter == null) {
                return;
            }

            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            // Stays at -1 unless the progress or remove case finds the bean in the list, so the
            // adapter is only notified about a row that really changed.
            int position = -1;
            if (action != null) {
                switch (action) {
                    case "action.add.download":
                        CacheBean addBook = intent.getParcelableExtra("downloadbook");
                        // Only the list change happens under adapter.lock; the notify call runs
                        // after the lock is released.
                        synchronized(adapter.lock) {
                            if (addBook != null) {
                                adapter.cacheBeans.add(addBook);
                            }
                        }

                        if (addBook != null) {
                            // The bean was appended, so its row is the last index: a list that
                            // holds 3 items after the add notifies position 2.
                            adapter.notifyItemInserted(adapter.cacheBeans.size() - 1);
                        }
                        break;

                    case "action.progress.download.action":
                        CacheBean downloadBook = intent.getParcelableExtra("downloadbook");
                        synchronized(adapter.lock) {
                            if (downloadBook != null && !adapter.cacheBeans.isEmpty()) {
                                // indexOf matches the received bean against the listed ones with
                                // CacheBean.equals; a result of -1 leaves the list unchanged.
                                position = adapter.cacheBeans.indexOf(downloadBook);
                                if (position >= 0) {
                                    adapter.cacheBeans.set(position, downloadBook);
                                }
                            }
                        }

                        if (position >= 0) {
                            // The waiting count is sent as the change payload, which RecyclerView
                            // passes on to the adapter's payload-aware bind.
                            adapter.notifyItemChanged(position, downloadBook.getWaitingCount());
                        }
                        break;

                    case "action.remove.download.action":
                        CacheBean removeBook = intent.getParcelableExtra("downloadbook");
                        synchronized(adapter.lock) {
                            if (removeBook != null && !adapter.cacheBeans.isEmpty()) {
                                position = adapter.cacheBeans.indexOf(removeBook);
                                if (position >= 0) {
                                    adapter.cacheBeans.remove(position);
                                }
                            }
                        }

                        if (position >= 0) {
                            adapter.notifyItemRemoved(position);
                        }
                        break;

                    case "action.obtain.download.list.action":
                        // The list comes under the plural key downloadbooks, unlike the
                        // single-bean key used by the other cases, and replaces the whole list in
                        // one step.
                        ArrayList<CacheBean> downloadBookList = intent.getParcelableArrayListExtra("downloadbooks");
                        adapter.setData(downloadBookList);
                        break;

                    case "action.finish.download.action":
                        // The finish broadcast carries no list, so the adapter is given null data.
                        adapter.setData(null);
                        break;
                }
            }

            // Show the empty view only when no downloads are listed
            CacheListActivity.this.binding.emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
