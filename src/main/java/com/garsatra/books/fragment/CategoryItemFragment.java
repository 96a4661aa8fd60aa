/*
 * Shows one paged list of books for a major/minor category, sort type and gender, loaded through a
 * CateBookPresenter. The host calls setParams before initView; initView builds the list, shows the
 * loading hint and requests the first page from offset 0. The presenter answers through the
 * CateBookView callbacks: showBooks appends results and advances offset, while showEmptyView,
 * showError and showNoMoreData switch the hint or stop load-more. Load-more, retry, the
 * "categoryUpdate" bus event and state restore all resend the same request with a different offset
 * and flag, and a row click is reported to analytics before the book details screen opens.
 */
package com.garsatra.books.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import mvp.BasePresenter;

import app.analytics.AnalyticsHelper;
import app.presenter.CateBookListPresenter;
import app.util.AppUtils;

import contract.CateBookPresenter;
import contract.CateBookView;

import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.adapter.CategoryBookAdapter;
import com.garsatra.books.bean.CateBookBean;
import com.garsatra.books.bean.CateBookList;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.databinding.LayoutBooksBinding;
import com.garsatra.books.fragment.base.BaseFragment;
import com.garsatra.books.view.EmptyView;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.refresh.BaseRefreshLayout;
import com.garsatra.books.view.refresh.DaisyRefreshLayout;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import event.CategoryEvent;

import java.util.List;

import listener.BookScrollListener;

import callback.BookshelfActionHandler;

/**
 * 二级分区Fragment
 */
public class CategoryItemFragment extends BaseFragment implements CateBookView,
    View.OnClickListener, BookshelfActionHandler, BaseRefreshLayout.OnLoadMoreListener, WebLoading.CallBackListener {

    public LayoutBooksBinding binding;


    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public CategoryBookAdapter adapter;

    /**
     * majorCategory, minorCategory, isMale and sortType together form the query sent with every
     * request, and they are saved and restored across recreation under the key_ prefixed keys.
     */
    public String majorCategory = "";

    public String minorCategory = "";

    public boolean isMale = false;

    /**
     * Also picks the analytics label in onBookClick: "hot", "score" and "new" each have their own
     * label, and any other value falls to the ended label.
     */
    public String sortType = "hot";

    /**
     * Count of books already shown; the next load-more request starts from here.
     */
    public int offset = 0;

    /**
     * Page size used for every request, for the first page and load-more alike.
     */
    public int pageSize = 20;

    public DaisyRefreshLayout refreshLayout;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_books, container, false);
        // id tracks the view being looked up, so the exception names the first missing one among
        // the recycler, empty view, loading hint and refresh layout.
        int id = R.id.bookRecycler;
        RecyclerView books = ViewBindings.findChildViewById(view, id);
        if (books != null) {
            id = R.id.empty;
            EmptyView empty = ViewBindings.findChildViewById(view, id);
            if (empty != null) {
                id = R.id.loading;
                WebLoading loading = ViewBindings.findChildViewById(view, id);
                if (loading != null) {
                    id = R.id.pullToRefresh;
                    DaisyRefreshLayout pullToRefresh = ViewBindings.findChildViewById(view, id);
                    if (pullToRefresh != null) {
                        binding = new LayoutBooksBinding(
                            (RelativeLayout) view,
                            books,
                            empty,
                            loading,
                            pullToRefresh
                        );

                        return view;
                    }
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public BasePresenter createPresenter() {
        // Every loadCateBookList call casts this presenter to CateBookPresenter, so the presenter
        // returned here has to be one.
        return new CateBookListPresenter();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        refreshLayout = binding.pullToRefresh;
        // Pull-to-refresh is off; the layout is used only for load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView = binding.bookRecycler;
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CategoryBookAdapter();
        adapter.setOnBookClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new BookScrollListener(this));
        // The hint starts in loading mode, and its error listener routes retry to onClickRetry.
        // The first request passes gender code 0 for male and 1 otherwise, offset 0, and false to
        // mark a first page.
        binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
        binding.loading.setErrorListener(this);
        ((CateBookPresenter) presenter).loadCateBookList(isMale ? 0 : 1, sortType, majorCategory, minorCategory,
            0, pageSize, false);
    }

    /**
     * Must be called before initView, which sends the first request with these values; a later
     * call affects only later requests.
     */
    public void setParams(String majorCate, String minorCate, boolean isMale, String type) {
        this.majorCategory = majorCate;
        this.minorCategory = minorCate;
        this.isMale = isMale;
        this.sortType = type;
    }

    @Override
    public void showRecommendBooks(List<RecommendBook> books) {

    }

    @Override
    public void showError() {
        binding.loading.setVisibility(View.VISIBLE);
        binding.loading.showByModel(WebLoading.HINT_MODE.NETWORK_ERROR, getString(R.string.loading_error),
            getString(R.string.reload));
    }

    @Override
    public void showEmptyView() {
        binding.loading.setVisibility(View.GONE);
        binding.empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBooks(CateBookList bookList, boolean reset) {
        binding.loading.setVisibility(View.GONE);
        // A null or empty page hides the loading hint but leaves the list, offset and load-more
        // state unchanged.
        if (bookList.books == null || bookList.books.isEmpty()) {
            return;
        }
        refreshLayout.setLoadMore(false);
        // A reset page replaces the list rather than extending it. With 40 books shown, a reset
        // page of 20 leaves offset at 20, while a non-reset page of 20 brings it to 60.
        if (reset) {
            offset = 0;
            adapter.books.clear();
        }
        adapter.books.addAll(bookList.books);
        adapter.notifyDataSetChanged();
        offset += bookList.books.size();
    }

    @Override
    public void showNoMoreData(CateBookList bookList) {
        // Ends the load-more state; the list and offset stay as they are.
        refreshLayout.setLoadMore(false);
        AppUtils.showToastRes(R.string.no_more_data);
    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onCountChanged(int readPosition) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onNormalClick() {

    }

    @Override
    public void onClickRetry() {
        ((CateBookPresenter) presenter).loadCateBookList(isMale ? 0 : 1, sortType, majorCategory, minorCategory,
            0, pageSize, false);
        // Retry starts again from offset 0 with the first-page flag, the same request initView
        // sends.
        binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * 类别监听事件
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("categoryUpdate")})
    public void updatetCategory(CategoryEvent categoryEvent) {
        // minorCategory takes the event's value whatever its sort type, but only a fragment whose
        // sortType equals the event's reloads. Lists with other sort types keep their old books
        // until their next request.
        String type = categoryEvent.sortType;
        this.minorCategory = categoryEvent.minorCategory;
        if (sortType.equals(type)) {
            // The bus can deliver before a view exists; the view updates are then skipped while
            // the request is still sent.
            if (binding != null) {
                binding.loading.setVisibility(View.VISIBLE);
                binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
                binding.bookRecycler.scrollToPosition(0);
                binding.empty.setVisibility(View.GONE);
            }
            ((CateBookPresenter) presenter).loadCateBookList(isMale ? 0 : 1, sortType, majorCategory, minorCategory,
                0, pageSize, false);
        }

    }

    @Override
    public void onBookClick(int pos) {
        if (adapter == null) {
            return;
        }
        // A position outside the adapter's list is ignored instead of throwing.
        CateBookBean book = (pos >= 0 && pos < adapter.books.size()) ? adapter.books.get(pos) : null;
        if (book == null) {
            return;
        }
        String gender = isMale ? "male" : "female";
        // Builds the analytics value from majorCategory, an underscore and the localized sort
        // label; for sortType "new" and majorCategory "A" it is "A_" followed by the new_bk
        // string.
        String category = majorCategory + "_";
        if ("hot".equals(sortType)) {
            category += getString(R.string.hot);
        } else if ("score".equals(sortType)) {
            category += getString(R.string.mouth);
        } else if ("new".equals(sortType)) {
            category += getString(R.string.new_bk);
        } else {
            category += getString(R.string.ended);
        }
        // "male" or "female" is passed as the second pair's key, with the category label as its
        // value.
        AnalyticsHelper.reportEventWithTwoPairs("sort_list_click",
            "book_id", book._id,
            gender,
            category);
        BookInfoActivity.start(getActivity(),
            book._id, book.bookName);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Hides the empty view and requests the next page from offset; true marks the request as
        // load-more.
        binding.empty.setVisibility(View.GONE);
        ((CateBookPresenter) presenter).loadCateBookList(isMale ? 0 : 1, sortType, majorCategory, minorCategory,
            offset, pageSize, true);
    }

    /**
     * 系统回收时，保存相应数据
     *
     * @param outState outState
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onViewStateRestored.
        outState.putString("key_major", majorCategory);
        outState.putString("key_minor", minorCategory);
        outState.putBoolean("key_ismale", isMale);
        outState.putString("key_type", sortType);
    }

    /**
     * 系统回收恢复数据
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs only on recreation with saved state: the restored query replaces the current fields
        // and the first page is requested again from offset 0.
        if (null != savedInstanceState) {
            majorCategory = savedInstanceState.getString("key_major");
            minorCategory = savedInstanceState.getString("key_minor");
            isMale = savedInstanceState.getBoolean("key_ismale");
            sortType = savedInstanceState.getString("key_type");
            ((CateBookPresenter) presenter).loadCateBookList(isMale ? 0 : 1, sortType, majorCategory, minorCategory,
                0, pageSize, false);
        }
    }
}
