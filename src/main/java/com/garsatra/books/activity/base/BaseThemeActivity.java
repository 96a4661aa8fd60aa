/*
 * Adds status-bar and toolbar theming to the presenter-based activity, driven by the
 * key_is_impressive preference, which defaults to true. The base onCreate runs first and has
 * already called initViews and initData. After it, autofill is turned off for the whole view tree
 * on Android O and later, the ThemeDelegate kept in statusBarTint is created and initStatusBar
 * configures it. A configuration change applies a fresh ThemeDelegate instead of the stored one,
 * and toolbars passed to setSupportActionBar get the theme background colour.
 */
package com.garsatra.books.activity.base;

import mvp.BasePresenter;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.util.PreferenceStore;

import com.ddyd.nbsdbxyh.R;

import theme.ThemeDelegate;

import theme.ColorUtils;
import theme.ThemeUtils;

public abstract class BaseThemeActivity<T extends BasePresenter> extends BaseActivity<T>{

    /**
     * Null until onCreate creates it after super.onCreate, so it is not yet set while the base
     * class runs initViews and initData.
     */
    public ThemeDelegate statusBarTint;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new ThemeDelegate(this).apply();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        statusBarTint = new ThemeDelegate(this);
        initStatusBar();
    }

    public void initStatusBar() {
        // Any exception while reading theme colours is caught and ignored, and the second block
        // below still runs.
        try {
            if (isImpressiveEnabled()) {
                statusBarTint.barParams.statusBarColor = ThemeUtils.getBackgroundColor(this);
            } else {
                statusBarTint.barParams.statusBarColor = ThemeUtils.getDefaultColor(this);
            }
        } catch (Exception e) {
        }
        try {
            // Dark mode at 0.2 is chosen when impressive mode is on and the background is light,
            // or else when the status bar colour is light; otherwise dark mode is turned off.
            if (isImpressiveEnabled() && ColorUtils.isLightColor(ThemeUtils.getBackgroundColor(this))) {
                statusBarTint.setDark(true, 0.2F);
            } else if (ColorUtils.isLightColor(ThemeUtils.getStatusBarColor(this))) {
                statusBarTint.setDark(true, 0.2F);
            } else {
                statusBarTint.setDark(false, 0);
            }
            // Reads the same preference as isImpressiveEnabled. When it is off, the bar gets the
            // black colour resource with light icons off. When it is on, theme colours are used
            // only if ThemeDelegate.isSupported.
            if (!PreferenceStore.getInstance().prefs.getBoolean("key_is_impressive", true)) {
                statusBarTint.setColor(R.color.black);
                statusBarTint.setLightIcons(false, 0.3F);
            } else if (ThemeDelegate.isSupported()) {
                statusBarTint.setBackgroundColor(ThemeUtils.getStatusBarColor(this));
                if (ColorUtils.isLightColor(ThemeUtils.getBackgroundColor(this))) {
                    statusBarTint.setLightIcons(true, 0.3F);
                } else {
                    statusBarTint.setLightIcons(false, 0.3F);
                }
            }
            statusBarTint.apply();
        } catch (Exception ignore) {
        }
    }

    public boolean isImpressiveEnabled() {
        return PreferenceStore.getInstance().prefs.getBoolean("key_is_impressive", true);
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        if (toolbar != null) {
            // Colours the toolbar before handing it to AppCompat; a null toolbar is passed
            // straight through.
            toolbar.setBackgroundColor(ThemeUtils.getBackgroundColor(this));
        }
        super.setSupportActionBar(toolbar);
    }

}
