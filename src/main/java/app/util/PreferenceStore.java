/*
 * Lazily opens the "settings" preferences through the application instance and keeps one editor;
 * putInt writes through it and commits synchronously, so the value is stored when it returns.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garsatra.books.DDApplication;

/**
 * The app's one preference file; editor is shared
 * and callers commit after each put.
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    public final SharedPreferences prefs;
    /**
     * Shared by every caller, so a put one caller has not yet committed is saved by the next
     * commit of any caller.
     */
    public final SharedPreferences.Editor editor;

    private PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            // DDApplication.instance must already be set when the first call happens.
            instance = new PreferenceStore(DDApplication.instance);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }
}
