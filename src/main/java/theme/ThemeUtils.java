package theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.ddyd.nbsdbxyh.R;

import app.prefs.PrefsHelper;

/** App colours for the day and night themes. */
public class ThemeUtils {
    /** The reader's night page colour (ReadPageConfig background 5). */
    private static final int NIGHT_COLOR = 0xFF1C1C1E;

    public static boolean isNightTheme() {
        return PrefsHelper.isNightTheme();
    }

    public static int getBackgroundColor(Context context) {
        return isNightTheme() ? NIGHT_COLOR : Color.WHITE;
    }

    public static int getStatusBarColor(Context context) {
        return getBackgroundColor(context);
    }

    public static int getNavigationBarColor(Context context) {
        return getBackgroundColor(context);
    }

    public static int getPrimaryColor(Context context) {
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /** The primary colour by day, the night colour at night. */
    public static int getThemeColor(Context context) {
        return isNightTheme() ? NIGHT_COLOR : getPrimaryColor(context);
    }

    /** The status bar colour when immersive colouring is off. */
    public static int getDefaultColor(Context context) {
        return Color.BLACK;
    }
}
