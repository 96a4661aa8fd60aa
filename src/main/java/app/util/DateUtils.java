/*
 * Formats and compares timestamps written as year-month-day hours:minutes:seconds, and resolves
 * string resources through the application context.
 */
package app.util;

import android.text.TextUtils;

import com.garsatra.books.DDApplication;

import java.text.SimpleDateFormat;

public class DateUtils {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat sharedDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // True when otherDate lies after date
    public static boolean isLaterThan(String date, String otherDate) {
        try {
            if (TextUtils.isEmpty(otherDate) || TextUtils.isEmpty(date)) {
                return false;
            }
            long startTime = sharedDateFormat.parse(date).getTime();
            return sharedDateFormat.parse(otherDate).getTime() - startTime > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getResString(int resId) {
        return DDApplication.instance.getResources().getString(resId);
    }
}
