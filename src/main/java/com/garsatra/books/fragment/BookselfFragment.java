/*
 * Runs the bookshelf screen: a three-column grid of saved books fed by a BookshelfPresenter, with
 * pull-to-refresh, a loading and error widget, an edit mode for selecting and deleting books, and
 * a long-press menu per book. loadData and retries ask the presenter to load, and the
 * BookshelfView callbacks showBooks, showLoading and showError pass a book list to updateBooks.
 * updateBooks appends an add-more entry and hands the list to the adapter. Edit mode, select-all,
 * delete and title reset arrive as RxBus events while the fragment is registered between onCreate
 * and onDestroy. Tapping a book outside edit mode opens ReadActivity, passing the book through
 * IntentDataHolder's cache.
 */
package com.garsatra.books.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import mvp.BasePresenter;

import com.garsatra.books.dialog.BookOperateClickListener;
import com.garsatra.books.dialog.BookOperateDialog;
import com.garsatra.books.dialog.DeleteBookDialog;
import com.garsatra.books.dialog.RestoreDialog;
import app.prefs.PrefsHelper;
import app.analytics.AnalyticsHelper;
import app.ui.AppCallbackHandler;
import app.ui.MultiClickListener;
import app.ui.SharedClickListener;
import app.ui.RecommendBookTask;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.ClipboardHelper;
import app.util.PreferenceStore;
import app.util.ThreadUtil;
import cache.IntentDataHolder;
import theme.ThemeUtils;

import app.presenter.BookshelfPresenter;
import contract.BookshelfView;

import com.garsatra.books.DDApplication;
import com.garsatra.books.activity.MainActivity;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.adapter.BookselfAdapter;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.databinding.FragmentBookselfBinding;
import com.garsatra.books.fragment.base.BaseFragment;
import com.garsatra.books.view.WebLoading;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import event.ResumeEvent;

import listener.BookshelfDialogCallback;

import callback.BookshelfActionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookselfFragment extends BaseFragment
        implements BookshelfView, BookshelfActionHandler,
        WebLoading.CallBackListener {

    public FragmentBookselfBinding binding;
    public RestoreDialog tipDialog;

    /**
     * While false, initView runs autoRefresh; a RESUME event sets it to true and runs autoRefresh
     * itself, so later view rebuilds skip that call.
     */
    public boolean needRefresh = false;

    public ImageView moreButton;
    public ImageView historyButton;


    /**
     * Set by the "showAll" event and copied to the adapter; onBookClick checks it to toggle
     * selection instead of opening the reader.
     */
    public boolean isEditMode;
    public RecyclerView recyclerView;
    public BookselfAdapter bookselfAdapter;
    public SwipeRefreshLayout refreshLayout;


    /**
     * Recommendations given to this view are not displayed here; they are passed straight to the
     * presenter's uploadBookUpdates with true.
     */
    @Override
    public void showRecommend(List<RecommendBook> recommend) {
        ((BookshelfPresenter) presenter).uploadBookUpdates(recommend, true);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_bookself, container, false);
        // id follows each lookup so the exception below names the first view found missing; for
        // example, if recycler_bookshelf is absent the chain stops after the three earlier checks
        // and reports that id.
        int id = R.id.history;
        ImageView history = ViewBindings.findChildViewById(view, R.id.history);
        if (history != null) {
            id = R.id.loading;
            WebLoading loading = ViewBindings.findChildViewById(view, R.id.loading);
            if (loading != null) {
                id = R.id.more;
                ImageView more = ViewBindings.findChildViewById(view, R.id.more);
                if (more != null) {
                    id = R.id.recycler_bookshelf;
                    RecyclerView recyclerBookshelf = ViewBindings.findChildViewById(view,
                            R.id.recycler_bookshelf);
                    if (recyclerBookshelf != null) {
                        id = R.id.refresh_layout;
                        SwipeRefreshLayout refresh = ViewBindings.findChildViewById(view,
                                R.id.refresh_layout);
                        if (refresh != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(view,
                                    R.id.title);
                            if (title != null) {
                                id = R.id.toolbar;
                                RelativeLayout toolbar = ViewBindings.findChildViewById(view,
                                        R.id.toolbar);
                                if (toolbar != null) {
                                    // The cast requires the layout's top-level view to be a
                                    // RelativeLayout.
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new FragmentBookselfBinding(root, history, loading, more,
                                            recyclerBookshelf, refresh, title, toolbar);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public BasePresenter createPresenter() {
        return new BookshelfPresenter();
    }

    @Override
    public void loadData() {
        ((BookshelfPresenter) presenter).loadRecommendations();
    }

    @Override
    public void initView() {
        moreButton = binding.more;
        historyButton = binding.history;

        //设置下拉刷新的按钮的颜色及时回调函数
        refreshLayout = binding.refreshLayout;
        // The spinner takes its colour from the theme, read through the application instance.
        refreshLayout.setColorSchemeColors(ThemeUtils.getThemeColor(DDApplication.instance));
        refreshLayout.setOnRefreshListener(new AppCallbackHandler(this, 4));

        binding.rootView.findViewById(R.id.empty_view);
        binding.loading.setVisibility(View.VISIBLE);
        // The widget stays visible in loading mode until showLoading, showError or showBooks hides
        // it or switches it to error mode.
        binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
        binding.loading.setErrorListener(this);
        //初始化书架布局
        recyclerView = binding.recyclerBookshelf;
        // Books are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        bookselfAdapter = new BookselfAdapter(getContext());
        bookselfAdapter.setOnBookItemClickListener(this);
        recyclerView.setAdapter(bookselfAdapter);
        moreButton.setOnClickListener(new SharedClickListener(this, 16));
        historyButton.setOnClickListener(new MultiClickListener(this, 15));
        // Sort method 1 is reported as "lastread" and any other value as "update", with the gender
        // setting sent as "num"; setUserVisibleHint sends the same event.
        AnalyticsHelper.reportEventWithTwoPairs("dh_store_show", "arrange", PrefsHelper.getSortMethod() == 1 ? "lastread" : "update", "num", String.valueOf(AppConfig.getGender()));
        if (!needRefresh) {
            autoRefresh();
        }
        // The dialog is created once per fragment instance and kept in tipDialog; each initView
        // then asks it to check and show itself.
        if (tipDialog == null) {
            tipDialog = new RestoreDialog(requireContext());
            tipDialog.callback = new BookshelfDialogCallback(this);
        }
        tipDialog.checkAndShow();
    }


    /**
     * A detached fragment yields null, which callers check for; a host of any other activity type
     * would throw ClassCastException.
     */
    public final MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }


    //自动刷新
    public void autoRefresh() {
        if (presenter != null) {
            if (ClipboardHelper.isCopyPending() && PreferenceStore.getInstance().prefs.getBoolean("key_frist_tuijian", true)) {
                refreshLayout.setRefreshing(true);
                ((BookshelfPresenter) presenter).syncFromServer();
            }
        }
    }

    /**
     * The list must be non-null and modifiable. The add-more placeholder is appended only when the
     * adapter exists, the list has no placeholder yet and holds fewer than 200 books: 5 books give
     * the adapter 6 entries, the last with isAddMore set, while 200 books get none. The entry is
     * added to the list passed in, so if the same list arrives again the scan finds it and the
     * adapter is left unchanged. The refresh spinner is stopped in every case.
     */
    public final void updateBooks(List<RecommendBook> recommend) {
        ((BookshelfPresenter) presenter).markRecentRead();
        boolean hasAddMore = false;
        for (int i = 0; i < recommend.size(); i++) {
            if (recommend.get(i).isAddMore) {
                hasAddMore = true;
            }
        }
        if (bookselfAdapter != null && !hasAddMore) {
            if (recommend.size() < 200) {
                RecommendBook addMore = new RecommendBook();
                addMore.isAddMore = true;
                recommend.add(addMore);
            }
            bookselfAdapter.books = recommend;
            bookselfAdapter.notifyDataSetChanged();
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * With force false nothing happens; with true the adapter shows a list holding only the
     * add-more placeholder, which showBooks uses when it gets no books.
     */
    public final void showAddMoreOnly(boolean force) {
        if (force) {
            ArrayList<RecommendBook> recommend = new ArrayList<>();
            RecommendBook addMore = new RecommendBook();
            addMore.isAddMore = true;
            recommend.add(addMore);
            bookselfAdapter.books = recommend;
            bookselfAdapter.notifyDataSetChanged();
        }
    }

    //更新选中的合集数量
    public void updateSelectedCount() {
        // The adapter's selected count is pushed to MainActivity; with no activity attached it is
        // dropped.
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }
        int selectedCount = bookselfAdapter.getSelectedCount();
        mainActivity.updateDeleteCount(selectedCount);
    }

    //显示或隐藏所有书架选择按钮
    @Subscribe(tags = {@Tag("showAll")}, thread = EventThread.MAIN_THREAD)
    public void showAll(Boolean event) {
        // The flag is kept even when the adapter is not built yet; an existing adapter gets it at
        // once and redraws.
        isEditMode = event;
        if (bookselfAdapter != null) {
            bookselfAdapter.editMode = isEditMode;
            bookselfAdapter.notifyDataSetChanged();
        }
    }

    //全选或全部不选
    @Subscribe(tags = {@Tag("selectAll")}, thread = EventThread.MAIN_THREAD)
    public void selecteAll(Boolean isSelected) {
        if (bookselfAdapter != null) {
            // Every non-null entry, the add-more placeholder included, takes the new state; the
            // count is pushed to MainActivity even when the adapter is null.
            for (int i = 0; i < bookselfAdapter.books.size(); i++) {
                RecommendBook book = bookselfAdapter.books.get(i);
                if (book != null) {
                    book.isSeleted = isSelected;
                }
            }
            bookselfAdapter.notifyDataSetChanged();
        }
        updateSelectedCount();
    }

    //删除选中图书
    @Subscribe(tags = {@Tag("deleteAll")}, thread = EventThread.MAIN_THREAD)
    public void delete(Boolean isDeleteALl) {
        if (bookselfAdapter == null) {
            return;
        }
        // The confirmation dialog opens only when at least one book is selected, and its result
        // comes back through a BookshelfDialogCallback holding this fragment; with none selected a
        // toast says so.
        if (bookselfAdapter.getSelectedCount() > 0) {
            DeleteBookDialog deleteBookDialog = new DeleteBookDialog(getActivity());
            deleteBookDialog.setCallback(new BookshelfDialogCallback(this));
            deleteBookDialog.show();
        } else {
            AppUtils.showToastRes(R.string.not_select_any);
        }
    }

    @Override
    public void showBookMenu(int position) {
        List<RecommendBook> books = bookselfAdapter.books;
        // Positions past the last entry return without a menu; for example, position 3 on a
        // three-entry list.
        if (position > books.size() - 1) {
            return;
        }
        RecommendBook book = books.get(position);
        if (book == null) {
            return;
        }
        AnalyticsHelper.reportEvent("dh_store_touch_tips_show");
        // isTop chooses the label of the pin item and is stored in OperateCallback together with
        // the book and position, so the callback carries the state the menu was built with.
        boolean isTop = AppConfig.isTopBook(book);
        BookOperateDialog operateDialog = new BookOperateDialog(getContext());
        operateDialog.titleText.setText(book.bookName);
        operateDialog.topBookText.setText(isTop ? R.string.cancle_top_book : R.string.top_book);
        OperateCallback bookOperateCallback = new OperateCallback(this, book, position, isTop);
        operateDialog.cancelButton.setOnClickListener(new MultiClickListener(operateDialog, 11));
        operateDialog.bookInfoText.setOnClickListener(new BookOperateClickListener(operateDialog, bookOperateCallback, 1));
        operateDialog.topBookText.setOnClickListener(new listeners.MultiClickListener(operateDialog, bookOperateCallback, 8));
        operateDialog.deleteButton.setOnClickListener(new BookOperateClickListener(operateDialog, bookOperateCallback, 0));
        operateDialog.show();
    }

    @Override
    public void showCategoryTab() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return;
        }
        ViewPager pager = mainActivity.viewPager;
        if (pager != null) {
            // The MainActivity pager moves to page index 1; nothing happens when the activity or
            // its pager is missing.
            pager.setCurrentItem(1);
        }
    }

    @Override
    public void onBookClick(int position) {
        // position indexes the presenter's list and, in edit mode, the adapter's list as well; a
        // null or empty presenter list only shows a loading-error toast.
        List<RecommendBook> books = ((BookshelfPresenter) presenter).getBooks();
        if (books == null || books.isEmpty()) {
            AppUtils.showToastRes(R.string.loading_error);
            return;
        }
        RecommendBook book = books.get(position);
        if (isEditMode) {
            // Selection is toggled on the presenter's entry and copied to the adapter's entry at
            // the same position; only that row is redrawn, then the count is pushed to
            // MainActivity.
            boolean selected = !book.isSeleted;
            book.isSeleted = selected;
            RecommendBook shown = bookselfAdapter.books.get(position);
            if (shown != null) {
                shown.isSeleted = selected;
            }
            bookselfAdapter.notifyItemChanged(position);
            updateSelectedCount();
        } else {
            // 阅读模式
            AnalyticsHelper.reportEventWithPair("dh_store_click_book", "book_id", book._id);
            Intent intent = new Intent(getContext(), ReadActivity.class);
            // The book reaches ReadActivity through IntentDataHolder.cache under this key rather than
            // inside the Intent; the key carries the current time in milliseconds.
            String key = "book" + System.currentTimeMillis();
            intent.putExtra("bookKey", key);
            // Throws NullPointerException when getInstance returns null, before the static cache
            // is touched.
            Objects.requireNonNull(IntentDataHolder.getInstance());
            IntentDataHolder.cache.put(key, book);
            book.hasReadBefore = true;
            startActivity(intent);
            Activity activity = getActivity();
            Objects.requireNonNull(activity);
            // The reader opens with a fade in and the shelf fades out; the activity must still be
            // attached or requireNonNull throws.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            ThreadUtil.execute(new RecommendBookTask(book, 1));
        }
    }

    @Override
    public void onClickRetry() {
        // Retry puts the widget back in loading mode and asks the presenter to load again.
        binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
        ((BookshelfPresenter) presenter).loadRecommendations();
    }

    @Override
    public void showLoading() {
        // The loading widget is hidden and the presenter's books are shown when it already has
        // some; with none the grid keeps what it had.
        binding.loading.setVisibility(View.GONE);
        List<RecommendBook> books = ((BookshelfPresenter) presenter).getBooks();
        if (books != null && !books.isEmpty()) {
            updateBooks(books);
        }
    }

    @Override
    public void showError() {
        binding.loading.setVisibility(View.GONE);
        // Books the presenter already holds are shown despite the error; the network-error view
        // with its reload button appears only when there are none.
        List<RecommendBook> books = ((BookshelfPresenter) presenter).getBooks();
        if (books != null && !books.isEmpty()) {
            updateBooks(books);
        } else {
            binding.loading.setVisibility(View.VISIBLE);
            binding.loading.showByModel(WebLoading.HINT_MODE.NETWORK_ERROR, getString(R.string.loading_error), getString(R.string.reload));
        }
    }

    @Override
    public void showBooks(List<RecommendBook> books) {
        // A null or empty list still shows the add-more tile through showAddMoreOnly.
        binding.loading.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        if (books != null && !books.isEmpty()) {
            updateBooks(books);
        } else {
            showAddMoreOnly(true);
        }
    }

    @Override
    public void onNormalClick() {
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Subscribe methods below receive RxBus events only between this registration and the
        // unregister call in onDestroy.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }


    @Subscribe(tags = {@Tag("resetAll")}, thread = EventThread.MAIN_THREAD)
    public void resetAll(Boolean isResetAll) {
        // Restores the bookshelf title and shows the more and history buttons again.
        binding.title.setText(R.string.bookself);
        binding.more.setVisibility(View.VISIBLE);
        binding.history.setVisibility(View.VISIBLE);
    }

    @Subscribe(tags = { @Tag("RESUME") }, thread = EventThread.MAIN_THREAD)
    public void resumeEvent(ResumeEvent event) {
        // needRefresh is set before autoRefresh runs; the presenter's refreshBookshelf is then
        // called whether or not a sync started.
        needRefresh = true;
        autoRefresh();
        ((BookshelfPresenter) presenter).refreshBookshelf();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing is reported or refreshed when the fragment becomes hidden or no presenter exists
        // yet.
        if (isVisibleToUser && presenter != null) {
            AnalyticsHelper.reportEventWithTwoPairs("dh_store_show", "arrange", PrefsHelper.getSortMethod() == 1 ? "lastread" : "update", "num", String.valueOf(AppConfig.getGender()));
            ((BookshelfPresenter) presenter).refreshBookshelf();
        }
    }

    /** The long-press menu's callback: the book, its shelf position and whether it is on top. */
    public static class OperateCallback implements BookOperateDialog.BookOperateCallback {
        /**
         * All four values are final and set once by the constructor.
         */
        public final BaseFragment fragment;
        public final RecommendBook book;
        public final int position;
        public final boolean top;

        public OperateCallback(BaseFragment fragment, RecommendBook book, int position, boolean top) {
            this.fragment = fragment;
            this.book = book;
            this.position = position;
            this.top = top;
        }
    }
}
