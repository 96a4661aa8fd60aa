/*
 * Hosts a two-page category screen: a sliding tab strip over a ViewPager whose pages are two
 * CategoryChildFragment instances of type 0 and type 1. createView inflates the layout and builds
 * the binding. initView then reads that binding, creates the child pages, attaches the adapter and
 * a page-change listener, and picks the tab title order from the stored gender preference. Bus
 * events, received from onCreate to onDestroy, let other code switch pages ("jumpCatePage") or
 * re-apply the title order after the preference changes ("refresh_recommend").
 */
package com.garsatra.books.fragment;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.prefs.PrefsHelper;

import com.garsatra.books.adapter.MainPagerAdapter;
import com.garsatra.books.databinding.FragmentCategoryBinding;
import com.garsatra.books.fragment.base.BaseFragment;
import com.garsatra.books.view.page.ReadPageConfig;
import com.garsatra.books.view.tablayout.SlidingTabLayout;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import event.JumpPageEvent;

import java.util.ArrayList;
import java.util.List;

import listener.CategoryPageChangeListener;

/**
 * 分区
 */
public class CategoryFragment extends BaseFragment<BasePresenter> {

    /**
     * Set only by createView; initView dereferences it, so initView must run after a successful
     * createView.
     */
    public FragmentCategoryBinding binding;


    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public MainPagerAdapter pagerAdapter;
    public CategoryChildFragment maleFragment;
    public CategoryChildFragment femaleFragment;
    /**
     * Tab titles for a male preference: male first, then female. femaleFirstTitles holds the same
     * two strings in reverse order.
     */
    public final List<String> maleFirstTitles = new ArrayList<>();
    public final List<String> femaleFirstTitles = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Refilled on each new view, so a recreated view keeps two titles.
        maleFirstTitles.clear();
        femaleFirstTitles.clear();
        maleFirstTitles.add(getString(R.string.gender_male));
        maleFirstTitles.add(getString(R.string.gender_female));
        femaleFirstTitles.add(getString(R.string.gender_female));
        femaleFirstTitles.add(getString(R.string.gender_male));
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // id always names the view being looked up, so a failed lookup reports that view; for
        // example, a found tab with a missing pager reports the gender_viewpager resource name.
        int id = R.id.gender_tab;
        SlidingTabLayout tab = ViewBindings.findChildViewById(view, id);
        if (tab != null) {
            id = R.id.gender_viewpager;
            ViewPager pager = ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                binding = new FragmentCategoryBinding(
                    (RelativeLayout) view,
                    tab,
                    pager
                );

                return view;
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override
    public void initView() {

        tabLayout = binding.genderTab;
        viewPager =binding.genderViewpager;

        pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        // The page order below is fixed and only the title order depends on this flag, so with a
        // female preference tab 0 reads female while still showing the type-0 child.
        boolean isMale = PrefsHelper.isMale();

        maleFragment = new CategoryChildFragment();

        maleFragment.setRetainInstance(true);

        // type 0 goes with page 0 and 1 with page 1.
        maleFragment.type = 0;
        femaleFragment = new CategoryChildFragment();
        femaleFragment.setRetainInstance(true);

        femaleFragment.type = 1;
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(maleFragment);
        fragments.add(femaleFragment);
        // The list order fixes the page indexes, with maleFragment at 0 and femaleFragment at 1;
        // setUserVisibleHint relies on this mapping.
        pagerAdapter.fragments = fragments;
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, isMale ? maleFirstTitles : femaleFirstTitles);
        viewPager.addOnPageChangeListener(new CategoryPageChangeListener(this));
    }

    @Override
    public void loadData() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * 跳转到Category某页面
     *
     * @param jumpPageEvent jumpPageEvent
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("jumpCatePage")})
    public void jumpPage(JumpPageEvent jumpPageEvent) {
        // The bus delivers from onCreate onward, before any view exists, so a jump that arrives
        // earlier is dropped rather than queued.
        if (viewPager != null) {
            viewPager.setCurrentItem(jumpPageEvent.page);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so delivery follows the fragment's lifetime,
        // not its view's.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewPager is set only by initView, so a visibility change before the pages exist reports
        // nothing; index 0 reports through the type-0 child and any other index through the type-1
        // child.
        if (isVisibleToUser && viewPager != null) {
            if (viewPager.getCurrentItem() == 0) {
                maleFragment.reportCategoryShow();
            } else {
                femaleFragment.reportCategoryShow();
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh_recommend")})
    public void update(ReadPageConfig config) {
        boolean isMale = PrefsHelper.isMale();
        // Before initView has built the pages there is nothing to update; initView reads the
        // preference itself.
        if (pagerAdapter == null) return;

        // Refreshes the pages and rebinds the tabs with the title order that matches the newly
        // read preference.
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setViewPager(viewPager, isMale ? maleFirstTitles : femaleFirstTitles);
    }
}
