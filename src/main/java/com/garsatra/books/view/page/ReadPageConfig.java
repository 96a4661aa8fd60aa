/*
 * Holds the reader's display and paging settings as one process-wide object, loaded from
 * PreferenceStore's shared preferences the first time getInstance is called. Getters return the
 * cached fields. Each setter updates its field and at once writes the same key through the shared
 * editor, so the stored and cached values move together. canClickTurn, hideStatusBar and
 * navBarColor live only in memory and start from their field values on each launch. Page and text
 * colours are looked up by textDrawableIndex in two parallel tables.
 */
package com.garsatra.books.view.page;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.util.PreferenceStore;

/**
 * The reader's settings, kept in the app's preferences. Background index 5 is the night style;
 * the day index is kept in PrefsHelper's dayColor by the callers.
 */
public class ReadPageConfig {

    /**
     * Background colours by textDrawableIndex. TEXT_COLORS holds the matching text colour at the
     * same index, so both tables must keep the same length and order. An index outside 0–5 makes
     * getBgColor and getTextColor throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] BG_COLORS = {0xFFF6F1E7, 0xFFE3EDCD, 0xFFDCE9F3, 0xFFF3E1E1, 0xFFE9E0C9, 0xFF1C1C1E};
    private static final int[] TEXT_COLORS = {0xFF3E3D3B, 0xFF2E3A28, 0xFF243447, 0xFF4A2C2C, 0xFF4A3F2A, 0xFF7C7C80};

    /**
     * Created lazily under the class lock in getInstance, then shared by every caller for the rest
     * of the process.
     */
    private static ReadPageConfig instance;

    /** The status bar stays hidden while reading, so the page draws time and battery itself. */
    public boolean hideStatusBar = true;
    /** 1 black, 2 white, 3 the page background (ReadActivity.updateNavBarColor). */
    public int navBarColor = 3;

    private int textSize;
    private boolean textBold;
    private float lineMultiplier;
    private int textDrawableIndex;
    private int pageMode;
    private int light;
    private boolean lightFollowSys;
    private int screenDirection;
    private boolean hideNavigationBar;
    private boolean canKeyTurn;
    private boolean canClickTurn = true;
    private int readName;
    private boolean toLh;

    public static synchronized ReadPageConfig getInstance() {
        if (instance == null) {
            instance = new ReadPageConfig();
        }
        return instance;
    }

    private ReadPageConfig() {
        // Each key is read with the same type its setter writes. The second argument is the
        // default used until that setting is first stored.
        SharedPreferences prefs = PreferenceStore.getInstance().prefs;
        textSize = prefs.getInt("textSize", 20);
        textBold = prefs.getBoolean("textBold", false);
        lineMultiplier = prefs.getFloat("lineMultiplier", 1.5f);
        textDrawableIndex = prefs.getInt("textDrawableIndex", 0);
        pageMode = prefs.getInt("pageMode", 0);
        light = prefs.getInt("light", 50);
        lightFollowSys = prefs.getBoolean("lightFollowSys", true);
        screenDirection = prefs.getInt("screenDirection", 0);
        hideNavigationBar = prefs.getBoolean("hideNavigationBar", false);
        canKeyTurn = prefs.getBoolean("canKeyTurn", false);
        readName = prefs.getInt("readName", 0);
        toLh = prefs.getBoolean("toLh", false);
    }

    /**
     * Every setter goes through this shared editor and calls apply, which updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    private SharedPreferences.Editor editor() {
        return PreferenceStore.getInstance().editor;
    }

    /** Re-reads the stored background index, which the style and night switches write first. */
    public void initTextDrawableIndex() {
        // Falls back to the cached index when the key is absent, so calling this before anything
        // is stored leaves the value unchanged.
        textDrawableIndex = PreferenceStore.getInstance().prefs.getInt("textDrawableIndex", textDrawableIndex);
    }

    public int getBgColor() {
        return BG_COLORS[textDrawableIndex];
    }

    public int getTextColor() {
        return TEXT_COLORS[textDrawableIndex];
    }

    public Drawable getTextBackground(Context context) {
        // Builds a new ColorDrawable of the current page colour on each call, so a drawable
        // already handed out keeps its colour after the index changes.
        return new ColorDrawable(getBgColor());
    }

    /** Dark status icons on the light day backgrounds. */
    public boolean getDarkStatusIcon() {
        // Only index 5 returns false; every other value counts as a light background.
        return textDrawableIndex != 5;
    }

    public int getTextDrawableIndex() {
        return textDrawableIndex;
    }

    public void setTextDrawableIndex(int textDrawableIndex) {
        // The field changes first, so the colour getters see the new index before the background
        // write finishes. The value is stored unchecked, so callers must pass 0–5.
        this.textDrawableIndex = textDrawableIndex;
        editor().putInt("textDrawableIndex", textDrawableIndex).apply();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        editor().putInt("textSize", textSize).apply();
    }

    public boolean getTextBold() {
        return textBold;
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
        editor().putBoolean("textBold", textBold).apply();
    }

    public float getLineMultiplier() {
        return lineMultiplier;
    }

    public void setLineMultiplier(float lineMultiplier) {
        this.lineMultiplier = lineMultiplier;
        editor().putFloat("lineMultiplier", lineMultiplier).apply();
    }

    public int getPageMode() {
        return pageMode;
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
        editor().putInt("pageMode", pageMode).apply();
    }

    public int getLight() {
        return light;
    }

    public void setLight(int light) {
        this.light = light;
        editor().putInt("light", light).apply();
    }

    public boolean getLightFollowSys() {
        return lightFollowSys;
    }

    public void setLightFollowSys(boolean lightFollowSys) {
        this.lightFollowSys = lightFollowSys;
        editor().putBoolean("lightFollowSys", lightFollowSys).apply();
    }

    public int getScreenDirection() {
        return screenDirection;
    }

    public void setScreenDirection(int screenDirection) {
        this.screenDirection = screenDirection;
        editor().putInt("screenDirection", screenDirection).apply();
    }

    public boolean getHideNavigationBar() {
        return hideNavigationBar;
    }

    public void setHideNavigationBar(boolean hideNavigationBar) {
        this.hideNavigationBar = hideNavigationBar;
        editor().putBoolean("hideNavigationBar", hideNavigationBar).apply();
    }

    public boolean getCanKeyTurn() {
        return canKeyTurn;
    }

    public void setCanKeyTurn(boolean canKeyTurn) {
        this.canKeyTurn = canKeyTurn;
        editor().putBoolean("canKeyTurn", canKeyTurn).apply();
    }

    /** Off while read-aloud runs; not stored. */
    public boolean getCanClickTurn() {
        return canClickTurn;
    }

    public void setCanClickTurn(boolean canClickTurn) {
        // Unlike the other setters this writes nothing, so the value is back to true whenever the
        // singleton is next created.
        this.canClickTurn = canClickTurn;
    }

    public int getReadName() {
        return readName;
    }

    public void setReadName(int readName) {
        this.readName = readName;
        editor().putInt("readName", readName).apply();
    }

    public boolean getToLh() {
        return toLh;
    }

    public void setToLh(boolean toLh) {
        this.toLh = toLh;
        editor().putBoolean("toLh", toLh).apply();
    }
}
