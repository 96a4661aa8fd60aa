/*
 * Holds one activity's bar settings in a ThemeStyle, shared per activity class through the static
 * styles map. The setters only record values. apply() then writes everything to the window at
 * once, so callers set first and apply afterwards. apply clears the translucent flags, blends each
 * bar colour toward black by its alpha, and builds one system-UI flag set from icon tone,
 * navigation-bar hiding and statusBarMode.
 */
package theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

/** Status and navigation bar colours, icon tones and visibility of one activity's window. */
public class ThemeDelegate {
    /** Settings per activity class, so a new delegate re-applies what was set before. */
    public static Map<String, ThemeStyle> styles = new HashMap<>();

    public final Activity activity;
    public final Context context;
    public final ThemeStyle barParams;

    public ThemeDelegate(Activity activity) {
        this.activity = activity;
        this.context = activity;
        // The key is the class name. Every instance of one activity class therefore shares and
        // changes the same ThemeStyle, and a recreated activity gets its earlier settings back.
        ThemeStyle style = styles.get(activity.getClass().getName());
        if (style == null) {
            style = new ThemeStyle();
            styles.put(activity.getClass().getName(), style);
        }
        this.barParams = style;
    }

    /** Dark navigation bar icons are available (API 26). */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Dark status bar icons; below API 23 the bar colour is darkened by alpha instead. */
    public void setDark(boolean dark, float alpha) {
        barParams.darkStatusIcons = dark;
        // With dark true on API 21 and alpha 0.2, the value 0.2 is stored. On API 23 and later, or
        // with dark false, 0 is stored, and apply then leaves the colour unblended.
        barParams.statusBarAlpha = dark && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? alpha : 0;
    }

    /** Dark navigation bar icons; where unsupported the bar colour is darkened by alpha instead. */
    public void setLightIcons(boolean dark, float alpha) {
        barParams.darkNavIcons = dark;
        // Works the same way for the navigation bar, with the API 26 cut-off taken from
        // isSupported.
        barParams.navBarAlpha = dark && !isSupported() ? alpha : 0;
    }

    public void setColor(int colorRes) {
        // Takes a colour resource id and resolves it now. setBackgroundColor instead takes an ARGB
        // value that is already resolved.
        barParams.navigationBarColor = ContextCompat.getColor(activity, colorRes);
    }

    public void setBackgroundColor(int color) {
        barParams.navigationBarColor = color;
    }

    public void setStatusBarMode(int mode) {
        barParams.statusBarMode = mode;
    }

    public void apply() {
        ThemeStyle p = barParams;
        Window window = activity.getWindow();
        // Bar colours have effect only when the window draws the system bar backgrounds and the
        // translucent flags are off, so both are set before the colours.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A blend ratio of 0 returns the colour itself. A ratio of 0.2 moves each channel 20%
        // toward black, so white becomes 0xFFCCCCCC.
        window.setStatusBarColor(androidx.core.graphics.ColorUtils.blendARGB(p.statusBarColor, Color.BLACK, p.statusBarAlpha));
        window.setNavigationBarColor(androidx.core.graphics.ColorUtils.blendARGB(p.navigationBarColor, Color.BLACK, p.navBarAlpha));
        // LAYOUT_STABLE keeps the insets fixed while bars hide and show.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (p.darkStatusIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (p.darkNavIcons && isSupported()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        if (p.isNavBarHidden || p.isNavBarOverlay) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        // Mode 3 takes both this block and the next. Mode 4, the default, takes neither and also
        // skips IMMERSIVE_STICKY. Any other value, such as 0, adds IMMERSIVE_STICKY without hiding
        // anything.
        if (p.statusBarMode == 1 || p.statusBarMode == 3) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (p.statusBarMode == 2 || p.statusBarMode == 3) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (p.statusBarMode != 4) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        // The flag set replaces the previous one, so any flag not built here is cleared.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
