/*
 * Bottom menu of the reading screen: a bar of entries (catalog, style, night mode, settings) above
 * four stacked panels, of which each open method leaves exactly one visible. setListener hands the
 * activity and the four panel callbacks down to the panels, wires the bar entries and refreshes
 * the night-mode label, so nothing reacts to taps before it is called. A ContentObserver on the
 * system screen-brightness setting moves the style panel's brightness slider while the reader
 * follows the system light; it is registered on attach or in setListener and removed on detach.
 * Most of the remaining public methods forward to the chapter panel or the listening panel.
 */
package com.garsatra.books.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.analytics.AnalyticsHelper;
import cache.IntentDataHolder;
import app.prefs.PrefsHelper;
import app.tts.SpeechController;
import app.ui.AppCallbackHandler;
import app.util.ScreenBrightnessKt;
import app.util.AppUtils;

import com.garsatra.books.activity.CatlogActivity;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.databinding.LayoutBottomMenuBinding;
import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;

import java.util.List;

/**
 * 阅读底部菜单
 */
public class BottomMenu extends FrameLayout {

    private LayoutBottomMenuBinding binding = LayoutBottomMenuBinding.inflate(LayoutInflater.from(getContext()), this, true);

    private BottomChapterSetting.Callback chapterCallBack;
    private BottomStyleSetting.Callback styleCallBack;
    private BottomScreenSetting.Callback screenCallBack;
    private BottomReadSetting.Callback readCallBack;

    private ReadActivity activity;
    private BottomChapterSetting chapterLayout;
    private BottomStyleSetting styleLayout;
    private BottomScreenSetting settingLayout;
    private BottomReadSetting readSettingLayout;
    private ReadPageConfig readPageConfig = ReadPageConfig.getInstance();
    /**
     * Its Handler runs on the main looper, so onChange arrives on the UI thread and may touch
     * views. It returns early while styleLayout is still null, and it moves the slider only when
     * the reader is set to follow the system light and an activity is known.
     */
    private final ContentObserver brightnessObserver = new ContentObserver(
            new Handler(Looper.getMainLooper())) {
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (styleLayout == null) {
            return;
        }
        if (readPageConfig.getLightFollowSys() && activity != null) {
            styleLayout.setBrightnessProgress(ScreenBrightnessKt.getScreenBrightness(activity));
            }

        };
    };

    public BottomMenu(Context context) {
        super(context);
        init(context);
    }

    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindView() {

        // Each panel gets the activity and its own callback and binds its own listeners in its
        // setListener; this relies on init having already looked the panels up.
        binding.chapterLayout.setListener(activity, chapterCallBack);
        binding.styleLayout.setListener(activity, styleCallBack, new AppCallbackHandler(this, 5));
        binding.settingLayout.setListener(activity, screenCallBack);
        binding.readSettingLayout.setListener(activity, readCallBack);

        //打开目录
        binding.menuCatalog.setOnClickListener(this::onChapterListClick);
        //打开字体
        binding.menuStyle.setOnClickListener(this::onOpenAdjustClick);
        //切换夜间模式
        binding.menuNight.setOnClickListener(this::onNightModeClick);
        //更多设置
        binding.menuSetting.setOnClickListener(this::onMoreSettingClick);
        // Sets the bar's label and icon from the stored theme once at setup.
        initNightMode();

    }

    private void init(Context context) {
        chapterLayout = binding.chapterLayout;
        styleLayout = binding.styleLayout;
        settingLayout = binding.settingLayout;
        readSettingLayout = binding.readSettingLayout;

        // Prevent touches on the menu from passing through to the reader below.
        binding.navigationBar.setOnClickListener(null);
    }

    /**
     * 字体调整
     */
    private void onOpenAdjustClick(View view) {
        AnalyticsHelper.reportEventWithPair("reader_menu_click", "type", "style");
        openAdjust();
    }

    /**
     * 切换夜间模式
     */
    private void onNightModeClick(View view) {
        toggleNightMode();
    }

    /**
     * 打开设置界面
     */
    private void onMoreSettingClick(View view) {
        AnalyticsHelper.reportEventWithPair("reader_menu_click", "type", "sets");
        openMoreSetting();
    }

    /**
     * 打开目录
     */
    private void onChapterListClick(View view) {
        // Without an activity the catalog is not launched, and only the panel reset at the end
        // happens.
        if (activity != null) {
            activity.hideMenu();
            AnalyticsHelper.reportEventWithPair("reader_menu_click", "type", "directory");
            RecommendBook book = activity.presenter.getBook();
            List<BookChapterBean> chapterList = activity.presenter.getChapterList();
            Intent intent = new Intent(activity, CatlogActivity.class);
            // Book and chapter list go into IntentDataHolder's shared cache under keys made unique
            // by the current time, and the Intent carries only the key strings; for a time value
            // of 123 the extras are bookKey=book123 and chapterListKey=chapterList123.
            String key = String.valueOf(System.currentTimeMillis());
            intent.putExtra("bookKey", "book" + key);
            IntentDataHolder.getInstance();
            IntentDataHolder.cache.put("book" + key, book);
            intent.putExtra("chapterListKey", "chapterList" + key);
            IntentDataHolder.getInstance();
            IntentDataHolder.cache.put("chapterList" + key, chapterList);
            activity.startActivity(intent);
        }
        // Runs whether or not the catalog was launched, leaving the chapter panel as the visible
        // one.
        openChapterList();
    }

    private void initNightMode() {
        boolean isNightTheme = PrefsHelper.isNightTheme();

        // Label and icon name the mode a tap would switch to: in night theme they offer day,
        // otherwise night.
        binding.tvNight.setText(isNightTheme ? R.string.day_type : R.string.night_type);
        binding.ivNight.setImageResource(isNightTheme ? R.mipmap.ic_menu_day : R.mipmap.ic_menu_night);
        styleLayout.refreshNightMode();
    }

    //切换夜间模式
    private void toggleNightMode() {
        if(activity == null) return;
        // The target state, the opposite of the stored one; it is written back only further down,
        // after the background has been switched.
        boolean isNightTheme = !PrefsHelper.isNightTheme();
        int textDrawableIndex;
        if(isNightTheme) {

            // Entering night: the current background index is saved as the day colour before
            // anything switches to index 5, so leaving night can restore it.
            PrefsHelper.setDayColor(readPageConfig.getTextDrawableIndex());
            styleLayout.initReaderBg(5);
            styleCallBack.bgChange(5);
            AppUtils.showToastThrottled(getContext().getString(R.string.enter_night_mode));
        } else {
            // Leaving night: the index saved on entry is applied to both the style panel and the
            // style callback.
            textDrawableIndex = PrefsHelper.getDayColor();
            styleLayout.initReaderBg(textDrawableIndex);
            styleCallBack.bgChange(textDrawableIndex);
            AppUtils.showToastThrottled(getContext().getString(R.string.exit_night_mode));
        }
        // Reports day_night when entering night theme and night_day when leaving it.
        AnalyticsHelper.reportEventWithPair("reader_menu_click", "type", isNightTheme ? "day_night" : "night_day");

        // Stored before initNightMode below, which reads the theme back from PrefsHelper to choose
        // the new label and icon.
        PrefsHelper.setNightTheme(isNightTheme);

        if(PrefsHelper.isNightTheme()){
            boolean isFollowSystem = activity.readConfig.getLightFollowSys();
            if(!isFollowSystem) {
                activity.toggleLight(false);
            } else {
                activity.toggleLight(false);
            }
        } else {
            activity.toggleLight(false);
        }

        initNightMode();
        styleLayout.setBrightness(false,true,-1);
    }

    /**
     * 打开字体调整
     */
    public void openAdjust() {
        // Acts as a toggle: a second tap while the style panel is already open falls back to the
        // chapter panel.
        if (styleLayout.getVisibility() == VISIBLE) {
            openChapterList();
        } else {
            chapterLayout.setVisibility(GONE);
            styleLayout.setVisibility(VISIBLE);
            settingLayout.setVisibility(GONE);
            readSettingLayout.setVisibility(GONE);
            readPageConfig.setCanClickTurn(true);
            styleLayout.initBgSelector();
            styleLayout.setBrightness(false,true,-1);
        }
    }

    /**
     * 打开目录
     */
    public void openChapterList() {

        // All four visibilities are set, so exactly one panel remains shown whichever panel was
        // open before.
        chapterLayout.setVisibility(VISIBLE);
        styleLayout.setVisibility(GONE);
        settingLayout.setVisibility(GONE);
        readSettingLayout.setVisibility(GONE);
        readPageConfig.setCanClickTurn(true);
    }

    public void openMoreSetting() {
        // Same toggle as openAdjust, applied to the settings panel.
        if (settingLayout.getVisibility() == VISIBLE) {
            openChapterList();
        } else {
            chapterLayout.setVisibility(GONE);
            styleLayout.setVisibility(GONE);
            settingLayout.setVisibility(VISIBLE);
            readSettingLayout.setVisibility(GONE);
            readPageConfig.setCanClickTurn(true);
        }
    }

    public void openReadSetting() {
        // Reports the current speech speed and read name each time the listening panel opens; the
        // clock value sent here is the constant NONE.
        AnalyticsHelper.reportEventWithThreePairs(
                "reader_voice_show",
                "speed", String.valueOf(SpeechController.speed),
                "sound", String.valueOf(readPageConfig.getReadName()),
                "clock", "NONE");
        chapterLayout.setVisibility(GONE);
        styleLayout.setVisibility(GONE);
        settingLayout.setVisibility(GONE);
        readSettingLayout.setVisibility(VISIBLE);
    }

    public void hideChapter() {
        chapterLayout.hideChapter();
    }

    public void updateChapter(String chapter) {
        chapterLayout.updateChapter(chapter);
    }

    public ProgressBar getReadProgress() {
        return chapterLayout.getReadProgress();
    }

    /** Moves the chapter seek bar to the chapter being read. */
    public void updateReadProgress(int chapter) {
        chapterLayout.getReadProgress().setProgress(chapter);
    }

    public void setFabNightTheme(boolean isNight) {
    }

    public void setNavigationBarHeight(int height) {
        binding.navigationBar.getLayoutParams().height = height;
    }

    public void setTvPre(boolean isPre) {
        chapterLayout.setTvPre(isPre);
    }

    public void setTvNext(boolean isNext) {
        chapterLayout.setTvNext(isNext);
    }

    public void updatePauseStatus(boolean isPause) {
        readSettingLayout.updateResume(isPause);
    }

    public void resetPauseStatus() {
        readSettingLayout.resetPauseStatus();
    }

    public void togglePause() {
        readSettingLayout.togglePause();
    }

    public void resetReadTimer() {
        // Index 0 highlights the no-timer option and restores the default timer labels.
        readSettingLayout.initSoundTime(0);
    }

    public boolean isReadSettingShow() {
        return readSettingLayout.getVisibility() == VISIBLE;
    }

    public void updateTimer(String s, long millisInFuture) {
        readSettingLayout.updateTimer(s, millisInFuture);
    }

    public boolean isAnyMenuShow() {
        // The chapter panel alone does not count: true only when the menu itself is visible and
        // the style, settings or listening panel is open.
        return (getVisibility() == VISIBLE)
                && (styleLayout.getVisibility() == VISIBLE
                    || settingLayout.getVisibility() == VISIBLE
                    || readSettingLayout.getVisibility() == VISIBLE);
    }

    public void resetTime() {
        readSettingLayout.resetTime();
    }

    public void setListener(ReadActivity activity, BottomChapterSetting.Callback chapterCallBack,
                            BottomStyleSetting.Callback styleCallBack,
                            BottomScreenSetting.Callback screenCallBack,
                            BottomReadSetting.Callback readCallBack) {
        this.chapterCallBack = chapterCallBack;
        this.styleCallBack = styleCallBack;
        this.screenCallBack = screenCallBack;
        this.readCallBack = readCallBack;
        this.activity = activity;
        // bindView passes the fields stored above on to the panels, so it has to follow them.
        bindView();
        // Before attach, onAttachedToWindow registers it; registering here too would add it twice.
        if (isAttachedToWindow()) registerContentObserver();
    }

    private void registerContentObserver() {
        // Does nothing until setListener has supplied an activity; if attach comes first, this
        // call registers nothing and setListener registers later because the view is then
        // attached, so the observer is added once either way.
        if (activity == null) return;
        ContentResolver cr = activity.getContentResolver();
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        // With true, changes to URIs below the brightness setting are reported as well.
        cr.registerContentObserver(uri, true, brightnessObserver);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerContentObserver();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // If no activity was ever set, nothing was registered, so there is nothing to remove.
        if (activity != null) {
           activity.getContentResolver().unregisterContentObserver(brightnessObserver);
        }

    }

    public void onLightSlide(int progress) {
        // Moving the brightness slider while in night theme leaves night theme through
        // toggleNightMode.
        if(PrefsHelper.isNightTheme()) {
            toggleNightMode();
        }
    }

    /** Static click entry points for the *ClickListener dispatchers. */
    public static void chapterListClick(BottomMenu menu, View view) {
        menu.onChapterListClick(view);
    }

    public static void moreSettingClick(BottomMenu menu, View view) {
        menu.onMoreSettingClick(view);
    }

    public static void nightModeClick(BottomMenu menu, View view) {
        menu.onNightModeClick(view);
    }

    public static void openAdjustClick(BottomMenu menu, View view) {
        menu.onOpenAdjustClick(view);
    }
}
