package app.ui;

import app.analytics.AnalyticsHelper;
import com.garsatra.books.activity.ReadActivity;
import com.garsatra.books.view.BottomStyleSetting;
import com.garsatra.books.view.page.ReaderLoader;
import com.garsatra.books.view.page.anima.PageAnimation;

public class ReaderStyleCallback implements BottomStyleSetting.Callback {
    public final ReadActivity activity;

    public ReaderStyleCallback(ReadActivity activity) {
        this.activity = activity;
    }

    /**
     * 背景色變更
     *
     * @param position 順序
     */
    @Override
    public void bgChange(int position) {
        // position is used only for the analytics value. Every color and drawable applied below
        // comes from readConfig.
        AnalyticsHelper.reportEventWithPair("reader_style_click", "background", String.valueOf(position));
        // This runs before any of the color getters below, so they all read the config after its
        // text drawable index is reinitialized.
        activity.readConfig.initTextDrawableIndex();
        activity.menuBackground.setBackgroundColor(activity.readConfig.getBgColor());
        activity.titleView.setTextColor(activity.readConfig.getTextColor());
        activity.binding.textPage.updateTextColor(activity.readConfig.getTextColor());
        activity.binding.contentView.setBackground(activity.readConfig.getTextBackground(activity));
        // Views outside the page area, including the menu background, title and status bar, are
        // recolored before the loader redraws the pages.
        activity.initStatusBar();

        ReaderLoader loader = activity.pageLoader;
        // When no book is loaded yet, the page refresh is skipped, but every other view still
        // changes color and pageView.setBgColor still runs.
        if (loader != null) {
            loader.refreshUi();
        }
        activity.binding.pageView.setBgColor();
    }

    /**
     * 翻頁模式變更
     */
    @Override
    public void upPageMode() {
        if (activity.pageLoader != null) {
            // The mode is read from readConfig.getPageMode(). The analytics event reports that
            // stored value as the enum's toString, and the event is sent only when a loader
            // exists.
            PageAnimation.Mode mode = PageAnimation.Mode
                    .getPageMode(activity.readConfig.getPageMode());
            AnalyticsHelper.reportEventWithPair("reader_style_click", "paging", mode.toString());
            activity.pageLoader.setPageMode(mode);
        }
    }

    /**
     * 字體大小變更
     */
    @Override
    public void upTextSize() {
        // Text-size changes send no analytics and are dropped while pageLoader is null.
        if (activity.pageLoader != null) {
            activity.pageLoader.setTextSize();
        }
    }

}
