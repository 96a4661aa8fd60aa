/*
 * Keeps the main screen's status bar and tab strip in step with the ViewPager. On each page
 * selection it picks a status bar color, applies it, then moves the tab layout to the same
 * position.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.garsatra.books.activity.MainActivity;
import com.ddyd.nbsdbxyh.R;

// ViewPager 页面切换 → 更新状态栏颜色并同步 TabLayout
public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 3 gets the settings-header color; every other position uses colorPrimary. apply()
        // runs only after the color is stored in barParams.
        if (position == 3) {
            activity.statusBarTint.barParams.statusBarColor = activity.getResources().getColor(R.color.color_bg_setting_top);
        } else {
            activity.statusBarTint.barParams.statusBarColor = activity.getResources().getColor(R.color.colorPrimary);
        }
        activity.statusBarTint.apply();
        activity.tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
