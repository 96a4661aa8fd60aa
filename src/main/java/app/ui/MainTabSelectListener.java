/*
 * Forwards tab selection on the main screen to the ViewPager page at the same index; reselecting a
 * tab does nothing.
 */
package app.ui;

import com.garsatra.books.activity.MainActivity;
import com.garsatra.books.view.tablayout.listener.OnTabSelectListener;

/**
 * Maps TabLayout position directly to ViewPager page.
 */
public class MainTabSelectListener implements OnTabSelectListener {
    public final MainActivity activity;

    public MainTabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // Tab and page indices are used one-to-one, so both must list their items in the same
        // order.
        activity.viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
