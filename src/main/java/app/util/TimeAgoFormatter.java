/*
 * Turns the time elapsed since a given date into a short relative label built from a count and a
 * localized unit string.
 */
package app.util;

import com.garsatra.books.DDApplication;
import com.ddyd.nbsdbxyh.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAgoFormatter {
    /**
     * These strings are resolved once when the class loads, so the application must be able to
     * supply strings before this class is first used.
     */
    public static final String minuteAgo = DDApplication.getStringById(R.string.minute_ago);
    public static final String secondsAgo = DDApplication.getStringById(R.string.seconds_ago);
    public static final String hoursAgo = DDApplication.getStringById(R.string.hours_ago);
    public static final String daysAgo = DDApplication.getStringById(R.string.adys_ago);
    public static final String monthAgo = DDApplication.getStringById(R.string.month_ago);
    public static final String yearsAgo = DDApplication.getStringById(R.string.years_ago);
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String formatTimeAgo(Date responseUpdateTime) {
        long diff = new Date().getTime() - responseUpdateTime.getTime();

        if (diff < 1 * 60 * 1000) {
            long tmp = diff / 1000;
            // Each branch floors the count and raises 0 to 1, so a future date, which gives a
            // negative diff, reads as 1 second.
            return (tmp > 0 ? tmp : 1) + secondsAgo;

        } else if (diff < 45 * 60 * 1000) {
            long tmp = diff / 1000 / 60;
            return (tmp > 0 ? tmp : 1) + minuteAgo;

        } else if (diff < 1 * 24 * 60 * 60 * 1000) {
            long tmp = diff / 1000 / 60 / 60;
            return (tmp > 0 ? tmp : 1) + hoursAgo;

        } else if (diff < 2 * 24 * 60 * 60 * 1000) {
            return DDApplication.getStringById(R.string.yeterday);
        } else if (diff < 30L * 24 * 60 * 60 * 1000) {
            long tmp = diff / 1000 / 60 / 60 / 24;
            return (tmp > 0 ? tmp : 1) + daysAgo;
        } else if (diff < 336L * 24 * 60 * 60 * 1000) {
            // Months count as 30 days and years as 365. For example, 40 days gives 1 month, while
            // 340 days passes the 336-day cut and 340/365 = 0 is raised to 1 year.
            long tmp = diff / 1000 / 60 / 60 / 24 / 30;
            return (tmp > 0 ? tmp : 1) + monthAgo;
        } else {
            long tmp = diff / 1000 / 60 / 60 / 24 / 365;
            return (tmp > 0 ? tmp : 1) + yearsAgo;
        }

    }
}
