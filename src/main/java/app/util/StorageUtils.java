package app.util;

import com.garsatra.books.DDApplication;

import java.io.File;
import java.util.List;

public class StorageUtils {

    /** Bytes of a file, or of everything under a folder; 0 when missing. */
    public static long getFileSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFileSize(child);
        }
        return size;
    }

    /** The saved search keywords, newest first, or null when none were saved. */
    @SuppressWarnings("unchecked")
    public static List<String> getSearchHistory() {
        return (List<String>) CacheManager.getInstance(DDApplication.instance).get("search_history");
    }

    /** null clears the history. */
    public static void saveSearchHistory(List<String> keys) {
        CacheManager.getInstance(DDApplication.instance).put("search_history", keys);
    }
}
