/*
 * On each page selection in the category item screen, reports the sort label for that page and
 * then broadcasts a "categoryUpdate" RxBus event built from the selected minor and that page's
 * sort type.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.activity.CategoryItemActivity;
import com.hwangjr.rxbus.RxBus;

import event.CategoryEvent;

public class CategoryPageListener implements ViewPager.OnPageChangeListener {
    public final CategoryItemActivity activity;

    public CategoryPageListener(CategoryItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // The bounds check only guards the report. The RxBus post below runs for every selection,
        // so subscribers get an update even when the position has no sort label.
        if (position >= 0 && position < activity.sortLabels.size()) {
            activity.reportSortShow(position);
        }
        RxBus.get().post("categoryUpdate", new CategoryEvent(activity.selectedMinor, activity.getSortType(position)));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
