/*
 * Shows a paged list of books for one tag and gender, fetched through TagBookListPresenter, which
 * calls back into the TagItemView methods here. setQueryParams must run before the view is
 * created, because BaseFragment calls createView, initView and loadData in turn from onCreateView,
 * and loadData reads tagName, bookType and gender. The first page is requested from offset 0, and
 * each load-more asks for pageSize books starting at loadedCount. showBooks appends every
 * non-empty page to both books and the adapter's list, and a tap on a row reports an analytics
 * event and opens that book's detail screen.
 */
package com.garsatra.books.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contract.TagItemView;

import app.analytics.AnalyticsHelper;
import mvp.BasePresenter;
import app.presenter.TagBookListPresenter;
import app.util.AppUtils;

import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.adapter.TagBookAdapter;
import com.garsatra.books.bean.CateBookBean;
import com.garsatra.books.bean.CateBookList;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.databinding.FragmentTagBooksBinding;
import com.garsatra.books.fragment.base.BaseFragment;
import com.garsatra.books.view.EmptyView;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.refresh.BaseRefreshLayout;
import com.garsatra.books.view.refresh.DaisyRefreshLayout;
import com.ddyd.nbsdbxyh.R;

import listener.BookScrollListener;

import callback.BookshelfActionHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own views: load-more from the refresh layout, retry taps from the loading view,
 * and book clicks from the adapter.
 */
public class TagItemFragment extends BaseFragment implements TagItemView, BaseRefreshLayout.OnLoadMoreListener, BookshelfActionHandler, WebLoading.CallBackListener {
    public FragmentTagBooksBinding binding;
    //adapter
    public TagBookAdapter adapter;
    //recyclerView
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    //刷新
    public DaisyRefreshLayout refreshLayout;
    //加载状态
    public WebLoading loadingView;
    public EmptyView emptyView;
    /**
     * bookType, tagName and gender form the query sent with every page request and are only
     * written by setQueryParams, so the empty-string defaults go out as they are if it is never
     * called.
     */
    public String bookType = "";
    //已加载数量
    public int loadedCount = 0;
    //页面限制
    public int pageSize = 20;

    public String tagName = "";
    /**
     * Mirrors adapter.books: showBooks clears both together on refresh and adds the same pages to
     * both, so their sizes match as long as only showBooks edits them.
     */
    public List<CateBookBean> books = new ArrayList<>();
    public int gender;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentTagBooksBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        return new TagBookListPresenter();
    }

    /**
     * Requests the first page from offset 0 with pageSize books; onLoadMore sends the same query
     * from loadedCount and passes true as the last argument where this passes false.
     */
    @Override
    public void loadData() {
        ((TagBookListPresenter) presenter).loadTagBookList(gender, bookType, tagName, 0, pageSize,false);
    }

    @Override
    public void initView() {
        adapter = new TagBookAdapter();
        adapter.setOnBookClickListener(this);

        recyclerView = binding.booksRecycler;
        loadingView = binding.loadingItems;
        emptyView = binding.emptyItems;

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new BookScrollListener(this));

        // Pull-down refresh is switched off, so new pages arrive only through load-more.
        refreshLayout = binding.pullToRefresh;
        //下拉刷新
        refreshLayout.setEnableRefresh(false);
        //加载更多
        refreshLayout.setOnLoadMoreListener(this);

        //显示加载
        loadingView.showByModel(WebLoading.HINT_MODE.LOADING);
        // A tap on retry calls onClickRetry, which requests the first page again from offset 0 and
        // shows the loading animation.
        loadingView.setErrorListener(this);
    }

    /**
     * Must be called before the view is created; a later call only changes requests made
     * afterwards and leaves the books already shown in place.
     */
    public void setQueryParams(String tagName, String bookType, int gender) {
        this.tagName = tagName;
        this.bookType = bookType;
        this.gender = gender;
    }
    /**********************************TagItemView***********************************/

    @Override
    public void showRecommendBooks(List<RecommendBook> recommendBookList) {
    }

    @Override
    public void showLoadError() {
        // Made visible again because showBooks and showEmptyView set it to GONE.
        loadingView.setVisibility(View.VISIBLE);
        //显示错误
        loadingView.showByModel(WebLoading.HINT_MODE.NETWORK_ERROR, getString(R.string.loading_error), getString(R.string.reload));
    }

    @Override
    public void showEmptyView() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * A null list, null books or an empty page only hides the loading view: nothing is cleared,
     * loadedCount stays the same and the empty view is not shown.
     */
    @Override
    public void showBooks(CateBookList cateBookList, boolean isRefresh) {
        //隐藏网络加载
        loadingView.setVisibility(View.GONE);
        //加载书籍
        if (cateBookList != null && cateBookList.books != null && !cateBookList.books.isEmpty()) {
            if (isRefresh) {
                // A refresh starts over, so the offset and both lists are reset before the new
                // page is added.
                loadedCount = 0;
                books.clear();
                adapter.books.clear();
            }
            //设置加载更多
            refreshLayout.setLoadMore(false);
            // Example: after two full pages of 20, loadedCount is 40, so the next onLoadMore asks
            // for books from offset 40.
            loadedCount += cateBookList.books.size();
            //刷新列表
            books.addAll(cateBookList.books);
            adapter.books.addAll(cateBookList.books);
            // notifyDataSetChanged redraws every row, because the change is not reported by
            // position.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNoMoreData(CateBookList list) {
        // Turns off the refresh layout's load-more state, as showBooks also does after each
        // non-empty page.
        refreshLayout.setLoadMore(false);
        AppUtils.showToastRes(R.string.no_more_data);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onProgress(int progress) {

    }


    /**********************************CallBackListener***********************************/
    @Override
    public void onClickRetry() {
        //加载书籍
        ((TagBookListPresenter) presenter).loadTagBookList(gender, bookType, tagName, 0, pageSize,false);
        //显示加载动画
        loadingView.showByModel(WebLoading.HINT_MODE.LOADING);
    }

    /**********************************BaseRefreshLayout.OnLoadMoreListener***********************************/
    @Override
    public void onLoadMore() {
        ((TagBookListPresenter) presenter).loadTagBookList(gender, bookType, tagName, loadedCount, pageSize, true);
    }

    @Override
    public void onNormalClick() {
    }

    /**********************************BookshelfActionHandler***********************************/
    @Override
    public void onBookClick(int position) {
        if (adapter != null) {
            // An out-of-range position, including -1, gives null, so the click does nothing.
            CateBookBean book = position >= 0 && position < adapter.books.size() ? adapter.books.get(position) : null;
            if (book != null) {
                // Only gender 0 maps to male_; any other value gives female_, so tag fantasy with
                // gender 1 reports type female_fantasy.
                String prefix = gender == 0 ? "male_" : "female_";
                String type = prefix + tagName;
                AnalyticsHelper.reportEventWithTwoPairs(
                        "tag_list_click",
                        "book_id", book._id,
                        "type", type
                );
                // Opens the detail screen with the book's id and name after the event is reported.
                BookInfoActivity.start(getActivity(), book._id, book.bookName);
            }
        }
    }
}
