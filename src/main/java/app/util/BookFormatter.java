package app.util;

import com.garsatra.books.DDApplication;
import com.ddyd.nbsdbxyh.R;

import java.util.Locale;

public class BookFormatter {

    /** One decimal, e.g. 8.5. */
    public static String formatRating(double score) {
        return String.format(Locale.US, "%.1f", score);
    }

    /** "" when nobody reads it yet. */
    public static String formatReadCount(int follower) {
        return follower > 0 ? String.format(DDApplication.instance.getString(R.string.reading_people_value), follower) : "";
    }

    /** From 10000 words up in units of 10000, as ClassicAdapter does. */
    public static String formatWordCount(int word) {
        return word >= 10000 ? String.format(DDApplication.instance.getString(R.string.million_word), word / 10000)
                : String.format(DDApplication.instance.getString(R.string.single_word), word);
    }
}
