/*
 * Hosts a two-page recommendation screen: a tab strip over a ViewPager with two
 * GenderRecommendFragment pages. initView gives page 0 the gender code that matches the stored
 * preference (1 for male, 2 otherwise) and page 1 the other code, with the titles ordered to
 * match. On the "refresh_recommend" bus event it reassigns both codes, rebinds the tabs and has
 * both pages reload their books. When the screen becomes visible, it reports which gender's page
 * is showing.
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

import app.analytics.AnalyticsHelper;
import app.prefs.PrefsHelper;

import com.garsatra.books.adapter.MainPagerAdapter;
import com.garsatra.books.databinding.FragmentFindbookBinding;
import com.garsatra.books.fragment.base.BaseFragment;
import com.garsatra.books.view.page.ReadPageConfig;
import com.garsatra.books.view.tablayout.SlidingTabLayout;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

public class FindBookFragment extends BaseFragment<BasePresenter> {

    public FragmentFindbookBinding binding;


    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public MainPagerAdapter pagerAdapter;
    public GenderRecommendFragment maleFragment;
    public GenderRecommendFragment femaleFragment;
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
        View view = inflater.inflate(R.layout.fragment_findbook, container, false);
        // id tracks the view being looked up, so the exception names the one that is missing.
        int id = R.id.gender_tab;
        SlidingTabLayout tab = ViewBindings.findChildViewById(view, id);
        if (tab != null) {
            id = R.id.gender_viewpager;
            ViewPager pager = ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                 binding = new FragmentFindbookBinding(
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
        viewPager = binding.genderViewpager;
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager());
        boolean isMale = PrefsHelper.isMale();
        // maleFragment always sits on page 0 and holds the preferred gender; with a female
        // preference it gets code 2 and femaleFragment gets 1.
        maleFragment = new GenderRecommendFragment();
        maleFragment.gender = isMale ? 1 : 2;
        femaleFragment = new GenderRecommendFragment();
        femaleFragment.gender = isMale ? 2 : 1;
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(maleFragment);
        fragments.add(femaleFragment);
        pagerAdapter.fragments = fragments;
        viewPager.setAdapter(pagerAdapter);
        // The chosen title list starts with the preferred gender, so tab 0 always labels the page
        // that holds that gender's code.
        tabLayout.setViewPager(viewPager, isMale ? maleFirstTitles : femaleFirstTitles);
    }

    @Override
    public void loadData() {
        //do nothing
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy and outlives the view, which is why update
        // checks pagerAdapter first.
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
        // viewPager is null until initView. Page 0 reports the preferred gender and page 1 the
        // other; for example, a female preference on page 1 reports "male".
        if (isVisibleToUser && viewPager != null) {
            int index = viewPager.getCurrentItem();
            boolean isMale = PrefsHelper.isMale();
            if (index == 0) {
                AnalyticsHelper.reportEventWithPair("dh_find_show", "type", isMale ? "male" : "female");
            } else {
                AnalyticsHelper.reportEventWithPair("dh_find_show", "type", isMale ? "female" : "male");
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh_recommend")})
    public void update(ReadPageConfig config) {
        // Before initView has built the pages there is nothing to update; initView reads the
        // preference itself.
        if (pagerAdapter == null) return;
        // The codes are reassigned before the refresh so both pages reload for the new preference:
        // switching to male gives page 0 code 1 and page 1 code 2, then loadBooks runs on each.
        boolean isMale = PrefsHelper.isMale();
        maleFragment.gender = isMale ? 1 : 2;
        femaleFragment.gender = isMale ? 2 : 1;
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setViewPager(viewPager, isMale ? maleFirstTitles : femaleFirstTitles);
        maleFragment.loadBooks();
        femaleFragment.loadBooks();
    }

}
