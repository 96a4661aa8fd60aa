/*
 * Shows the books of one major category, with up to nine minor-category chips above a pager of
 * four sort tabs: hot, score, new and finished. attachPresenter reads the category and gender from
 * the intent, inflates the layout, collects the chip views and builds one fragment per tab.
 * initViews then asks the presenter for the level-2 categories, and showLevel2Categories fills the
 * chips from the list that matches the gender. Both that first load and each chip tap post a
 * categoryUpdate event on RxBus with the chosen minor category and sort type. sortLabels is filled
 * in onCreate before super is called, and the tab strip and the sort analytics read it by index.
 */
package com.garsatra.books.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsHelper;
import mvp.BasePresenter;
import contract.CategoryLevel2Contract;
import contract.CategoryView;
import event.CategoryEvent;
import app.ui.CategoryPageListener;
import app.presenter.CategoryLevel2Presenter;
import theme.ThemeDelegate;
import theme.ThemeStyle;
import convert.ChineseConverter;
import theme.ThemeUtils;
import app.util.LanguageUtils;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.adapter.MainPagerAdapter;
import com.garsatra.books.bean.Level2CateBean;
import com.garsatra.books.bean.Level2CateList;
import com.garsatra.books.databinding.ActivityCategoryItemBinding;
import com.garsatra.books.fragment.CategoryItemFragment;
import com.garsatra.books.view.WebLoading;
import com.garsatra.books.view.tablayout.SlidingTabLayout;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class CategoryItemActivity extends BaseThemeActivity implements CategoryView, View.OnClickListener, WebLoading.CallBackListener {

    /**
     * Display names of the four tabs; each index matches the index used by getSortType and the
     * order of the fragments.
     */
    public final List<String> sortLabels = new ArrayList<>();

    public ActivityCategoryItemBinding binding;
    public String categoryName = "";
    /**
     * An empty string means chip 0, the major category itself, is selected.
     */
    public String selectedMinor = "";
    public boolean isMale;
    public View moreView;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The nine chip views in layout order; the chip at index i shows minorCategories at index i.
     */
    public List<TextView> cateViews = new ArrayList<>();
    /**
     * Index 0 is always categoryName, followed by the minors of the matching major, so the size of
     * this list decides how many chips get filled.
     */
    public List<String> minorCategories = new ArrayList<>();

    @Override
    public void showLevel2Categories(Level2CateList level2CateList) {
        binding.loading.setVisibility(View.GONE);
        // Both gender lists must be non-null even though only one is read; otherwise the loading
        // view is still hidden, but no chip is filled and no event is posted.
        if (level2CateList != null && level2CateList.male != null && level2CateList.female != null) {
            minorCategories.clear();
            minorCategories.add(categoryName);
            if (isMale) {
                for (Level2CateBean bean : level2CateList.male) {
                    if (categoryName.equals(bean.major)) {
                        minorCategories.addAll(bean.mins);
                        break;
                    }
                }
            } else {
                for (Level2CateBean bean : level2CateList.female) {
                    if (categoryName.equals(bean.major)) {
                        minorCategories.addAll(bean.mins);
                        break;
                    }
                }
            }

            // totalMin counts the major category too, so a major with three minors gives 4.
            int totalMin = minorCategories.size();

            // Up to five entries fit in the first chip row; beyond that, the hidden second row is
            // shown.
            if (minorCategories.size() <= 5) {
                moreView.setVisibility(View.GONE);
            } else {
                moreView.setVisibility(View.VISIBLE);
            }

            // Chip 0 is never relabelled here. Starting from 1, chips get labels for the minors
            // that exist and the rest of the first row is hidden: with totalMin 3, chips 1 and 2
            // get labels and chips 3 and 4 are hidden.
            if (minorCategories.size() <= 5) {
                for (int i = 1; i < 5; i++) {
                    if (totalMin == 1) {
                        cateViews.get(i).setVisibility(View.GONE);
                    } else if (totalMin == 2) {
                        if (i == 1) {
                            setCateLabel(cateViews.get(i), minorCategories.get(i));
                        } else {
                            cateViews.get(i).setVisibility(View.GONE);
                        }
                    } else if (totalMin == 3) {
                        if (i == 1) {
                            setCateLabel(cateViews.get(i), minorCategories.get(i));
                        } else if (i == 2) {
                            setCateLabel(cateViews.get(i), minorCategories.get(i));
                        } else {
                            cateViews.get(i).setVisibility(View.GONE);
                        }
                    } else if (totalMin == 4) {
                        if (i == 4) {
                            cateViews.get(i).setVisibility(View.GONE);
                        } else {
                            setCateLabel(cateViews.get(i), minorCategories.get(i));
                        }
                    } else if (totalMin == 5) {
                        setCateLabel(cateViews.get(i), minorCategories.get(i));
                    }
                }
            } else {
                // For totalMin 6, chips 1 to 5 get labels and chips 6 to 8 are blanked with empty
                // text rather than hidden. For 7 and 8, the extra chips are hidden; for 9, every
                // chip gets a label. Counts above 9 match no branch, so those chips keep their
                // layout state.
                for (int i = 1; i < cateViews.size(); i++) {
                    if (totalMin == 6) {
                        if (i <= 5) {
                            setCateLabel(cateViews.get(i), minorCategories.get(i));
                        } else {
                            cateViews.get(i).setText("");
                        }
                    } else if (totalMin == 7) {
                        if (i <= 6) {
                            setCateLabel(cateViews.get(i), minorCategories.get(i));
                        } else {
                            cateViews.get(i).setVisibility(View.GONE);
                        }
                    } else if (totalMin == 8) {
                        if (i <= 7) {
                            setCateLabel(cateViews.get(i), minorCategories.get(i));
                        } else {
                            cateViews.get(i).setVisibility(View.GONE);
                        }
                    } else if (totalMin == 9) {
                        if (i <= 8) {
                            setCateLabel(cateViews.get(i), minorCategories.get(i));
                        }
                    }
                }
            }

            // Posts the same kind of event as selectMinorCategory, with no minor and the hot sort,
            // once the chips are built.
            RxBus.get().post("categoryUpdate", new CategoryEvent("", "hot"));
        }
    }

    @Override
    public void initViews() {
        binding.loading.setVisibility(View.VISIBLE);
        binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
        // This activity is the retry listener, so onClickRetry repeats the same load.
        binding.loading.setErrorListener(this);
        ((CategoryLevel2Contract)presenter).loadLevel2Categories(categoryName);
    }

    @Override
    public void initData() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        ThemeDelegate delegate = statusBarTint;
        // After the base styling, the status, navigation and title bars are all recoloured with
        // the category header colour, and then the change is applied.
        int color = ContextCompat.getColor(delegate.context, R.color.color_cate_img_bg);
        ThemeStyle style = delegate.barParams;
        style.statusBarColor = color;
        style.navigationBarColor = color;
        style.titleBarColor = color;
        statusBarTint.apply();
    }

    @Override
    public void attachPresenter() {
        super.attachPresenter();
        // The category and gender must be read before the fragments are built, because each
        // fragment is created with them.
        categoryName = getIntent().getStringExtra("key_category");
        isMale = getIntent().getBooleanExtra("key_gender", false);
        binding = ActivityCategoryItemBinding.inflate(getLayoutInflater());
        binding.back.setOnClickListener(this);
        setContentView(binding.getRoot());
        // Chip 0 starts out selected, which matches the empty default of selectedMinor.
        binding.cate1.setSelected(true);
        cateViews.add(binding.cate1);
        cateViews.add(binding.cate2);
        cateViews.add(binding.cate3);
        cateViews.add(binding.cate4);
        cateViews.add(binding.cate5);
        cateViews.add(binding.cate6);
        cateViews.add(binding.cate7);
        cateViews.add(binding.cate8);
        cateViews.add(binding.cate9);

        for (int i = 0; i < cateViews.size(); i++) {
            cateViews.get(i).setOnClickListener(this);
        }

        moreView = binding.hidden;
        viewPager = binding.tabVp;
        tabLayout = binding.tabIndicator;

        // One fragment per tab, in the same order as sortLabels and getSortType; each one starts
        // with the selectedMinor value held at this point.
        CategoryItemFragment mCategoryItemHot = new CategoryItemFragment();
        mCategoryItemHot.setParams(categoryName, selectedMinor, isMale, "hot");
        fragments.add(mCategoryItemHot);

        CategoryItemFragment mCategoryItemScore = new CategoryItemFragment();
        mCategoryItemScore.setParams(categoryName, selectedMinor, isMale, "score");
        fragments.add(mCategoryItemScore);

        CategoryItemFragment mCategoryItemNew = new CategoryItemFragment();
        mCategoryItemNew.setParams(categoryName, selectedMinor, isMale, "new");
        fragments.add(mCategoryItemNew);

        CategoryItemFragment mCategoryItemEnd = new CategoryItemFragment();
        mCategoryItemEnd.setParams(categoryName, selectedMinor, isMale, "over");
        fragments.add(mCategoryItemEnd);

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        adapter.fragments = fragments;
        viewPager.setAdapter(adapter);
        // A limit of 4 covers all four pages, so no tab page is destroyed while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new CategoryPageListener(this));
        tabLayout.setViewPager(viewPager, sortLabels);

        // When the language is rTW, the title is converted to traditional Chinese; the chip labels
        // and the title set on selection do the same.
        binding.title.setText(LanguageUtils.language.equals("rTW") ? ChineseConverter.toTraditional(categoryName) : categoryName);

        // Reports tab 0 as shown, because the pager opens on its first page.
        reportSortShow(0);
    }

    @Override
    public BasePresenter createPresenter() {
        return new CategoryLevel2Presenter();
    }

    @Override
    public void onNormalClick() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.cate1:
                selectMinorCategory(0);
                break;
            case R.id.cate2:
                selectMinorCategory(1);
                break;
            case R.id.cate3:
                selectMinorCategory(2);
                break;
            case R.id.cate4:
                selectMinorCategory(3);
                break;
            case R.id.cate5:
                selectMinorCategory(4);
                break;
            case R.id.cate6:
                selectMinorCategory(5);
                break;
            case R.id.cate7:
                selectMinorCategory(6);
                break;
            case R.id.cate8:
                selectMinorCategory(7);
                break;
            case R.id.cate9:
                selectMinorCategory(8);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Index 0 clears selectedMinor so the major category is used. An index past the loaded minors
     * skips the event and the title update, but the loop below still moves the selected state to
     * that chip.
     */
    public final void selectMinorCategory(int index) {
        if (index < minorCategories.size()) {
            if (index > 0) {
                selectedMinor = minorCategories.get(index);
            } else {
                selectedMinor = "";
            }

            int position = viewPager.getCurrentItem();
            // The current tab's sort is kept: while the third tab is showing, the event carries
            // sort new.
            RxBus.get().post("categoryUpdate", new CategoryEvent(selectedMinor, getSortType(position)));
            String title = minorCategories.get(index);
            // An empty entry falls back to categoryName as the title.
            if (TextUtils.isEmpty(title)) {
                title = categoryName;
            }

            if (LanguageUtils.language.equals("rTW")) {
                title = ChineseConverter.toTraditional(title);
            }

            binding.title.setText(title);
        }

        for (int i = 0; i < cateViews.size(); i++) {
            if (i == index) {
                cateViews.get(i).setSelected(true);
            } else {
                cateViews.get(i).setSelected(false);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        sortLabels.add(getString(R.string.hot));
        sortLabels.add(getString(R.string.mouth));
        sortLabels.add(getString(R.string.new_bk));
        sortLabels.add(getString(R.string.ended));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClickRetry() {
        binding.loading.setVisibility(View.VISIBLE);
        binding.loading.showByModel(WebLoading.HINT_MODE.LOADING);
        ((CategoryLevel2Contract)presenter).loadLevel2Categories(categoryName);
    }

    @Override
    public void showEmpty() {
        binding.loading.setVisibility(View.VISIBLE);
        binding.loading.showByModel(WebLoading.HINT_MODE.NETWORK_ERROR, getString(R.string.loading_error), getString(R.string.reload));
    }

    public final void setCateLabel(TextView labelView, String labelName) {
        // The name is trimmed; a blank name hides the chip, but its text is still set afterwards.
        String labelString = labelName.trim();
        if (TextUtils.isEmpty(labelString)) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
        }

        if (LanguageUtils.language.equals("rTW")) {
            labelString = ChineseConverter.toTraditional(labelString);
        }

        labelView.setText(labelString);
    }

    public final String getSortType(int sortIndex) {
        // Maps a tab index to the sort key passed to the fragments and in events; an index outside
        // 0 to 3 falls back to hot.
        String sortType = "hot";
        switch(sortIndex) {
            case 0:
                sortType = "hot";
                break;

            case 1:
                sortType = "score";
                break;

            case 2:
                sortType = "new";
                break;

            case 3:
                sortType = "over";
        }

        return sortType;
    }

    public final void reportSortShow(int position) {
        // The value joins the category name and the tab's display label, as in categoryName
        // followed by "_" and the first label for tab 0, under a male or female key; position must
        // be a valid index into sortLabels.
        AnalyticsHelper.reportEventWithPair("sort_list_show", isMale?"male":"female", categoryName + "_" + sortLabels.get(position));
    }
}
