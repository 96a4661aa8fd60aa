/*
 * Shows a book's chapter catalog and its bookmarks as two swipeable pages under an action bar with
 * a back control. onCreate fills the tab titles and sets the screen orientation from
 * ReadPageConfig before calling super.onCreate. initViews reads the book and chapter list, and
 * initData builds the pager with the catalog page first and the bookmark page second. On state
 * restore the same objects are stored again under fresh keys, and the intent is pointed at them so
 * that lookups by its extras still resolve. An RxBus "recreate" event on the main thread rebuilds
 * the activity.
 */
package com.garsatra.books.activity;

import mvp.BasePresenter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsHelper;
import app.ui.CatalogPageListener;
import app.ui.SharedClickListener;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.adapter.MainPagerAdapter;
import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.databinding.ActivityCatlogBinding;
import com.garsatra.books.fragment.BookmarkFragment;
import com.garsatra.books.fragment.CatlogFragment;
import com.garsatra.books.view.page.ReadPageConfig;
import com.garsatra.books.view.tablayout.SlidingTabLayout;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import theme.ThemeUtils;

import cache.IntentDataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-tab screen for the book's chapter catalog and its bookmarks. The book and the chapter list
 * are not in the intent itself; they are fetched from the IntentDataHolder store by keys passed as
 * extras.
 */
public class CatlogActivity
    extends BaseThemeActivity<BasePresenter>
{
    public ActivityCatlogBinding binding;
    public RecommendBook recommendBook;
    public List<BookChapterBean> chapterList;
    public ReadPageConfig readPageConfig;
    public MainPagerAdapter pagerAdapter;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Filled in onCreate with the catalog title and then the bookmark title, the same order as the
     * pages in initData.
     */
    public final List<String> tabTitles;

    public CatlogActivity() {
        // The shared ReadPageConfig instance supplies the screen direction applied in onCreate.
        readPageConfig = ReadPageConfig.getInstance();
        tabTitles = new ArrayList<String>();
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter, so null is handed to the base class.
        return null;
    }

    @Override
    public void initViews() {
        // If the extra is missing or nothing is cached under the key, recommendBook stays null and
        // the analytics event below is skipped.
        final String key = this.getIntent().getStringExtra("bookKey");
        this.recommendBook = (RecommendBook) IntentDataHolder.getInstance().get(key);
        if (this.recommendBook != null) {
            AnalyticsHelper.reportEventWithTwoPairs("reader_directory_show", "book_id", this.recommendBook._id, "book_name", this.recommendBook.bookName);
        }
        final String chapterListKey = this.getIntent().getStringExtra("chapterListKey");
        // Unchecked cast; chapterList stays null when its key is missing or holds nothing.
        this.chapterList = (List<BookChapterBean>) IntentDataHolder.getInstance().get(chapterListKey);
    }

    @Override
    public void initData() {
        this.getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));
        // bind the views by hand; a missing required child view fails fast
        final View view = this.getLayoutInflater().inflate(R.layout.activity_catlog, null, false);
        // missingId is set to each ID just before that ID is looked up, so a failed lookup leaves
        // it naming that view; for example, if R.id.back is absent, the exception message ends
        // with the resource name of R.id.back.
        int missingId = R.id.action_bar;
        final RelativeLayout actionBarLayout = ViewBindings.findChildViewById(view, R.id.action_bar);
        if (actionBarLayout != null) {
            missingId = R.id.back;
            final ImageView back = ViewBindings.findChildViewById(view, R.id.back);
            if (back != null) {
                missingId = R.id.tab_tl_indicator;
                final SlidingTabLayout tabIndicator = ViewBindings.findChildViewById(view,
                        R.id.tab_tl_indicator);
                if (tabIndicator != null) {
                    missingId = R.id.tab_vp;
                    final ViewPager tabPager = ViewBindings.findChildViewById(view, R.id.tab_vp);
                    if (tabPager != null) {
                        final RelativeLayout root = (RelativeLayout) view;
                        this.binding = new ActivityCatlogBinding(root, actionBarLayout, back, tabIndicator, tabPager);
                        this.setContentView(root);
                        final ActionBar supportActionBar = this.getSupportActionBar();
                        if (supportActionBar != null) {
                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                        }
                        this.tabLayout = this.binding.tabTlIndicator;
                        this.viewPager = this.binding.tabVp;
                        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                        this.pagerAdapter = new MainPagerAdapter(supportFragmentManager);
                        // Page 0 is the catalog and page 1 the bookmarks, matching the title order
                        // added in onCreate.
                        final ArrayList<Fragment> list = new ArrayList<Fragment>();
                        final CatlogFragment catlogFragment = new CatlogFragment();
                        final BookmarkFragment bookmarkFragment = new BookmarkFragment();
                        list.add(catlogFragment);
                        list.add(bookmarkFragment);
                        this.pagerAdapter.fragments = list;
                        this.viewPager.setAdapter(this.pagerAdapter);
                        // With only two pages, a limit of 3 keeps both fragments alive instead of
                        // destroying the one that is off screen.
                        this.viewPager.setOffscreenPageLimit(3);
                        this.viewPager.addOnPageChangeListener(new CatalogPageListener(this));
                        // tabTitles already holds its two entries here, because onCreate adds them
                        // before calling super.onCreate.
                        this.tabLayout.setViewPager(this.viewPager, this.tabTitles);
                        this.binding.back.setOnClickListener(new SharedClickListener(this, 0));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the nested ifs fall through with missingId
        // naming the first view that was not found.
        final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        this.tabTitles.add(this.getString(R.string.catlog));
        this.tabTitles.add(this.getString(R.string.bookmark));
        // The orientation is set before super.onCreate runs, as are the tab titles.
        this.setScreenOrientation(this.readPageConfig.getScreenDirection());
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem menuItem) {
        // android.R.id.home is the Up button enabled in initData, and it behaves like back.
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRestoreInstanceState(@NonNull final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // cache the book and chapter list again under fresh keys and point the intent at them
        if (this.recommendBook != null) {
            // Both keys share one timestamp; at 12345 ms they would be "book12345" and
            // "chapterList12345".
            final String time = String.valueOf(System.currentTimeMillis());
            final String bookKey = "book" + time;
            this.getIntent().putExtra("bookKey", bookKey);
            IntentDataHolder.getInstance();
            IntentDataHolder.cache.put(bookKey, this.recommendBook);
            final String chapterListKey = "chapterList" + time;
            this.getIntent().putExtra("chapterListKey", chapterListKey);
            IntentDataHolder.getInstance();
            // The chapter list is stored even when it is null; only a null book skips the
            // re-caching.
            IntentDataHolder.cache.put(chapterListKey, this.chapterList);
        }
    }

    @Subscribe(tags = { @Tag("recreate") }, thread = EventThread.MAIN_THREAD)
    public void recreate(final Boolean b) {
        // Calls the no-argument Activity.recreate(); the event's Boolean value is ignored.
        this.recreate();
    }
}
