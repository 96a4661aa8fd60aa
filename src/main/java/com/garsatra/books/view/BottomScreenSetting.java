/*
 * Bottom panel of reader screen settings: orientation, notch, navigation-bar hiding and volume-key
 * paging. Every constructor runs init, which inflates the layout and caches the views and the
 * ReadPageConfig instance; setListener then binds the click handlers and selects each view from
 * the stored config. Each handler changes the view state, reports a reader_sets_click event and
 * writes the new value back to ReadPageConfig. The notch, navigation and orientation handlers then
 * call Callback.recreate, while volume paging shows a toast instead.
 */
package com.garsatra.books.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.databinding.LayoutBottomSettingBinding;
import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;

import app.analytics.AnalyticsHelper;
import app.util.AppUtils;

public class BottomScreenSetting extends FrameLayout {

    private LayoutBottomSettingBinding binding;

    /**
     * Invoked after every notch, navigation or orientation change, and never after a volume paging
     * change.
     */
    public interface Callback {
        void recreate();
    }

    private ReadActivity activity;
    private Callback callback;
    private ReadPageConfig readPageConfig;
    private TextView tvFlowSystem;
    private TextView tvVertical;
    private TextView tvHorizontal;
    private ImageView switchLiuhai;
    private ImageView switchNavi;
    private ImageView switchTurnPage;


    public BottomScreenSetting(Context context) {
        super(context);
        init(context);
    }

    public BottomScreenSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomScreenSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindView() {
        screenOrientationSetting();
        liuhaiSetting();
        navSetting();
        volumeTurnPageSetting();
    }

    /**
     * Only looks up views and wires no listeners, so clicks do nothing until setListener runs.
     */
    private void init(Context context) {
        binding = LayoutBottomSettingBinding.inflate(LayoutInflater.from(getContext()), this, true);
        readPageConfig = ReadPageConfig.getInstance();
        tvFlowSystem = binding.tvFlowSystem;
        tvVertical = binding.vertical;
        tvHorizontal = binding.horizontal;
        switchLiuhai = binding.switchLiuhai;
        switchNavi = binding.switchNavi;
        switchTurnPage = binding.volumePage;
    }

    /**
     * 初始化刘海
     */
    private void initLiuhai() {
        switchLiuhai.setSelected(readPageConfig.getToLh());
    }

    private void initNav() {
        switchNavi.setSelected(readPageConfig.getHideNavigationBar());
    }

    /**
     * 初始化横竖屏设置
     * flowSystem = 0
     * vertical = 1
     * horizontal = 2
     */
    private void initScreenOrientation(int type) {
        // All three are cleared first so exactly one stays selected for 0, 1 or 2; any other type
        // leaves none selected, yet it is still stored.
        tvFlowSystem.setSelected(false);
        tvVertical.setSelected(false);
        tvHorizontal.setSelected(false);
        switch (type) {
            case 0:
                tvFlowSystem.setSelected(true);
                break;
            case 1:
                tvVertical.setSelected(true);
                break;
            case 2:
                tvHorizontal.setSelected(true);
                break;
        }
        // Also writes when setListener passes in the already stored direction, which leaves the
        // value the same.
        readPageConfig.setScreenDirection(type);
    }

    /**
     * 音量键翻页
     */
    private void initVolumeTurnPage() {
        switchTurnPage.setSelected(readPageConfig.getCanKeyTurn());
    }

    private void onLiuhaiClick(View view) {
        // Flipping the view first means the event and the saved value both carry the new state,
        // e.g. an unselected switch becomes selected and is reported as on.
        switchLiuhai.setSelected(!switchLiuhai.isSelected());
        AnalyticsHelper.reportEventWithPair("reader_sets_click", "notch", switchLiuhai.isSelected() ? "on" : "off");
        readPageConfig.setToLh(switchLiuhai.isSelected());
        // callback is null until setListener runs, so this handler assumes setListener has already
        // been called.
        callback.recreate();
    }

    private void onNavClick(View view) {
        switchNavi.setSelected(!switchNavi.isSelected());
        // Same flip, report and save order as the notch switch, under the hide_memu key.
        AnalyticsHelper.reportEventWithPair("reader_sets_click", "hide_memu", switchNavi.isSelected() ? "on" : "off");
        readPageConfig.setHideNavigationBar(switchNavi.isSelected());
        callback.recreate();
    }

    private void onFollowOrientationClick(View view) {
        // Each orientation click reports its own value, selects the matching view, stores 0, 1 or
        // 2 through initScreenOrientation and then recreates.
        AnalyticsHelper.reportEventWithPair("reader_sets_click", "towards", "follow");
        initScreenOrientation(0);
        callback.recreate();
    }

    private void onPortraitClick(View view) {
        AnalyticsHelper.reportEventWithPair("reader_sets_click", "towards", "portrait");
        initScreenOrientation(1);
        callback.recreate();
    }

    private void onLandscapeClick(View view) {
        AnalyticsHelper.reportEventWithPair("reader_sets_click", "towards", "landscape");
        initScreenOrientation(2);
        callback.recreate();
    }

    private void onVolumeTurnClick(View view) {
        // Unlike the other switches this one does not call recreate; the user sees an open or
        // close toast instead.
        switchTurnPage.setSelected(!switchTurnPage.isSelected());
        AnalyticsHelper.reportEventWithPair("reader_sets_click", "volume_page", switchTurnPage.isSelected() ? "on" : "off");
        readPageConfig.setCanKeyTurn(switchTurnPage.isSelected());
        AppUtils.showToastRes(switchTurnPage.isSelected() ? R.string.open : R.string.close);
    }

    private void liuhaiSetting() {
        switchLiuhai.setOnClickListener(this::onLiuhaiClick);
    }

    private void navSetting() {
        switchNavi.setOnClickListener(this::onNavClick);
    }

    private void screenOrientationSetting() {
        tvFlowSystem.setOnClickListener(this::onFollowOrientationClick);
        tvVertical.setOnClickListener(this::onPortraitClick);
        tvHorizontal.setOnClickListener(this::onLandscapeClick);
    }

    private void volumeTurnPageSetting() {
        switchTurnPage.setOnClickListener(this::onVolumeTurnClick);
    }

    /**
     * Must be called before any click, because every handler except volume paging calls callback.
     * Listeners are bound first, then each view is restored from ReadPageConfig; calling it again
     * rebinds the same handlers.
     */
    public void setListener(ReadActivity activity, Callback callback) {
        this.callback = callback;
        this.activity = activity;
        bindView();
        initScreenOrientation(readPageConfig.getScreenDirection());
        initLiuhai();
        initNav();
        initVolumeTurnPage();
    }

    /** Static click entry points for the *ClickListener dispatchers. */
    public static void dispatchFollowOrientation(BottomScreenSetting setting, View view) {
        setting.onFollowOrientationClick(view);
    }

    /**
     * Each dispatch method only forwards to the matching private handler on the given instance,
     * exactly as the registered click listeners do.
     */
    public static void dispatchLandscape(BottomScreenSetting setting, View view) {
        setting.onLandscapeClick(view);
    }

    public static void dispatchLiuhaiSwitch(BottomScreenSetting setting, View view) {
        setting.onLiuhaiClick(view);
    }

    public static void dispatchNavSwitch(BottomScreenSetting setting, View view) {
        setting.onNavClick(view);
    }

    public static void dispatchPortrait(BottomScreenSetting setting, View view) {
        setting.onPortraitClick(view);
    }

    public static void dispatchVolumeTurnSwitch(BottomScreenSetting setting, View view) {
        setting.onVolumeTurnClick(view);
    }
}
