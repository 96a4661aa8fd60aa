/*
 * Language dialog callback that only stores the settings activity; it declares no methods of its
 * own.
 */
package app.ui;

import com.garsatra.books.dialog.LanguageDialog;

import com.garsatra.books.activity.SettingActivity;

public class SettingToggleListener implements LanguageDialog.LanguageCallback {
    public final SettingActivity activity;

    public SettingToggleListener(SettingActivity activity) {
        this.activity = activity;
    }
}
