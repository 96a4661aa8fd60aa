/*
 * Shows book categories as a vertical tab list next to a pager with one page per category class.
 * loadData and retries call CategoryPresenter's loadCategories. showCategories(CategoryTags) keeps
 * the tags and picks the male or female class list from type and the gender preference. It then
 * rebuilds the titles and page fragments and calls setupPager, which makes a new pager adapter and
 * gives the titles to the tab adapter. A "refresh_recommend" RxBus event repeats that choice on
 * the stored tags, and type survives saved instance state.
 */
package com.garsatra.books.fragment;

import mvp.BasePresenter;

import convert.ChineseConverter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsHelper;
import app.prefs.PrefsHelper;
import app.util.LanguageUtils;

import app.presenter.CategoryPresenter;
import contract.CategoryView;

import com.garsatra.books.adapter.CategoryRightAdapter;
import com.garsatra.books.adapter.MainPagerAdapter;
import com.garsatra.books.bean.CategoryClasses;
import com.garsatra.books.bean.CategoryTags;
import com.garsatra.books.databinding.FragmentCategoryChildBinding;
import com.garsatra.books.fragment.base.BaseFragment;
import com.garsatra.books.view.NoneScrollViewHorPager;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import listener.PageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryChildFragment extends BaseFragment implements CategoryView,
        CategoryRightAdapter.CategoryRightListener,
        WebLoading.CallBackListener {

    public FragmentCategoryChildBinding binding;

    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    public MainPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public RecyclerView tabRecycler;
    public CategoryRightAdapter rightAdapter;

    public boolean isMale;//是否是男性分类
    public CategoryTags categoryTags;

    /**
     * 0 shows the class list that matches PrefsHelper.isMale, any other value the opposite one;
     * for example, type 1 with the male preference shows the female list with isMale false.
     */
    public int type;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_category_child, container, false);
        // id follows each lookup, so the exception below names the first view found missing; a
        // layout without verticalTabLayout passes two checks and reports that id.
        int id = R.id.category_viewpager;
        NoneScrollViewHorPager pager = ViewBindings.findChildViewById(view,
                R.id.category_viewpager);
        if (pager != null) {
            id = R.id.loading;
            WebLoading loading = ViewBindings.findChildViewById(view, R.id.loading);
            if (loading != null) {
                id = R.id.verticalTabLayout;
                RecyclerView tabLayout = ViewBindings.findChildViewById(view, R.id.verticalTabLayout);
                if (tabLayout != null) {
                    // The cast requires the layout's top-level view to be a RelativeLayout.
                    RelativeLayout root = (RelativeLayout) view;
                    binding = new FragmentCategoryChildBinding(root, pager, loading, tabLayout);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter createPresenter() {
        return new CategoryPresenter();
    }

    @Override
    public void loadData() {
        ((CategoryPresenter) presenter).loadCategories();
    }

    @Override
    public void initView() {

        viewPager = binding.categoryViewpager;
        tabRecycler = binding.verticalTabLayout;
        binding.loading.setVisibility(View.VISIBLE);
        binding.loading.setErrorListener(this);
        binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
        rightAdapter = new CategoryRightAdapter(this);
        tabRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        tabRecycler.setAdapter(rightAdapter);
        // At this point titles and fragments may still be empty, so the pager and tab list exist
        // before any categories arrive.
        setupPager();
    }

    public void showCategories(List<CategoryClasses> classes, boolean isMale) {
        // A null or empty list returns early, keeping the previous pages and isMale.
        if (classes == null || classes.isEmpty()) {
            return;
        }
        this.isMale = isMale;

        titles.clear();
        fragments.clear();

        for (int i = 0; i < classes.size(); i++) {
            CategoryClasses categoryClasses = classes.get(i);
            String className = LanguageUtils.isSimplified() ? categoryClasses.classname
                    : ChineseConverter.convert(categoryClasses.classname);

            titles.add(className);
            // Only the first class gets a TagsCateFragment and the rest get TagsFragment; each
            // page receives its title, the gender flag and the class's sorts, and
            // setRetainInstance(true) keeps the instance across configuration changes.
            if (i == 0) {
                TagsCateFragment cateFragment = new TagsCateFragment();
                cateFragment.setRetainInstance(true);
                cateFragment.isMale = isMale;
                cateFragment.title = titles.get(i);
                cateFragment.categories = categoryClasses.sorts;
                fragments.add(cateFragment);
            } else {
                TagsFragment tagsFragment = new TagsFragment();
                tagsFragment.setRetainInstance(true);
                tagsFragment.isMale = isMale;
                tagsFragment.categories = categoryClasses.sorts;
                tagsFragment.title = titles.get(i);
                fragments.add(tagsFragment);
            }

        }
        setupPager();
    }

    public final void setupPager() {
        // Before createView has built the binding there is nothing to attach, so the call returns.
        if (binding == null) {
            return;
        }
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager()) {
            @Override
            public long getItemId(int position) {
                // An id per page fragment: with the position the manager hands back the pages of the last build.
                return System.identityHashCode(fragments.get(position));
            }
        };
        // The pager and tab adapters hold the same list objects as these fields, so the clear and
        // add calls in showCategories change what they show, and each rebuild ends here to tell
        // them.
        pagerAdapter.fragments = fragments;
        // Up to five pages on each side of the current one are kept alive.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        // The last build's listener goes, so each page change is handled once.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        if (rightAdapter != null) {
            rightAdapter.categories = titles;
            rightAdapter.notifyDataSetChanged();
        }
    }


    public void reportCategoryShow() {
        if (rightAdapter == null) {
            return;
        }
        String event = isMale ? "dh_sorts_male_show" : "dh_sorts_female_show";
        int position = rightAdapter.selectedIndex;
        // Only a selectedIndex within the titles range is reported; for example, an index of -1,
        // or any index while titles is empty, sends nothing.
        if (position >= 0 && position < titles.size()) {
            AnalyticsHelper.reportEventWithPair(event, "type", titles.get(position));
        }
    }

    @Override
    public void showEmpty() {
        binding.loading.setVisibility(View.VISIBLE);
        binding.loading.showByModel(WebLoading.HINT_MODE.NETWORK_ERROR, getString(R.string.loading_error), getString(R.string.reload));
    }

    @Override
    public void onClickRetry() {
        binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
        ((CategoryPresenter) presenter).loadCategories();
    }

    @Override
    public void onNormalClick() {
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


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        super.onSaveInstanceState(outState);
        // type is saved under "type" and read back in onViewStateRestored.
        outState.putInt("type", type);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // After a restore the tab selection goes back to the first entry.
            type = savedInstanceState.getInt("type");
            if (rightAdapter != null) {
                rightAdapter.selectedIndex = 0;
                rightAdapter.notifyDataSetChanged();
            }
        }
    }



    @Subscribe(tags = {@Tag("refresh_recommend")}, thread = EventThread.MAIN_THREAD)
    public void update(ReadPageConfig config) {
        // Events that arrive before any tags have been loaded are ignored.
        if (categoryTags == null) {
            return;
        }
        boolean isMale=PrefsHelper.isMale();
        if (type == 0) {
            showCategories(isMale ? categoryTags.male : categoryTags.female, isMale);
        } else {
            showCategories(isMale ? categoryTags.female : categoryTags.male, !isMale);
        }
    }
    @Override
    public void showCategories(CategoryTags tags) {
        // The tags are kept so that later "refresh_recommend" events can rebuild the pages without
        // another load.
        this.categoryTags = tags;
        binding.loading.setVisibility(View.GONE);
        boolean isMale = PrefsHelper.isMale();
        if (type == 0) {
            showCategories(isMale ? tags.male : tags.female, isMale);
        } else {
            showCategories(isMale ? tags.female : tags.male, !isMale);
        }
    }
}
