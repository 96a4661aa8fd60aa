package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.activity.RankingActivity;

/**
 * ViewPager 滑动回调，更新选中索引
 */
public class RankingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final RankingActivity activity;

    public RankingPageChangeListener(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The adapter's selected rank is reported with the new position before the selected index
     * is updated.
     */
    @Override
    public void onPageSelected(int position) {
        // 页面切换后上报事件，并更新选中索引
        activity.postRankingEvent(position, activity.rankAdapter.selectedPosition);
        activity.onTabSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
