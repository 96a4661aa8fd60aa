/*
 * Hosts the app's four-tab main screen. It builds its layout binding by hand, links a ViewPager of
 * four fragments to a CommonTabLayout, and runs a select-and-delete mode through the bottom menu.
 * The actual selection and deletion happen elsewhere: this activity only posts RxBus events tagged
 * selectAll, showAll, deleteAll and resetAll, and it reacts to jumpMainPage, recreate and
 * change_theme events. initData must run before any callback that touches binding, viewPager or
 * bottomMenu, because those fields stay null until it assigns them. initData may also show a
 * rating prompt and always shows two dialogs; onDestroy uploads each shelved book's last read
 * chapter.
 */
package com.garsatra.books.activity;

import YMX.MAX;

import mvp.BasePresenter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsHelper;
import app.api.BookApi;
import com.garsatra.books.dialog.RatingDialog;
import com.garsatra.books.dialog.UninstallDialog;
import com.garsatra.books.dialog.UpgradeDialog;
import app.prefs.PrefsHelper;
import app.ui.MainPageChangeListener;
import app.ui.MainTabSelectListener;
import app.ui.MultiClickListener;
import app.ui.SharedClickListener;
import app.ui.UpdateResponseObserver;
import app.util.PreferenceStore;
import app.util.StartupJob;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.CheckUtils;
import tab.TabEntity;

import com.garsatra.books.activity.base.BaseThemeActivity;
import com.garsatra.books.adapter.MainPagerAdapter;
import com.garsatra.books.bean.GlobalUpdateBean;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.bean.UpBean;
import com.garsatra.books.databinding.ActivityMainBinding;
import com.garsatra.books.fragment.BookselfFragment;
import com.garsatra.books.fragment.CategoryFragment;
import com.garsatra.books.fragment.FindBookFragment;
import com.garsatra.books.fragment.SettingFragment;
import com.garsatra.books.view.NoneScrollViewPager;
import com.garsatra.books.view.tablayout.CommonTabLayout;
import com.garsatra.books.view.tablayout.listener.CustomTabEntity;
import com.ddyd.nbsdbxyh.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import theme.ColorUtils;
import theme.ThemeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import event.JumpPageEvent;
import event.ResumeEvent;
import event.ThemeChangeEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// 主页面入口
public class MainActivity extends BaseThemeActivity<BasePresenter> implements View.OnClickListener {

    /**
     * Null until initData assigns it; onResume and onThemeChanged dereference it without a check.
     */
    public ActivityMainBinding binding;

    public MainPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public View bottomMenu;
    public CommonTabLayout tabLayout;
    public TextView selectAllText;
    public TextView deleteText;
    /**
     * Decides what the next Select All press sends. onClick posts the current value, then flips
     * it. setSelectMode overwrites it with the mode flag.
     */
    public boolean allSelected = true;
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    /**
     * Read by the same index as tabTitles and the fragment list in initData. All three must keep
     * the same order and length, or the TabEntity loop reads past the icon arrays.
     */
    public int[] unselectedIcons = {
            R.mipmap.tab_home_unselect,
            R.mipmap.tab_findbook_unselect,
            R.mipmap.tab_category_unselect,
            R.mipmap.tab_my_unselect};
    public int[] selectedIcons = {
            R.mipmap.tab_home_select,
            R.mipmap.tab_findbook_select,
            R.mipmap.tab_category_select,
            R.mipmap.tab_my_select};

    /**
     * This screen has no presenter, so it hands null to the base class.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        tabTitles.add(getString(R.string.bookself));
        tabTitles.add(getString(R.string.findbook));
        tabTitles.add(getString(R.string.category));
        tabTitles.add(getString(R.string.my));

        // Paints the window background with the theme colour before the layout is inflated, so the
        // root shows it from the start.
        getWindow().getDecorView().setBackgroundColor(ThemeUtils.getBackgroundColor(this));

        // Inflates with no parent, then looks up each required child in turn. missingId is moved
        // forward before each lookup, so when a lookup returns null it still names that view. For
        // example, if delete is absent, the exception names R.id.delete.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int missingId = R.id.bottom_menu;
        ActivityMainBinding mainBinding = null;
        LinearLayout bottomMenuLayout = ViewBindings.findChildViewById(view, R.id.bottom_menu);
        if (bottomMenuLayout != null) {
            missingId = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(view, R.id.cancel);
            if (cancel != null) {
                missingId = R.id.delete;
                TextView delete = ViewBindings.findChildViewById(view, R.id.delete);
                if (delete != null) {
                    missingId = R.id.exit_night;
                    ImageView exitNight = ViewBindings.findChildViewById(view, R.id.exit_night);
                    if (exitNight != null) {
                        missingId = R.id.main_viewpager;
                        NoneScrollViewPager mainViewpager = ViewBindings.findChildViewById(view,
                                R.id.main_viewpager);
                        if (mainViewpager != null) {
                            missingId = R.id.select_all;
                            TextView selectAll = ViewBindings.findChildViewById(view, R.id.select_all);
                            if (selectAll != null) {
                                missingId = R.id.shadow_line;
                                View shadowLine = ViewBindings.findChildViewById(view, R.id.shadow_line);
                                if (shadowLine != null) {
                                    missingId = R.id.tab;
                                    CommonTabLayout tabView = ViewBindings.findChildViewById(view,
                                            R.id.tab);
                                    if (tabView != null) {
                                        // The inflated root is cast to RelativeLayout, so the
                                        // layout's root element must be one, or the cast throws
                                        // ClassCastException.
                                        mainBinding = new ActivityMainBinding((RelativeLayout) view, bottomMenuLayout,
                                                cancel, delete, exitNight, mainViewpager, selectAll, shadowLine,
                                                tabView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (mainBinding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = mainBinding;

        tabLayout = binding.tab;
        viewPager = binding.mainViewpager;
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));

        // The four fragments are added in the same order as tabTitles: bookshelf, find book,
        // category, then my.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new BookselfFragment());
        fragments.add(new FindBookFragment());
        fragments.add(new CategoryFragment());
        fragments.add(new SettingFragment());

        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntities.add(new TabEntity(tabTitles.get(i), selectedIcons[i], unselectedIcons[i]));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new MainTabSelectListener(this));

        // The fragments are given to the adapter before setAdapter so the pager sees its pages on
        // the first query. recreate later iterates this same list.
        pagerAdapter.fragments = fragments;
        viewPager.setAdapter(pagerAdapter);

        // With four pages, a limit of 3 keeps every fragment attached while the user moves between
        // tabs.
        viewPager.setOffscreenPageLimit(3);

        bottomMenu = binding.bottomMenu;
        selectAllText = binding.selectAll;
        selectAllText.setOnClickListener(this);
        deleteText = binding.delete;
        deleteText.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        setContentView(binding.getRoot());

        // Lazily creates the CheckUtils singleton with double-checked locking. requireNonNull then
        // confirms it exists.
        if (CheckUtils.instance == null) {
            synchronized (CheckUtils.class) {
                if (CheckUtils.instance == null) {
                    CheckUtils.instance = new CheckUtils();
                }
            }
        }
        Objects.requireNonNull(CheckUtils.instance);

        {
            // The rating prompt appears only if all of these hold: SWITCH_GP is true (default
            // true); the com.android.vending package is installed; key_has_click_rating is false;
            // APP_SYNC is empty or its up_vc is at most 1210; at least three cold starts are
            // recorded; install was at least a day ago; and no prompt was shown in the last three
            // days.
            boolean showRating = false;
            if (PreferenceStore.getInstance().prefs.getBoolean("SWITCH_GP", true)) {
                // 是否安装了 Google Play
                boolean hasGooglePlay = false;
                if (!"com.android.vending".isEmpty()) {
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // so the catch turns "not installed" into false.
                        hasGooglePlay = getPackageManager().getPackageInfo("com.android.vending", 0) != null;
                    } catch (PackageManager.NameNotFoundException e) {
                        hasGooglePlay = false;
                    }
                }
                if (hasGooglePlay && !PreferenceStore.getInstance().prefs.getBoolean("key_has_click_rating", false)) {
                    String syncJson = PreferenceStore.getInstance().prefs.getString("APP_SYNC", "");
                    if (syncJson.isEmpty()
                            || new com.google.gson.Gson().fromJson(syncJson, GlobalUpdateBean.class).up_vc <= 1210) {
                        // While fewer than three cold starts are stored, this run only counts one.
                        // Starting from 0, runs one to three store 1, 2 and 3, and none of them
                        // show the prompt. The fourth run reads 3 and moves on to the time checks.
                        if (PrefsHelper.getColdStartCount() < 3) {
                            int coldStartCount = PrefsHelper.getColdStartCount() + 1;
                            PreferenceStore store = PreferenceStore.getInstance();
                            store.editor.putInt("key_number_of_cold_starts", coldStartCount);
                            store.editor.commit();
                            PrefsHelper.getColdStartCount();
                        } else {
                            long currentTime = System.currentTimeMillis();
                            PreferenceStore store = PreferenceStore.getInstance();
                            // If no install date was stored, the default is the current time. The
                            // difference is then about 0 and fails the one-day test of 86,400,000
                            // ms.
                            long installTime = store.prefs.getLong("key_install_date", System.currentTimeMillis());
                            if ((currentTime - installTime) >= 24 * 3600 * 1000L) {
                                long ratingTime = PreferenceStore.getInstance().prefs.getLong("key_rating_show_date", 0L);
                                // Zero means the prompt was never shown. Otherwise at least
                                // 259,200,000 ms (three days) must have passed since the last
                                // showing.
                                if (ratingTime == 0 || (System.currentTimeMillis() - ratingTime) >= 3 * 24 * 3600 * 1000L) {
                                    long showTime = System.currentTimeMillis();
                                    PreferenceStore ratingStore = PreferenceStore.getInstance();
                                    // The show time is saved with a synchronous commit before the
                                    // dialog opens, so the three-day wait starts now even if the
                                    // dialog is closed at once.
                                    ratingStore.editor.putLong("key_rating_show_date", showTime);
                                    ratingStore.editor.commit();
                                    showRating = true;
                                }
                            }
                        }
                    }
                }
            }
            if (showRating) {
                RatingDialog ratingDialog = new RatingDialog(MainActivity.this);
                ratingDialog.ratingUsText.setOnClickListener(new MultiClickListener(ratingDialog, 12));
                ratingDialog.closeButton.setOnClickListener(new SharedClickListener(ratingDialog, 11));
                ratingDialog.ratingBar.setOnRatingChangeListener(new listener.MultiScreenListener(ratingDialog));
                ratingDialog.show();
                // The analytics event is reported only when the prompt is actually shown.
                AnalyticsHelper.reportEvent("tips_praise_show");
            }
        }

        //删除提醒
        {
            // Each dialog is created once and kept in its field. The show call and its event run
            // every time this block runs, with no condition.
            if (deleteTipsDialog == null) {
                deleteTipsDialog = new UpgradeDialog(this);
            }
            deleteTipsDialog.show();
            AnalyticsHelper.reportEvent("delete_tips_show");
        }

        //引导
        {
            if (guideDialog == null) {
                guideDialog = new UninstallDialog(this);
            }
            guideDialog.show();
        }

        // The visibility of this button follows the night theme in onResume and onThemeChanged.
        binding.exitNight.setOnClickListener(new SharedClickListener(this, 2));
    }


    @Override
    public void initStatusBar() {
        // Picks the status bar colour, icon darkness and the settings tied to key_is_impressive,
        // then applies them. Any exception is swallowed, which leaves the status bar unstyled
        // rather than crashing.
        try {
            if (isImpressiveEnabled()) {
                statusBarTint.barParams.statusBarColor = ThemeUtils.getThemeColor(this);
            } else {
                statusBarTint.barParams.statusBarColor = ThemeUtils.getStatusBarColor(this);
            }

            // Dark icons are chosen when the colour under them is light. For example, with
            // impressive mode on, a dark theme colour and a light status-bar colour, the first
            // test fails and the second sets setDark(true, 0.2F).
            if (isImpressiveEnabled() && ColorUtils.isLightColor(ThemeUtils.getThemeColor(this))) {
                statusBarTint.setDark(true, 0.2F);
            } else if (ColorUtils.isLightColor(ThemeUtils.getStatusBarColor(this))) {
                statusBarTint.setDark(true, 0.2F);
            } else {
                statusBarTint.setDark(false, 0.0F);
            }

            // Turning key_is_impressive off (default true) forces a black bar with light-icons
            // off. This overrides the colour chosen above, because apply runs only at the end.
            if (!PreferenceStore.getInstance().prefs.getBoolean("key_is_impressive", true)) {
                statusBarTint.setColor(R.color.black);
                statusBarTint.setLightIcons(false, 0.3F);
            } else if (theme.ThemeDelegate.isSupported()) {
                statusBarTint.setBackgroundColor(ThemeUtils.getNavigationBarColor(this));
                if (ColorUtils.isLightColor(ThemeUtils.getThemeColor(this))) {
                    statusBarTint.setLightIcons(true, 0.3F);
                } else {
                    statusBarTint.setLightIcons(false, 0.3F);
                }
            }
            statusBarTint.apply();
        } catch (Exception e) {
        }
    }

    /**
     * Turns selection mode on or off. allSelected takes the mode's value. When leaving, selectAll
     * is posted with false before showAll, so listeners clear their selection before they hide it.
     * The label and the delete count reset either way.
     */
    public void setSelectMode(boolean selectMode) {
        allSelected = selectMode;
        if (!selectMode) {
            RxBus.get().post("selectAll", allSelected);
        }
        RxBus.get().post("showAll", selectMode);
        bottomMenu.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        selectAllText.setText(R.string.select_all);
        updateDeleteCount(0);
    }

    public void updateDeleteCount(int count) {
        // The delete_count string must hold one integer placeholder. A count of 3 is formatted
        // into it.
        deleteText.setText(String.format(getString(R.string.delete_count), count));
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // viewPager is null before initData, so the check guards early intents. A missing SELFPOS
        // extra selects page 0.
        if (intent != null && !(viewPager == null)) {
            int selfPos = intent.getIntExtra("SELFPOS", 0);
            viewPager.setCurrentItem(selfPos);
        }
    }

    @Override
    public void onResume() {
        MAX.zhubo(this);
        super.onResume();
        // A fresh ResumeEvent goes to RESUME subscribers on every resume, not just the first.
        RxBus.get().post("RESUME", new ResumeEvent());
        binding.exitNight.setVisibility(PrefsHelper.isNightTheme() ? View.VISIBLE : View.GONE);
    }


    /**
     * Moves the pager to event.page when another component posts jumpMainPage. It is ignored
     * before the pager exists.
     */
    @Subscribe(tags = {@Tag("jumpMainPage")}, thread = EventThread.MAIN_THREAD)
    public void jumpPage(JumpPageEvent event) {
        if (viewPager != null) {
            viewPager.setCurrentItem(event.page);
        }
    }

    @Override
    public void onBackPressed() {
        // While the bottom menu is showing, Back leaves selection mode and posts resetAll, the
        // same steps as the cancel button, instead of closing the activity.
        if (bottomMenu.getVisibility() == View.VISIBLE) {
            allSelected = true;
            setSelectMode(false);
            RxBus.get().post("resetAll", true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                // The current flag is posted first, then flipped. After entering the mode with
                // true, the first press posts true and shows select_none; the second press posts
                // false and shows select_all.
                RxBus.get().post("selectAll", allSelected);
                selectAllText.setText(allSelected ? R.string.select_none : R.string.select_all);
                allSelected = !allSelected;
                break;
            case R.id.delete:
                // 删除操作
                RxBus.get().post("deleteAll", true);
                break;
            case R.id.cancel:
                allSelected = true;
                setSelectMode(false);
                RxBus.get().post("resetAll", true);
                break;
        }
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Builds one UpBean per shelved book, with the book id, the lastChapter from its read
        // progress, and type 0. An empty shelf still sends an empty list. The upload runs on the
        // io scheduler with a 180-second timeout, and the result is delivered on the main thread.
        List<RecommendBook> list = AppConfig.getBookshelfBooks();
        ArrayList<UpBean> listNew = new ArrayList<>();
        if (!list.isEmpty()) {
            for (RecommendBook bean : list) {
                UpBean upBean = new UpBean();
                upBean.zs_id = bean._id;
                upBean.chapter = AppUtils.getInstance().getReadProgress(bean._id).lastChapter;
                upBean.type = 0;
                listNew.add(upBean);
            }
        }
        new BookApi()
                .uploadBookUpdates(listNew)
                .timeout(180, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateResponseObserver(MainActivity.this));

    }

    /**
     * Kept between initData calls, so each dialog is built only once per activity instance.
     */
    public UpgradeDialog deleteTipsDialog;
    public UninstallDialog guideDialog;

    @Override
    public void onStart() {
        super.onStart();
        // 在默认调度器上启动协程
        // This runs on every onStart, so a new job starts each time the activity becomes visible.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new StartupJob());
    }


    /**
     * Lets any component trigger recreate through RxBus. The Boolean payload is ignored.
     */
    @Subscribe(tags = @Tag("recreate"), thread = EventThread.MAIN_THREAD)
    public void recreate(Boolean isRecreate) {
        recreate();
    }

    //遍历Fragment并销毁
    @Override
    public void recreate() {
        // Schedules removal of every pager fragment, allowing state loss, before the base
        // recreate. Any exception during removal is ignored so that recreate still runs.
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : pagerAdapter.fragments) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
        } catch (Exception e) {

        }
        super.recreate();
    }


    /**
     * The exit-night button is shown only while the night theme is active.
     */
    @Subscribe(tags = {@Tag("change_theme")}, thread = EventThread.MAIN_THREAD)
    public void onThemeChanged(ThemeChangeEvent event) {
        binding.exitNight.setVisibility(PrefsHelper.isNightTheme() ? View.VISIBLE : View.GONE);
    }
}
