/*
 * Reports an analytics event each time the catalog screen's pager settles on a page. The event
 * carries the activity's current book id and name. Scrolling callbacks are ignored.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.activity.CatlogActivity;
import com.garsatra.books.bean.RecommendBook;

import app.analytics.AnalyticsHelper;

public class CatalogPageListener implements ViewPager.OnPageChangeListener {
    public final CatlogActivity activity;

    public CatalogPageListener(CatlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // 報表分析：切换Tab
        RecommendBook recommendBook = activity.recommendBook;
        // No event is sent while the activity has no book. Page 0 reports "reader_directory_show",
        // and every other position reports "reader_mark_show". For example, selecting position 1
        // or 2 sends the same mark event.
        if (recommendBook != null) {
            String eventName = position == 0 ? "reader_directory_show" : "reader_mark_show";
            AnalyticsHelper.reportEventWithTwoPairs(eventName,
                    "book_id", recommendBook._id,
                    "book_name", recommendBook.bookName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
