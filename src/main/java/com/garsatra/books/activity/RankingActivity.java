/*
 * Shows book rankings as two gender pages in a ViewPager, beside a vertical list of ranking
 * categories. initData reads the gender from the intent and asks the presenter to load. The
 * presenter answers through showRanking or showError, and a retry from the loading view loads
 * again. The first showRanking builds both RankingFragment pages once; later tab changes only swap
 * which half of RankingList the category adapter shows. Page 0 holds rankingList.male when
 * isFemale is true and rankingList.female otherwise, and every method here that maps a page to a
 * list follows that rule.
 */
package com.garsatra.books.activity;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import contract.IRankingPresenter;
import contract.RankingView;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.adapter.MainPagerAdapter;
import com.garsatra.books.adapter.RankAdapter;
import com.garsatra.books.bean.RankingBean;
import com.garsatra.books.bean.RankingList;
import com.garsatra.books.databinding.ActivityRankingBinding;
import com.garsatra.books.fragment.RankingFragment;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.tablayout.SlidingTabLayout;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;

import app.presenter.RankingPresenter;

import event.RankingEvent;

import app.ui.RankingPageChangeListener;

import theme.ThemeUtils;
import app.analytics.AnalyticsHelper;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseThemeActivity implements RankingView, View.OnClickListener, RankAdapter.OnRankClickListener,
		WebLoading.CallBackListener {
	/**
	 * Selects which id postRankingEvent sends. With 0 it always sends the rank id. With 1 it sends
	 * monthRank and with 2 totalRank, each falling back to the id when null. Any other value posts
	 * nothing.
	 */
	public int rankType = 2;
	public ActivityRankingBinding binding;
	public SlidingTabLayout tabLayout;
	//Data
	public final List<String> titlesMaleFirst = new ArrayList<>();
	/**
	 * Both title lists hold the same two strings in opposite order, so the tab labels can follow
	 * whichever list page 0 shows.
	 */
	public final List<String> titlesFemaleFirst = new ArrayList<>();
	/**
	 * Kept from the last showRanking call and read by onTabSelected, postRankingEvent and
	 * reportRankShow, which all assume it is non-null.
	 */
	public RankingList rankingList;
	//Adapter
	public RankAdapter rankAdapter;
	/**
	 * Also serves as a flag: once set, showRanking skips rebuilding the pages and only refreshes
	 * the category list.
	 */
	public MainPagerAdapter pagerAdapter;
	//View
	public ViewPager viewPager;
	/**
	 * True only when the intent extra "TYPE" is 1; a missing extra defaults to 0, so false.
	 */
	public boolean isFemale;
	public RankingFragment firstFragment;
	public RankingFragment secondFragment;
	public List<Fragment> fragments;

	@Override
	public BasePresenter createPresenter() {
		return new RankingPresenter();
	}

	@Override
	public void initData() {
		isFemale = getIntent().getIntExtra("TYPE", 0) == 1;
		((IRankingPresenter) presenter).loadRanking();
	}

	@Override
	public void initViews() {
		getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
	}

	@Override
	public void attachPresenter() {
		super.attachPresenter();
		binding = ActivityRankingBinding.inflate(getLayoutInflater());
		tabLayout = binding.tabIndicator;
		viewPager = binding.tabVp;
		binding.back.setOnClickListener(this);
		setContentView(binding.getRoot());

		rankAdapter = new RankAdapter(this);
		binding.verticalTabLayout.setLayoutManager(new LinearLayoutManager(this));
		binding.verticalTabLayout.setAdapter(rankAdapter);
		// The loading view starts in LOADING mode and has this activity as its listener, so its
		// retry button reaches onClickRetry.
		binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
		binding.loading.setErrorListener(this);
	}

	@Override
	public void showRanking(RankingList rankingList) {
		binding.loading.setVisibility(View.GONE);
		this.rankingList = rankingList;
		if (binding != null && rankingList != null) {
			if (pagerAdapter == null) {
				pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
				firstFragment = new RankingFragment();
				// Each fragment takes the first rank id of its page's list, so both lists must be
				// non-empty here. The first page gets gender 1 when isFemale is false, and the
				// second page gets 1 when it is true.
				String id = (isFemale ? this.rankingList.male : this.rankingList.female).get(0).id;
				firstFragment.rankId = id;
				firstFragment.position = 0;
				firstFragment.gender = !isFemale ? 1 : 0;
				secondFragment = new RankingFragment();
				String secondId = (isFemale ? this.rankingList.female : this.rankingList.male).get(0).id;
				secondFragment.rankId = secondId;
				secondFragment.position = 1;
				secondFragment.gender = isFemale ? 1 : 0;
				fragments = new ArrayList<>();
				fragments.add(firstFragment);
				fragments.add(secondFragment);
				pagerAdapter.fragments = fragments;
				viewPager.setAdapter(pagerAdapter);
				viewPager.addOnPageChangeListener(new RankingPageChangeListener(this));
				// Tab title order follows the page-0 list: with isFemale the tabs read male first,
				// matching rankingList.male on page 0.
				tabLayout.setViewPager(viewPager, isFemale ? titlesMaleFirst : titlesFemaleFirst);
			}
			// Runs on every call, so a reload resets the category list to page 0's data while the
			// existing pages are kept.
			rankAdapter.rankings = isFemale ? rankingList.male : rankingList.female;
			rankAdapter.notifyDataSetChanged();
		}
	}

	public void onTabSelected(int position) {
		if (position == 0) {
			rankAdapter.rankings = isFemale ? rankingList.male : rankingList.female;
			rankAdapter.notifyDataSetChanged();
		} else if (position == 1) {
			rankAdapter.rankings = isFemale ? rankingList.female : rankingList.male;
			rankAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		titlesMaleFirst.add(getString(R.string.gender_male));
		titlesMaleFirst.add(getString(R.string.gender_female));
		titlesFemaleFirst.add(getString(R.string.gender_female));
		titlesFemaleFirst.add(getString(R.string.gender_male));
		super.onCreate(savedInstanceState);
	}

	@Override
	public void showError() {
		// The loading view is made visible again because showRanking hid it, and its retry button
		// leads to onClickRetry.
		binding.loading.setVisibility(View.VISIBLE);
		binding.loading.showByModel(WebLoading.HINT_MODE.NETWORK_ERROR, getString(R.string.loading_error),
				getString(R.string.reload));
	}

	@Override
	public void onClickRetry() {
		binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
		((IRankingPresenter) presenter).loadRanking();
	}

	public void postRankingEvent(int position, int index) {
		// firstPageRanks is the page-0 list and secondPageRanks the page-1 list, matching
		// showRanking. index must be valid in the list for the chosen position.
		List<RankingBean> firstPageRanks = isFemale ? rankingList.male : rankingList.female;
		List<RankingBean> secondPageRanks = isFemale ? rankingList.female : rankingList.male;
		RankingBean rankingBean = (position == 0 ? firstPageRanks : secondPageRanks).get(index);
		// Example with rankType 2 and position 1: the bean at index in the page-1 list is used.
		// Its totalRank is posted if set, else its id, together with page 1 and the bean's title.
		switch (rankType) {
			case 0:
				if (position == 0) {
					RxBus.get().post("updateRanking", new RankingEvent(firstPageRanks.get(index).id, 0, rankType, rankingBean.title));
				} else {
					RxBus.get().post("updateRanking", new RankingEvent(secondPageRanks.get(index).id, 1, rankType, rankingBean.title));
				}
				break;
			case 1:
				if (position == 0) {
					if (firstPageRanks.get(index).monthRank == null) {
						RxBus.get().post("updateRanking", new RankingEvent(firstPageRanks.get(index).id, 0, rankType, rankingBean.title));
					} else {
						RxBus.get().post("updateRanking", new RankingEvent(firstPageRanks.get(index).monthRank, 0, rankType, rankingBean.title));
					}
				} else {
					if (secondPageRanks.get(index).monthRank == null) {
						RxBus.get().post("updateRanking", new RankingEvent(secondPageRanks.get(index).id, 1, rankType, rankingBean.title));
					} else {
						RxBus.get().post("updateRanking", new RankingEvent(secondPageRanks.get(index).monthRank, 1, rankType, rankingBean.title));
					}
				}
				break;
			case 2:
				if (position == 0) {
					if (firstPageRanks.get(index).totalRank == null) {
						RxBus.get().post("updateRanking", new RankingEvent(firstPageRanks.get(index).id, 0, rankType, rankingBean.title));
					} else {
						RxBus.get().post("updateRanking", new RankingEvent(firstPageRanks.get(index).totalRank, 0, rankType, rankingBean.title));
					}
				} else {
					if (secondPageRanks.get(index).totalRank == null) {
						RxBus.get().post("updateRanking", new RankingEvent(secondPageRanks.get(index).id, 1, rankType, rankingBean.title));
					} else {
						RxBus.get().post("updateRanking", new RankingEvent(secondPageRanks.get(index).totalRank, 1, rankType, rankingBean.title));
					}
				}
				break;
		}
	}

	/** Reports the selected rank shown on the given page (0 male-first list, 1 the other). */
	public void reportRankShow(int position) {
		// Worked case: position 0 with isFemale true gives true == true, so rankingList.male, the
		// page-0 list. Position 1 with isFemale false gives false == false, again
		// rankingList.male, now the page-1 list.
		List<RankingBean> ranks = (position == 0) == isFemale ? rankingList.male : rankingList.female;
		// The event name is picked by comparing list identity with rankingList.male. The title
		// comes from the adapter's selected position, which must be a valid index in that list.
		AnalyticsHelper.reportEventWithPair(ranks == rankingList.male ? "dh_rank_male_show" : "dh_rank_female_show", "type", ranks.get(rankAdapter.selectedPosition).title);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
	}

	@Override
	public void onNormalClick() {
	}
}
