/*
 * Bottom panel of reader style settings: brightness, text size, bold, line spacing, background and
 * page-turn mode. init caches the views and the ReadPageConfig instance. setListener records the
 * host, the callbacks and the current system brightness, binds the handlers and restores every
 * control from the config. Handlers write changes to ReadPageConfig, report reader_style_click
 * events and notify Callback through bgChange, upTextSize or upPageMode. Brightness passes through
 * setBrightness, which picks the system brightness, the stored light level or a seek bar value
 * from the follow-system flag and the night theme, and hands the result to
 * ScreenBrightnessKt.setWindowBrightness.
 */
package com.garsatra.books.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.databinding.LayoutBottomStyleBinding;
import com.garsatra.books.view.page.ReadPageConfig;

import app.analytics.AnalyticsHelper;
import app.prefs.PrefsHelper;
import app.util.ScreenBrightnessKt;

public class BottomStyleSetting extends FrameLayout {

    private LayoutBottomStyleBinding binding;


    private InternalCallback internalCallback;

    /**
     * Receives the seek bar progress each time a drag on the brightness bar starts.
     */
    public interface InternalCallback {
        void onLightSlide(int progress);
    }

    public interface Callback {
        void bgChange(int index);
        void upTextSize();
        void upPageMode();
    }

    private ReadActivity activity;
    private Callback callback;
    private AppCompatSeekBar lightProgress;
    private CheckBox flowSystem;
    private ImageView tvFontDecrease, tvFontIncrease;
    private TextView tvSize;
    private ImageView tvSpacingDecrease, tvSpacingIncrease;
    private TextView tvSpacing, tvBold;
    private ImageView ivBg1, ivBg2, ivBg3, ivBg4, ivBg5, ivBg6;
    private TextView tvCover, tvSimulation, tvScroll, tvNone;
    private ReadPageConfig readPageConfig;
    /**
     * Text size limits: increases stop at 40 and decreases stop at 10.
     */
    private static final int MAX_TEXTSIZE = 40;
    private static final int MIN_TEXTSIZE = 10;
    /**
     * Brightness percent read once in setListener; it is used while brightness follows the system.
     */
    private int systemBrightness = 0;
    public BottomStyleSetting(Context context) {
        super(context);
        init(context);
    }

    public BottomStyleSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomStyleSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Night theme forces 10 regardless of other settings; otherwise it gives the captured
     * systemBrightness when following the system, else the stored light level.
     */
    private int getSystemBrightness() {
        if (PrefsHelper.isNightTheme())
            return 10;
        return readPageConfig.getLightFollowSys() ? systemBrightness : readPageConfig.getLight();
    }


    private void bgSetting() {
        ivBg1.setOnClickListener(this::onBg1Click);
        ivBg2.setOnClickListener(this::onBg2Click);
        ivBg3.setOnClickListener(this::onBg3Click);
        ivBg4.setOnClickListener(this::onBg4Click);
        ivBg5.setOnClickListener(this::onBg5Click);
        ivBg6.setOnClickListener(this::onBg6Click);
    }

    private void bindView() {
        lightSetting();
        textSizeSetting();
        bgSetting();
        readerModeSetting();
    }

    /**
     * Only looks up views and wires no listeners, so nothing reacts to clicks until setListener
     * runs.
     */
    private void init(Context context) {
        binding = LayoutBottomStyleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        readPageConfig = ReadPageConfig.getInstance();
        lightProgress = binding.lightProgress;
        flowSystem = binding.flowSystem;
        tvFontDecrease = binding.decreaseTextsize;
        tvFontIncrease = binding.addTextsize;
        tvSize = binding.textSize;

        tvSpacingDecrease = binding.decreaseSpacing;
        tvSpacingIncrease = binding.addSpacing;
        tvSpacing = binding.tvSimulter;

        tvBold = binding.tvBlod;

        ivBg1 = binding.bg1;
        ivBg2 = binding.bg2;
        ivBg3 = binding.bg3;
        ivBg4 = binding.bg4;
        ivBg5 = binding.bg5;
        ivBg6 = binding.bg6;

        // These four views take the page mode indices 0 to 3 used by initPageMode, in this order.
        tvCover = binding.tvCover;
        tvSimulation = binding.tvScroll;
        tvScroll = binding.tvRolling;
        tvNone = binding.tvLight;

    }

    public void initBgSelector() {
        initReaderBg(readPageConfig.getTextDrawableIndex());
    }

    public void initLight() {
        // bindView runs before this in setListener, so a changed progress reaches the seek bar
        // listener, which applies it through setBrightness.
        lightProgress.setProgress(readPageConfig.getLight());
        flowSystem.setChecked(readPageConfig.getLightFollowSys());
        // The stored level is applied directly only when brightness does not follow the system.
        if (!readPageConfig.getLightFollowSys()) {
            setScreenBrightness(readPageConfig.getLight());
        }
    }

    private void initPageMode(int index) {
        // All four are cleared so at most one stays selected; an index outside 0 to 3 selects none
        // but is still stored.
        tvCover.setSelected(false);
        tvSimulation.setSelected(false);
        tvScroll.setSelected(false);
        tvNone.setSelected(false);
        switch (index) {
            case 0:
                tvCover.setSelected(true);
                break;
            case 1:
                tvSimulation.setSelected(true);
                break;
            case 2:
                tvScroll.setSelected(true);
                break;
            case 3:
                tvNone.setSelected(true);
                break;
        }
        readPageConfig.setPageMode(index);
    }

    private void initTextSize() {
        boolean isBold = readPageConfig.getTextBold();
        tvBold.setSelected(isBold);
        tvSize.setText(String.valueOf(readPageConfig.getTextSize()));
        // The line multiplier is shown to one decimal, e.g. 1.5 appears as 1.5.
        tvSpacing.setText(String.format("%.1f", readPageConfig.getLineMultiplier()));
    }

    public void initReaderBg(int index) {
        // Same clear-then-select rule as the page mode views, for indices 0 to 5.
        ivBg1.setSelected(false);
        ivBg2.setSelected(false);
        ivBg3.setSelected(false);
        ivBg4.setSelected(false);
        ivBg5.setSelected(false);
        ivBg6.setSelected(false);
        switch (index) {
            case 0:
                ivBg1.setSelected(true);
                break;
            case 1:
                ivBg2.setSelected(true);
                break;
            case 2:
                ivBg3.setSelected(true);
                break;
            case 3:
                ivBg4.setSelected(true);
                break;
            case 4:
                ivBg5.setSelected(true);
                break;
            case 5:
                ivBg6.setSelected(true);
                break;
        }
        readPageConfig.setTextDrawableIndex(index);
    }

    /**
     * Each background click selects its view and stores the index in ReadPageConfig, notifies the
     * host with the same index and saves it as the day color through PrefsHelper.
     */
    private void onBg1Click(View view) {
        initReaderBg(0);
        callback.bgChange(0);
        PrefsHelper.setDayColor(0);
    }

    private void onBg2Click(View view) {
        initReaderBg(1);
        callback.bgChange(1);
        PrefsHelper.setDayColor(1);
    }

    private void onBg3Click(View view) {
        initReaderBg(2);
        callback.bgChange(2);
        PrefsHelper.setDayColor(2);
    }

    private void onBg4Click(View view) {
        initReaderBg(3);
        callback.bgChange(3);
        PrefsHelper.setDayColor(3);
    }

    private void onBg5Click(View view) {
        initReaderBg(4);
        callback.bgChange(4);
        PrefsHelper.setDayColor(4);
    }

    private void onBg6Click(View view) {
        initReaderBg(5);
        callback.bgChange(5);
        PrefsHelper.setDayColor(5);
    }

    private void onFlowSystemClick(View view) {
        // Flips follow-system mode and moves the bar to the resulting brightness, because increase
        // is true.
        setBrightness(true, true, -1);
    }

    private void onCoverClick(View view) {
        initPageMode(0);
        callback.upPageMode();
    }

    private void onSimulationClick(View view) {
        initPageMode(1);
        callback.upPageMode();
    }

    private void onScrollClick(View view) {
        initPageMode(2);
        callback.upPageMode();
    }

    private void onNoneClick(View view) {
        initPageMode(3);
        callback.upPageMode();
    }

    private void onFontIncreaseClick(View view) {
        int size = readPageConfig.getTextSize();
        // At the limit the size stays the same but is still shown, reported and passed to
        // upTextSize: 39 becomes 40, and 40 stays 40.
        if (size < MAX_TEXTSIZE) {
            readPageConfig.setTextSize(++size);
        }
        tvSize.setText(String.valueOf(size));
        AnalyticsHelper.reportEventWithPair("reader_style_click", "font_size", String.valueOf(size));
        callback.upTextSize();
    }

    private void onFontDecreaseClick(View view) {
        int size = readPageConfig.getTextSize();
        // Mirrors the increase: 11 becomes 10, and 10 stays 10.
        if (size > MIN_TEXTSIZE) {
            readPageConfig.setTextSize(--size);
        }
        tvSize.setText(String.valueOf(size));
        AnalyticsHelper.reportEventWithPair("reader_style_click", "font_size", String.valueOf(size));
        callback.upTextSize();
    }

    private void onBoldClick(View view) {
        boolean b = !readPageConfig.getTextBold();
        // Bold changes are reported under the font_size key, with the values bold_on or bold_off.
        AnalyticsHelper.reportEventWithPair("reader_style_click", "font_size", b ? "bold_on" : "bold_off");
        readPageConfig.setTextBold(b);
        tvBold.setSelected(b);
        callback.upTextSize();
    }

    private void onSpacingDecreaseClick(View view) {
        float spacing = readPageConfig.getLineMultiplier();
        // Steps down by 0.1 only while above 1.0, e.g. 1.5 becomes 1.4; the value is saved and
        // reported even when it did not change.
        if (spacing > 1.0f) {
            spacing -= 0.1f;
        }
        readPageConfig.setLineMultiplier(spacing);

        String text = String.format("%.1f", spacing);

        tvSpacing.setText(text);
        AnalyticsHelper.reportEventWithPair("reader_style_click", "line_height", text);
        callback.upTextSize();
    }

    private void onSpacingIncreaseClick(View view) {
        float spacing = readPageConfig.getLineMultiplier();
        // Steps up while at most 2.9, so 2.9 becomes about 3.0 and later clicks leave it there;
        // float steps are shown rounded to one decimal.
        if (spacing <= 2.9f) {
            spacing += 0.1f;
        }
        readPageConfig.setLineMultiplier(spacing);

        String text = String.format("%.1f", spacing);

        tvSpacing.setText(text);
        AnalyticsHelper.reportEventWithPair("reader_style_click", "line_height", text);
        callback.upTextSize();
    }

    private void lightSetting() {
        lightProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
                // The level is saved only for user drags outside follow-system mode, so
                // setProgress calls from code never overwrite it; the window brightness is updated
                // either way.
                if (!readPageConfig.getLightFollowSys()) {
                    if (fromTouch) {
                        readPageConfig.setLight(progress);
                    }
                }
                setBrightness(false, false, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Starting a drag while following the system turns following off without moving
                // the bar (increase is false), so the drag then sets brightness directly.
                if (readPageConfig.getLightFollowSys()) {
                    setBrightness(true, false, -1);
                }
                internalCallback.onLightSlide(seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AnalyticsHelper.reportEventWithPair("reader_style_click", "bright", String.valueOf(seekBar.getProgress()));
            }
        });
        flowSystem.setOnClickListener(this::onFlowSystemClick);
    }

    private void readerModeSetting() {
        tvCover.setOnClickListener(this::onCoverClick);
        tvSimulation.setOnClickListener(this::onSimulationClick);
        tvScroll.setOnClickListener(this::onScrollClick);
        tvNone.setOnClickListener(this::onNoneClick);
    }

    private void textSizeSetting() {
        tvFontIncrease.setOnClickListener(this::onFontIncreaseClick);
        tvFontDecrease.setOnClickListener(this::onFontDecreaseClick);
        tvBold.setOnClickListener(this::onBoldClick);
        tvSpacingDecrease.setOnClickListener(this::onSpacingDecreaseClick);
        tvSpacingIncrease.setOnClickListener(this::onSpacingIncreaseClick);
    }

    /**
     * 设置夜间独有的UI
     */
    public void refreshNightMode() {
        // In night theme the follow-system checkbox is hidden and a label is shown in its place;
        // getSystemBrightness also pins brightness to 10 in that theme.
        if (PrefsHelper.isNightTheme()) {
            binding.nightModeLabel.setVisibility(View.VISIBLE);
            binding.flowSystem.setVisibility(View.GONE);
        } else {
            binding.nightModeLabel.setVisibility(View.GONE);
            binding.flowSystem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * toggleFlow flips the follow-system flag first; a progress of -1 means use
     * getSystemBrightness instead of a bar value; increase also moves the seek bar to the applied
     * value.
     */
    public void setBrightness(Boolean toggleFlow, Boolean increase, Integer progress) {
        int screenBrightness;
        if (toggleFlow) {
            readPageConfig.setLightFollowSys(!readPageConfig.getLightFollowSys());
            if (!readPageConfig.getLightFollowSys()) {
                screenBrightness = getSystemBrightness();
            } else {
                screenBrightness = getSystemBrightness();
            }
        } else {
            if (progress == -1) {
                screenBrightness = getSystemBrightness();
            } else {
                screenBrightness = progress;
            }
        }


        // While following the system, the value computed above is not used and getSystemBrightness
        // is applied instead, e.g. 10 in night theme. Otherwise the value is applied as is: not
        // following with progress 60 gives 60, and the bar is left alone.
        if (readPageConfig.getLightFollowSys()) {
            flowSystem.setChecked(readPageConfig.getLightFollowSys());
            ScreenBrightnessKt.setWindowBrightness(getSystemBrightness(), activity, "");
            if (increase)
                lightProgress.setProgress(getSystemBrightness());
        } else {
            flowSystem.setChecked(readPageConfig.getLightFollowSys());
            ScreenBrightnessKt.setWindowBrightness(screenBrightness, activity, "");
            if (increase)
                lightProgress.setProgress(screenBrightness);
        }
    }

    /**
     * Once setListener has bound the listener, a changed progress also goes through
     * onProgressChanged and so reaches the window brightness.
     */
    public void setBrightnessProgress(int progress) {
        lightProgress.setProgress(progress);
    }

    /**
     * Must be called before the other methods: the brightness paths need activity and every click
     * handler needs callback. systemBrightness is read before initLight, and the listeners are
     * bound before the controls are restored.
     */
    public void setListener(ReadActivity activity, Callback callback, InternalCallback internalCallback) {
        this.callback = callback;
        this.activity = activity;
        this.internalCallback = internalCallback;
        this.systemBrightness = ScreenBrightnessKt.getCurrentBrightnessPercent(activity);
        bindView();
        initLight();
        initTextSize();
        initReaderBg(readPageConfig.getTextDrawableIndex());
        initPageMode(readPageConfig.getPageMode());
        refreshNightMode();
    }

    public void setScreenBrightness(int value) {
        int tmpInt = value;
        // Raised to at least 1, then mapped from the bar's percent onto the window's 0 to 1 range:
        // 100 gives 1.0, 60 gives 0.6, and 0 gives 0.01.
        if (tmpInt < 1) {
            tmpInt = 1;
        }
        // Needs activity, so it only works after setListener.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = tmpInt * 1.0f / 100.0f;
        activity.getWindow().setAttributes(lp);
    }

    public void setScreenBrightness() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // -1 is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, which hands the window's
        // brightness back to the system setting.
        lp.screenBrightness = -1.0f;
        activity.getWindow().setAttributes(lp);
    }

    /** Static click entry points for the *ClickListener dispatchers. */
    public static void dispatchBg1(BottomStyleSetting setting, View view) {
        setting.onBg1Click(view);
    }

    public static void dispatchBg3(BottomStyleSetting setting, View view) {
        setting.onBg3Click(view);
    }

    public static void dispatchBg5(BottomStyleSetting setting, View view) {
        setting.onBg5Click(view);
    }

    public static void dispatchFlowSystem(BottomStyleSetting setting, View view) {
        setting.onFlowSystemClick(view);
    }

    public static void dispatchFontDecrease(BottomStyleSetting setting, View view) {
        setting.onFontDecreaseClick(view);
    }

    public static void dispatchLineSpacingDecrease(BottomStyleSetting setting, View view) {
        setting.onSpacingDecreaseClick(view);
    }

    public static void dispatchPageModeCover(BottomStyleSetting setting, View view) {
        setting.onCoverClick(view);
    }

    public static void dispatchPageModeScroll(BottomStyleSetting setting, View view) {
        setting.onScrollClick(view);
    }
}
