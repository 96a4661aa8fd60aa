/*
 * Lists a book's chapters, taking the book and its chapter list from the host CatlogActivity
 * rather than loading them itself. initView builds the adapter, marks the book's current chapter
 * and scrolls that row to the top. While the fragment exists it listens for "chapter_change"
 * events and redraws the row of the newly reached chapter for the same book.
 */
package com.garsatra.books.fragment;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garsatra.books.activity.CatlogActivity;
import com.garsatra.books.adapter.CatlogAdapter;
import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.BookContentBean;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.databinding.FragmentCatlogBinding;
import com.garsatra.books.fragment.base.BaseFragment;
import com.garsatra.books.view.fastscroll.FastScrollRecyclerView;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.List;

/**
 * 目录
 */

public class CatlogFragment extends BaseFragment<BasePresenter> implements CatlogAdapter.CatlogListener {
    public FragmentCatlogBinding binding;

    public LinearLayoutManager layoutManager;

    public CatlogAdapter adapter;

    public List<BookChapterBean> chapters;

    public RecommendBook book;

    public RecyclerView recyclerView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_catlog, container, false);
        int id = R.id.catlogRecycler;
        FastScrollRecyclerView catlogs = ViewBindings.findChildViewById(view, id);
        if (catlogs != null) {
            binding = new FragmentCatlogBinding(
                (RelativeLayout) view,
                catlogs
            );

            return view;
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public void initView() {
        // The host must be a CatlogActivity, or this cast fails; with no activity attached,
        // initView returns without building a list.
        CatlogActivity activity = (CatlogActivity) getActivity();
        if (activity == null) {
            return;
        }
        book = activity.recommendBook;
        chapters = activity.chapterList; //获取章节数据
        // If either the book or its chapters are missing, no adapter is set, so the list stays
        // blank and later chapter events do nothing.
        boolean empty = (book == null || chapters == null);
        if (empty) {
            return;
        }
        recyclerView = binding.catlogRecycler;
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CatlogAdapter(book, chapters, this, getContext());
        recyclerView.setAdapter(adapter);
        // The stored current chapter index is both the highlighted row and the scroll target; for
        // index 12, row 12 is redrawn with payload 0 and placed at the top with no offset.
        int position = book.getDurChapter();
        adapter.currentChapterIndex = position;//当前章节
        adapter.notifyItemChanged(position, 0);
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void loadData() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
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

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("chapter_change")})
    public void chapterChange(BookContentBean bookContentBean) {
        // Events for another book are skipped by comparing the event's id with the shown book's
        // id; book stays null until initView finds data.
        if (book != null && book._id.equals(bookContentBean.id)) {
            int chapterIndex = bookContentBean.getDurChapterIndex();
            // An index at or past the chapter count is ignored, so no row outside the list is
            // notified. Without a chapter list there is no adapter and nothing to notify.
            if (adapter != null && adapter.chapters.size() > chapterIndex) {
                adapter.notifyItemChanged(chapterIndex, 0);
            }
        }
    }
}
