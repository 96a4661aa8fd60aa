/*
 * Shows one book ranking as a list, loaded by a RankingBookPresenter from the ranking id kept in
 * rankId. The ranking to show is chosen by updateRanking events on the RxBus, which the fragment
 * listens to from onCreate to onDestroy; an event applies only when its position matches this
 * page's. rankId, gender, category, sort label and position are saved with the instance state and
 * read back in onViewStateRestored, which then reloads the list. Page shows and book taps are
 * reported to analytics with a gender label derived from position and the stored user gender.
 */
package com.garsatra.books.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.adapter.RankBookAdapter;
import com.garsatra.books.bean.RankingBook;
import com.garsatra.books.bean.RankingBookList;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.databinding.FragmentRankingBinding;
import com.garsatra.books.fragment.base.BaseFragment;
import com.garsatra.books.view.EmptyView;
import com.garsatra.books.view.WebLoading;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import app.analytics.AnalyticsHelper;
import contract.RankingBookContract;
import contract.RankingBookView;
import event.RankingEvent;
import callback.BookshelfActionHandler;
import mvp.BasePresenter;
import app.prefs.PrefsHelper;
import app.presenter.RankingBookPresenter;

import java.util.List;

public class RankingFragment extends BaseFragment implements RankingBookView, BookshelfActionHandler {

    /**
     * Set in createView; every other view access goes through it.
     */
    public FragmentRankingBinding binding;
    public RankBookAdapter adapter;
    /**
     * Empty or null means no ranking has been chosen yet, and loadData and onViewStateRestored
     * then skip the load.
     */
    public String rankId;// 排行榜Id
    /**
     * Passed to every loadRankingBooks call; within this class only onViewStateRestored assigns
     * it.
     */
    public int gender;// 性别
    /**
     * Chosen by updateRanking events; getRankCategoryName maps 0, 1 and 2 to labels for analytics.
     */
    public int rankCategory;// 类别
    /**
     * Used in analytics labels and saved state; updateRanking replaces it with the event's value.
     */
    public String rankSort = "最热榜";// 排序方式
    /**
     * Identifies this page among the ranking pages: updateRanking ignores events for other
     * positions, and reportShow treats 0 as the stored user gender and any other value as the
     * opposite one.
     */
    public int position;// 位置

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_ranking, container, false);
        // id of the view currently looked up, reported if it is missing
        int id;
        // id always holds the view being searched, so a missing view is named in the thrown
        // message; all three views are required.
        missingId:
        {
            id = R.id.bookRecycler;
            RecyclerView bookRecycler = ViewBindings.findChildViewById(view, id);
            if (bookRecycler == null) {
                break missingId;
            }
            id = R.id.empty;
            EmptyView empty = ViewBindings.findChildViewById(view, id);
            if (empty == null) {
                break missingId;
            }
            id = R.id.loading;
            WebLoading loading = ViewBindings.findChildViewById(view, id);
            if (loading == null) {
                break missingId;
            }
            // The root is cast to RelativeLayout, so the layout's root element must be one.
            binding = new FragmentRankingBinding((RelativeLayout) view, bookRecycler, empty, loading);
            return view;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter createPresenter() {
        return new RankingBookPresenter();
    }

    /**
     * Loads the ranking stored in rankId. A restored page has no id yet here; onViewStateRestored
     * loads the saved one.
     */
    @Override
    public void loadData() {
        // The second argument is true here and in onViewStateRestored, and false in updateRanking.
        if (!TextUtils.isEmpty(rankId))
            ((RankingBookContract) presenter).loadRankingBooks(rankId, true, gender);
    }

    @Override
    public void initView() {
        // Taps reach onBookClick through the listener, and the loading hint stays until a result
        // or an error arrives.
        adapter = new RankBookAdapter();
        adapter.setOnBookClickListener(this);
        binding.bookRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.bookRecycler.setAdapter(adapter);
        binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
    }

    @Override
    public void showRankingBooks(RankingBookList result, boolean reload) {
        // Hides both the empty and loading views and replaces the adapter's list with
        // result.books.
        binding.empty.setVisibility(View.GONE);
        binding.loading.setVisibility(View.GONE);
        adapter.books = result.books;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    public void showError() {
        // On failure the loading hint is replaced by the empty view; nothing is retried here.
        binding.loading.setVisibility(View.GONE);
        binding.empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecommendBooks(@NonNull List<RecommendBook> result) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so updateRanking events reach this fragment
        // for its whole lifetime, not only while it is visible.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These five keys must match the ones read in onViewStateRestored.
        outState.putString("key_id", rankId);
        outState.putInt("key_gender", gender);
        outState.putInt("key_rancate", rankCategory);
        outState.putString("key_ranksrt", rankSort);
        outState.putInt("key_position", position);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A fresh page with a null bundle keeps its current field values.
        if (savedInstanceState == null) return;
        this.rankId = savedInstanceState.getString("key_id");
        this.rankCategory = savedInstanceState.getInt("key_rancate");
        this.rankSort = savedInstanceState.getString("key_ranksrt");
        this.position = savedInstanceState.getInt("key_position");
        this.gender = savedInstanceState.getInt("key_gender");
        // Restoring with an empty id skips the load.
        if (!TextUtils.isEmpty(rankId))
            ((RankingBookContract) presenter).loadRankingBooks(rankId, true, gender);
    }

    @Subscribe(tags = {@Tag("updateRanking")}, thread = EventThread.MAIN_THREAD)
    public void updateRanking(final RankingEvent event) {
        // Each subscribed ranking page receives the event; only the page whose position equals
        // event.position reacts.
        if (position != event.position) return;
        rankCategory = event.rankCategory;
        rankSort = event.rankSort;
        // The old list is cleared and the loading view shown, so stale books do not stay on screen
        // while the new ranking loads.
        binding.empty.setVisibility(View.GONE);
        binding.loading.setVisibility(View.VISIBLE);
        adapter.books.clear();
        adapter.notifyDataSetChanged();
        // Reported after rankCategory and rankSort are updated, so the event carries the new
        // values. rankId takes event.rankId, so a later loadData or restore loads the same ranking.
        reportShow();
        rankId = event.rankId;
        ((RankingBookContract) presenter).loadRankingBooks(rankId, false, gender);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, a show event is reported with the current category
        // and sort.
        if (isVisibleToUser)
            reportShow();
    }

    public final void reportShow() {
        boolean isMale = PrefsHelper.isMale();
        // Example: stored male with position 0 reports male, and stored male with position 1
        // reports female.
        boolean value = position == 0 ? isMale : !isMale;

        // The event key is the gender label, and the value joins the category label and the sort
        // with an underscore.
        AnalyticsHelper.reportEventWithPair("top_list_show", value ? "male" : "female", getRankCategoryName() + "_" + rankSort);
    }

    public final String getRankCategoryName() {
        // Any rankCategory other than 0, 1 or 2 falls back to the same label as 0.
        String typeText = "周";
        switch (rankCategory) {
            case 0: typeText = "周";break;
            case 1: typeText = "月";break;
            case 2: typeText = "总";break;
        }
        return typeText;
    }

    @Override
    public void showBookMenu(int position) {
    }

    @Override
    public void onBookClick(int position) {
        RankingBook item;
        // Bounds check: with three books, positions 0 to 2 open a book, while -1 or 3 give null
        // and the tap is ignored.
        if (position >= 0 && position <= adapter.books.size() - 1) {
            item = adapter.books.get(position);
        } else {
            item = null;
        }
        if (item != null) {
            boolean isMale = PrefsHelper.isMale();
            // this.position is the page position, not the tapped row; the gender label is derived
            // the same way as in reportShow.
            boolean value = this.position == 0 ? isMale : !isMale;
            String genderType = value ? "male" : "female";
            // The type value joins the gender label, the category label and the sort with
            // underscores.
            AnalyticsHelper.reportEventWithTwoPairs("top_list_click", "book_id", item._id, "type", genderType + "_" + getRankCategoryName() + "_" + rankSort);

            BookInfoActivity.start(getActivity(), item._id, item.bookName);
        }
    }
}
