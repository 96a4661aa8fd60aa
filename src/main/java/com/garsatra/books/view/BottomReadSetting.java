/*
 * Listening panel of the reading menu: it selects one of four voices and one of four sleep-timer
 * options, sets a speech speed, and pauses or quits listening. Each tap records analytics, updates
 * the highlighted button and calls the Callback; voice and speed are also persisted. setListener
 * binds the listeners, then restores the saved voice, highlights the no-timer option and loads the
 * saved speed. The isPause flag and the pause label are kept in step by taps and by updateResume,
 * resetPauseStatus and togglePause, while updateTimer writes a countdown text over one of the
 * timer labels.
 */
package com.garsatra.books.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.analytics.AnalyticsHelper;
import app.prefs.PrefsHelper;
import app.util.PreferenceStore;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.databinding.LayoutBottomReadBinding;
import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;

public class BottomReadSetting extends FrameLayout {

    private LayoutBottomReadBinding binding = LayoutBottomReadBinding.inflate(LayoutInflater.from(getContext()), this, true);
    private TextView tvMale;
    private TextView tvFemale;
    private TextView tvLuoli;
    private TextView tvDashi;
    private TextView tvNone;
    private TextView tv15;
    private TextView tv30;
    private TextView tv60;

    private TextView tvPause;
    private TextView tvQuit;

    private Callback callback;

    /**
     * Local copy of the pause state: a tap flips it, and updateResume or resetPauseStatus
     * overwrite it from outside.
     */
    private boolean isPause;
    private ReadActivity activity;
    private AppCompatSeekBar speedProgress;

    private ReadPageConfig readPageConfig = ReadPageConfig.getInstance();

    public BottomReadSetting(Context context) {
        super(context);
        init(context);
    }

    public BottomReadSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomReadSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindView() {

        soundSetting();
        timeSetting();
        progressSetting();
        bottomSetting();
    }

    private void progressSetting() {
        speedProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Saved under key_voice_speed only when the drag ends and before the callback
                // runs; initSpeed reads the same key back on the next setListener.
                int voiceSpeed = seekBar.getProgress();
                AnalyticsHelper.reportEventWithPair("reader_voice_click", "speed", String.valueOf(voiceSpeed));
                PreferenceStore prefs = PreferenceStore.getInstance();
                prefs.editor.putInt("key_voice_speed", voiceSpeed);
                prefs.editor.commit();
                callback.onSeekProgressChange(voiceSpeed);

            }
        });
    }

    private void soundSetting() {
        tvMale.setOnClickListener(this::onMaleSoundClick);

        tvFemale.setOnClickListener(this::onFemaleSoundClick);

        tvDashi.setOnClickListener(this::onDashiSoundClick);

        tvLuoli.setOnClickListener(this::onLuoliSoundClick);
    }

    private void timeSetting() {

        tvNone.setOnClickListener(this::onNoneTimerClick);

        tv15.setOnClickListener(this::onFifteenTimerClick);

        tv30.setOnClickListener(this::onThirtyTimerClick);

        tv60.setOnClickListener(this::onSixtyTimerClick);

    }

    private void bottomSetting() {
        tvPause.setOnClickListener(this::onPauseButtonClick);

        tvQuit.setOnClickListener(this::onQuitButtonClick);
    }


    /**
     * 铃声 0->男声; 1->女声; 2->大侠; 3->萝莉
     */
    private void onMaleSoundClick(View view) {
        // Order is analytics, highlight (which also writes the read name into ReadPageConfig),
        // persisted voice type, then callback; the other three voice handlers repeat it with
        // indexes 1, 2 and 3.
        AnalyticsHelper.reportEventWithPair("reader_voice_click", "sound", String.valueOf(0));
        initSoundType(0);
        PrefsHelper.setVoiceType(0);
        callback.maleClick();
    }

    /**
     * 铃声 0->男声; 1->女声; 2->大侠; 3->萝莉
     */
    private void onFemaleSoundClick(View view) {
        AnalyticsHelper.reportEventWithPair("reader_voice_click", "sound", String.valueOf(1));
        initSoundType(1);
        PrefsHelper.setVoiceType(1);
        callback.femaleClick();
    }

    /**
     * 铃声 0->男声; 1->女声; 2->大侠; 3->萝莉
     */
    private void onDashiSoundClick(View view) {
        AnalyticsHelper.reportEventWithPair("reader_voice_click", "sound", String.valueOf(2));
        initSoundType(2);
        PrefsHelper.setVoiceType(2);
        callback.dashiClick();
    }

    /**
     * 铃声 0->男声; 1->女声; 2->大侠; 3->萝莉
     */
    private void onLuoliSoundClick(View view) {
        AnalyticsHelper.reportEventWithPair("reader_voice_click", "sound", String.valueOf(3));
        initSoundType(3);
        PrefsHelper.setVoiceType(3);
        callback.luoliClick();
    }
    /**
     * 听书定时铃声 0:无 1:15 2:30 3:60
     */
    private void onNoneTimerClick(View view) {
        // Timer handlers persist nothing: highlighting goes through initSoundTime, which also
        // restores the three timer labels, and then the callback is told.
        AnalyticsHelper.reportEventWithPair("reader_voice_click", "clock", "NONE");
        initSoundTime(0);
        callback.noneClick();
    }

    /**
     * 听书定时铃声 0:无 1:15 2:30 3:60
     */
    private void onFifteenTimerClick(View view) {
        AnalyticsHelper.reportEventWithPair("reader_voice_click", "clock", String.valueOf(15));
        initSoundTime(1);
        callback.fifteenClick();

    }

    /**
     * 听书定时铃声 0:无 1:15 2:30 3:60
     */
    private void onThirtyTimerClick(View view) {
        AnalyticsHelper.reportEventWithPair("reader_voice_click", "clock", String.valueOf(30));
        initSoundTime(2);
        callback.thirtyClick();

    }

    /**
     * 听书定时铃声 0:无 1:15 2:30 3:60
     */
    private void onSixtyTimerClick(View view) {
        AnalyticsHelper.reportEventWithPair("reader_voice_click", "clock", String.valueOf(60));
        initSoundTime(3);
        callback.sixtyClick();

    }
    /**
     * 暂停
     */
    private void onPauseButtonClick(View view) {
        // Flipped before the callback so it receives the new state; from playing, a tap sends true
        // and the label becomes continue_play.
        isPause = !isPause;
        callback.pauseClick(isPause);
        tvPause.setText(isPause ? R.string.continue_play : R.string.pause);
    }

    /**
     * 退出听书
     */
    private void onQuitButtonClick(View view) {
        callback.quitClick();
    }

    public void setListener(ReadActivity activity, Callback callback) {
        this.callback = callback;
        this.activity = activity;
        bindView();
        // Goes through initSoundType, so the saved voice is highlighted and written as the read
        // name without calling the callback.
        initSoundType(PrefsHelper.getVoiceType());
        // Each setListener starts with the no-timer option highlighted, regardless of the option
        // chosen before.
        initSoundTime(0);
        initSpeed();
    }

    private void init(Context context) {
        tvMale = binding.tvMale;
        tvFemale = binding.tvFemale;
        tvLuoli = binding.tvLuoli;
        tvDashi = binding.tvDashi;
        tvNone = binding.tvNone;
        tv15 = binding.tv15;
        tv30 = binding.tv30;
        tv60 = binding.tv60;
        tvPause = binding.tvPause;
        tvQuit = binding.tvQuit;
        speedProgress = binding.speedProgress;
    }

    private void initSoundType(int soundType) {
        // All four are cleared first so at most one stays highlighted; a value outside 0 to 3
        // leaves none highlighted but is still written as the read name.
        tvMale.setSelected(false);
        tvFemale.setSelected(false);
        tvDashi.setSelected(false);
        tvLuoli.setSelected(false);
        if (soundType == 0) {
            tvMale.setSelected(true);
        } else if (soundType == 1) {
            tvFemale.setSelected(true);
        } else if (soundType == 2) {
            tvDashi.setSelected(true);
        } else if (soundType == 3) {
            tvLuoli.setSelected(true);
        }

        readPageConfig.setReadName(soundType);
    }

    private void initSpeed() {
        // Speed ranges from 0 to 15; with nothing stored yet the bar starts at 5.
        speedProgress.setMax(15);
        speedProgress.setProgress(PreferenceStore.getInstance().prefs.getInt("key_voice_speed", 5));
    }

    public void initSoundTime(int time) {
        // Restoring the labels first clears any countdown text that updateTimer wrote.
        resetTime();
        tvNone.setSelected(false);
        tv15.setSelected(false);
        tv30.setSelected(false);
        tv60.setSelected(false);
        if (time == 0) {
            tvNone.setSelected(true);
        } else if (time == 1) {
            tv15.setSelected(true);
        } else if (time == 2) {
            tv30.setSelected(true);
        } else if (time == 3) {
            tv60.setSelected(true);
        }
    }

    public void updateResume(boolean isPause) {
        // Syncs flag and label from outside and, unlike a tap, does not call the callback.
        this.isPause = isPause;
        tvPause.setText(isPause ? R.string.continue_play : R.string.pause);
    }

    public void resetPauseStatus() {
        isPause = false;
        tvPause.setText(R.string.pause);
    }

    public void togglePause() {
        // Simulates a tap: once bindView has set the listener, this flips isPause, calls
        // pauseClick and updates the label just as a tap does.
        if (tvPause != null) tvPause.performClick();
    }

    public interface Callback {
        void maleClick();

        void femaleClick();

        void dashiClick();

        void luoliClick();

        void pauseClick(boolean isPause);

        void quitClick();

        void noneClick();

        void fifteenClick();

        void thirtyClick();

        void sixtyClick();

        void onSeekProgressChange(int progress);
    }

    public void updateTimer(String s, long millisInFuture) {
        resetTime();
        // A value of -1 leaves only the default labels. 900000 ms is 15 minutes and goes to tv15,
        // 1800000 ms is 30 minutes and goes to tv30, and every other value, for example 3600000,
        // is written over tv60.
        if (-1L == millisInFuture) {
            return;
        } else {
            resetTime();
            if (900000L == millisInFuture) {
                tv15.setText(s);
            } else if (1800000L == millisInFuture) {
                tv30.setText(s);
            } else {
                tv60.setText(s);
            }
        }


    }

    public void resetTime() {
        // Called before each highlight change and each timer update, so at most one timer label
        // ever shows countdown text.
        tv15.setText(R.string.time_15);
        tv30.setText(R.string.time_30);
        tv60.setText(R.string.time_60);
    }

    /** Static click entry points for the *ClickListener dispatchers. */
    public static void dashiSoundClick(BottomReadSetting setting, View view) {
        // Each static method forwards to the private handler of the same name with the on prefix,
        // so calling it has the same effects as a tap on that button.
        setting.onDashiSoundClick(view);
    }

    public static void femaleSoundClick(BottomReadSetting setting, View view) {
        setting.onFemaleSoundClick(view);
    }

    public static void fifteenTimerClick(BottomReadSetting setting, View view) {
        setting.onFifteenTimerClick(view);
    }

    public static void luoliSoundClick(BottomReadSetting setting, View view) {
        setting.onLuoliSoundClick(view);
    }

    public static void maleSoundClick(BottomReadSetting setting, View view) {
        setting.onMaleSoundClick(view);
    }

    public static void noneTimerClick(BottomReadSetting setting, View view) {
        setting.onNoneTimerClick(view);
    }

    public static void pauseButtonClick(BottomReadSetting setting, View view) {
        setting.onPauseButtonClick(view);
    }

    public static void quitButtonClick(BottomReadSetting setting, View view) {
        setting.onQuitButtonClick(view);
    }

    public static void sixtyTimerClick(BottomReadSetting setting, View view) {
        setting.onSixtyTimerClick(view);
    }

    public static void thirtyTimerClick(BottomReadSetting setting, View view) {
        setting.onThirtyTimerClick(view);
    }
}
