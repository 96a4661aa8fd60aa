/*
 * Page listener of a CategoryChildFragment's pager: on each page change it sets the side adapter's
 * selectedIndex to that position and redraws the whole list.
 */
package listener;

import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.fragment.CategoryChildFragment;

/** Keeps the side tab list's highlight on the page shown. */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final CategoryChildFragment fragment;

    public PageChangeListener(CategoryChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Before rightAdapter exists, page changes are ignored and the highlight is not updated
        // for them.
        if (fragment.rightAdapter != null) {
            fragment.rightAdapter.selectedIndex = position;
            fragment.rightAdapter.notifyDataSetChanged();
        }
    }
}
