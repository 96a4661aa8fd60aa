/*
 * Chapter panel of the reading menu's bottom area: it shows the current chapter title, a seek bar,
 * previous and next buttons and a listen-to-book button, and turns user actions into calls on a
 * Callback. The constructors only look up views from the inflated binding, and no listener is
 * attached until setListener supplies the Callback and calls bindView. Owners push state in
 * through updateChapter, hideChapter, setTvPre and setTvNext, and can reach the seek bar through
 * getReadProgress.
 */
package com.garsatra.books.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.databinding.LayoutBottomCatlogBinding;
import com.garsatra.books.view.page.ReadPageConfig;

public class BottomChapterSetting extends FrameLayout {

    /**
     * Inflated as a field initializer, which runs right after the super constructor and before
     * init, so init can already read the child views; the true flag attaches the layout to this
     * FrameLayout.
     */
    private LayoutBottomCatlogBinding binding = LayoutBottomCatlogBinding.inflate(LayoutInflater.from(getContext()), this, true);

    /**
     * Null until setListener; the handlers call it without a check, but they are attached only in
     * bindView, which runs after it is stored.
     */
    private Callback callback;
    private ReadActivity activity;

    private AppCompatSeekBar readProgress;
    private TextView currentChapter;
    private TextView tvPre;
    private TextView tvNext;
    private View listenBook;

    private ReadPageConfig readPageConfig = ReadPageConfig.getInstance();

    public BottomChapterSetting(Context context) {
        super(context);
        init(context);
    }

    public BottomChapterSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomChapterSetting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindView() {
        //调整进度
        readProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the position at the moment the finger lifts is reported, so one drag gives
                // one skipToPage call rather than one per intermediate progress change.
                int progress = seekBar.getProgress();
                callback.skipToPage(progress);
            }
        });

        tvPre.setOnClickListener(this::onPreChapterClick);

        tvNext.setOnClickListener(this::onNextChapterClick);

        listenBook.setOnClickListener(this::onListenBookClick);

    }

    /**
     * 上一章
     */
    private void onPreChapterClick(View view) {
        callback.skipPreChapter();
    }

    /**
     * 下一章
     */
    private void onNextChapterClick(View view) {
        callback.skipNextChapter();
    }

    /**
     * 听书
     */
    private void onListenBookClick(View view) {
        callback.startListenBook();
    }

    private void init(Context context) {
        // The listen-book button is taken from the binding's modeNight view.
        listenBook = binding.modeNight;
        currentChapter = binding.currentChapter;
        readProgress = binding.readProgress;
        tvPre = binding.tvPre;
        tvNext = binding.tvNext;
    }

    public void setListener(ReadActivity activity, Callback callback) {
        this.callback = callback;
        this.activity = activity;
        // The callback is stored before the listeners are bound, so no handler can fire with a
        // null callback.
        bindView();
    }

    /**
     * 更新章节
     */
    public void updateChapter(String chapter) {
        // Made visible on every update because hideChapter leaves it INVISIBLE; INVISIBLE keeps
        // its space, so hiding and showing do not shift the layout.
        currentChapter.setVisibility(View.VISIBLE);
        currentChapter.setText(chapter);
    }

    public void hideChapter() {
        currentChapter.setVisibility(View.INVISIBLE);
    }


    public ProgressBar getReadProgress() {
        return readProgress;
    }


    public void setTvPre(boolean isPre) {
        // A disabled button ignores taps, so skipPreChapter is not called while this is false.
        tvPre.setEnabled(isPre);
    }

    public void setTvNext(boolean isNext) {
        tvNext.setEnabled(isNext);
    }

    public interface Callback {
        void skipPreChapter();

        void skipNextChapter();

        void skipToPage(int chapter);

        void startListenBook();
    }

    /** Static click entry points for the *ClickListener dispatchers. */
    public static void listenBookClick(BottomChapterSetting setting, View view) {
        setting.onListenBookClick(view);
    }

    public static void nextChapterClick(BottomChapterSetting setting, View view) {
        setting.onNextChapterClick(view);
    }

    public static void preChapterClick(BottomChapterSetting setting, View view) {
        setting.onPreChapterClick(view);
    }
}
