package convert;

import android.content.res.Resources;

import com.github.houbb.opencc4j.util.ZhTwConverterUtil;

import app.util.LanguageUtils;

/** Simplified/traditional conversion (OpenCC, Taiwan variants) and dp to pixels. */
public class ChineseConverter {

    public static String toSimplified(String text) {
        return ZhTwConverterUtil.toSimple(text);
    }

    public static String toTraditional(String text) {
        return ZhTwConverterUtil.toTraditional(text);
    }

    /** Into the script of the app's language. */
    public static String convert(String text) {
        return LanguageUtils.isTraditional() ? toTraditional(text) : toSimplified(text);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
