/*
 * Shows the books for one tag in four sorted tabs. onCreate fills the tab titles, and
 * attachPresenter reads the tag and gender extras, inflates and checks the layout, and sets the
 * title. It then builds one TagItemFragment per sort key (hot, score, new, over), in the same
 * order as the titles, and wires them to the pager and tab strip. The only click handled is the
 * back button, which finishes the activity.
 */
package com.garsatra.books.activity;

import mvp.BasePresenter;

import convert.ChineseConverter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsHelper;
import app.presenter.TagBookListPresenter;
import app.util.LanguageUtils;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.adapter.MainPagerAdapter;
import com.garsatra.books.databinding.ActivityTagBooksBinding;
import com.garsatra.books.fragment.TagItemFragment;
import com.garsatra.books.view.tablayout.SlidingTabLayout;
import com.ddyd.nbsdbxyh.R;

import theme.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

public class TagBooksActivity extends BaseThemeActivity<BasePresenter> implements View.OnClickListener {

    public ActivityTagBooksBinding binding;
    public boolean isMale;
    public String tagName = "";
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList();
    public SlidingTabLayout tabLayout;
    /**
     * Titles are paired with fragments by index, so this list's order must match the order the
     * fragments are added in attachPresenter.
     */
    public final List<String> tabTitles = new ArrayList();

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
    }

    @Override
    public void attachPresenter() {
        super.attachPresenter();
        this.tagName = getIntent().getStringExtra("key_tag");
        // Defaults to false when the extra is absent, which selects the female branches below.
        this.isMale = getIntent().getBooleanExtra("key_gender", false);
        View root = getLayoutInflater().inflate(R.layout.activity_tag_books, null, false);
        RelativeLayout actionBar = ViewBindings.findChildViewById(root, R.id.action_bar);
        ImageView back = ViewBindings.findChildViewById(root, R.id.back);
        SlidingTabLayout tabIndicator = ViewBindings.findChildViewById(root, R.id.tab_indicator);
        ViewPager tabVp = ViewBindings.findChildViewById(root, R.id.tab_vp);
        TextView title = ViewBindings.findChildViewById(root, R.id.title);
        // The first required view that is missing decides the reported ID
        int missingId = 0;
        if (actionBar == null) {
            missingId = R.id.action_bar;
        } else if (back == null) {
            missingId = R.id.back;
        } else if (tabIndicator == null) {
            missingId = R.id.tab_indicator;
        } else if (tabVp == null) {
            missingId = R.id.tab_vp;
        } else if (title == null) {
            missingId = R.id.title;
        }
        // Same check as the splash screen: the first missing view's resource name goes into the
        // exception message.
        if (missingId != 0) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new ActivityTagBooksBinding((RelativeLayout) root, actionBar, back, tabIndicator, tabVp, title);
        this.viewPager = tabVp;
        this.tabLayout = tabIndicator;
        back.setOnClickListener(this);
        setContentView(this.binding.getRoot());
        TextView textView = this.binding.titleText;
        String tagTitle = this.tagName;
        if (TextUtils.isEmpty(tagTitle)) {
            tagTitle = this.tagName;
        }
        // Only the displayed title is converted; the queries below still use the unconverted
        // tagName.
        if (LanguageUtils.language.equals("rTW")) {
            tagTitle = ChineseConverter.toTraditional(tagTitle);
        }
        textView.setText(tagTitle);
        // A male list passes 0 and any other list passes 1, with the same value for all four
        // fragments.
        int gender = !this.isMale ? 1 : 0;
        TagItemFragment hotFragment = new TagItemFragment();
        hotFragment.setQueryParams(this.tagName, "hot", gender);
        this.fragments.add(hotFragment);
        TagItemFragment scoreFragment = new TagItemFragment();
        scoreFragment.setQueryParams(this.tagName, "score", gender);
        this.fragments.add(scoreFragment);
        TagItemFragment newFragment = new TagItemFragment();
        newFragment.setQueryParams(this.tagName, "new", gender);
        this.fragments.add(newFragment);
        TagItemFragment overFragment = new TagItemFragment();
        overFragment.setQueryParams(this.tagName, "over", gender);
        this.fragments.add(overFragment);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mainPagerAdapter.fragments = this.fragments;
        this.viewPager.setAdapter(mainPagerAdapter);
        // With four pages, a limit of 4 keeps every page alive once it is created, so switching
        // tabs does not rebuild the fragments.
        this.viewPager.setOffscreenPageLimit(4);
        // Pairs the tab strip with the pager using the titles filled in onCreate.
        this.tabLayout.setViewPager(this.viewPager, this.tabTitles);
        // The event value joins gender and tag: for example, a male list for tag X reports
        // "male_X".
        AnalyticsHelper.reportEventWithPair("tag_list_show", "type", (this.isMale ? "male_" : "female_") + this.tagName);
    }

    @Override
    public BasePresenter createPresenter() {
        return new TagBookListPresenter();
    }

    @Override
    public void onClick(View view) {
        // Only the back view has this activity as its click listener.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The titles are added before super.onCreate, so they are in place for any setup that base
        // call triggers.
        this.tabTitles.add(getString(R.string.hot));
        this.tabTitles.add(getString(R.string.mouth));
        this.tabTitles.add(getString(R.string.new_bk));
        this.tabTitles.add(getString(R.string.ended));
        super.onCreate(bundle);
    }
}
