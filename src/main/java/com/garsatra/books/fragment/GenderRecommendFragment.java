/*
 * Shows a recommendation page for one gender value: a two-column grid of hot books and a vertical
 * list of classic books, fed by a HotBookPresenter through the HotBookView callbacks. loadData and
 * the retry handler both go through loadBooks, which asks the presenter for the lists that match
 * gender. showBooks fills both adapters and hides the top loading view, while showLoadFailed turns
 * that view into an error panel with a reload action. Book taps open the book detail screen, and
 * the search, ranking and category headers either open other screens or post RxBus events, each
 * after reporting an analytics event.
 */
package com.garsatra.books.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.garsatra.books.DDApplication;
import com.garsatra.books.activity.BookInfoActivity;
import com.garsatra.books.activity.RankingActivity;
import com.garsatra.books.activity.SearchActivity;
import com.garsatra.books.adapter.ClassicAdapter;
import com.garsatra.books.adapter.HotAdapter;
import com.garsatra.books.bean.HotBookDetail;
import com.garsatra.books.databinding.FragmentGenderRecommendBinding;
import com.garsatra.books.fragment.base.BaseFragment;
import com.garsatra.books.view.WebLoading;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;

import app.analytics.AnalyticsHelper;
import app.util.AppUtils;
import contract.HotBookContract;
import contract.HotBookView;
import event.JumpPageEvent;
import mvp.BasePresenter;
import app.prefs.PrefsHelper;
import app.presenter.HotBookPresenter;
import theme.ThemeUtils;

import java.util.List;

public class GenderRecommendFragment extends BaseFragment implements HotBookView, HotAdapter.OnHotBookClickListener, ClassicAdapter.ClassicListener, View.OnClickListener, WebLoading.CallBackListener {

    /**
     * Set in createView; initView and every callback read views through it, so they rely on
     * createView having succeeded.
     */
    public FragmentGenderRecommendBinding binding;
    public HotAdapter hotAdapter;
    public ClassicAdapter classicAdapter;
    /**
     * Same view as binding.refreshLayout, cached in initView; showBooks and showLoadFailed use it
     * to stop the refresh indicator.
     */
    public SwipeRefreshLayout refreshLayout;
    /**
     * Passed to the presenter unchanged; onBookClick and the category branch of onClick treat 1 as
     * male and any other value as female.
     */
    public int gender = 1;// 性别,男或女

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the fragment host adds the returned view to parent itself.
        View view = inflater.inflate(R.layout.fragment_gender_recommend, parent, false);
        // id of the view currently looked up, reported if it is missing
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first missing
        // view; if all thirteen views are found, the binding is built and the method returns
        // before reaching the throw below.
        missingId:
        {
            id = R.id.cate_title;
            TextView cateTitle = ViewBindings.findChildViewById(view, id);
            if (cateTitle == null) {
                break missingId;
            }
            id = R.id.catogory;
            RelativeLayout catogory = ViewBindings.findChildViewById(view, id);
            if (catogory == null) {
                break missingId;
            }
            id = R.id.classic_book;
            TextView classicBook = ViewBindings.findChildViewById(view, id);
            if (classicBook == null) {
                break missingId;
            }
            id = R.id.classic_recycler;
            RecyclerView classicRecycler = ViewBindings.findChildViewById(view, id);
            if (classicRecycler == null) {
                break missingId;
            }
            id = R.id.hot_recycler;
            RecyclerView hotRecycler = ViewBindings.findChildViewById(view, id);
            if (hotRecycler == null) {
                break missingId;
            }
            id = R.id.line;
            View line = ViewBindings.findChildViewById(view, id);
            if (line == null) {
                break missingId;
            }
            id = R.id.ranking;
            RelativeLayout ranking = ViewBindings.findChildViewById(view, id);
            if (ranking == null) {
                break missingId;
            }
            id = R.id.ranking_layout;
            LinearLayout rankingLayout = ViewBindings.findChildViewById(view, id);
            if (rankingLayout == null) {
                break missingId;
            }
            id = R.id.ranking_title;
            TextView rankingTitle = ViewBindings.findChildViewById(view, id);
            if (rankingTitle == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.search;
            TextView search = ViewBindings.findChildViewById(view, id);
            if (search == null) {
                break missingId;
            }
            id = R.id.top_hot;
            TextView topHot = ViewBindings.findChildViewById(view, id);
            if (topHot == null) {
                break missingId;
            }
            id = R.id.topLoading;
            WebLoading topLoading = ViewBindings.findChildViewById(view, id);
            if (topLoading == null) {
                break missingId;
            }
            // The root is cast to RelativeLayout, so the layout's root element must be one or this
            // line throws.
            binding = new FragmentGenderRecommendBinding((RelativeLayout) view, cateTitle, catogory, classicBook,
                    classicRecycler, hotRecycler, line, ranking, rankingLayout, rankingTitle, swipeRefreshLayout,
                    search, topHot, topLoading);
            return view;
        }
        // Reached only through a break; for example, if R.id.line is absent, id still holds
        // R.id.line and the message ends with that resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter createPresenter() {
        return new HotBookPresenter();
    }

    @Override
    public void loadData() {
        // Same request path that onClickRetry uses.
        loadBooks();
    }

    @Override
    public void initView() {
        RecyclerView hotRecycler = binding.hotRecycler;
        // Two columns; vertical scrolling is switched off so the grid does not take vertical
        // scroll gestures itself.
        hotRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter gets this fragment as its click listener, so book taps arrive in
        // onBookClick.
        hotAdapter = new HotAdapter(this);
        hotRecycler.setAdapter(hotAdapter);

        RecyclerView classicRecycler = binding.classicRecycler;
        // Like the hot grid, the classic list is vertical and does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        classicRecycler.setLayoutManager(layoutManager);
        classicAdapter = new ClassicAdapter(this);
        classicRecycler.setAdapter(classicAdapter);

        refreshLayout = binding.refreshLayout;
        // The refresh spinner colour follows the theme's primary colour, read through the
        // application instance.
        refreshLayout.setColorSchemeColors(ThemeUtils.getPrimaryColor(DDApplication.instance));

        // Pull-to-refresh is handled by a listener built around this fragment rather than by a
        // method here.
        refreshLayout.setOnRefreshListener(new listener.MultiScreenListener(this));

        // The page starts in the loading state until showBooks hides it or showLoadFailed turns it
        // into an error; because this fragment is the error listener, the reload action comes back
        // to onClickRetry.
        binding.topLoading.setVisibility(View.VISIBLE);
        binding.topLoading.showByModel(WebLoading.HINT_MODE.LOADING);
        binding.topLoading.setErrorListener(this);

        // All three headers go to onClick, which branches on the view id.
        binding.catogory.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        binding.ranking.setOnClickListener(this);
    }

    public void loadBooks() {
        // Nothing is requested while presenter is null; the cast relies on the presenter from
        // createPresenter implementing HotBookContract.
        if (presenter != null) ((HotBookContract) presenter).loadBookList(gender);
    }

    @Override
    public void showLoadFailed() {
        // Stops any pull-to-refresh spinner first, then reuses the top loading view as a
        // network-error panel with a reload label, and also shows a toast.
        refreshLayout.setRefreshing(false);
        binding.topLoading.setVisibility(View.VISIBLE);
        binding.topLoading.showByModel(WebLoading.HINT_MODE.NETWORK_ERROR, getString(R.string.loading_error), getString(R.string.reload));
        AppUtils.showToastRes(R.string.loading_error);
    }

    @Override
    public void onNormalClick() {

    }

    @Override
    public void onBookClick(HotBookDetail hotBookDetail) {
        // Example: gender 1 reports the type male_hot, and gender 2 reports female_hot.
        String genderType = gender == 1 ? "male" : "female";
        AnalyticsHelper.reportEventWithTwoPairs("dh_find_click_book", "book_id", hotBookDetail._id, "type", genderType + "_" + "hot");
        BookInfoActivity.start(getActivity(), hotBookDetail._id, hotBookDetail.bookName);
    }

    @Override
    public void showBooks(List<HotBookDetail> hotBooks, List<HotBookDetail> classicBooks) {
        // The new lists replace the adapters' previous contents rather than extending them, and
        // both adapters are redrawn in full.
        binding.topLoading.setVisibility(View.GONE);

        hotAdapter.books = hotBooks;
        hotAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);

        classicAdapter.hotBooks = classicBooks;
        classicAdapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search: {
                AnalyticsHelper.reportEventWithPair("dh_find_click", "type", "search");
                Activity activity = getActivity();
                Intent intent = new Intent(activity, SearchActivity.class);
                // The TYPE extra differs per screen: search gets gender - 1 and ranking gets
                // gender, so gender 1 sends 0 here and 1 in the ranking branch.
                intent.putExtra("TYPE", gender - 1);
                activity.startActivity(intent);
                break;
            }
            case R.id.ranking: {
                AnalyticsHelper.reportEventWithPair("dh_find_click", "type", "top");
                Activity activity = getActivity();
                Intent intent = new Intent(activity, RankingActivity.class);
                intent.putExtra("TYPE", gender);
                activity.startActivity(intent);
                break;
            }
            case R.id.catogory: {
                AnalyticsHelper.reportEventWithPair("dh_find_click", "type", "sorts");
                // Two events are posted in order: first jumpMainPage with page 2, then
                // jumpCatePage with the tab computed below.
                RxBus.get().post("jumpMainPage", new JumpPageEvent(2));
                int type;
                // type is 0 when this page's gender agrees with the stored user gender and 1
                // otherwise; for example, stored male with gender 1 gives 0, and stored female
                // with gender 1 gives 1.
                if (PrefsHelper.isMale()) {
                    type = gender == 1 ? 0 : 1;
                } else {
                    type = gender == 1 ? 1 : 0;
                }
                RxBus.get().post("jumpCatePage", new JumpPageEvent(type));
                break;
            }
        }
    }

    @Override
    public void onClickRetry() {
        // Runs from the error panel's reload action; it shows the loading state again before
        // repeating the request.
        binding.topLoading.showByModel(WebLoading.HINT_MODE.LOADING);
        loadBooks();

    }
}
