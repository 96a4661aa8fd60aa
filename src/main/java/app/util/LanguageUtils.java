package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.prefs.PrefsHelper;

/**
 * The display language: "zh" (simplified) or "rTW" (traditional, the default).
 */
public class LanguageUtils {
    public static String language = "rTW";

    public static boolean isSimplified() {
        return "zh".equals(language);
    }

    public static boolean isTraditional() {
        return !isSimplified();
    }

    /** Stores the chosen language and applies it. */
    public static void setLanguage(Context context, String lang) {
        PrefsHelper.setLanguage(lang);
        switchLanguage(context, lang);
    }

    /** Makes lang the current language and applies it to context. */
    public static void switchLanguage(Context context, String lang) {
        language = lang;
        applyLanguage(context, lang);
    }

    /** Sets the locale of context's resources for lang. */
    public static void applyLanguage(Context context, String lang) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale("zh".equals(lang) ? Locale.SIMPLIFIED_CHINESE : Locale.TRADITIONAL_CHINESE);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
