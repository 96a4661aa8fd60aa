/*
 * Works out two values once, at construction. A navigation bar counts as present when the
 * display's real size is larger than the app's usable size in either dimension. The bar height is
 * read from the platform dimension navigation_bar_height.
 */
package navbar;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

/** Whether the device shows a navigation bar, and its height in pixels. */
public class NavigationBarInfo {
    public final boolean hasNavigationBar;
    public final int navigationBarHeight;

    public NavigationBarInfo(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // getRealMetrics includes system decorations and getMetrics does not. A real height of
        // 2400 against a usable 2280 gives true.
        hasNavigationBar = real.widthPixels > usable.widthPixels || real.heightPixels > usable.heightPixels;
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such dimension exists, which gives height 0. The height
        // is read whether or not a bar was detected.
        navigationBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
