/*
 * Gender dialog callback that only stores the settings activity; it declares no methods of its
 * own.
 */
package app.ui;

import com.garsatra.books.dialog.GenderDialog;

import com.garsatra.books.activity.SettingActivity;

public class SettingClickListener implements GenderDialog.GenderCallback {
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }
}
