/*
 * Shows the bookmarks saved for the book held by the hosting CatlogActivity in a vertical list, or
 * an empty-state layout when there are none. createView inflates the layout and builds the
 * binding, and initView then reads its views from that binding. initView takes the book from the
 * activity and looks up its bookmarks by id inside a Single. A non-empty result goes to the
 * adapter; anything else switches to the empty state. The fragment is registered on RxBus from
 * onCreate until onDestroyView.
 */
package com.garsatra.books.fragment;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.SharedClickListener;

import com.garsatra.books.activity.CatlogActivity;
import com.garsatra.books.adapter.BookmarkAdapter;
import com.garsatra.books.bean.BookMark;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.databinding.FragmentBookmarkBinding;
import com.garsatra.books.fragment.base.BaseFragment;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;

import callback.ResultCallback;

import io.reactivex.Single;

import java.util.List;

public class BookmarkFragment extends BaseFragment<BasePresenter> implements BookmarkAdapter.BookmarkListener {
    public FragmentBookmarkBinding binding;
    public RecyclerView recyclerView;
    public BookmarkAdapter adapter;
    public List<BookMark> bookMarks;
    public RecommendBook recommendBook;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_bookmark, container, false);
        // id always holds the resource id of the view being looked up, so when a lookup returns
        // null the exception below names that view; for example, a layout without clearAll passes
        // the first check, stops at the second and reports the clearAll id.
        int id = R.id.bookMarkRecycler;
        RecyclerView bookMarkRecycler = ViewBindings.findChildViewById(view, R.id.bookMarkRecycler);
        if (bookMarkRecycler != null) {
            id = R.id.clearAll;
            TextView clearAll = ViewBindings.findChildViewById(view, R.id.clearAll);
            if (clearAll != null) {
                id = R.id.empty_view;
                RelativeLayout emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
                if (emptyView != null) {
                    id = R.id.iv_noData;
                    ImageView noDataImage = ViewBindings.findChildViewById(view, R.id.iv_noData);
                    if (noDataImage != null) {
                        id = R.id.shadow_line;
                        View shadowLine = ViewBindings.findChildViewById(view, R.id.shadow_line);
                        if (shadowLine != null) {
                            // The cast requires the layout's top-level view to be a
                            // RelativeLayout.
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new FragmentBookmarkBinding(root, bookMarkRecycler, clearAll, emptyView,
                                    noDataImage, shadowLine);
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void initView() {
        // The book whose bookmarks are listed comes from the hosting CatlogActivity; with no
        // activity attached, initView returns before any view or adapter is set up.
        CatlogActivity activity = (CatlogActivity) getActivity();
        if (activity == null) {
            return;
        }

        recyclerView = binding.bookmarkList;

        binding.emptyText.setOnClickListener(new SharedClickListener(this,15));
        adapter = new BookmarkAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recommendBook = activity.recommendBook;

        // load the bookmarks in the background, then show them or the empty state
        Single.fromCallable(() -> {
            // The callable stores the found bookmarks in the field and returns true whenever the
            // lookup completes, so onSuccess reads the list from the field rather than from its
            // argument.
            bookMarks = new BaseBookMarkRepo().findAllByCollId(recommendBook._id);
            return true;
        }).subscribe(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                boolean loaded = (Boolean) data;
                if (loaded) {
                    if (bookMarks != null && !bookMarks.isEmpty()) {
                            // The adapter is given the same list object, and notifyDataSetChanged
                            // redraws every row.
                            adapter.bookmarks = bookMarks;
                            adapter.notifyDataSetChanged();
                    } else {
                        setEmptyState(true);
                    }
                } else {
                    setEmptyState(true);
                }
            }
        });
    }

    /**
     * true hides the recycler and emptyText and shows container, false does the reverse; here it
     * is only called with true, after a lookup that found nothing.
     */
    public final void setEmptyState(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.emptyText.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.container.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // createPresenter returns null, and nothing in this fragment calls a presenter.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From here RxBus can deliver events to this object; the registration is removed in
        // onDestroyView.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }
}
