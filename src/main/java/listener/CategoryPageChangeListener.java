/*
 * Page listener for the category pager that calls reportCategoryShow on the fragment for the newly
 * shown page.
 */
package listener;

import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.fragment.CategoryFragment;

/** Reports the category page shown: page 0 is maleFragment, page 1 femaleFragment. */
public class CategoryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final CategoryFragment fragment;

    public CategoryPageChangeListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only position 0 maps to maleFragment; any other position, such as 1 or 2, goes to
     * femaleFragment.
     */
    @Override
    public void onPageSelected(int position) {
        (position == 0 ? fragment.maleFragment : fragment.femaleFragment).reportCategoryShow();
    }
}
