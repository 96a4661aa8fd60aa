/*
 * Typed static getters and setters over the single PreferenceStore instance, with one preference
 * key per value. Every setter writes through the store's shared editor and then calls commit,
 * which writes to disk synchronously on the calling thread. Each getter supplies its own default
 * for an unset key. getDelAppCheckMap decodes a stored JSON string into a map with Gson.
 */
package app.prefs;

import java.util.HashMap;

import app.util.LanguageUtils;
import app.util.PreferenceStore;

public class PrefsHelper {
    public static boolean isMale() {
        // With no stored gender the default of 1 applies, so this returns true until setUserGender
        // stores another value.
        return getUserGender() == 1;
    }

    public static void setUserGender(int gender) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.editor.putInt("key_user_gender", gender);
        preferenceStore.editor.commit();
    }

    public static int getUserGender() {
        return PreferenceStore.getInstance().prefs.getInt("key_user_gender", 1);
    }

    public static void setLanguage(String language) {
        // The in-memory LanguageUtils.language is updated before persisting, so code reading that
        // field sees the new value at once.
        LanguageUtils.language = language;
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        // The key string must stay exactly as written, or getLanguage will no longer find values
        // that are already saved.
        preferenceStore.editor.putString("key_lanauage", language);
        preferenceStore.editor.commit();
    }

    public static String getLanguage() {
        // An unset language falls back to "rTW".
        return PreferenceStore.getInstance().prefs.getString("key_lanauage", "rTW");

    }

    public static void setSyncStatus(String sync) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.editor.putString("SYNC_STATUS", sync);
        preferenceStore.editor.commit();
    }

    public static String getSyncStatus() {
        // An unset sync status returns an empty string, not null.
        return PreferenceStore.getInstance().prefs.getString("SYNC_STATUS", "");
    }

    public static int getDayColor() {
        return PreferenceStore.getInstance().prefs.getInt("dayColor", 0);
    }

    public static void setDayColor(int color) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.editor.putInt("dayColor", color);
        preferenceStore.editor.commit();
    }

    public static void setCachePopupNumber(int number) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.editor.putInt("key_cache_popup_number", number);
        preferenceStore.editor.commit();
    }

    public static int getCachePopupNumber() {
        return PreferenceStore.getInstance().prefs.getInt("key_cache_popup_number", 0);
    }

    public static int getVoiceType() {
        // An unset voice type reads as 2, and an unset sort method reads as 1.
        return PreferenceStore.getInstance().prefs.getInt("key_voice_type", 2);
    }

    public static void setVoiceType(int voiceType) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.editor.putInt("key_voice_type", voiceType);
        preferenceStore.editor.commit();
    }


    public static void setHuifuBefore(boolean huifuBefore) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.editor.putBoolean("key_huifu_before", huifuBefore);
        preferenceStore.editor.commit();
    }

    public static void setInterInterval(long interInterval) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.editor.putLong("key_inter_interval", interInterval);
        preferenceStore.editor.commit();
    }

    public static int getSortMethod() {
        return PreferenceStore.getInstance().prefs.getInt("key_sort_method", 1);
    }

    public static boolean isNightTheme() {
        return PreferenceStore.getInstance().prefs.getBoolean("key_is_night_theme", false);
    }

    public static void setNightTheme(boolean nightTheme) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.editor.putBoolean("key_is_night_theme", nightTheme);
        preferenceStore.editor.commit();
    }


    public static int getColdStartCount() {
        return PreferenceStore.getInstance().prefs.getInt("key_number_of_cold_starts", 0);
    }

    public static HashMap<String, Integer> getDelAppCheckMap() {
        HashMap<String, Integer> delAppCheckMap = new HashMap();
        // An unset key gives an empty string, which skips parsing and returns an empty map.
        String delAppKey = PreferenceStore.getInstance().prefs.getString("DEL_APP_CHECK", "");
        if (!delAppKey.isEmpty()) {
            // The stored string is parsed into HashMap<String, Integer> through the TypeToken's type.
            delAppCheckMap = new com.google.gson.Gson().fromJson(delAppKey, new com.google.gson.reflect.TypeToken<HashMap<String, Integer>>() {
            }.getType());
            // fromJson returns null for input such as a JSON null literal, so that case is
            // replaced with an empty map. Malformed JSON makes Gson throw instead.
            if (delAppCheckMap == null) {
                delAppCheckMap = new HashMap();
            }
        }
        return delAppCheckMap;
    }


    public static void setHasRecOnce(boolean hasRecOnce) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.editor.putBoolean("key_has_rec_once", hasRecOnce);
        preferenceStore.editor.commit();
    }

    public static int getNotifyTipCount() {
        return PreferenceStore.getInstance().prefs.getInt("key_notify_tip_count", 0);
    }

    public static void setNotifyTipCount(int count) {
        // The caller supplies the full new count; reading with getNotifyTipCount and writing here
        // are two separate steps.
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.editor.putInt("key_notify_tip_count", count);
        preferenceStore.editor.commit();
    }

}
