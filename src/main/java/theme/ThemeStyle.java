package theme;

import android.graphics.Color;

/** Bar settings of one activity, applied by ThemeDelegate.apply(). */
public class ThemeStyle {
    public int statusBarColor;
    public int navigationBarColor = Color.BLACK;
    public int contentColor;
    public int titleBarColor;
    /** The navigation bar may be hidden: content is laid out behind it. */
    public boolean isNavBarHidden;
    /** The navigation bar is drawn over the content. */
    public boolean isNavBarOverlay;
    public boolean darkStatusIcons;
    public boolean darkNavIcons;
    /** Darkening of the bar colour where dark icons are not supported. */
    public float statusBarAlpha;
    public float navBarAlpha;
    /** 1 hides the status bar, 2 the navigation bar, 3 both, 4 shows both. */
    public int statusBarMode = 4;
}
