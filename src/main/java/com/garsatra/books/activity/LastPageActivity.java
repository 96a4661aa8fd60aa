/*
 * Shows the end-of-book screen: a title from the intent, a two-column grid of books, a native ad
 * and controls to go back. initViews asks the HotEndBookPresenter to load the books, initData
 * binds the views and creates the grid's adapter, and showEndBooks later fills that adapter.
 * Tapping a book opens BookInfoActivity. onCreate reads the title before super.onCreate; after it,
 * it starts a TradPlus native ad load into the bound container and reports an ad-show event. An
 * RxBus "recreate" event rebuilds the activity.
 */
package com.garsatra.books.activity;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import contract.HotEndBookContract;
import contract.HotEndBookView;

import app.presenter.HotEndBookPresenter;
import app.ui.MultiClickListener;
import app.ui.SharedClickListener;
import app.ui.NoScrollGridLayoutManager;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.adapter.HotAdapter;
import com.garsatra.books.bean.HotBookDetail;
import com.garsatra.books.bean.HotEndBook;
import com.garsatra.books.databinding.ActivityLastPageBinding;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tradplus.ads.open.nativead.TPNative;

import app.ad.AdLoadListener;
import app.ad.AdManager;

import theme.ThemeUtils;

import config.AdConfig;

public class LastPageActivity
    extends BaseThemeActivity
    implements HotEndBookView, HotAdapter.OnHotBookClickListener
{
    public RecyclerView historyRecycler;
    public HotAdapter hotAdapter;
    public String title;
    public ActivityLastPageBinding binding;
    /**
     * Set in initData and read in onCreate after super.onCreate, where it is passed to the ad
     * listener.
     */
    public FrameLayout nativeContainer;

    @Override
    public BasePresenter createPresenter() {
        return new HotEndBookPresenter();
    }

    /**
     * Requests the book list. showEndBooks uses hotAdapter, which initData creates, so the result
     * has to arrive after initData has run.
     */
    @Override
    public void initViews() {
        ((HotEndBookContract)this.presenter).loadEndBooks();
    }

    @Override
    public void initData() {
        this.getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
        // bind the views by hand; a missing required child view fails fast
        final View view = this.getLayoutInflater().inflate(R.layout.activity_last_page, null, false);
        // missingId names the view being looked up, so the exception reports the first one that
        // was not found.
        int missingId = R.id.action_bar;
        final RelativeLayout actionBarLayout = ViewBindings.findChildViewById(view, R.id.action_bar);
        if (actionBarLayout != null) {
            missingId = R.id.another_book;
            final TextView anotherBook = ViewBindings.findChildViewById(view, R.id.another_book);
            if (anotherBook != null) {
                missingId = R.id.back;
                final ImageView back = ViewBindings.findChildViewById(view, R.id.back);
                if (back != null) {
                    missingId = R.id.historyRecycler;
                    final RecyclerView historyList = ViewBindings.findChildViewById(view, R.id.historyRecycler);
                    if (historyList != null) {
                        missingId = R.id.nativeContainer;
                        final FrameLayout container = ViewBindings.findChildViewById(view, R.id.nativeContainer);
                        if (container != null) {
                            missingId = R.id.read_all;
                            final TextView readAll = ViewBindings.findChildViewById(view, R.id.read_all);
                            if (readAll != null) {
                                missingId = R.id.read_all_desc;
                                final TextView readAllDesc = ViewBindings.findChildViewById(view, R.id.read_all_desc);
                                if (readAllDesc != null) {
                                    missingId = R.id.title;
                                    final TextView titleView = ViewBindings.findChildViewById(view,
                                            R.id.title);
                                    if (titleView != null) {
                                        missingId = R.id.tv_backto_self;
                                        final TextView backToShelf = ViewBindings.findChildViewById(view,
                                                R.id.tv_backto_self);
                                        if (backToShelf != null) {
                                            this.binding = new ActivityLastPageBinding((LinearLayout) view, actionBarLayout,
                                                    anotherBook, back, historyList, container, readAll, readAllDesc,
                                                    titleView, backToShelf);
                                            this.nativeContainer = container;
                                            // Shows the title read from the intent in onCreate; a
                                            // missing extra passes null, which leaves the text
                                            // empty.
                                            titleView.setText(this.title);
                                            this.binding.tvBacktoSelf.setOnClickListener(new SharedClickListener(this, 1));
                                            this.historyRecycler = this.binding.historyRecycler;
                                            this.setContentView(this.binding.rootView);
                                            this.binding.back.setOnClickListener(new MultiClickListener(this, 2));
                                            // Books are laid out two per row.
                                            final NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this, this, 2);
                                            this.historyRecycler.setLayoutManager(manager);
                                            this.hotAdapter = new HotAdapter(this);
                                            this.historyRecycler.setAdapter(this.hotAdapter);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null.
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        // Read before super.onCreate so the value is in place when initData sets the title view.
        this.title = this.getIntent().getStringExtra("title");
        super.onCreate(bundle);
        // load the native ad into the container bound during super.onCreate
        final AdManager adManager = AdManager.getInstance();
        final FrameLayout container = this.nativeContainer;
        (adManager.nativeAd = new TPNative(this, AdConfig.units.nativeUnitId)).setAdListener(new AdLoadListener(adManager, container));
        adManager.nativeAd.loadAd();
        // The show event is reported right after the load request, without waiting for an ad to
        // arrive.
        AdManager.getInstance().reportAdShow(this, "ad_cy_readall_show");
    }

    @Override
    public void onBookClick(final HotBookDetail hotBookDetail) {
        // A null item is ignored; otherwise the book's ID and name are passed on.
        if (hotBookDetail == null) {
            return;
        }
        BookInfoActivity.start(this, hotBookDetail._id, hotBookDetail.bookName);
    }

    @Override
    public void showEndBooks(final HotEndBook hotEndBook) {
        // A null at any level of hotEndBook.data.list leaves the grid as it was; only a non-null
        // list replaces the adapter's books.
        if (hotEndBook == null) {
            return;
        }
        if (hotEndBook.data == null) {
            return;
        }
        if (hotEndBook.data.list == null) {
            return;
        }
        this.hotAdapter.books = hotEndBook.data.list;
        this.hotAdapter.notifyDataSetChanged();
    }

    @Subscribe(tags = { @Tag("recreate") }, thread = EventThread.MAIN_THREAD)
    public void recreate(final Boolean b) {
        // Ignores the Boolean and calls the no-argument Activity.recreate().
        this.recreate();
    }

    /**
     * A load error shows nothing, and the grid keeps its current contents.
     */
    @Override
    public void showError() {
    }
}
